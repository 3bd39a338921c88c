/*
 * Binds each Album to a grid cell showing its name, artist name and a cover looked up by album id,
 * and makes the cell open the album's play list screen when tapped. Holders inflate
 * ItemPlaylistGridBinding once and keep it, so each rebind only updates the views.
 */
package com.bravorio.meta.ui.music;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravorio.meta.databinding.ItemPlaylistGridBinding;
import com.bravorio.meta.ui.music.playlist.PlayListActivity;
import com.bravorio.music.engine.player.bean.Album;
import com.bravorio.music.engine.utils.CoverLoader;

public class AlbumAdapter extends BaseQuickAdapter<Album, AlbumAdapter.DataBindingViewHolder> {


    @Override
    protected void onBindViewHolder(DataBindingViewHolder holder, int position, Album item) {
        holder.binding.name.setText(item.getName());
        holder.binding.artist.setText(item.getArtistName());

        CoverLoader.INSTANCE.loadImageView(getContext(),CoverLoader.INSTANCE.getCoverUri(getContext(),item.getAlbumId()),holder.binding.album);


        // The listener is set again on every bind so a recycled cell opens the album it now shows,
        // passing the name as title and the album id as key.
        holder.binding.getRoot().setOnClickListener(v -> {
            PlayListActivity.startAlbum(getContext(), item.getName(), item.getAlbumId());
        });
    }

    @Override
    protected DataBindingViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new DataBindingViewHolder(parent);
    }


    static class DataBindingViewHolder extends RecyclerView.ViewHolder {
        private ItemPlaylistGridBinding binding;

        public DataBindingViewHolder(ViewGroup parent) {
            // Inflates without attaching to the parent, because RecyclerView attaches the item
            // view itself.
            this(ItemPlaylistGridBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public DataBindingViewHolder(ItemPlaylistGridBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
