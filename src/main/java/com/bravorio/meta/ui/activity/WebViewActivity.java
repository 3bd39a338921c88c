/*
 * Shows a web page in an AgentWeb-hosted WebView and, when the page being loaded is a video file,
 * shows a bottom bar for downloading it and adding it to the day or night wallpaper lists. The
 * WebViewClient's onPageStarted records mCurrentUrl and sets the bar from whether the local file
 * already exists. The download button passes mCurrentUrl to download, which queues a DownloadTask
 * with MultiTaskDownloader and updates the label from its shared LiveData. Once the file exists,
 * setChooseWallpaper and showChooseDialog append it to a WallpaperSet list, save the set and post
 * a WallpaperEvent.
 */
package com.bravorio.meta.ui.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.luck.picture.lib.entity.LocalMedia;
import com.bravorio.meta.base.BaseActivity;
import com.bravorio.meta.databinding.ActivityWebViewBinding;
import com.bravorio.meta.databinding.DialogSetWallpaperBinding;
import com.bravorio.meta.download.DownloadTask;
import com.bravorio.meta.download.MultiTaskDownloader;
import com.bravorio.meta.event.WallpaperEvent;
import com.bravorio.meta.self.MetaTips;
import com.bravorio.meta.self.WallpaperSet;
import com.bravorio.meta.wallpaper.WallpaperUtils;
import com.bravorio.meta.http.HttpConfigs;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class WebViewActivity extends BaseActivity {
    private AgentWeb mAgentWeb;
    private ActivityWebViewBinding mBinding;

    @Override
    public ViewBinding obtainViewBinding(LayoutInflater inflater) {
        // Every view access in this class goes through mBinding, so it stays null until this
        // method has run.
        mBinding = ActivityWebViewBinding.inflate(inflater);
        return mBinding;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Both permission callbacks are empty, so the web view is set up and loaded whether
        // storage access is granted or denied.
        PermissionUtils.permissionGroup("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .callback(new PermissionUtils.FullCallback() {

                    @Override
                    public void onGranted(List<String> permissionsGranted) {

                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {


                    }
                }).request();
        initWebView();
        mBinding.back.setOnClickListener(view -> {
            // A false result from back() means the web view has no page to return to, so the
            // activity closes instead.
            if (!mAgentWeb.back()) finish();
        });
        mBinding.llDownload.setOnClickListener(view -> {
            // Downloads whatever URL the most recent onPageStarted stored, not necessarily the
            // page currently shown.
            download(mCurrentUrl);
        });
    }

    private void initWebView() {
        String url = HttpConfigs.url("http://wallpaper-server.example:9516/");
        // The WebView fills llContent (-1 is MATCH_PARENT) and uses mWebViewClient, which is a
        // field initializer and so is already set when this runs; loading starts at go(url).
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mBinding.llContent, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebViewClient(mWebViewClient)
                .createAgentWeb()
                .ready()
                .go(url);
        // These settings are applied after go(url) has been called on the same WebSettings object.
        mAgentWeb.getAgentWebSettings().getWebSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//设置加载模式
        mAgentWeb.getAgentWebSettings().getWebSettings().setBuiltInZoomControls(false);/**不使用内置缩放控件**/
        mAgentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);//使用宽视口
        mAgentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true);// 缩放至屏幕的大小

    }

    protected WebViewClient mWebViewClient = new WebViewClient() {
        private HashMap<String, Long> timer = new HashMap<>();

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 拦截优酷的 intent 跳转
            if (url.startsWith("intent://") && url.contains("com.youku.phone")) {
                return true;
            }
            LogUtils.e(isVideoUrlByExtension(url));
            LogUtils.e(url);
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap bitmap) {
            Log.d("WebViewURL", "网页开始加载: " + url);
            boolean videoUrlByExtension = isVideoUrlByExtension(url);
            // Stored before the video check so the download button always targets the latest page
            // to start loading, video or not.
            mCurrentUrl = url;

            // The match is a suffix test, so ".../clip.MP4" shows the bar but ".../clip.mp4?x=1"
            // hides it.
            if (videoUrlByExtension) {
                mBinding.bottom.setVisibility(View.VISIBLE);
                String wallpaperPath = getNetSaveFilePath(mCurrentUrl);

                LogUtils.e("1111",wallpaperPath);
                LogUtils.e();

                // An existing file skips the download step and offers the wallpaper choice at
                // once; otherwise the choice stays hidden until a download reaches state 4.
                if (FileUtils.isFileExists(wallpaperPath)) {
                    mBinding.tvDownload.setText("已下载");
                    setChooseWallpaper(new File(wallpaperPath));
                } else {
                    mBinding.tvDownload.setText("下载");
                    mBinding.llSetWallpaper.setVisibility(View.GONE);
                }
            } else {
                mBinding.bottom.setVisibility(View.GONE);
            }
            super.onPageStarted(view, url, bitmap);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }


        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    };
    /**
     * Starts empty and is written only by onPageStarted.
     */
    String mCurrentUrl = "";
    /**
     * Local paths queued from this activity whose task has not yet ended; stops repeated taps from
     * queuing the same file twice.
     */
    private final List<String> mDownloadingPaths = new ArrayList<>();

    /**
     * The label reads as set only when the file is in both the day and the night list. The click
     * listener is replaced on every call, so it always targets the latest file.
     */
    private void setChooseWallpaper(File file) {
        boolean day = isAddDay(file);
        boolean night = isAddNight(file);
        mBinding.llSetWallpaper.setVisibility(View.VISIBLE);

        if (day && night) {
            mBinding.tvSetWallpaper.setText("已设置壁纸");
        } else {
            mBinding.tvSetWallpaper.setText("设置壁纸");
        }
        mBinding.tvSetWallpaper.setOnClickListener(v -> {
            showChooseDialog(file);
        });
    }

    /**
     * Each button re-checks membership at tap time and, when the file is new, reads the current
     * WallpaperSet, appends a LocalMedia holding the absolute path and name, saves the whole set
     * and posts the event only after the save.
     */
    private void showChooseDialog(File file) {
        Dialog dialog = new Dialog(this);
        DialogSetWallpaperBinding inflate = DialogSetWallpaperBinding.inflate(LayoutInflater.from(this));
        dialog.setContentView(inflate.getRoot());
        inflate.buttonNo.setOnClickListener(v -> {
            dialog.dismiss();
        });
        inflate.buDay.setOnClickListener(v -> {
            boolean addDay = isAddDay(file);
            if (addDay) {
                MetaTips.showShort("您已经设置过了");
            } else {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setRealPath(file.getAbsolutePath());
                localMedia.setFileName(file.getName());
                WallpaperSet wallpaperSet = WallpaperSet.get();
                ArrayList<LocalMedia> localMedias = wallpaperSet.getDayWallpapers();
                localMedias.add(localMedia);
                wallpaperSet.setDayWallpapers(localMedias);
                WallpaperSet.save(wallpaperSet);
                EventBus.getDefault().post(new WallpaperEvent());
                MetaTips.showShort("设置成功");
                dialog.dismiss();
            }

        });
        inflate.butNight.setOnClickListener(v -> {
            boolean addNight = isAddNight(file);
            if (addNight) {
                MetaTips.showShort("您已经设置过了");
            } else {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setRealPath(file.getAbsolutePath());
                localMedia.setFileName(file.getName());
                WallpaperSet wallpaperSet = WallpaperSet.get();

                ArrayList<LocalMedia> localMedias = wallpaperSet.getNightWallpapers();
                localMedias.add(localMedia);
                wallpaperSet.setNightWallpapers(localMedias);

                WallpaperSet.save(wallpaperSet);
                EventBus.getDefault().post(new WallpaperEvent());
                MetaTips.showShort("设置成功");
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Linear scan comparing each entry's real path with the file's absolute path; an empty list
     * gives false.
     */
    private boolean isAddDay(File file) {
        WallpaperSet wallpaperSet = WallpaperSet.get();
        ArrayList<LocalMedia> localMedias = wallpaperSet.getDayWallpapers();
        boolean added = false;

        for (int i = 0; i < localMedias.size(); i++) {
            LocalMedia localMedia = localMedias.get(i);
            if (localMedia.getRealPath().equals(file.getAbsolutePath())) {
                added = true;
                break;
            }
        }
        return added;
    }

    private boolean isAddNight(File file) {
        WallpaperSet wallpaperSet = WallpaperSet.get();
        ArrayList<LocalMedia> localMedias = wallpaperSet.getNightWallpapers();
        boolean added = false;

        for (int i = 0; i < localMedias.size(); i++) {
            LocalMedia localMedia = localMedias.get(i);
            if (localMedia.getRealPath().equals(file.getAbsolutePath())) {
                added = true;
                break;
            }
        }
        return added;
    }

    /**
     * Case-insensitive suffix match against twelve video extensions; a URL with a query or
     * fragment after the extension does not match.
     */
    public boolean isVideoUrlByExtension(String url) {
        String[] videoExtensions = {".mp4", ".avi", ".mkv", ".mov", ".wmv", ".flv", ".webm", ".mpeg", ".mpg", ".3gp", ".3g2", ".m4v"};
        for (String ext : videoExtensions) {
            if (url.toLowerCase().endsWith(ext)) {
                return true;
            }
        }

        return false;
    }

    public String getFilename(String imgUrl) {
        String filename;
        int start = imgUrl.lastIndexOf('/');
        if (start != -1 && start < imgUrl.length() - 1) {
            filename = imgUrl.substring(start + 1);
        } else {
            filename = generateRandomString(5);  // 生成一个随机字符串
        }
        return filename;
    }

    public String getNetSaveFilePath(String downloadUrl) {
        // The path is the wallpaper directory, then getFilename's result, then everything from the
        // last '.' in the whole URL.
        String localPath = WallpaperUtils.getWallpaperDirectoryPath() + getFilename(downloadUrl) + downloadUrl.substring(downloadUrl.lastIndexOf("."));
        return localPath;
    }

    public void download(String downloadUrl) {
        String localPath = getNetSaveFilePath(downloadUrl);
        // Returns without feedback if the file is already on disk or its path is still queued.
        if (FileUtils.isFileExists(localPath) || mDownloadingPaths.contains(localPath)) return;
        mDownloadingPaths.add(localPath);
        DownloadTask task = new DownloadTask(downloadUrl);
        task.setLocalPath(localPath);
        MultiTaskDownloader.download(task);
        // liveTask is shared by all tasks, so the identity check drops updates for other tasks.
        // The observer follows this activity's lifecycle.
        MultiTaskDownloader.liveTask.observe(this, task1 -> {
            if (task1 != task) return;
            switch (task1.state) {
                case 0:
                    mBinding.tvDownload.setText("下载壁纸");
                    break;
                case 1:
                    mBinding.tvDownload.setText("等待下载中..");
                    break;
                case 2:
                    // Sizes are divided by 1024 twice and shown with one decimal, e.g. 5767168 and
                    // 10485760 give "5.5M/10.0M".
                    DecimalFormat df = new DecimalFormat("0.0");
                    String currentSizeStr = df.format(task.getCurrentSize() * 1.f / 1024 / 1024);
                    String totalSizeStr = df.format(task.getTotalSize() * 1.f / 1024 / 1024);
                    mBinding.tvDownload.setText(String.format("%sM/%sM", currentSizeStr, totalSizeStr));
                    break;
                case 3:
                    mBinding.tvDownload.setText("已暂停");
                    break;
                case 4:
                    // States 4, 5 and 6 free the path so it can be queued again; only state 4 goes
                    // on to offer the wallpaper choice for the new file.
                    mDownloadingPaths.remove(localPath);
                    mBinding.tvDownload.setText("已下载");
                    setChooseWallpaper(new File(localPath));

                    break;
                case 5:
                    mDownloadingPaths.remove(localPath);
                    mBinding.tvDownload.setText("下载失败");
                    break;
                case 6:
                    mDownloadingPaths.remove(localPath);
                    mBinding.tvDownload.setText("已取消");
                    break;
            }
        });
    }

    /**
     * Draws from 52 ASCII letters with java.util.Random, so names are not guaranteed unique.
     */
    private static String generateRandomString(int length) {
        StringBuilder sb = new StringBuilder();
        String characters = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        Random random = new Random();

        for (int i = 0; i < length; i++) {
            char randomChar = characters.charAt(random.nextInt(characters.length()));
            sb.append(randomChar);
        }

        return sb.toString();
    }
}
