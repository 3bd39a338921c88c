package com.bravorio.meta.ui.fragment.set;

import static com.bravorio.meta.TestWaits.pause;
import static com.bravorio.meta.TestWaits.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bravorio.meta.Launcher;
import com.bravorio.meta.R;
import com.bravorio.meta.entity.StartAppEntity;
import com.bravorio.meta.self.MetaSet;
import com.bravorio.meta.ui.activity.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AutoTaskFragmentTest {

    private static void find(View view, Class<?> type, String text, List<View> out) {
        if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, text, out);
            }
        }
    }

    private static View first(View root, Class<?> type, String text) {
        List<View> out = new ArrayList<>();
        find(root, type, text, out);
        return out.isEmpty() ? null : out.get(out.size() - 1);
    }

    private static void clickRow(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1200, 800);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void aTaskIsAddedWithItsDelayAndDeletedAfterConfirming() {
        StandInServer.start();
        // opened over the desktop, as a user does (its AMap SDK calls go to a closed port)
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", "9");
        }
        Robolectric.buildActivity(Launcher.class).setup();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ViewGroup rows = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.vertical_menu)).getChildAt(0);
        rows.getChildAt(9).performClick();
        pause(100);
        activity.findViewById(R.id.iv_addtask).performClick();
        pause(300);
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("apps");
        clickRow(picker.getDialog().findViewById(R.id.rv_insideapps), 0);
        pause(300);

        View decor = activity.getWindow().getDecorView();
        EditText delay = (EditText) first(decor, EditText.class, null);
        first(decor, TextView.class, "确定").performClick();
        pause(100);
        assertEquals(0, MetaSet.getAppStart().size());
        delay.setText("5");
        first(decor, TextView.class, "确定").performClick();
        pause(300);
        List<StartAppEntity> tasks = MetaSet.getAppStart();
        assertEquals(1, tasks.size());
        assertEquals(1, tasks.get(0).getType());
        assertEquals(5, tasks.get(0).getDelay());

        RecyclerView list = activity.findViewById(R.id.rv_task);
        list.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1200, 800);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
        pause(300);
        first(decor, TextView.class, "确定").performClick();
        pause(300);
        waitFor(() -> MetaSet.getAppStart().isEmpty());
    }
}
