package com.bravorio.meta.ui.fragment.set;

import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import android.app.AlertDialog;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.bravorio.meta.base.BaseFragment;
import com.bravorio.meta.databinding.FragmentPluginSettingBinding;
import com.bravorio.meta.event.WeatherEvent;
import com.bravorio.meta.self.MetaSet;

import org.greenrobot.eventbus.EventBus;

/**
 * Settings page "插件": the weather card and its city. The city is given by its six-digit AMap
 * adcode, saved as the weather code; the weather views reload on WeatherEvent(flag_changeCity).
 */
public class PluginSettingFragment extends BaseFragment {
    private FragmentPluginSettingBinding mBinding;

    @Override
    public ViewBinding obtainViewBinding(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentPluginSettingBinding.inflate(inflater, container, false);
        return mBinding;
    }

    @Override
    public void initView(View view) {
        mBinding.btnSetcity.setOnClickListener(v -> {
            EditText input = new EditText(requireContext());
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
            input.setHint("城市编码（如 110000）");
            input.setText(MetaSet.getWeatherCode());
            new AlertDialog.Builder(requireContext())
                    .setTitle("选择城市")
                    .setView(input)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", (dialog, which) -> {
                        String adcode = input.getText().toString().trim();
                        if (!adcode.matches("\\d{6}")) {
                            ToastUtils.showShort("请输入6位城市编码");
                            return;
                        }
                        MetaSet.saveWeatherCode(adcode);
                        EventBus.getDefault().post(new WeatherEvent(WeatherEvent.flag_changeCity));
                    })
                    .show();
        });
    }
}
