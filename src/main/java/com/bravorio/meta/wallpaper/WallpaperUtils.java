/*
 * Builds the storage paths for wallpapers and APKs. Each downloaded wallpaper gets a file name
 * built from its record, so every screen that checks the same record resolves to the same file.
 */
package com.bravorio.meta.wallpaper;

import android.os.Environment;

import androidx.annotation.NonNull;

import com.bravorio.meta.R;
import com.bravorio.meta.app.LauncherApplication;
import com.bravorio.meta.wallpaper.bean.WallpaperNetBean;

public class WallpaperUtils{


    /**
     * Ends with a slash, so a file name can be appended directly.
     */
    public static String getWallpaperDirectoryPath(){
        String appName = LauncherApplication.getApplication().getResources().getString(R.string.app_name);
        return Environment.getExternalStorageDirectory()+"/Pictures/"+appName+"/";
    }

    public static  String apk = "/Quick/APK/";

    public static String getAPKDirectoryPath(){
        String appName = LauncherApplication.getApplication().getResources().getString(R.string.app_name);
        return Environment.getExternalStorageDirectory()+apk;
    }



    /**
     * The name, the id and the URL's extension are joined. For example, name "Sea", id 12 and
     * ".../b.mp4" give "Sea12.mp4". The URL must contain a dot, or substring(-1) throws.
     */
    public static String getNetSaveFilePath(@NonNull WallpaperNetBean.RecordsBean recordsBean){

        String url = recordsBean.getWallpaperUrl();

        String name = recordsBean.getWallpaperName();
        int id = recordsBean.getId();


        String fileName = name + id + url.substring(url.lastIndexOf("."));
        return getWallpaperDirectoryPath() + toSingleFileName(fileName);
    }

    private static String toSingleFileName(String fileName) {
        // Slashes taken from the name or from a dot inside the URL's path would otherwise create
        // subdirectories.
        return fileName.replace('/', '_').replace('\\', '_');
    }

    /**
     *默认的预览页面
     */
    public static String getNormalHtmlWallpaperUrl(){
        // Points into the app's bundled assets through the android_asset file scheme.
        return "file:///android_asset/1551961057/bb.html";
    }


}
