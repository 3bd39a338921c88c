/*
 * Displays a payment QR code built from a caller-supplied URL, with the pay_zfb drawable as its
 * centre logo, plus a caller-supplied text line.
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
import com.bravorio.meta.databinding.PayVipDialogBinding;

public class PayVIPDialog extends BaseDialogFragment {
    private PayVipDialogBinding mBinding;
    private String              url;
    private String              information;

    @Override
    public ViewBinding obtainViewBinding(LayoutInflater inflater, ViewGroup container) {
        mBinding = PayVipDialogBinding.inflate(LayoutInflater.from(mContext));
        return mBinding;
    }

    /**
     * Call setURL and setPayInformattion before the view is built, because initView reads both
     * fields only once; later calls do not update the code or text already shown.
     */
    public void setURL(String url) {
        this.url = url;
    }

    public void setPayInformattion(String information) {
        this.information = information;
    }

    @Override
    public void initView(View view) {
        Bitmap logo = ImageUtils.getBitmap(R.drawable.pay_zfb);
        Bitmap bitmap = XQRCode.createQRCodeWithLogo(url, 400, 400, logo);
        mBinding.ivQrcode.setImageBitmap(bitmap);
        mBinding.tvTp.setText(information);
        mBinding.ivClose.setOnClickListener(v -> dismiss());
    }
}
