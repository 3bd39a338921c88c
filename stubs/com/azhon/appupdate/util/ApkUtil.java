package com.azhon.appupdate.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Stand-in for AppUpdate's ApkUtil (io.github.azhon:appupdate, Kotlin, reached from Java through
 * its Companion): asks the system installer to install an APK, shared (from Android 7) through
 * the FileProvider of the given authority.
 */
public class ApkUtil {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        public void installApk(Context context, String authorities, File apk) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, authorities, apk);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(apk);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        }
    }
}
