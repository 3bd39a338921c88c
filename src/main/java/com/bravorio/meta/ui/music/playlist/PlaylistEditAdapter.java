/*
 * Shows playlists as rows with checkboxes and keeps the user's selection in checkedMap, keyed by
 * each playlist's pid as a string. Tapping a row toggles its entry and rebinds that row so the
 * checkbox follows the map. Callers read or clear the same map through getCheckedMap.
 */
package com.bravorio.meta.ui.music.playlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravorio.meta.databinding.ItemPlaylistEditBinding;
import com.bravorio.music.engine.player.bean.Playlist;

import java.util.HashMap;

public class PlaylistEditAdapter extends BaseQuickAdapter<Playlist, PlaylistEditAdapter.DataBindingViewHolder> {


    /**
     * Selection lives in this map rather than in the views, so it survives view recycling; each
     * pid appears at most once.
     */
    HashMap<String, Playlist> checkedMap = new HashMap<>();

    @Override
    protected void onBindViewHolder(DataBindingViewHolder holder, int position, Playlist playlist) {
        holder.binding.tvName.setText(playlist.getName());
        // The checkbox state is recomputed from the map on every bind.
        holder.binding.cbPlaylist.setChecked(checkedMap.containsKey(playlist.getPid().toString()));
        holder.binding.getRoot().setOnClickListener(view -> {
            if (checkedMap.containsKey(playlist.getPid().toString())) {
                checkedMap.remove(playlist.getPid().toString());
            } else {
                checkedMap.put(playlist.getPid().toString(), playlist);
            }
            // position is the one captured at bind time; the rebind redraws the checkbox from the
            // updated map.
            notifyItemChanged(position);
        });
    }

    @Override
    protected DataBindingViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new DataBindingViewHolder(parent);
    }

    /**
     * Returns the live map, so changes made by the caller affect what the next bind shows.
     */
    public HashMap<String, Playlist> getCheckedMap() {
        return checkedMap;
    }

    static class DataBindingViewHolder extends RecyclerView.ViewHolder {

        private ItemPlaylistEditBinding binding;

        public DataBindingViewHolder(ViewGroup group) {
            this(ItemPlaylistEditBinding.inflate(LayoutInflater.from(group.getContext()), group, false));
        }

        public DataBindingViewHolder(ItemPlaylistEditBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
