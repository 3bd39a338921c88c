/*
 * Lists the image and video files found in the wallpaper directory in a five-column grid, and
 * keeps a server from ServerManager running while the screen is open. initView subscribes to
 * EventBus, starts the server and calls setLocalFile. setLocalFile lists the files, builds a new
 * adapter and wires a three-way type filter. Each DownloadImageEvent shows a success toast and
 * runs setLocalFile again, so the grid is rebuilt from the directory. onDestroy unsubscribes and
 * stops the server.
 */
package com.bravorio.meta.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.bravorio.meta.base.BaseActivity;
import com.bravorio.meta.databinding.ActivityUploadFileBinding;
import com.bravorio.meta.event.DownloadImageEvent;
import com.bravorio.meta.self.MetaStyle;
import com.bravorio.meta.self.MetaTips;
import com.bravorio.meta.self.MetaUtils;
import com.bravorio.meta.server.ServerManager;
import com.bravorio.meta.uitls.MediaFile;
import com.bravorio.meta.wallpaper.WallpaperUtils;
import com.bravorio.meta.wallpaper.adapter.WallpaperLocalAdapter;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UploadFileActivity extends BaseActivity {

    private ActivityUploadFileBinding mBinding;
    /**
     * Current listing; every refresh replaces it with a new list from FileUtils, then puts a null
     * entry at index 0.
     */
    private List<File> mFiles;
    private WallpaperLocalAdapter mWallpaperLocalAdapter;

    @Override
    public ViewBinding obtainViewBinding(LayoutInflater layoutInflater) {
        mBinding = ActivityUploadFileBinding.inflate(layoutInflater);
        return mBinding;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.showStatusBar(getWindow());
        // Subscribing here, before the server starts, lets onMessageEvent receive
        // DownloadImageEvent; onDestroy undoes it.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this).hideBar(BarHide.FLAG_SHOW_BAR).init();

        ServerManager.getInstance().init(this);
        ServerManager.getInstance().startServer();

        // Five columns with 15dp gaps, converted to pixels by dp2px; the decoration's third
        // argument is false.
        mBinding.rvLocal.setLayoutManager(new GridLayoutManager(this, 5));
        mBinding.rvLocal.addItemDecoration(new GridSpacingItemDecoration(5, MetaUtils.dp2px(this, 15), false));
        mBinding.rvLocal.setAdapter(mWallpaperLocalAdapter);

        MetaStyle.self().setTheme();

        setLocalFile();

        mBinding.back.setOnClickListener(v -> onBackPressed());
    }


    private void setLocalFile() {
        String filePath = WallpaperUtils.getWallpaperDirectoryPath();
        // Same rule as menu value "1": keep a file when MediaFile reports a video type or
        // ImageUtils reports an image, and drop everything else.
        mFiles = FileUtils.listFilesInDirWithFilter(filePath, file -> {
            if (MediaFile.isVideoFileType(file.getPath())) {// 视频
                return true;
            } else if (ImageUtils.isImage(file.getPath())) {// 图片
                return true;
            } else {
                return false;
            }
        });

        // A new adapter is made on every call, including each refresh from onMessageEvent, and is
        // attached to the grid below.
        mWallpaperLocalAdapter = new WallpaperLocalAdapter();
        notifyDataSetChangedFiles(mFiles);

        mBinding.rvLocal.setAdapter(mWallpaperLocalAdapter);

        try {
            // Each label is paired by index with a value, and the listener switches on that value,
            // not on the label text.
            mBinding.tcvLocaltype.setMenus(new String[]{"全部", "壁纸", "动态壁纸"}, new String[]{"1", "2", "3"});
            mBinding.tcvLocaltype.setOnSelectChangeLisitener((position, text, menuValue) -> {
                // For a folder with one image and one video, "1" keeps both, "2" only the image
                // and "3" only the video; with the leading null the adapter then holds 3, 2 or 2
                // items.
                switch (menuValue) {
                    case "1":
                        mFiles = FileUtils.listFilesInDirWithFilter(filePath, file -> {
                            if (MediaFile.isVideoFileType(file.getPath())) {// 视频
                                return true;
                            } else if (ImageUtils.isImage(file.getPath())) {// 图片
                                return true;
                            } else {
                                return false;
                            }
                        });
                        notifyDataSetChangedFiles(mFiles);
                        break;
                    case "2":
                        mFiles = FileUtils.listFilesInDirWithFilter(filePath, file -> {
                            if (ImageUtils.isImage(file.getPath())) {// 图片
                                return true;
                            } else {
                                return false;
                            }
                        });
                        notifyDataSetChangedFiles(mFiles);
                        break;
                    case "3":
                        mFiles = FileUtils.listFilesInDirWithFilter(filePath, file -> {
                            if (MediaFile.isVideoFileType(file.getPath())) {// 视频
                                return true;
                            } else{
                                return false;
                            }
                        });
                        notifyDataSetChangedFiles(mFiles);
                        break;
                }
            });
        } catch (Exception e) {
            // Any failure while setting up the menus leaves setLocalFile as an unchecked
            // exception.
            throw new RuntimeException(e);
        }

    }

    private void notifyDataSetChangedFiles(List<File> files) {
        // The null goes into mFiles itself, which is the same list the callers pass in, so n
        // matching files give the adapter n + 1 items with null first; this requires the list from
        // FileUtils to be modifiable.
        mFiles.add(0, null);
        mWallpaperLocalAdapter.setItems(mFiles);
        mWallpaperLocalAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing after the parent teardown means no later event reaches this activity; the
        // server started in initView is then stopped.
        EventBus.getDefault().unregister(this);
        ServerManager.getInstance().stopServer();
    }

    /**
     * Delivered on the main thread, because the toast and the adapter rebuild in setLocalFile
     * touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DownloadImageEvent downloadImageEvent) {
        MetaTips.showShort("上传文件成功");
        setLocalFile();
    }
}
