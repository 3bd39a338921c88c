/*
 * Edits two wallpaper lists, one for day and one for night, each shown in a two-column grid whose
 * first tile is a null "add" slot. initSet loads the stored WallpaperSet, then builds the night
 * grid and then the day grid. Both grids follow the same pattern. Tapping the null tile opens the
 * picker, and its result replaces that list. Tapping a wallpaper opens it in WallpaperDialog. The
 * delete icon removes a wallpaper after a confirmation. Every change writes the new list into the
 * settings, saves it with WallpaperSet.save and posts a WallpaperEvent.
 */
package com.bravorio.meta.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.bravorio.meta.R;
import com.bravorio.meta.base.BaseActivity;
import com.bravorio.meta.databinding.ActivityWallpaperSetBinding;
import com.bravorio.meta.event.WallpaperEvent;
import com.bravorio.meta.self.MetaStyle;
import com.bravorio.meta.self.MetaTips;
import com.bravorio.meta.self.MetaUtils;
import com.bravorio.meta.self.WallpaperSet;
import com.bravorio.meta.ui.adapter.WallpaperAdapter;
import com.bravorio.meta.uitls.AlertDialogUitls;
import com.bravorio.meta.uitls.PictureSelectorUtils;
import com.bravorio.meta.wallpaper.WallpaperDialog;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class WallpaperSetActivity extends BaseActivity {

    private ActivityWallpaperSetBinding mBinding;

    /**
     * Assigned once in initSet; both grids take their starting items from it and write every
     * change back to it before saving.
     */
    private WallpaperSet mWallpaperSettings;

    /**
     * Index 0 always holds null, which the click listener treats as the add tile; real wallpapers
     * start at index 1.
     */
    private ArrayList<LocalMedia> mWallpaperDayList = new ArrayList<>();

    private ArrayList<LocalMedia> mWallpaperNightList = new ArrayList<>();

    private WallpaperAdapter mWallpaperAdapterDay;

    private WallpaperAdapter mWallpaperAdapterNight;

    /**
     * Column count shared by both grids, also passed to the spacing decoration so the gaps match
     * the columns.
     */
    int spanCount = 2;

    @Override
    public ViewBinding obtainViewBinding(LayoutInflater inflater) {
        mBinding = ActivityWallpaperSetBinding.inflate(inflater);
        return mBinding;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        MetaStyle.self().setTheme();
        ImmersionBar.with(this).transparentBar().init();
        mBinding.back.setOnClickListener(v -> onBackPressed());
        initSet();
    }

    public void initSet() {
        // Must be set before setNight and setDay run, because both read their initial lists from
        // it.
        mWallpaperSettings = WallpaperSet.get();
        setNight();
        setDay();
    }

    //设置白天图片
    private void setDay() {
        mBinding.rvImageDay.setLayoutManager(new GridLayoutManager(this, spanCount));
        mBinding.rvImageDay.addItemDecoration(new GridSpacingItemDecoration(spanCount, MetaUtils.dp2px(this, 15), false));

        // The field starts empty, so after this step and the null insert, two stored wallpapers a
        // and b become [null, a, b].
        mWallpaperDayList.addAll(mWallpaperSettings.getDayWallpapers());
        mWallpaperDayList.add(0, null);
        mWallpaperAdapterDay = new WallpaperAdapter();
        mWallpaperAdapterDay.setItems(mWallpaperDayList);
        mBinding.rvImageDay.setAdapter(mWallpaperAdapterDay);
        mWallpaperAdapterDay.addOnItemChildClickListener(R.id.iv_delete, new BaseQuickAdapter.OnItemChildClickListener<LocalMedia>() {
            @Override
            public void onItemClick(final BaseQuickAdapter<LocalMedia, ?> adapter, View view, final int position) {
                // The list changes only when the dialog's confirm callback fires; dismissing the
                // dialog keeps the wallpaper.
                AlertDialogUitls.showCancelWallpaper(WallpaperSetActivity.this, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // position is used directly as an index into this list, which relies on it
                        // matching the adapter's items; for [null, a, b], deleting b removes index
                        // 2 and leaves [null, a].
                        mWallpaperDayList.remove(position);
                        mWallpaperAdapterDay.notifyDataSetChanged();
                        // The settings take the adapter's getNoOneNullData result, are saved, and
                        // then a WallpaperEvent tells subscribers that the list changed.
                        mWallpaperSettings.setDayWallpapers(mWallpaperAdapterDay.getNoOneNullData());
                        WallpaperSet.save(mWallpaperSettings);
                        EventBus.getDefault().post(new WallpaperEvent());
                        MetaTips.showShort("取消成功");
                    }
                });
            }
        });
        mWallpaperAdapterDay.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<LocalMedia>() {
            @Override
            public void onClick(BaseQuickAdapter<LocalMedia, ?> adapter, View view, int position) {
                LocalMedia localMedia = adapter.getItem(position);//此壁纸
                // A null item can only be the add tile at index 0.
                if (localMedia == null) {//添加
                    // The current wallpapers from getNoOneNullData are passed as the last argument
                    // to the picker.
                    PictureSelectorUtils.selectImageAndVideo(WallpaperSetActivity.this, new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            // The picker result replaces the whole list rather than adding to it:
                            // the list is cleared, the add tile is restored at index 0, then the
                            // result follows, so [null, a] plus a pick of c and d gives [null, c,
                            // d].
                            mWallpaperDayList.clear();
                            mWallpaperDayList.add(0, null);
                            mWallpaperDayList.addAll(result);
                            mWallpaperAdapterDay.setItems(mWallpaperDayList);
                            mWallpaperAdapterDay.notifyDataSetChanged();

                            // The new list is saved and announced in the same order as in a
                            // delete.
                            mWallpaperSettings.setDayWallpapers(mWallpaperAdapterDay.getNoOneNullData());
                            WallpaperSet.save(mWallpaperSettings);

                            EventBus.getDefault().post(new WallpaperEvent());
                            MetaTips.showShort("设置成功");
                        }

                        // Cancelling the picker leaves both the list and the saved settings
                        // untouched.
                        @Override
                        public void onCancel() {

                        }
                    }, mWallpaperAdapterDay.getNoOneNullData());
                } else {//展示此壁纸
                    // A real wallpaper opens in WallpaperDialog, built from the file at the
                    // media's real path.
                    WallpaperDialog dialog = new WallpaperDialog();
                    dialog.setWallpaper(new File(localMedia.getRealPath()));
                    dialog.show(getSupportFragmentManager(), "");
                }
            }
        });
    }

    //设置夜间图片
    private void setNight() {
        // Night uses the same steps as day, with its own list and adapter and with
        // setNightWallpapers.
        mBinding.rvImageNight.setLayoutManager(new GridLayoutManager(this, spanCount));
        mBinding.rvImageNight.addItemDecoration(new GridSpacingItemDecoration(spanCount, MetaUtils.dp2px(this, 15), false));

        mWallpaperNightList.addAll(mWallpaperSettings.getNightWallpapers());
        mWallpaperNightList.add(0, null);
        mWallpaperAdapterNight = new WallpaperAdapter();
        mWallpaperAdapterNight.setItems(mWallpaperNightList);
        mBinding.rvImageNight.setAdapter(mWallpaperAdapterNight);
        mWallpaperAdapterNight.addOnItemChildClickListener(R.id.iv_delete, new BaseQuickAdapter.OnItemChildClickListener<LocalMedia>() {
            @Override
            public void onItemClick(final BaseQuickAdapter<LocalMedia, ?> adapter, View view, final int position) {
                AlertDialogUitls.showCancelWallpaper(WallpaperSetActivity.this, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Same index rule as the day grid: with [null, x], deleting x removes
                        // index 1.
                        mWallpaperNightList.remove(position);
                        mWallpaperAdapterNight.notifyDataSetChanged();
                        mWallpaperSettings.setNightWallpapers(mWallpaperAdapterNight.getNoOneNullData());
                        WallpaperSet.save(mWallpaperSettings);
                        EventBus.getDefault().post(new WallpaperEvent());
                        MetaTips.showShort("取消成功");
                    }
                });
            }
        });
        mWallpaperAdapterNight.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<LocalMedia>() {
            @Override
            public void onClick(BaseQuickAdapter<LocalMedia, ?> adapter, View view, int position) {
                LocalMedia localMedia = adapter.getItem(position);//此壁纸
                if (localMedia == null) {//添加
                    PictureSelectorUtils.selectImageAndVideo(WallpaperSetActivity.this, new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            // As in the day grid, the pick replaces the stored night list, with
                            // null put back at index 0.
                            mWallpaperNightList.clear();
                            mWallpaperNightList.add(0, null);
                            mWallpaperNightList.addAll(result);
                            mWallpaperAdapterNight.setItems(mWallpaperNightList);
                            mWallpaperAdapterNight.notifyDataSetChanged();

                            mWallpaperSettings.setNightWallpapers(mWallpaperAdapterNight.getNoOneNullData());
                            WallpaperSet.save(mWallpaperSettings);

                            EventBus.getDefault().post(new WallpaperEvent());
                            ToastUtils.showShort("设置成功");
                        }

                        // Cancelling leaves the night list and the saved settings unchanged.
                        @Override
                        public void onCancel() {

                        }
                    }, mWallpaperAdapterNight.getNoOneNullData());
                } else {//展示此壁纸
                    WallpaperDialog dialog = new WallpaperDialog();
                    dialog.setWallpaper(new File(localMedia.getRealPath()));
                    dialog.show(getSupportFragmentManager(), "");
                }
            }
        });
    }
}
