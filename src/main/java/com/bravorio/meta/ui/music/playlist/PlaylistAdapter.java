/*
 * Binds Playlist items into rows showing the name and song count, using BaseQuickAdapter. Each
 * holder keeps the generated row binding, so binding calls reach the views directly.
 */
package com.bravorio.meta.ui.music.playlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravorio.meta.databinding.ItemPlaylistBinding;
import com.bravorio.music.engine.player.bean.Playlist;

public class PlaylistAdapter extends BaseQuickAdapter<Playlist, PlaylistAdapter.DataBindingViewHolder> {


    @Override
    protected void onBindViewHolder(DataBindingViewHolder holder, int position, Playlist playlist) {
        holder.binding.tvName.setText(playlist.getName());
        // The total is shown with a fixed unit appended; for example, a total of 8 shows 8
        // followed by the unit.
        holder.binding.tvNum.setText(playlist.getTotal() + "首");
    }

    @Override
    protected DataBindingViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new DataBindingViewHolder(parent);
    }

    static class DataBindingViewHolder extends RecyclerView.ViewHolder {

        private ItemPlaylistBinding binding;

        public DataBindingViewHolder(ViewGroup group) {
            // Inflates against the parent to get its layout params, but leaves attaching the view
            // to RecyclerView.
            this(ItemPlaylistBinding.inflate(LayoutInflater.from(group.getContext()), group, false));
        }

        public DataBindingViewHolder(ItemPlaylistBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
