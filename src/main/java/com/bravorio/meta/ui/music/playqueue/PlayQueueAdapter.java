/*
 * Shows the player's queue as rows of title, artist and source icon, and colours the row that
 * PlayManager reports as playing. Each row reads its state from PlayManager when it is bound, and
 * taps call back into PlayManager to play or remove that entry. While its list view is in a
 * window, the adapter sits on the default EventBus and redraws all rows on each MetaChangedEvent,
 * so the highlight follows track changes.
 */
package com.bravorio.meta.ui.music.playqueue;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravorio.meta.R;
import com.bravorio.meta.databinding.ItemQueueBinding;
import com.bravorio.meta.ui.music.ConvertUtils;
import com.bravorio.music.engine.player.PlayManager;
import com.bravorio.music.engine.player.bean.Music;
import com.bravorio.music.engine.player.event.MetaChangedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlayQueueAdapter extends BaseQuickAdapter<Music, PlayQueueAdapter.DataBindingViewHolder> {
    @Override
    protected void onBindViewHolder(DataBindingViewHolder binding, int position, Music item) {
        binding.binding.tvTitle.setText(ConvertUtils.getTitle(item.getTitle()));
        binding.binding.tvArtist.setText(item.getArtist());
        // Both checks matter because a song id can occur twice in the queue. With id 7 at rows 2
        // and 5 and position 5, only row 5 is coloured.
        if (PlayManager.getPlayingId() == item.getMid() && PlayManager.position() == binding.getBindingAdapterPosition()) {
            binding.binding.tvTitle.setTextColor(Color.parseColor("#0091EA"));
            binding.binding.tvArtist.setTextColor(Color.parseColor("#01579B"));
        } else {
            binding.binding.tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.textColorPrimary));
            binding.binding.tvArtist.setTextColor(ContextCompat.getColor(getContext(), R.color.textColorSecondary));
        }
        // Rows of type "local" hide the icon, and all other types show it.
        binding.binding.ivResource.setVisibility(item.getType().equals("local") ? View.GONE : View.VISIBLE);
        binding.binding.getRoot().setOnClickListener(view -> {
            PlayManager.play(position);
        });
        binding.binding.ivMore.setOnClickListener(v -> {
            // Removes the entry from the engine queue, then reloads the list from PlayManager and
            // redraws every row, since all later positions shift down by one.
            PlayManager.removeFromQueue(position);
            setItems(PlayManager.getPlayList());
            notifyDataSetChanged();
        });
    }

    /**
     * Runs on the main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(MetaChangedEvent event) {
        notifyDataSetChanged();

    }

    // Follows the list view's window attachment, so the adapter leaves the bus when the view goes
    // away even if it is never swapped out.
    private final View.OnAttachStateChangeListener windowListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            // EventBus throws on a second register of the same subscriber. Holder attachment below
            // also registers, so both paths check first.
            if (!EventBus.getDefault().isRegistered(PlayQueueAdapter.this)) {
                EventBus.getDefault().register(PlayQueueAdapter.this);
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            EventBus.getDefault().unregister(PlayQueueAdapter.this);
        }
    };

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // This is undone in onDetachedFromRecyclerView.
        recyclerView.addOnAttachStateChangeListener(windowListener);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Rejoins the bus when rows attach again after the window listener has unregistered the
        // adapter.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnAttachStateChangeListener(windowListener);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected DataBindingViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new DataBindingViewHolder(parent);
    }

    /**
     * Holds the inflated row binding that onBindViewHolder reads its views from.
     */
    static class DataBindingViewHolder extends RecyclerView.ViewHolder {
        private ItemQueueBinding binding;

        public DataBindingViewHolder(@NonNull ViewGroup parent) {
            this(ItemQueueBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public DataBindingViewHolder(@NonNull ItemQueueBinding binding) {
            super(binding.getRoot());
            this.binding = binding;// 到这一步，就有 binding 对象可以用了
        }
    }
}
