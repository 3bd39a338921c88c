/*
 * Shows the openShoushi flag of the stored AppSet on one switch. Each toggle sets the flag, saves
 * the AppSet through MetaSet, and posts a MessageEvent tagged Event_Tag_Refresh_Desktop on the
 * default EventBus for any subscriber that redraws the desktop.
 */
package com.bravorio.meta.ui.fragment.set;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.viewbinding.ViewBinding;

import com.bravorio.meta.base.BaseFragment;
import com.bravorio.meta.databinding.FragmentGestureBinding;
import com.bravorio.meta.event.MessageEvent;
import com.bravorio.meta.self.AppSet;
import com.bravorio.meta.self.MetaSet;

import org.greenrobot.eventbus.EventBus;

public class GestureFragment extends BaseFragment {
    private FragmentGestureBinding mBinding;

    @Override
    public ViewBinding obtainViewBinding(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentGestureBinding.inflate(inflater);
        return mBinding;
    }

    @Override
    public void initView(View view) {
        AppSet appConfig = MetaSet.getAppSet();
        // Restored before the listener is attached, so opening the page neither saves nor posts an
        // event.
        mBinding.switchShoushi.setChecked(appConfig.isOpenShoushi());
        mBinding.switchShoushi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                appConfig.setOpenShoushi(isChecked);
                MetaSet.saveAppSet(appConfig);
                // Posted after the save on every toggle, whether the switch was turned on or off.
                EventBus.getDefault().post(new MessageEvent(MessageEvent.Event_Tag_Refresh_Desktop));
            }
        });
    }
}
