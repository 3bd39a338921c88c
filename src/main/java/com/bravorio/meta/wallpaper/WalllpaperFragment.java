/*
 * Lists one category's wallpapers in a four-column grid, loading them page by page from the
 * wallpaper list endpoint. Two tab rows pick the sort key and wallpaper type. Each change resets
 * paging to page 1, clears the list and refetches, while reaching the end of the list or retrying
 * a failure fetches the next page through the trailing load-state helper. The shared fields page,
 * sort and wallpaperType describe the next request, and each response is checked against the
 * values it was sent with, so replies to superseded requests are dropped.
 */
package com.bravorio.meta.wallpaper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.QuickAdapterHelper;
import com.chad.library.adapter.base.loadState.LoadState;
import com.chad.library.adapter.base.loadState.trailing.TrailingLoadStateAdapter;
import com.google.gson.JsonObject;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.rxjava.rxlife.RxLife;
import com.bravorio.meta.R;
import com.bravorio.meta.base.BaseFragment;
import com.bravorio.meta.databinding.FragmentWalllpaperBinding;
import com.bravorio.meta.self.MetaUtils;
import com.bravorio.meta.view.TabChooseLayout;
import com.bravorio.meta.wallpaper.adapter.WallpaperNetAdapter;
import com.bravorio.meta.wallpaper.bean.WallpaperNetBean;
import com.bravorio.meta.wallpaper.http.DeepalClubHttpUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class WalllpaperFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "test";
    private              String mParam1;

    /**
     * Category id taken from the fragment arguments; it stays empty and nothing loads if no
     * arguments were set.
     */
    String                             id               = "";
    int                                wallpaperType    = 0;
    /**
     * One-based number of the next page to request. It is reset to 1 on any filter change and
     * advanced only after a successful, still-current response.
     */
    int                                page             = 1;
    int                                pageSize         = 12;
    private ArrayList<WallpaperNetBean.RecordsBean> mWallpaperNetBeans;
    private WallpaperNetAdapter                     mWallpaperNetAdapter;
    private QuickAdapterHelper                      mHelper;
    private FragmentWalllpaperBinding               mBinding;
    /**
     * Matches the key of the first sort tab.
     */
    String                             sort             = "downloadCnt";

    public WalllpaperFragment() {
    }

    public static WalllpaperFragment newInstance(String test) {
        WalllpaperFragment fragment = new WalllpaperFragment();
        Bundle             args     = new Bundle();
        args.putString(ARG_PARAM1, test);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ViewBinding obtainViewBinding(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentWalllpaperBinding.inflate(inflater);
        return mBinding;
    }

    @Override
    public void initView(View view) {
        mBinding.tcvWallpaperSort.setMenus(new String[]{"下载量", "更新时间"}, new String[]{"downloadCnt", "createTime"});
        mBinding.tcvWallpaperSort.setOnSelectChangeLisitener(new TabChooseLayout.OnSelectChangeLisitener() {
            @Override
            public void onChange(int which, String data, String key) {
                sort = key;
                page = 1;
                // Setting the loading layout as the empty view and submitting an empty list makes
                // the grid show a loading state until the new first page arrives.
                mWallpaperNetAdapter.setEmptyViewLayout(getActivity(), R.layout.loading_view);
                mWallpaperNetAdapter.submitList(new ArrayList<>());
                getWallpaperList();
            }
        });
        mBinding.tcvWallpaperType.setMenus(new String[]{"全部", "高清壁纸", "动态壁纸"}, new String[]{"0", "1", "2"});
        mBinding.tcvWallpaperType.setOnSelectChangeLisitener(new TabChooseLayout.OnSelectChangeLisitener() {
            @Override
            public void onChange(int which, String data, String key) {
                // This row's keys are 0, 1 and 2, so parseInt always gets a digit; 0 means no type
                // filter.
                wallpaperType = Integer.parseInt(key);
                page = 1;
                mWallpaperNetAdapter.setEmptyViewLayout(getActivity(), R.layout.loading_view);
                mWallpaperNetAdapter.submitList(new ArrayList<>());
                getWallpaperList();
            }
        });
        mWallpaperNetBeans = new ArrayList<>();
        mWallpaperNetAdapter = new WallpaperNetAdapter();
        mWallpaperNetAdapter.setItems(mWallpaperNetBeans);
        mWallpaperNetAdapter.setAnimationEnable(false);
        mWallpaperNetAdapter.setEmptyViewLayout(getActivity(), R.layout.empty_view);
        mWallpaperNetAdapter.setEmptyViewEnable(true);
        // The helper appends a load-state footer. onLoad fires when the list end is reached and
        // onFailRetry when a failed load is retried; both request whatever page currently holds.
        mHelper = new QuickAdapterHelper.Builder(mWallpaperNetAdapter).setTrailingLoadStateAdapter(new TrailingLoadStateAdapter.OnTrailingListener() {
            @Override
            public void onLoad() {
                getWallpaperList();
            }

            @Override
            public void onFailRetry() {
                getWallpaperList();
            }
        }).build();

        mBinding.rvWallpper.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mBinding.rvWallpper.addItemDecoration(new GridSpacingItemDecoration(4, MetaUtils.dp2px(this.getActivity(), 15.0F), false));
        mBinding.rvWallpper.setAdapter(mHelper.getAdapter());
    }


    @Override
    public void initData(Bundle bundle) {
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            id = mParam1;
            getWallpaperList();
        }
    }

    private void getWallpaperList() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("categoryId", id);
        jsonObject.addProperty("auditStatus", 1);
        jsonObject.addProperty("pageNum", page);
        jsonObject.addProperty("sortBy", sort);
        jsonObject.addProperty("sortDesc", true);
        jsonObject.addProperty("pageSize", pageSize);
        // Type 0 means all types, so the filter is left out of the request rather than sent as 0.
        if (wallpaperType != 0) {
            jsonObject.addProperty("wallpaperType", wallpaperType);
        }
        // Snapshots of this request's page, sort and type, which the handlers compare with the
        // live fields. If the sort tab changes while page 3 loads, page becomes 1 and sort
        // differs, so the late page-3 result is ignored instead of appended.
        final int requestPage = page;
        final String requestSort = sort;
        final int requestType = wallpaperType;
        RxHttp.postJson(DeepalClubHttpUtils.baseWallpaperUrl + DeepalClubHttpUtils.getVidUrl("/wallpaper/list"))
                .addAll(jsonObject)
                .toObservableDeepalClubResponse(WallpaperNetBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(bean -> {
                    if (requestPage != page || !requestSort.equals(sort) || requestType != wallpaperType) {
                        return;
                    }
                    List<WallpaperNetBean.RecordsBean> records = bean.getRecords();
                    // The first page replaces the backing list and later pages are appended to it;
                    // the adapter is then pointed at the combined list and fully redrawn.
                    if (page == 1) {
                        mWallpaperNetBeans.clear();
                        mWallpaperNetBeans.addAll(records);
                        mWallpaperNetAdapter.submitList(records);
                    } else {
                        mWallpaperNetBeans.addAll(records);
                    }
                    mWallpaperNetAdapter.setItems(mWallpaperNetBeans);
                    mWallpaperNetAdapter.notifyDataSetChanged();
                    // When nothing came back, the empty view switches from the loading layout back
                    // to the normal empty layout.
                    if (mWallpaperNetAdapter.getItems().size() < 1) {
                        mWallpaperNetAdapter.setEmptyViewLayout(getActivity(), R.layout.empty_view);
                    }
                    // A full page suggests more may exist. With pageSize 12, 12 records leave
                    // paging open, while 7 records mark the end so the footer stops asking for
                    // more.
                    if (records.size() >= pageSize) {
                        mHelper.setTrailingLoadState(new LoadState.NotLoading(false));
                    } else {
                        mHelper.setTrailingLoadState(new LoadState.NotLoading(true));
                    }
                    // Advanced last, so the next onLoad asks for the following page.
                    page++;
                }, error -> {
                    if (requestPage != page || !requestSort.equals(sort) || requestType != wallpaperType) {
                        return;
                    }
                    if (mWallpaperNetAdapter.getItems().size() < 1) {
                        mWallpaperNetAdapter.setEmptyViewLayout(getActivity(), R.layout.empty_view);
                    }
                    // The error state lets the footer offer a retry, which requests the same page
                    // because page was not advanced.
                    mHelper.setTrailingLoadState(new LoadState.Error(error));
                });
    }
}
