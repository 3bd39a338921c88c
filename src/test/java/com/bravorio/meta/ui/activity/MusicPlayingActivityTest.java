package com.bravorio.meta.ui.activity;

import static com.bravorio.meta.ui.music.MusicLibrary.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bravorio.meta.R;
import com.bravorio.meta.plugin.music.ui.MusicWindowView;
import com.bravorio.meta.ui.music.MusicLibrary;
import com.bravorio.music.engine.player.PlayManager;
import com.bravorio.music.engine.player.data.SongLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MusicPlayingActivityTest {

    @Test
    public void floatingWindowOpensTheFullScreenPlayingScreen() throws Exception {
        Application app = MusicLibrary.start(true);
        PlayManager.play(2, SongLoader.INSTANCE.getLocalMusic(app, false), "local");
        idle();
        AppCompatActivity desktop = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MusicWindowView window = new MusicWindowView(desktop);
        desktop.setContentView(window);
        idle();

        window.getBinding().clubFullScreenBtn.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MusicPlayingActivity.class.getName(), started.getComponent().getClassName());
        MusicPlayingActivity playing = Robolectric.buildActivity(MusicPlayingActivity.class, started).setup().get();

        assertEquals("Night Road", ((TextView) playing.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("The Drivers", ((TextView) playing.findViewById(R.id.tv_singer)).getText().toString());
        playing.findViewById(R.id.back).performClick();
        assertTrue(playing.isFinishing());
    }
}
