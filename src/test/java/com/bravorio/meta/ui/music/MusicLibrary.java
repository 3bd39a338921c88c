package com.bravorio.meta.ui.music;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bravorio.music.engine.EngineTestSupport;
import com.bravorio.music.engine.PlayerFactory;
import com.bravorio.music.engine.player.MusicPlayerService;
import com.bravorio.music.engine.player.data.SongLoader;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;

/** The music screens' test world: songs on the card (scanned), storage granted, the local player bound. */
public class MusicLibrary {

    public static Application start(boolean withSongs) throws Exception {
        // An earlier test's background scan (SongLoader.scan holds the loader's lock) ends first,
        // or it would write that test's songs into this test's database.
        synchronized (SongLoader.INSTANCE) {
        }
        Application app = EngineTestSupport.startEngine();
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        if (withSongs) {
            File dir = new File(Environment.getExternalStorageDirectory(), "Music/road");
            song(dir, "a.wav", "Morning Road", "The Drivers", "Drive");
            song(dir, "b.mp3", "Night Road", "The Drivers", "Drive");
            song(dir, "c.flac", "Harbour", "Sea Lanes", "Coast");
            // scanned on an earlier visit; the screens' own scans then only refresh the rows
            SongLoader.INSTANCE.scan(app);
        }
        MusicPlayerService service = Robolectric.setupService(MusicPlayerService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, MusicPlayerService.class),
                new ComponentName(app, MusicPlayerService.class), service.onBind(null));
        PlayerFactory.setPlayManagerAppName("com.bravorio.music");
        idle();
        return app;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out on a screen-sized frame so that its rows exist. */
    public static RecyclerView layout(RecyclerView list) {
        View root = list.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1280, 720);
        return list;
    }

    public static View row(RecyclerView list, int position) {
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static ViewGroup content(android.app.Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    private static void song(File dir, String name, String title, String artist, String album) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        byte[] wav = new byte[44 + 800];
        System.arraycopy("RIFF".getBytes(), 0, wav, 0, 4);
        System.arraycopy("WAVEfmt ".getBytes(), 0, wav, 8, 8);
        System.arraycopy("data".getBytes(), 0, wav, 36, 4);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(wav);
        }
        DataSource source = DataSource.toDataSource(file.getPath());
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_TITLE, title);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_ARTIST, artist);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_ALBUM, album);
    }
}
