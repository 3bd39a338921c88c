package com.bravorio.meta.plugin;

import static com.bravorio.meta.ui.music.MusicLibrary.idle;
import static com.bravorio.meta.ui.music.MusicLibrary.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bravorio.meta.Launcher;
import com.bravorio.meta.R;
import com.bravorio.meta.self.MetaSet;
import com.bravorio.meta.ui.music.MusicLibrary;
import com.bravorio.music.engine.MetaMusic;
import com.bravorio.music.engine.PlayerFactory;
import com.bravorio.music.engine.player.PlayManager;
import com.bravorio.music.engine.player.data.SongLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class PluginMusicViewTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static PluginMusicView card() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PluginMusicView card = new PluginMusicView(activity);
        activity.setContentView(card);
        idle();
        return card;
    }

    @Test
    public void cardShowsTheSongAndItsAppAndItsButtonsDriveThePlayer() throws Exception {
        Application app = MusicLibrary.start(true);
        PluginMusicView card = card();
        PlayManager.play(0, SongLoader.INSTANCE.getLocalMusic(app, false), "local");
        idle();

        assertEquals("Harbour", text(card, R.id.tv_name));
        assertEquals("酷玩音乐", text(card, R.id.music_name));
        card.findViewById(R.id.iv_play).performClick();
        assertFalse(PlayManager.isPlaying());
        card.findViewById(R.id.iv_next).performClick();
        idle();
        assertTrue(PlayManager.isPlaying());
        assertEquals("Morning Road", text(card, R.id.tv_name));
    }

    @Test
    public void chooserListsTheAppsAndSwitchingChangesTheCardsApp() throws Exception {
        Application app = MusicLibrary.start(false);
        PluginMusicView card = card();
        card.findViewById(R.id.ll_choose).performClick();
        idle();

        RecyclerView apps = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rv);
        assertEquals(PlayerFactory.getAllManager().size(), apps.getAdapter().getItemCount());
        int qq = 0;
        while (!"QQ音乐".equals(text(row(apps, qq), R.id.tv_name))) {
            qq++;
        }
        row(apps, qq).performClick();
        idle();

        assertEquals("com.tencent.qqmusiccar", MetaMusic.getCurrentPlayer());
        assertEquals("QQ音乐", text(card, R.id.music_name));
        assertFalse(shadowOf(app).getLatestPopupWindow().isShowing());
    }

    @Test
    @Config(qualifiers = "w1200dp-h600dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text heights
    public void inTheDesktopsMenuBarEveryControlOfTheCardIsWhollyOnScreen() throws Exception {
        MusicLibrary.start(false);
        MetaSet.setFirst(false);
        View card = Robolectric.buildActivity(Launcher.class).setup().get().findViewById(R.id.plugin_music);
        idle();
        for (int id : new int[]{R.id.ll_choose, R.id.iv_play, R.id.iv_next}) {
            View control = card.findViewById(id);
            Rect shown = new Rect();
            assertTrue(control.getGlobalVisibleRect(shown));
            assertEquals(control.getWidth() * control.getHeight(), shown.width() * shown.height());
        }
    }

    @Test
    public void aCardTakenOffTheScreenLetsGoOfThePlayerAndShowsTheSongWhenBack() throws Exception {
        Application app = MusicLibrary.start(true);
        PluginMusicView card = card();
        PlayManager.play(0, SongLoader.INSTANCE.getLocalMusic(app, false), "local");
        idle();
        ViewGroup parent = (ViewGroup) card.getParent();
        parent.removeView(card);

        PlayManager.next();
        idle();
        assertEquals("Harbour", text(card, R.id.tv_name));
        parent.addView(card);
        assertEquals("Morning Road", text(card, R.id.tv_name));
    }
}
