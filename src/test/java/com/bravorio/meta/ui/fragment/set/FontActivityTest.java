package com.bravorio.meta.ui.fragment.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravorio.meta.R;
import com.bravorio.meta.uitls.TypefaceUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class FontActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Choosing relaunches the app through System.exit, which must not end the test JVM. */
    private static void confirmExpectingRelaunch() {
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            Dialog confirm = ShadowDialog.getLatestDialog();
            assertThrows(SecurityException.class, () -> confirm.findViewById(R.id.butYes).performClick());
        } finally {
            System.setSecurityManager(previous);
        }
    }

    @Test
    public void fontsOfTheFolderAreListedChosenAndRestored() throws Exception {
        Files.write(new File(folder.getRoot(), "a.ttf").toPath(), new byte[]{0});
        Files.write(new File(folder.getRoot(), "b.TTF").toPath(), new byte[]{0});
        Files.write(new File(folder.getRoot(), "notes.txt").toPath(), new byte[]{0});
        TypefaceUtils.savaSearchDirPath(folder.getRoot().getAbsolutePath());
        FontActivity activity = Robolectric.buildActivity(FontActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv);
        assertEquals(2, list.getAdapter().getItemCount());

        list.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1200, 800);
        String chosen = ((FontActivity.FontsAdapter) list.getAdapter()).getItem(1).getAbsolutePath();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        confirmExpectingRelaunch();
        assertEquals(chosen, TypefaceUtils.getFontPath());
        assertEquals(new File(chosen).getName(), TypefaceUtils.getFontName());

        activity.findViewById(R.id.btn_relaunch).performClick();
        confirmExpectingRelaunch();
        assertEquals("", TypefaceUtils.getFontPath());
        assertEquals("系统字体", TypefaceUtils.getFontName());
    }
}
