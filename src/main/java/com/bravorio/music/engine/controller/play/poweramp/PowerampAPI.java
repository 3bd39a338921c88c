package com.bravorio.music.engine.controller.play.poweramp;

import android.net.Uri;

/**
 * What this app uses of Poweramp's interface: its package and the root of its album-art
 * provider (covers at AA_ROOT_URI/files/&lt;track id&gt;).
 */
public class PowerampAPI {

    public static final String PACKAGE_NAME = "com.maxmpz.audioplayer";

    public static final Uri AA_ROOT_URI = Uri.parse("content://" + PACKAGE_NAME + ".aa");
}
