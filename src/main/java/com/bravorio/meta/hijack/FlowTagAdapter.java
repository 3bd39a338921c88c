/*
 * Shows a list of plain strings as tags, one adapter_item_tag view per string with the text placed
 * in tv_tag.
 */
package com.bravorio.meta.hijack;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.bravorio.meta.R;

public class FlowTagAdapter extends BaseQuickAdapter<String, QuickViewHolder> {
    @Override
    protected void onBindViewHolder(QuickViewHolder holder, int position, String item) {
        // The item string is set as given, so a recycled holder always shows the current item and
        // an empty string gives an empty tag.
        holder.<TextView>getView(R.id.tv_tag).setText(item);
    }

    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.adapter_item_tag, parent);
    }
}
