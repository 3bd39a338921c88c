/*
 * Binds Music items to list rows showing cover, title and artist/album. The track that PlayManager
 * reports as playing is marked in green with an indicator, and the source badge is hidden for
 * local songs. A tap hands the position and the whole list to PlayManager if the app's own package
 * is the current player, and otherwise offers to switch players; rows flagged by isCp only show a
 * toast. While its list is on screen the adapter subscribes to EventBus, so a MetaChangedEvent
 * rebinds every row. Registration follows both holder attachment and RecyclerView window
 * attachment.
 */
package com.bravorio.meta.ui.music;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravorio.meta.R;
import com.bravorio.meta.databinding.ItemMusicBinding;
import com.bravorio.meta.self.MetaDialogs;
import com.bravorio.meta.self.MetaStyle;
import com.bravorio.music.engine.MetaMusic;
import com.bravorio.music.engine.PlayerFactory;
import com.bravorio.music.engine.player.PlayManager;
import com.bravorio.music.engine.player.bean.Music;
import com.bravorio.music.engine.player.event.MetaChangedEvent;
import com.bravorio.music.engine.utils.CoverLoader;
import com.bravorio.music.engine.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SongAdapter extends BaseQuickAdapter<Music, SongAdapter.DataBindingViewHolder> {


    @Override
    protected void onBindViewHolder(DataBindingViewHolder holder, int position, Music item) {


        CoverLoader.INSTANCE.loadImageView(getContext(), item.getCoverUri(), holder.binding.ivCover);
        holder.binding.tvTitle.setText(ConvertUtils.getTitle(item.getTitle()));
        holder.binding.tvArtist.setText(ConvertUtils.getArtistAndAlbum(item.getArtist(), item.getAlbum()));
        // The playing row is highlighted and scrolled into view. Because this runs in bind, every
        // rebind of that row, such as after a MetaChangedEvent, scrolls the list back to it.
        if (PlayManager.getPlayingId() == item.getMid()) {
            holder.binding.vPlaying.setVisibility(View.VISIBLE);
            holder.binding.tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.green));
            holder.binding.tvArtist.setTextColor(ContextCompat.getColor(getContext(), R.color.green));
            getRecyclerView().scrollToPosition(holder.getBindingAdapterPosition());
        } else {
            // Holders are recycled, so a row that is not playing must reset its colours and hide
            // the indicator, or a row that once showed the playing song would stay green.
            if (MetaStyle.self().isDayMode()) {
                holder.binding.tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                holder.binding.tvArtist.setTextColor(ContextCompat.getColor(getContext(), R.color.grey));
            } else {
                holder.binding.tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                holder.binding.tvArtist.setTextColor(ContextCompat.getColor(getContext(), R.color.grey));
            }

            holder.binding.vPlaying.setVisibility(View.GONE);
        }


        //本地歌曲，不显示标识
        holder.binding.ivResource.setVisibility(item.getType().equals("local") ? View.GONE : View.VISIBLE);
        holder.binding.getRoot().setOnClickListener(v -> {

            //在播放器的时候播放本地音乐
            if (MetaMusic.getCurrentPlayer().equals("com.bravorio.music")) {
                // Passes the tapped position together with the adapter's full item list, tagged
                // local.
                PlayManager.play(position, getItems(), "local");
            } else {
                MetaDialogs.showConfirmDialog(getContext(),"是否设置音乐控制器为酷玩音乐",new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming only switches the player; this click does not start the
                        // tapped song.
                        PlayerFactory.setPlayManagerAppName("com.bravorio.music");
                    }
                });
            }

        });

        // This has to come after the listener set above, because setting a new listener replaces
        // the old one and turns the tap into a toast.
        if(item.isCp()){
            holder.binding.getRoot().setOnClickListener(v->{
                ToastUtils.show("歌曲无法播放");
            });
        }

        holder.binding.ivMore.setOnClickListener(v -> {
            // The context is cast to FragmentActivity to reach its fragment manager, so the
            // adapter must be used inside one.
            BottomDialogFragment.Companion.newInstance(item, "local").show(((FragmentActivity) getContext()).getSupportFragmentManager(), "11");
        });

    }

    /**
     * Returns the picture embedded in the file at the given path, or null when there is none or
     * reading fails; the retriever is released in every case.
     */
    public Bitmap getAlbumArt(String uri) {
        try {
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            try {
                mmr.setDataSource(uri);
                byte[] art = mmr.getEmbeddedPicture();
                if (null != art && art.length > 0) {
                    return BitmapFactory.decodeByteArray(art, 0, art.length);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mmr.release();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(final MetaChangedEvent event) {
        // Rebinds every row so the playing highlight moves to the new track.
        notifyDataSetChanged();
    }

    // Follows the list view's window attachment, so the adapter leaves the bus when the view goes
    // away even if it is never swapped out.
    private final View.OnAttachStateChangeListener windowListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            // EventBus throws when a subscriber registers twice, and holder attachment may already
            // have registered the adapter, so the check is needed.
            if (!EventBus.getDefault().isRegistered(SongAdapter.this)) {
                EventBus.getDefault().register(SongAdapter.this);
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            EventBus.getDefault().unregister(SongAdapter.this);
        }
    };

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Watching the RecyclerView's own window attach state lets the adapter rejoin the bus when
        // the list comes back on screen.
        recyclerView.addOnAttachStateChangeListener(windowListener);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Also registers when a holder appears. This covers a RecyclerView that was already
        // attached to a window before the listener was added.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Removes the listener and leaves the bus when the adapter is taken off this RecyclerView.
        recyclerView.removeOnAttachStateChangeListener(windowListener);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected DataBindingViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new DataBindingViewHolder(parent);
    }


    static class DataBindingViewHolder extends RecyclerView.ViewHolder {
        private ItemMusicBinding binding;

        public DataBindingViewHolder(ViewGroup parent) {
            this(ItemMusicBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public DataBindingViewHolder(ItemMusicBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
