package com.bravorio.meta.ui.fragment.set;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.bravorio.meta.base.BaseFragment;
import com.bravorio.meta.databinding.FragmentHijackBinding;
import com.bravorio.meta.event.MessageEvent;
import com.bravorio.meta.hijack.HijackAdapter;
import com.bravorio.meta.hijack.HijackUtils;
import com.bravorio.meta.self.AppSet;
import com.bravorio.meta.self.MetaSet;
import com.lzf.easyfloat.permission.PermissionUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Settings page "劫持": the voice-command list and the hijack switch, as HijackVoiceActivity.
 * Turning it on needs the overlay permission; FloatWindowService adds its pixel on MessageEvent(1).
 */
public class HijackFragment extends BaseFragment {
    private FragmentHijackBinding mBinding;

    @Override
    public ViewBinding obtainViewBinding(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentHijackBinding.inflate(inflater, container, false);
        return mBinding;
    }

    @Override
    public void initView(View view) {
        mBinding.rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        HijackAdapter adapter = new HijackAdapter();
        adapter.setItems(HijackUtils.getHijacks());
        mBinding.rv.setAdapter(adapter);

        AppSet appConfig = MetaSet.getAppSet();
        mBinding.cbHijack.setChecked(appConfig.isHijack());
        mBinding.cbHijack.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked && !PermissionUtils.checkPermission(requireContext())) {
                ToastUtils.showLong("请给App授予悬浮在其他应用权限");
                PermissionUtils.requestPermission(requireActivity(), isOpen -> {
                    if (!isOpen) {
                        mBinding.cbHijack.setChecked(false);
                    } else {
                        save(appConfig, true);
                    }
                });
                return;
            }
            save(appConfig, isChecked);
        });
    }

    private void save(AppSet appConfig, boolean hijack) {
        appConfig.setHijack(hijack);
        MetaSet.saveAppSet(appConfig);
        EventBus.getDefault().post(new MessageEvent(MessageEvent.Event_Tag_Refresh_Desktop));
    }
}
