package com.bravorio.meta.ui.fragment.set;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.bravorio.meta.base.BaseFragment;
import com.bravorio.meta.databinding.FragmentImmersionSettingsBinding;
import com.bravorio.meta.event.MessageEvent;
import com.bravorio.meta.self.AppSet;
import com.bravorio.meta.self.MetaSet;

import org.greenrobot.eventbus.EventBus;

/**
 * Settings page "状态栏": full screen, blurred status bar, status bar shown, map top margin (px).
 * Launcher.initDesktop applies them on MessageEvent(1).
 */
public class ImmersionSettingsFragment extends BaseFragment {
    private FragmentImmersionSettingsBinding mBinding;

    @Override
    public ViewBinding obtainViewBinding(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentImmersionSettingsBinding.inflate(inflater, container, false);
        return mBinding;
    }

    @Override
    public void initView(View view) {
        AppSet appConfig = MetaSet.getAppSet();
        mBinding.switchFull.setChecked(appConfig.isFullscreen());
        mBinding.switchMbl.setChecked(appConfig.isShowBlur());
        mBinding.switchMap.setChecked(appConfig.isShowImmersionBar());
        CompoundButton.OnCheckedChangeListener listener = (buttonView, isChecked) -> {
            if (buttonView == mBinding.switchFull) {
                appConfig.setFullscreen(isChecked);
            } else if (buttonView == mBinding.switchMbl) {
                appConfig.setShowBlur(isChecked);
            } else {
                appConfig.setShowImmersionBar(isChecked);
            }
            MetaSet.saveAppSet(appConfig);
            EventBus.getDefault().post(new MessageEvent(MessageEvent.Event_Tag_Refresh_Desktop));
        };
        mBinding.switchFull.setOnCheckedChangeListener(listener);
        mBinding.switchMbl.setOnCheckedChangeListener(listener);
        mBinding.switchMap.setOnCheckedChangeListener(listener);

        mBinding.etMaptopnum.setText(String.valueOf(appConfig.getMapTopNum()));
        mBinding.btnSavemapnum.setOnClickListener(v -> {
            int top;
            try {
                top = Integer.parseInt(mBinding.etMaptopnum.getText().toString().trim());
            } catch (NumberFormatException e) {
                ToastUtils.showShort("请输入数字");
                return;
            }
            appConfig.setMapTopNum(top);
            MetaSet.saveAppSet(appConfig);
            EventBus.getDefault().post(new MessageEvent(MessageEvent.Event_Tag_Refresh_Desktop));
            ToastUtils.showShort("已保存");
        });
    }
}
