/*
 * Shows the current version's notes and, when an update exists, its notes plus a button that
 * either downloads the APK or installs it. A tap downloads through MultiTaskDownloader unless the
 * button already shows the install label, in which case the file at getFilePath is installed.
 * Download progress arrives as DownloadEvent posts on EventBus, which the dialog receives only
 * between onStart and onStop and uses to relabel the button. setUpdateTips must run before a
 * download or install, since it supplies the URL and the version that names the file.
 */
package com.bravorio.meta.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.azhon.appupdate.util.ApkUtil;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.bravorio.meta.R;
import com.bravorio.meta.app.LauncherApplication;
import com.bravorio.meta.databinding.DialogUpdateBinding;
import com.bravorio.meta.download.DownloadTask;
import com.bravorio.meta.download.MultiTaskDownloader;
import com.bravorio.meta.event.DownloadEvent;
import com.bravorio.meta.http.HttpConfigs;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppUpdateDialog extends Dialog {

    private DialogUpdateBinding mBinding;
    private Context mContext;
    private DownloadTask mDownloadTask;
    String apkurl, version, updatelog;

    public AppUpdateDialog(Context context) {
        super(context, R.style.Dialog_NoTitle);
        initLifecycle();
        init(context);
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private void init(Context context) {
        mContext = context;
        mBinding = DialogUpdateBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        // the timestamp parameter keeps the image from being served from cache
        Glide.with(mBinding.ivWx).load(HttpConfigs.url("http://www.launcher-maker.example/%E5%BE%AE%E4%BF%A1%E7%BE%A4.jpg?time=") + new Date().getTime()).into(mBinding.ivWx);
        AppUtils.getAppVersionName();
        setCancelable(false);
        mBinding.ivClose.setOnClickListener(v -> dismiss());
        mBinding.tvUpdate.setOnClickListener(v -> {

            // The button's own text holds the state: it reads the install label only after state 4
            // arrives or when setUpdateTips finds the file already present.
            if (mBinding.tvUpdate.getText().toString().equals("立即安装")) {
                ApkUtil.Companion.installApk(mContext, "com.bravorio.meta.fileprovider", new File(getFilePath()));
            } else {
                download();
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // EventBus rejects a second registration of the same subscriber, so the check keeps a
        // repeated onStart from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadEvent(DownloadEvent downloadEvent) {
        // Events for other downloads, and any event before the first download tap, are ignored by
        // comparing local paths.
        if (mDownloadTask == null || !mDownloadTask.getLocalPath().equals(downloadEvent.task.getLocalPath())) return;
        switch (downloadEvent.task.state) {
            case 0:
                mBinding.tvUpdate.setText("立即更新");
                break;
            case 1:
                mBinding.tvUpdate.setText("等待下载中..");
                break;
            case 2:
                // Bytes are shown as megabytes with one decimal: 5,767,168 of 20,971,520 bytes
                // gives "5.5M/20.0M".
                DecimalFormat decimalFormat = new DecimalFormat("0.0");
                String cursize = decimalFormat.format(mDownloadTask.getCurrentSize() * 1F / 1024 / 1024);
                decimalFormat = new DecimalFormat("0.0");
                String fullsize = decimalFormat.format(mDownloadTask.getTotalSize() * 1F / 1024 / 1024);
                mBinding.tvUpdate.setText(String.format("%sM/%sM", cursize, fullsize));
                break;
            case 3:
                mBinding.tvUpdate.setText("已暂停");
                break;
            // From this state on, the next tap installs instead of downloading.
            case 4:
                mBinding.tvUpdate.setText("立即安装");
                break;
            case 5:
                mBinding.tvUpdate.setText("下载失败");
                break;
            case 6:
                mBinding.tvUpdate.setText("已取消");
                break;
        }
    }

    private void download() {
        String filePath = getFilePath();
        // A new task is made on every download tap, and mDownloadTask then points at it, so events
        // are matched against the latest one.
        mDownloadTask = new DownloadTask(apkurl);
        mDownloadTask.setLocalPath(filePath);
        MultiTaskDownloader.download(mDownloadTask);

    }

    private String getFilePath() {
        String filePath;
        String appName = LauncherApplication.getApplication().getResources().getString(R.string.app_name);
        // With app name A and version 1.2 the path ends in /A/A1.2.apk; before setUpdateTips the
        // version is null and the name becomes Anull.apk.
        filePath = Environment.getExternalStorageDirectory() + "/" + appName + "/" + appName + version + ".apk";
        return filePath;
    }

    public void setCurrentVersionTips(String tips) {
        if (mBinding == null) return;
        // This local variable shadows the field, so the title shows the installed app's version,
        // not the update's.
        String version = AppUtils.getAppVersionName();
        mBinding.llCurrent.setVisibility(View.VISIBLE);
        mBinding.tvUpdateTitle.setText("更新日志：" + version);
        mBinding.tvCurrentTips.setText(tips);
    }

    public void setUpdateTips(String version, String updatelog, String apkurl) {
        if (mBinding == null) return;
        this.apkurl = apkurl;
        this.version = version;
        this.updatelog = updatelog;
        mBinding.llUpdate.setVisibility(View.VISIBLE);
        mBinding.tvFindUpdate.setText("发现新版本：" + version);
        mBinding.tvUpdateTips.setText(updatelog);
        // An existing file at the expected path skips the download: the button goes straight to
        // the install label.
        if (FileUtils.isFileExists(getFilePath())) {
            mBinding.tvUpdate.setText("立即安装");
            mBinding.tvUpdate.setTag("1");
        }
    }

    private void initLifecycle() {

    }
}
