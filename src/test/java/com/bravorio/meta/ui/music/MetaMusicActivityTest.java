package com.bravorio.meta.ui.music;

import static com.bravorio.meta.ui.music.MusicLibrary.idle;
import static com.bravorio.meta.ui.music.MusicLibrary.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bravorio.meta.R;
import com.bravorio.meta.TestWaits;
import com.bravorio.meta.ui.music.playlist.PlaylistManagerActivity;
import com.bravorio.music.engine.player.PlayManager;
import com.bravorio.music.engine.player.data.PlaylistLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MetaMusicActivityTest {

    private MetaMusicActivity open() {
        ActivityController<MetaMusicActivity> controller = Robolectric.buildActivity(MetaMusicActivity.class).setup();
        return controller.get();
    }

    private static RecyclerView songList(MetaMusicActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView().findViewById(R.id.recyclerView);
    }

    private static String text(MetaMusicActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void homeListsTheScannedSongsAndATapPlaysOne() throws Exception {
        MusicLibrary.start(true);
        MetaMusicActivity activity = open();
        TestWaits.waitFor(() -> songList(activity).getAdapter().getItemCount() == 3 && "3首".equals(text(activity, R.id.tv_desc)));

        row(songList(activity), 2).performClick();
        idle();

        assertTrue(PlayManager.isPlaying());
        assertEquals("Night Road", PlayManager.getPlayingMusic().getTitle());
    }

    @Test
    public void favouritesAndHistoryShowWithTheirCountsUnderTheirLabels() throws Exception {
        MusicLibrary.start(true);
        MetaMusicActivity activity = open();
        TestWaits.waitFor(() -> songList(activity).getAdapter().getItemCount() == 3);
        row(songList(activity), 1).performClick();
        row(songList(activity), 2).performClick();
        row(songList(activity), 0).findViewById(R.id.iv_more).performClick();
        idle();
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("11");
        RecyclerView actions = sheet.getDialog().findViewById(R.id.bottomSheetRv);
        row(actions, 0).performClick();
        idle();

        activity.findViewById(R.id.ll_love).performClick();
        idle();
        TestWaits.waitFor(() -> songList(activity).getAdapter().getItemCount() == 1);
        assertEquals("Harbour", ((TextView) row(songList(activity), 0).findViewById(R.id.tv_title)).getText().toString());

        activity.findViewById(R.id.ll_his).performClick();
        idle();
        TestWaits.waitFor(() -> songList(activity).getAdapter().getItemCount() == 2);
        assertEquals("Night Road", ((TextView) row(songList(activity), 0).findViewById(R.id.tv_title)).getText().toString());

        MetaMusicActivity again = open();
        TestWaits.waitFor(() -> !text(again, R.id.tv_desc1).isEmpty() && !text(again, R.id.tv_desc2).isEmpty());
        assertNotNull(TestWaits.findText(again.findViewById(R.id.ll_love), "1首"));
        assertNotNull(TestWaits.findText(again.findViewById(R.id.ll_his), "2首"));
    }

    @Test
    public void playlistIsCreatedFilledOpenedAndDeleted() throws Exception {
        MusicLibrary.start(true);
        MetaMusicActivity activity = open();
        TestWaits.waitFor(() -> songList(activity).getAdapter().getItemCount() == 3);

        activity.findViewById(R.id.playlistAddIv).performClick();
        AlertDialog nameDialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(nameDialog).getView()).setText("Drive home");
        nameDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView playlists = activity.findViewById(R.id.playlistRcv);
        TestWaits.waitFor(() -> playlists.getAdapter().getItemCount() == 1);
        assertEquals(activity.getString(R.string.create_playlist_success), TestWaits.toast());

        // fill: the song's sheet, "添加到歌单", the playlist
        row(songList(activity), 1).findViewById(R.id.iv_more).performClick();
        idle();
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("11");
        row((RecyclerView) sheet.getDialog().findViewById(R.id.bottomSheetRv), 1).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog().getListView()).performItemClick(0);

        row(playlists, 0).performClick();
        idle();
        TestWaits.waitFor(() -> songList(activity).getAdapter().getItemCount() == 1);
        assertEquals("Drive home", text(activity, R.id.tv_title));

        activity.findViewById(R.id.playlistManagerIv).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        PlaylistManagerActivity manager = Robolectric.buildActivity(PlaylistManagerActivity.class, started).setup().get();
        row((RecyclerView) manager.findViewById(R.id.recyclerView), 0).performClick();
        manager.findViewById(R.id.delete_fl).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertTrue(PlaylistLoader.INSTANCE.getAllPlaylist().isEmpty());
        TestWaits.waitFor(() -> playlists.getAdapter().getItemCount() == 0);
    }

    @Test
    public void anEmptyLibraryShowsNoSongs() throws Exception {
        MusicLibrary.start(false);
        MetaMusicActivity activity = open();
        TestWaits.waitFor(() -> "0首".equals(text(activity, R.id.tv_desc)));

        assertEquals("0首", text(activity, R.id.tv_desc1));
        assertEquals("0首", text(activity, R.id.tv_desc2));
        assertEquals(0, songList(activity).getAdapter().getItemCount());
    }
}
