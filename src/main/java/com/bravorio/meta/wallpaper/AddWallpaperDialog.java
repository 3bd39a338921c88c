/*
 * Shows a dialog with a QR code and matching text for uploading wallpapers. It stores upload type
 * 1 in shared preferences, then encodes the server's upload URL when the stored VIP flag is true,
 * or a fixed prompt string otherwise.
 */
package com.bravorio.meta.wallpaper;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ImageUtils;
import com.xuexiang.xqrcode.XQRCode;
import com.bravorio.meta.R;
import com.bravorio.meta.base.BaseDialogFragment;
import com.bravorio.meta.databinding.WallpaperDialogAddimgBinding;
import com.bravorio.meta.server.ServerManager;
import com.bravorio.meta.uitls.SpUtils;

public class AddWallpaperDialog extends BaseDialogFragment {

    private WallpaperDialogAddimgBinding mBinding;

    @Override
    public ViewBinding obtainViewBinding(LayoutInflater inflater, ViewGroup container) {
        mBinding = WallpaperDialogAddimgBinding.inflate(LayoutInflater.from(mContext));
        return mBinding;
    }

    @Override
    public void initView(View view) {
        // Written each time the view is built; nothing in this dialog clears it.
        SpUtils.putInt(SpUtils.UPLOAD_FILE_TYPE, 1);
        String url = "请开通VIP会员";
        if (SpUtils.getBoolean(SpUtils.IS_VIP, false)) {
            url = ServerManager.getInstance().getUploadFileUrl();
        }
        // The same string goes into the 400×400 code (with the app logo in the centre) and into
        // the text view, so a non-VIP user scans and reads the prompt rather than a URL.
        Bitmap bitmap = XQRCode.createQRCodeWithLogo(url, 400, 400, ImageUtils.getBitmap(R.mipmap.logo));
        mBinding.ivQrcode.setImageBitmap(bitmap);
        mBinding.tvUrl.setText(url);
        mBinding.ivClose.setOnClickListener(v -> dismiss());
    }
}
