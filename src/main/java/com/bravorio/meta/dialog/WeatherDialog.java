/*
 * Shows the weather layout in a default-styled dialog. The binding is inflated without a parent
 * and set as the content view, and no window size or handlers are set here.
 */
package com.bravorio.meta.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.bravorio.meta.databinding.DialogWeatherBinding;

public class WeatherDialog extends Dialog {
    private DialogWeatherBinding mBinding;

    public WeatherDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        mBinding = DialogWeatherBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());

    }
}
