/*
 * Lists hijack entries from HijackUtils and lets the user turn the hijack setting in AppSet on or
 * off. Turning it on requires the overlay permission checked through EasyFloat's PermissionUtils.
 * If that permission is missing, a toast asks for it and a request is made, and the checkbox
 * follows the result. Each saved change goes through MetaSet.saveAppSet and is followed by a
 * desktop-refresh MessageEvent on the default EventBus.
 */
package com.bravorio.meta.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.lzf.easyfloat.interfaces.OnPermissionResult;
import com.lzf.easyfloat.permission.PermissionUtils;
import com.bravorio.meta.base.BaseActivity;
import com.bravorio.meta.databinding.ActivityHijackVoiceBinding;
import com.bravorio.meta.entity.HijackEntity;
import com.bravorio.meta.event.MessageEvent;
import com.bravorio.meta.hijack.HijackAdapter;
import com.bravorio.meta.hijack.HijackUtils;
import com.bravorio.meta.self.AppSet;
import com.bravorio.meta.self.MetaSet;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class HijackVoiceActivity extends BaseActivity {


    private ActivityHijackVoiceBinding mBinding;

    @Override
    public ViewBinding obtainViewBinding(LayoutInflater inflater) {
        mBinding = ActivityHijackVoiceBinding.inflate(inflater);
        return mBinding;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // The list contents are read once here, when the screen is created.
        ArrayList<HijackEntity> hijacks = HijackUtils.getHijacks();
        mBinding.rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        HijackAdapter adapter = new HijackAdapter();
        adapter.setItems(hijacks);
        mBinding.rv.setAdapter(adapter);

        // The initial state is set before the listener is attached, so showing the stored value
        // does not save or post an event.
        mBinding.cbHijack.setChecked(MetaSet.getAppSet().isHijack());
        // This one AppSet instance is the one mutated and saved by every branch of the listener
        // below.
        final AppSet appConfig = MetaSet.getAppSet();

        mBinding.cbHijack.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Enabling is saved at once only when the overlay permission is already held;
                    // otherwise nothing is saved until the request result arrives.
                    if (PermissionUtils.checkPermission(HijackVoiceActivity.this)) {
                        appConfig.setHijack(isChecked);
                        MetaSet.saveAppSet(appConfig);
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.Event_Tag_Refresh_Desktop));
                    } else {
                        ToastUtils.showLong("请给App授予悬浮在其他应用权限");
                        // The request result comes back asynchronously through the callback below,
                        // after this listener has returned.
                        PermissionUtils.requestPermission(HijackVoiceActivity.this, new OnPermissionResult() {
                            @Override
                            public void permissionResult(boolean isOpen) {
                                // setChecked re-enters the listener above only on a denial, whose
                                // unchecked path saves the setting and posts event 1. A grant
                                // leaves the box checked, so the setting is saved here.
                                mBinding.cbHijack.setChecked(isOpen);
                                if (isOpen) {
                                    appConfig.setHijack(isOpen);
                                    MetaSet.saveAppSet(appConfig);
                                    EventBus.getDefault().post(new MessageEvent(MessageEvent.Event_Tag_Refresh_Desktop));
                                }
                            }
                        });

                    }

                } else {
                    // Turning the setting off needs no permission, so it is saved and announced
                    // immediately.
                    appConfig.setHijack(isChecked);
                    MetaSet.saveAppSet(appConfig);
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.Event_Tag_Refresh_Desktop));
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
