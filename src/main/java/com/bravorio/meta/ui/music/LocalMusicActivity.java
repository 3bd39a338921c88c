/*
 * Shows local music in three swipeable tabs for songs, albums and artists, each one a fragment,
 * with the tab strip built from the pager's page titles. The toolbar serves as the action bar with
 * an up button. Fragments are added to PageAdapter in display order, so a tab's index is also its
 * list index.
 */
package com.bravorio.meta.ui.music;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.LogUtils;
import com.bravorio.meta.base.BaseActivity;
import com.bravorio.meta.databinding.ActivityLocalMusicBinding;
import com.bravorio.meta.ui.music.fragment.AlbumFragment;
import com.bravorio.meta.ui.music.fragment.ArtistFragment;
import com.bravorio.meta.ui.music.fragment.SongsFragment;
import com.bravorio.music.engine.player.PlayManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LocalMusicActivity extends BaseActivity {

    private ActivityLocalMusicBinding mBinding;

    /**
     * initView dereferences mBinding, so it relies on this method having stored the binding first.
     */
    @Override
    public ViewBinding obtainViewBinding(LayoutInflater inflater) {
        mBinding = ActivityLocalMusicBinding.inflate(inflater);
        return mBinding;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        mBinding.toolbar.setTitle("本地音乐");
        setSupportActionBar(mBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        PageAdapter adapter = new PageAdapter(getSupportFragmentManager());

        adapter.addFragment(SongsFragment.newInstance(), "本地音乐");
        adapter.addFragment(AlbumFragment.newInstance(), "专辑");
        adapter.addFragment(ArtistFragment.newInstance(), "艺术家");
        mBinding.mViewpager.setAdapter(adapter);
        mBinding.tabs.setupWithViewPager(mBinding.mViewpager);
        // With three pages, a limit of 3 keeps every tab's fragment alive instead of rebuilding it
        // while swiping.
        mBinding.mViewpager.setOffscreenPageLimit(3);
        mBinding.mViewpager.setCurrentItem(0);

        // Two seconds after setup, logs the size of the current play list on the main thread.
        Observable.timer(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {

            LogUtils.e("niuniu",PlayManager.getPlayList().size());
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    public class PageAdapter extends FragmentStatePagerAdapter {
        /**
         * Fragments and titles are parallel lists that addFragment keeps the same length, so one
         * position indexes both.
         */
        private List<Fragment> mFragments = new ArrayList<>();
        private List<String> mFragmentTitles = new ArrayList<>();
        public PageAdapter(FragmentManager fm) {
            // Only the visible page's fragment is resumed; the others are held at STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }
        public void addFragment(Fragment fragment, String title) {
            mFragments.add(fragment);
            mFragmentTitles.add(title);
        }
        @Override
        public Fragment getItem(int position) {

            return mFragments.get(position);
        }
        @Override
        public int getCount() {
            return mFragments.size();
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitles.get(position);
        }
        @Override
        public int getItemPosition(Object object) {
            // Reporting POSITION_NONE makes the pager treat every page as changed on
            // notifyDataSetChanged, so all pages are rebuilt.
            return POSITION_NONE;
        }
    }
}
