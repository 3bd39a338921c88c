/*
 * Lists voice command groups. Each row shows a group's name and a horizontal strip of its phrase
 * tags, and tapping any tag fires that group's action through HijackUtils.hijackClick. The name
 * colour follows the day or night setting read from MetaStyle when the row is bound.
 */
package com.bravorio.meta.hijack;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.bravorio.meta.R;
import com.bravorio.meta.entity.HijackEntity;
import com.bravorio.meta.self.MetaStyle;

public class HijackAdapter extends BaseQuickAdapter<HijackEntity, QuickViewHolder> {

    @Override
    protected void onBindViewHolder(QuickViewHolder holder, int position, HijackEntity hijackEntity) {
        RecyclerView recyclerView = holder.getView(R.id.flowlayout_display);
        // A fresh layout manager and tag adapter are created on every bind, so a recycled row
        // never keeps the previous entity's tags or click listener; the cost is new objects each
        // time a row binds.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        FlowTagAdapter tagAdapter = new FlowTagAdapter();
        tagAdapter.submitList(hijackEntity.getCommands());
        recyclerView.setAdapter(tagAdapter);
        tagAdapter.setOnItemClickListener(new OnItemClickListener<String>() {

            // The tapped position is ignored, so every tag in one row triggers the same action.
            @Override
            public void onClick(BaseQuickAdapter<String, ?> adapter, View view, int position) {
                HijackUtils.hijackClick(getContext(), hijackEntity.getAction());
            }
        });
        holder.setText(R.id.tv_name, hijackEntity.getActionName());
        // The mode is read per bind, so rows already on screen keep their old colour until they
        // bind again.
        if (MetaStyle.self().isDayMode()) {
            holder.setTextColor(R.id.tv_name, Color.parseColor("#202020"));
        } else {
            holder.setTextColor(R.id.tv_name, Color.parseColor("#f0f0f0"));
        }
    }

    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.recycle_item_hijack, parent);
    }

}
