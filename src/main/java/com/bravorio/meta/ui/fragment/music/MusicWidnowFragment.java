/*
 * Hosts three pages in a ViewPager2, in this order: MusicWindowPage3Fragment,
 * MusicWindowPage1Fragment and LyricFragment. The index of the page the user selects is saved
 * through SpUtils and restored when the view is built again.
 */
package com.bravorio.meta.ui.fragment.music;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bravorio.meta.base.BaseFragment;
import com.bravorio.meta.databinding.FragmentMusicWidnowBinding;
import com.bravorio.meta.uitls.SpUtils;

import java.util.ArrayList;

public class MusicWidnowFragment extends BaseFragment {
    private FragmentMusicWidnowBinding mBinding;
    /**
     * A page's position in this list is its page index, and that index is what gets saved under
     * showPageItem.
     */
    private ArrayList<Fragment> mFragments;
    private String showPageItem = "MusicWindowView_showPageItem";

    public MusicWidnowFragment() {

    }

    @Override
    public ViewBinding obtainViewBinding(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentMusicWidnowBinding.inflate(inflater);
        return mBinding;
    }

    @Override
    public void initView(View contentView) {
        mFragments = new ArrayList<>();
        mFragments.add(new MusicWindowPage3Fragment());
        mFragments.add(new MusicWindowPage1Fragment());
        mFragments.add(new LyricFragment());
        // createFragment hands back the instance already held in the list rather than a new one.
        FragmentStateAdapter adapter = new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getItemCount() {
                return mFragments.size();
            }
        };
        mBinding.vp.setAdapter(adapter);
        mBinding.vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Every selection is saved, including the one caused by the restore below, since
                // the callback is registered first.
                SpUtils.putInt(showPageItem, position);
            }
        });

        // With nothing saved, the pager opens on page 0. Passing false jumps straight to the page
        // without a scroll animation.
        int anInt = SpUtils.getInt(showPageItem, 0);
        mBinding.vp.setCurrentItem(anInt, false);
    }
}
