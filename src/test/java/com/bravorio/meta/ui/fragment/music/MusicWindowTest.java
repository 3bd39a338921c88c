package com.bravorio.meta.ui.fragment.music;

import static com.bravorio.meta.ui.music.MusicLibrary.idle;
import static com.bravorio.meta.ui.music.MusicLibrary.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SizeUtils;
import com.bravorio.meta.R;
import com.bravorio.meta.TestWaits;
import com.bravorio.meta.event.MusicEvent;
import com.bravorio.meta.self.MetaStyle;
import com.bravorio.meta.self.MusicSet;
import com.bravorio.meta.ui.music.MetaMusicActivity;
import com.bravorio.meta.ui.music.MusicLibrary;
import com.bravorio.music.engine.MusicPlayManager;
import com.bravorio.music.engine.player.PlayManager;
import com.bravorio.music.engine.player.data.SongLoader;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MusicWindowTest {

    private MusicWidnowFragment window;

    private void openWindowPlaying(int song) throws Exception {
        Application app = MusicLibrary.start(true);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        window = new MusicWidnowFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, window).commitNow();
        PlayManager.play(song, SongLoader.INSTANCE.getLocalMusic(app, false), "local");
        TestWaits.pause(500);
    }

    private View page(int position) {
        ((ViewPager2) window.getView().findViewById(R.id.vp)).setCurrentItem(position, false);
        idle();
        Fragment page = window.getChildFragmentManager().findFragmentByTag("f" + position);
        return page.getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Every text the lyric view draws. */
    private static String drawnLyrics(View root) {
        StringBuilder drawn = new StringBuilder();
        root.findViewById(R.id.lyricView).draw(new Canvas() {
            @Override
            public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
                drawn.append(text.subSequence(start, end)).append('\n');
            }

            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.append(text).append('\n');
            }
        });
        return drawn.toString();
    }

    /** A desktop mode's page, as the launcher's mode fragments inflate it. */
    public static class DesktopPage extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fragment_launcher_mode_normal, container, false);
        }
    }

    @Test
    public void theDesktopsMusicWindowHoldsTheWindowPages() throws Exception {
        MusicLibrary.start(false);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DesktopPage desktop = new DesktopPage();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, desktop).commitNow();

        Fragment hosted = desktop.getChildFragmentManager().findFragmentById(R.id.music_window_fragment);
        assertTrue(hosted instanceof MusicWidnowFragment);
        assertEquals(3, ((ViewPager2) hosted.getView().findViewById(R.id.vp)).getAdapter().getItemCount());
    }

    @Test
    public void pagesShowTitleArtistProgressAndLyrics() throws Exception {
        openWindowPlaying(1);
        TestWaits.waitFor(() -> String.valueOf(MusicPlayManager.getInstance().getMusic().getLyric()).contains("Sun on the dashboard"));
        TestWaits.pause(300);

        for (int position : new int[]{0, 1}) {
            View page = page(position);
            assertEquals("Morning Road", text(page, R.id.club_titleTv));
            assertEquals("The Drivers", text(page, R.id.club_singerTv));
            assertTrue(((ProgressBar) page.findViewById(R.id.club_positionPb)).getProgress() > 0);
            assertTrue(drawnLyrics(page).contains("Morning Road - The Drivers"));
        }
        View lyricPage = page(2);
        assertEquals("Morning Road", text(lyricPage, R.id.club_titleTv));
        assertEquals("The Drivers", text(lyricPage, R.id.club_singerTv));
        assertTrue(drawnLyrics(lyricPage).contains("Morning Road - The Drivers"));
    }

    @Test
    public void pagesFollowMusicEventStyling() throws Exception {
        openWindowPlaying(0);
        View page3 = page(0);
        View page1 = page(1);
        View lyricPage = page(2);
        MusicSet set = MusicSet.get();
        set.setCoverSize(90);
        set.setCoverSize_yx(110);
        set.setDayNameTextColor("#FF0000");
        set.setNightNameTextColor("#FF0000");
        MusicSet.save(set);

        EventBus.getDefault().post(new MusicEvent(1));
        EventBus.getDefault().post(new MusicEvent(2));

        assertEquals(SizeUtils.dp2px(90), page3.findViewById(R.id.iv_cover).getLayoutParams().height);
        assertEquals(SizeUtils.dp2px(110), page1.findViewById(R.id.fl_cover).getLayoutParams().width);
        for (View page : new View[]{page3, page1, lyricPage}) {
            assertEquals(Color.RED, ((TextView) page.findViewById(R.id.club_titleTv)).getCurrentTextColor());
        }
    }

    @Test
    public void theOwnPlayersCoverOpensTheMusicHome() throws Exception {
        openWindowPlaying(0);
        page(1).findViewById(R.id.iv_cover).performClick();

        Intent started = shadowOf(window.getActivity()).getNextStartedActivity();
        assertEquals(MetaMusicActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void playQueueShowsAndATapPlays() throws Exception {
        openWindowPlaying(0);
        View page1 = page(1);
        page1.findViewById(R.id.playlistIv).performClick();
        idle();

        Fragment pageFragment = window.getChildFragmentManager().findFragmentByTag("f1");
        DialogFragment queue = (DialogFragment) pageFragment.getChildFragmentManager().findFragmentByTag("q");
        View sheet = queue.getDialog().getWindow().getDecorView();
        RecyclerView songs = sheet.findViewById(R.id.rcv_songs);
        assertEquals(3, songs.getAdapter().getItemCount());
        assertEquals("(3)", text(sheet, R.id.tv_song_sum));
        row(songs, 2).performClick();
        idle();

        assertEquals("Night Road", PlayManager.getPlayingMusic().getTitle());
        assertEquals(2, PlayManager.position());
    }

    private static int listeners(Object owner, String list) throws Exception {
        Field field = owner.getClass().getDeclaredField(list);
        field.setAccessible(true);
        return ((List<?>) field.get(owner)).size();
    }

    @Test
    public void closedPagesLetGoOfThePlayerAndTheDayNightStyle() throws Exception {
        MusicLibrary.start(true);
        int players = listeners(MusicPlayManager.getInstance(), "mOnMusicPlayListeners");
        int styles = listeners(MetaStyle.self(), "onDayNightChangedListeners");
        openWindowPlaying(0);
        page(0);
        page(1);
        window.getParentFragmentManager().beginTransaction().remove(window).commitNow();

        assertEquals(players, listeners(MusicPlayManager.getInstance(), "mOnMusicPlayListeners"));
        assertEquals(styles, listeners(MetaStyle.self(), "onDayNightChangedListeners"));
    }
}
