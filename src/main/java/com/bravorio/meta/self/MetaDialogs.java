/*
 * Builds and shows the app's small dialogs: a colour picker, plain and delayed confirmation
 * dialogs, a notification-permission prompt and a font chooser. The confirmation-style dialogs
 * share one inflated bottom-confirmation layout: they set its texts and wire its yes and no
 * buttons, and the no button just dismisses the dialog. Each method shows its dialog at once, and
 * choices reach the caller through the listeners passed in.
 */
package com.bravorio.meta.self;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.LogUtils;
import com.skydoves.colorpickerview.ColorPickerDialog;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;
import com.bravorio.meta.R;
import com.bravorio.meta.databinding.DialogBottomConfirmationBinding;
import com.bravorio.meta.databinding.FontListBinding;
import com.bravorio.meta.uitls.TypefaceUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class MetaDialogs {
    public void s(){}



    /**
     * Shows a colour picker with alpha and brightness sliders and returns the dialog already on
     * screen. The chosen colour reaches the listener from the positive button, and the picker
     * library keeps its state under the given preference name between uses.
     */
    public static AlertDialog showColorrPicker(Context context, ColorEnvelopeListener listener){


           return  new ColorPickerDialog.Builder(context,R.style.dialog_white)
                    .setTitle("请选择颜色(上下滑动有更多选项),第一个是透明度、第二个是颜色")
                    .setPreferenceName("MyColorPickerDialog")
                    .setPositiveButton("确定",listener)
                    .setNegativeButton("取消",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    })
                    .attachAlphaSlideBar(true)
                    .attachBrightnessSlideBar(true)
                    .setBottomSpace(12).show();

    }



    /**
     * The listener must be non-null; it runs after the dialog is dismissed and receives the yes
     * button as its view.
     */
    public static void showConfirmDialog(Context context,String text, View.OnClickListener listener){

        Dialog dialog=new Dialog(context);
        DialogBottomConfirmationBinding binding = DialogBottomConfirmationBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        binding.title.setText("温馨提示");
        binding.message.setText(text);
        binding.butYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onClick(v);
            }
        });
        binding.buttonNo.setOnClickListener(v -> dialog.dismiss());
        dialog.show();

    }

    public static void showNotifyDialog(Context context){
        Dialog dialog=new Dialog(context);
        DialogBottomConfirmationBinding binding = DialogBottomConfirmationBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        binding.title.setText("通知权限");
        binding.message.setText("酷玩桌面通知权限");
        binding.butYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the system notification settings through MetaUtils, then closes the
                // prompt.
                MetaUtils.startNotificationSetting(context);
                dialog.dismiss();
            }
        });
        binding.buttonNo.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    public static void showConfirmDialogDelay(Context context, String text,int delay, View.OnClickListener listener){

        Dialog dialog=new Dialog(context);
        DialogBottomConfirmationBinding binding = DialogBottomConfirmationBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        binding.butYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The yes button acts only while its label is exactly "确定", which the countdown
                // below sets once the delay has run out. A press during the countdown only shows a
                // warning toast.
                if(binding.butYes.getText().toString().equals("确定")) {
                    dialog.dismiss();
                    listener.onClick(v);
                }else {
                    MetaTips.showShort("这是一个非常危险的权限，你给我仔细看文字");
                }
            }
        });
        binding.butYes.setText("确定");
        // Emits 0, 1, 2 … once per second, takes delay values, and shows delay - tick - 1 seconds
        // left. For delay = 5 the label reads 4, 3, 2, 1 and then plain "确定" at the fifth tick,
        // about four seconds after showing. With delay 0 nothing is emitted and the label stays
        // "确定" from the start.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(delay)//最多循环delay次
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    LogUtils.e(aLong);
                    long time=delay-aLong-1;
                    if(time!=0) {
                        binding.butYes.setText("确定（" + time+"）");
                    }else{
                        binding.butYes.setText("确定");
                    }
                });

        binding.buttonNo.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }


    public static Dialog showFontDialog(Context context){
        Dialog dialog=new Dialog(context);
        FontListBinding binding = FontListBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        binding.xt.setOnClickListener(v -> {
            // Forces the sans-serif font style onto the context's theme and records the choice
            // under a fixed name through TypefaceUtils; only this one option is wired here.
            context.getTheme().applyStyle(R.style.font_sans_serif,true);
            TypefaceUtils.saveFontName("系统字体");
            dialog.dismiss();
        });
        dialog.show();
        return dialog;
    }

}
