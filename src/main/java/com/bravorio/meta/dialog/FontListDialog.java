/*
 * Shows the font list layout in a dialog styled with Dialog_NoTitle, with the window sized to wrap
 * its content in both directions.
 */
package com.bravorio.meta.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bravorio.meta.R;
import com.bravorio.meta.databinding.FontList2Binding;

public class FontListDialog extends Dialog {
    private FontList2Binding mBinding;

    public FontListDialog(@NonNull Context context) {
        super(context, R.style.Dialog_NoTitle);
        init(context);

        // Sizing is applied after init has set the content view.
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void init(Context context) {
        mBinding = FontList2Binding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
    }

}
