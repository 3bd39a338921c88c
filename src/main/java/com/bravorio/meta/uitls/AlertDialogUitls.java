/*
 * Builds and shows confirmation dialogs in the MyDialog theme. Each has a caller-supplied action
 * on the positive button and a cancel button whose listener does nothing, so tapping cancel just
 * closes the dialog.
 */
package com.bravorio.meta.uitls;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;

import com.bravorio.meta.R;

public class AlertDialogUitls {

    /**
     * 取消壁纸
     */
    public static void showCancelWallpaper(Context context, DialogInterface.OnClickListener positiveOnClickListener) {
        // The context is wrapped with ContextThemeWrapper so the dialog takes MyDialog styling
        // whatever theme the caller's context has.
        AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.MyDialog))
                .setTitle("温馨提示")
                .setMessage("确定要取消这个壁纸的显示吗？")
                .setPositiveButton("删除", positiveOnClickListener)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                }).create();
        dialog.show();
    }

    /**
     * 通用的确定对话框
     */
    public static void showConfirm(Context context, String msg, DialogInterface.OnClickListener positiveOnClickListener) {
        // Same layout as the wallpaper dialog, but the message comes from the caller and the
        // positive button is a plain confirm.
        AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.MyDialog))
                .setTitle("温馨提示")
                .setMessage(msg)
                .setPositiveButton("确定", positiveOnClickListener)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                }).create();
        dialog.show();
    }
}
