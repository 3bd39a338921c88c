package com.bravorio.meta.ui.music;

import static com.bravorio.meta.ui.music.MusicLibrary.idle;
import static com.bravorio.meta.ui.music.MusicLibrary.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bravorio.meta.R;
import com.bravorio.meta.TestWaits;
import com.bravorio.meta.ui.music.fragment.AlbumFragment;
import com.bravorio.meta.ui.music.fragment.ArtistFragment;
import com.bravorio.meta.ui.music.fragment.SongsFragment;
import com.bravorio.meta.ui.music.playlist.PlayListActivity;
import com.bravorio.music.engine.player.PlayManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalMusicActivityTest {

    private static View tab(LocalMusicActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void songsAlbumsAndArtistsTabsListTheLibrary() throws Exception {
        MusicLibrary.start(true);
        LocalMusicActivity activity = Robolectric.buildActivity(LocalMusicActivity.class).setup().get();
        idle();

        View songs = tab(activity, SongsFragment.class);
        assertEquals("随机播放3首", text(songs, R.id.songNumTv));
        assertEquals(3, ((RecyclerView) songs.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        RecyclerView albums = tab(activity, AlbumFragment.class).findViewById(R.id.recyclerView);
        assertEquals(2, albums.getAdapter().getItemCount());
        RecyclerView artists = tab(activity, ArtistFragment.class).findViewById(R.id.recyclerView);
        assertEquals(2, artists.getAdapter().getItemCount());
        assertEquals("2首歌", text(row(artists, 1), R.id.artist));

        songs.findViewById(R.id.randomPlayView).performClick();
        idle();
        assertTrue(PlayManager.isPlaying());

        row(albums, 1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        PlayListActivity album = Robolectric.buildActivity(PlayListActivity.class, started).setup().get();
        RecyclerView list = album.findViewById(R.id.recyclerView);
        TestWaits.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Drive", text(album.getWindow().getDecorView(), R.id.tv_title));
    }

    @Test
    public void allSongsListOpensWithTheWholeLibrary() throws Exception {
        MusicLibrary.start(true);
        LocalMusicActivity activity = Robolectric.buildActivity(LocalMusicActivity.class).setup().get();
        PlayListActivity.startAll(activity, "全部歌曲", "");
        Intent started = shadowOf(activity).getNextStartedActivity();

        PlayListActivity all = Robolectric.buildActivity(PlayListActivity.class, started).setup().get();
        RecyclerView list = all.findViewById(R.id.recyclerView);
        TestWaits.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("全部歌曲", text(all.getWindow().getDecorView(), R.id.tv_title));
    }

    @Test
    public void anEmptyLibraryShowsNoSongsToShuffle() throws Exception {
        MusicLibrary.start(false);
        LocalMusicActivity activity = Robolectric.buildActivity(LocalMusicActivity.class).setup().get();
        idle();

        View songs = tab(activity, SongsFragment.class);
        assertEquals("随机播放0首", text(songs, R.id.songNumTv));
        songs.findViewById(R.id.randomPlayView).performClick();
        assertEquals(false, PlayManager.isPlaying());
    }
}
