/*
 * Shows one wallpaper full-screen and lets the user download it and add it to the day or night
 * wallpaper lists. A caller picks the source with one of the two setWallpaper overloads before
 * showing the dialog, and initView reads those fields. A network record takes precedence over a
 * file if both are set. For a record, the preview uses the saved local copy when it exists and the
 * URL otherwise. A tap on download starts a DownloadTask, follows MultiTaskDownloader.liveTask
 * until state 4, and then enables the set-wallpaper button. The chooser appends a LocalMedia entry
 * to WallpaperSet, saves it and posts a WallpaperEvent.
 */
package com.bravorio.meta.wallpaper;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.rxjava.rxlife.RxLife;
import com.bravorio.meta.R;
import com.bravorio.meta.base.BaseDialogFragment;
import com.bravorio.meta.databinding.DialogSetWallpaperBinding;
import com.bravorio.meta.databinding.WallpaperDialogBinding;
import com.bravorio.meta.download.DownloadTask;
import com.bravorio.meta.download.MultiTaskDownloader;
import com.bravorio.meta.event.WallpaperEvent;
import com.bravorio.meta.self.MetaTips;
import com.bravorio.meta.self.WallpaperSet;
import com.bravorio.meta.uitls.MediaFile;
import com.bravorio.meta.wallpaper.bean.WallpaperNetBean;
import com.bravorio.meta.wallpaper.http.DeepalClubHttpUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.param.RxHttp;

public class WallpaperDialog extends BaseDialogFragment implements LifecycleOwner {

    /**
     * Created in obtainViewBinding and used by every later lifecycle method, including the two
     * release calls.
     */
    private WallpaperDialogBinding mBinding;
    private String mDisplayUrl; // 若未下载壁纸 会展示此链接，若已经下载，会展示本地地址
    /**
     * Used only when mRecordsBean is null.
     */
    private File mFile;
    /**
     * The last task started from this dialog, kept so the click guard can see whether it is still
     * running (state below 4).
     */
    private DownloadTask mDownloadTask;

    @Override
    public ViewBinding obtainViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated without a parent, so the dialog window alone sets the size; onStart stretches
        // it to full screen.
        mBinding = WallpaperDialogBinding.inflate(LayoutInflater.from(mContext));
        return mBinding;
    }

    @Override
    public void initView(View view) {

        mBinding.close.setOnClickListener(v -> dismiss());

        // A network record is handled first, so a file passed alongside it is ignored.
        if (mRecordsBean != null) {
            String downloadUrl = mRecordsBean.getWallpaperUrl();//下载链接
            mDisplayUrl = mRecordsBean.getWallpaperUrl();//展示链接

            String localPath = WallpaperUtils.getNetSaveFilePath(mRecordsBean);

            // Decides what mDisplayUrl holds for setVideo and setImage, the local path or the
            // remote URL.
            boolean isDownload = FileUtils.isFileExists(localPath);

            if (isDownload) {
                mDisplayUrl = localPath;
            } else {
                mDisplayUrl = downloadUrl;
            }

            // A copy already on disk can be set straight away, without another download.
            if (isDownload) {//如果已经下载了
                mBinding.tvDownload.setText("已下载");
                setChooseWallpaper(new File(localPath));

            }

            // Type 1 is previewed as an image through Glide, and any other value as a looping
            // video.
            if (mRecordsBean.getWallpaperType() == 1) {
                setImage();
            } else {
                setVideo();
            }


            mBinding.llDownload.setOnClickListener(v -> {

                // Existence and a running download are checked at click time, so a tap after the
                // file is on disk or while it downloads does nothing.
                if (FileUtils.isFileExists(localPath) || (mDownloadTask != null && mDownloadTask.state < 4)) {//如果已经下载了
                    return;
                }


                // A new task for each accepted click, recorded in mDownloadTask before it starts
                // so a second tap is refused.
                DownloadTask downloadTask = new DownloadTask(downloadUrl);
                mDownloadTask = downloadTask;
                downloadTask.setLocalPath(localPath);
                MultiTaskDownloader.download(downloadTask);

                // The dialog is the lifecycle owner, so updates stop once it is destroyed. Only
                // posts for the task created here are shown, and the sizes below are read from it.
                MultiTaskDownloader.liveTask.observe(this, task -> {
                    // Each started download adds its own observer to the shared liveTask, and the
                    // identity check keeps a posting for another task from changing this label.
                    if (task != downloadTask) {
                        return;
                    }
                    if (task.state == 0) {
                        mBinding.tvDownload.setText("下载壁纸");
                    } else if (task.state == 1) {
                        mBinding.tvDownload.setText("等待下载中..");
                    } else if (task.state == 2) {
                        // Bytes are shown in megabytes with one decimal, for example 3145728 /
                        // 1024 / 1024 = 3.0, which gives "3.0M".
                        String nowSize = new DecimalFormat("0.0").format(downloadTask.getCurrentSize() * 1.0f / 1024 / 1024);
                        String totalSize = new DecimalFormat("0.0").format(downloadTask.getTotalSize() * 1.0f / 1024 / 1024);
                        String stateMessage = String.format("%sM/%sM", nowSize, totalSize);
                        mBinding. tvDownload.setText(stateMessage);
                    } else if (task.state == 3) {
                        mBinding.tvDownload.setText("已暂停");
                    } else if (task.state == 4) {
                        mBinding.tvDownload.setText("已下载");
                        // Completion enables setting the file at the same path this dialog checked
                        // on open.
                        setChooseWallpaper(new File(localPath));
                    } else if (task.state == 5) {
                        mBinding.tvDownload.setText("下载失败");
                    } else if (task.state == 6) {
                        mBinding.tvDownload.setText("已取消");
                    }
                });

                // Reported when the download starts, not when it finishes, and again on each
                // accepted click.
                addDownloadCount();


            });

        } else if (mFile != null) {//本地
            // A local file has nothing to download, so only the preview and the set button are
            // used.
            mBinding.tvDownload.setVisibility(View.GONE);
            // The path alone decides between video and image playback.
            if (MediaFile.isVideoFileType(mFile.getPath())){
                mBinding.ivCover.setVisibility(View.GONE);
                mBinding.videoView.setVisibility(View.VISIBLE);
                mBinding.videoView.loadCoverImage(mFile.getPath(),R.mipmap.logo);
                mBinding.videoView.setUp(mFile.getPath(),true,"");

                mBinding.videoView.setLooping(true);

                mBinding.videoView.startPlayLogic();
            }else {
                mBinding.ivCover.setVisibility(View.VISIBLE);
                mBinding.videoView.setVisibility(View.GONE);
                Glide.with(getContext()).load(mFile.getPath()).into(mBinding.ivCover);
            }
            setChooseWallpaper(mFile);
        }
    }

    /**
     * Shows the set button. The label reads as already set only when the file is in both the day
     * and the night lists. The click opens the chooser either way, and each chooser button refuses
     * its own duplicate.
     */
    private void setChooseWallpaper(@NonNull File file) {
        boolean isAddDay = isAddDay(file);
        boolean isAddNight = isAddNight(file);

        mBinding.llSetWallpaper.setVisibility(View.VISIBLE);
        if (isAddDay && isAddNight) {
            mBinding.tvSetWallpaper.setText("已设置壁纸");
        } else {
            mBinding.tvSetWallpaper.setText("设置壁纸");
        }

        mBinding.tvSetWallpaper.setOnClickListener(v -> {

            showChooseDialog(file);

        });
    }

    /**
     * A linear scan that matches the stored real path as an exact string against the file's
     * absolute path. The same file reached through a different path string does not count as
     * added.
     */
    private boolean isAddNight(@NonNull File file) {
        boolean isAdd = false;
        WallpaperSet wallpaperSet = WallpaperSet.get();
        ArrayList<LocalMedia> localMedias = wallpaperSet.getNightWallpapers();
        for (int i = 0; i < localMedias.size(); i++) {
            if (localMedias.get(i).getRealPath().equals(file.getAbsolutePath())) {
                isAdd = true;
                break;
            }
        }
        return isAdd;
    }

    /**
     * Same matching as isAddNight, against the day list.
     */
    private boolean isAddDay(@NonNull File file) {
        boolean isAdd = false;
        WallpaperSet wallpaperSet = WallpaperSet.get();
        ArrayList<LocalMedia> localMedias = wallpaperSet.getDayWallpapers();
        for (int i = 0; i < localMedias.size(); i++) {
            if (localMedias.get(i).getRealPath().equals(file.getAbsolutePath())) {
                isAdd = true;
                break;
            }
        }
        return isAdd;
    }

    /**
     * Builds a fresh plain Dialog on each call, with one button for day, one for night and one to
     * close.
     */
    private void showChooseDialog(File file) {
        Dialog dialog = new Dialog(mContext);

        DialogSetWallpaperBinding dialogSetWallpaperBinding = DialogSetWallpaperBinding.inflate(LayoutInflater.from(mContext));
        dialog.setContentView(dialogSetWallpaperBinding.getRoot());
        dialogSetWallpaperBinding.buttonNo.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialogSetWallpaperBinding.buDay.setOnClickListener(v -> {

            // Checked again on click because the list may have changed since the button label was
            // set.
            if (isAddDay(file)) {
                MetaTips.showShort("您已经设置过了");
            } else {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setRealPath(file.getAbsolutePath());
                localMedia.setFileName(file.getName());

                // Read, append and save as one sequence, so the entry persists only after
                // WallpaperSet.save.
                WallpaperSet wallpaperSet = WallpaperSet.get();
                ArrayList<LocalMedia> localMedias = wallpaperSet.getDayWallpapers();
                localMedias.add(localMedia);
                wallpaperSet.setDayWallpapers(localMedias);
                WallpaperSet.save(wallpaperSet);


                // Posted after the save, so subscribers that read WallpaperSet see the new entry.
                EventBus.getDefault().post(new WallpaperEvent());
                MetaTips.showShort("设置成功");
                dialog.dismiss();
            }
        });

        dialogSetWallpaperBinding.butNight.setOnClickListener(v -> {

            if (isAddNight(file)) {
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
     * Sends a form post with the session, vid and wallpaper URL. Both result handlers are empty,
     * so neither the answer nor an error reaches the UI. RxLife ends the request when this
     * dialog's lifecycle ends.
     */
    private void addDownloadCount() {

        RxHttp.postForm(DeepalClubHttpUtils.baseWallpaperUrl + DeepalClubHttpUtils.getVidUrl("/wallpaper/addDownloadCnt"))
                .add(DeepalClubHttpUtils.sessionKey, DeepalClubHttpUtils.getSession())
                .add("vid", DeepalClubHttpUtils.getVid())
                .add("wallpaperUrl", mRecordsBean.getWallpaperUrl())
                .toObservableString()
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))//感知生命周期,页面销毁，关闭请求
                .subscribe(s -> {

                }, throwable -> {

                });
    }


    /**
     * Plays mDisplayUrl, so a downloaded wallpaper plays from disk and any other plays from the
     * network.
     */
    private void setVideo() {
        mBinding.ivCover.setVisibility(View.GONE);

        mBinding.videoView.setVisibility(View.VISIBLE);
        mBinding.videoView.loadCoverImage(mDisplayUrl, R.mipmap.logo);
        mBinding.videoView.setUp(mDisplayUrl, true, "");

        mBinding.videoView.setLooping(true);

        mBinding.videoView.startPlayLogic();


    }

    /**
     * Loads from mDisplayUrl, the local path once the file exists.
     */
    private void setImage() {
        Glide.with(mContext).load(mDisplayUrl).into(mBinding.ivCover);
        mBinding.ivCover.setVisibility(View.VISIBLE);
        mBinding.videoView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player is released here, when the view goes, and again in onDestroy.
        mBinding.videoView.release();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBinding.videoView.release();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // -1 is MATCH_PARENT for both width and height, which makes the dialog window fill the
            // screen.
            dialog.getWindow().setLayout(-1, -1);
        }
    }

    /**
     * Package-private and set only through setWallpaper; it must be set before the view is created
     * to take effect.
     */
    WallpaperNetBean.RecordsBean mRecordsBean; // 网络的数据

    public void setWallpaper(WallpaperNetBean.RecordsBean recordsBean) {
        mRecordsBean = recordsBean;
    }

    public void setWallpaper(File file) {
        mFile = file;
    }
}
