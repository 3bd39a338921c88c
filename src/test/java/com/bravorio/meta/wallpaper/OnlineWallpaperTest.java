package com.bravorio.meta.wallpaper;

import static com.bravorio.meta.TestWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravorio.meta.R;
import com.bravorio.meta.self.MetaSet;
import com.bravorio.meta.ui.activity.WebViewActivity;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class OnlineWallpaperTest {

    @Before
    public void setUp() {
        StandInServer.start();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void categoriesAndWallpapersAfterLoginAndOneDownloaded() {
        WallpaperActivity activity = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        // this car's id is not known to the club, so the login prompt stays
        waitFor(() -> activity.findViewById(R.id.ll_net_nologin).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.btn_gologin).performClick();
        View login = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) login.findViewById(R.id.et_account)).setText("deepal01");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.tv_updatelog).performClick();

        SlidingTabLayout tabs = activity.findViewById(R.id.tl_8);
        waitFor(() -> tabs.getTabCount() == 2);
        assertTrue(MetaSet.isDeepalClubLogin());
        assertEquals("风景", tabs.getTitleView(0).getText().toString());
        RecyclerView grid = activity.findViewById(R.id.rv_wallpper);
        waitFor(() -> grid.getAdapter().getItemCount() >= 3);
        // sorted by downloads: 流云 300, 海边 120, 森林 45
        View sea = row(grid, 1);
        assertEquals("海边", ((TextView) sea.findViewById(R.id.tv_type)).getText().toString());

        sea.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.ll_download) != null);
        View preview = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        preview.findViewById(R.id.ll_download).performClick();
        TextView state = preview.findViewById(R.id.tv_download);
        File saved = new File(WallpaperUtils.getWallpaperDirectoryPath(), "海边101.png");
        waitFor(() -> saved.isFile() && "已下载".equals(state.getText().toString()));
        assertEquals(View.VISIBLE, preview.findViewById(R.id.ll_set_wallpaper).getVisibility());
    }

    @Test
    public void webPageVideoDownloadedIntoTheWallpaperFolder() {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        WebView web = webView(activity.findViewById(R.id.ll_content));
        String page = shadowOf(web).getLastLoadedUrl();
        assertTrue(page, page.startsWith("http://127.0.0.1:") && page.endsWith("/wallpaper-server.example_9516/"));

        // the page's link to a video
        String video = page + "video/rain.mp4";
        shadowOf(web).getWebViewClient().onPageStarted(web, video, null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom).getVisibility());
        activity.findViewById(R.id.ll_download).performClick();
        TextView state = activity.findViewById(R.id.tv_download);
        File saved = new File(activity.getNetSaveFilePath(video));
        waitFor(() -> saved.isFile() && "已下载".equals(state.getText().toString()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_set_wallpaper).getVisibility());

        // a second video: its download shows its own state, not the first one's
        String next = page + "video/clouds.mp4";
        shadowOf(web).getWebViewClient().onPageStarted(web, next, null);
        activity.findViewById(R.id.ll_download).performClick();
        File second = new File(activity.getNetSaveFilePath(next));
        assertNotEquals("已下载", second.isFile() ? "" : state.getText().toString());
        waitFor(() -> second.isFile() && "已下载".equals(state.getText().toString()));

        // back goes back one page of the web history
        for (String visited : new String[]{page, video, next}) {
            shadowOf(web).pushEntryToHistory(visited);
        }
        activity.findViewById(R.id.back).performClick();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
    }

    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View row(RecyclerView grid, int position) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1600, 2000);
        return grid.getLayoutManager().findViewByPosition(position);
    }
}
