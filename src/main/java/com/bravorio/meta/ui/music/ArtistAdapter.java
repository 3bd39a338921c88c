/*
 * Binds each Artist to the same grid cell layout used for albums: the artist name, a line with the
 * artist's song count, and a cover looked up by artist id. Tapping a cell opens the play list
 * screen for that artist. Holders keep their inflated binding for reuse across binds.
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
import com.bravorio.music.engine.player.bean.Artist;
import com.bravorio.music.engine.utils.CoverLoader;

public class ArtistAdapter extends BaseQuickAdapter<Artist, ArtistAdapter.DataBindingViewHolder> {


    protected void onBindViewHolder(DataBindingViewHolder holder, int position, Album item) {
        CoverLoader.INSTANCE.loadImageView(getContext(),CoverLoader.INSTANCE.getCoverUri(getContext(),item.getAlbumId()),holder.binding.album);
    }

    @Override
    protected DataBindingViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new DataBindingViewHolder(parent);
    }


    static class DataBindingViewHolder extends RecyclerView.ViewHolder {
        private ItemPlaylistGridBinding binding;

        public DataBindingViewHolder(ViewGroup parent) {
            this(ItemPlaylistGridBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public DataBindingViewHolder(ItemPlaylistGridBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    protected void onBindViewHolder(DataBindingViewHolder holder, int position, Artist item) {


            holder.binding.name.setText(item.getName());
            // The second text line holds the song count with a fixed suffix, not an artist name as
            // in the album grid.
            holder.binding.artist.setText(item.getMusicSize() + "首歌");

        // The artist id is the key passed to the cover lookup here.
        CoverLoader.INSTANCE.loadImageView(getContext(),CoverLoader.INSTANCE.getCoverUri(getContext(),item.getArtistId()),holder.binding.album);


        // The listener is set again on each bind so a recycled cell opens the artist it now shows.
        holder.binding.getRoot().setOnClickListener(v->{
            PlayListActivity.startArtist(getContext(),item.getName(),item.getArtistId());
        });
    }
}
