/*
 * Saves a file uploaded over HTTP into either the wallpaper directory or the APK directory, chosen
 * by a stored preference. It then announces the file to the media scanner and, through EventBus,
 * to the home screen. The upload handler calls uploadFile; the two static helpers only build the
 * target path.
 */
package com.bravorio.meta.server.controller;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.blankj.utilcode.util.LogUtils;
import com.yanzhenjie.andserver.http.HttpRequest;
import com.yanzhenjie.andserver.http.HttpResponse;
import com.yanzhenjie.andserver.http.multipart.MultipartFile;
import com.bravorio.meta.app.LauncherApplication;
import com.bravorio.meta.event.DownloadImageEvent;
import com.bravorio.meta.uitls.SpUtils;
import com.bravorio.meta.wallpaper.WallpaperUtils;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class FileController {

    /**
     * 上传文件上传
     */
    @Deprecated
    String uploadFile(HttpRequest request,
                      HttpResponse response,
                      MultipartFile file) {

        try {
            // UPLOAD_FILE_TYPE 1 selects the wallpaper directory and 2 selects the APK directory.
            // Any other value, including the default 0, leaves newFile null and returns the
            // failure message.
            int fileType = SpUtils.getInt(SpUtils.UPLOAD_FILE_TYPE, 0);
            File newFile = null;
            if (1 == fileType) newFile = createUploadFile(file);
            if (2 == fileType) newFile = createUploadAPKFile(file);
            if (null != newFile) {
                // A transfer failure is caught below and reported as failure, and the EventBus
                // event is then not posted.
                file.transferTo(newFile);
                // The scan broadcast asks the media scanner to add the new file to the device's
                // media store.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.parse("file://" + newFile.getPath());
                intent.setData(uri);
                LauncherApplication.getApplication().sendBroadcast(intent);
            } else {
                return "文件上传失败";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "文件上传失败";
        }
        // 通知首页
        EventBus.getDefault().post(new DownloadImageEvent());
        return "文件上传成功！";
    }

    /**
     * 创建上传的文件
     */
    public static File createUploadFile(MultipartFile multipartFile) throws IOException {
        File file = null;
        String path = WallpaperUtils.getWallpaperDirectoryPath();
        // Returns null when external storage is not mounted, which uploadFile reports as a
        // failure.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //创建文件，只取文件名部分，防止写到目录之外
            file = new File(path);
            file.mkdirs();
            // A client filename of "photos/a.png" becomes "a.png" directly under the wallpaper
            // directory.
            file = new File(file, new File(multipartFile.getFilename()).getName());
        }
        return file;
    }

    /**
     * 创建上传的文件
     */
    public static File createUploadAPKFile(MultipartFile multipartFile) throws IOException {
        File file = null;
        String path = WallpaperUtils.getAPKDirectoryPath();
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //创建文件，只取文件名部分，防止写到目录之外
            file = new File(path);
            file = new File(file, new File(multipartFile.getFilename()).getName());
        }
        return file;
    }

    public String index() {
        LogUtils.e("用户上传的文件的保存路径：", 2);
        return "a小明啊";
    }
}
