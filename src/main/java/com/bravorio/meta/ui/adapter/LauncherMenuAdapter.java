/*
 * Drives a multi-type launcher menu list of AppEntity rows and lets a drag-and-swipe helper
 * reorder or remove them. addType, run from both constructors, registers one view holder factory
 * per item type code. The view type resolver maps each item to one of those codes, using the
 * plugin entity's type for items of type 104. App rows get their icon either from a mipmap named
 * by the entity or from the installed package, while plugin rows inflate fixed layouts. The
 * isBottom flag given at construction is passed into the music plugin view on every bind.
 */
package com.bravorio.meta.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.chad.library.adapter.base.BaseMultiItemAdapter;
import com.chad.library.adapter.base.dragswipe.listener.DragAndSwipeDataCallback;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.bravorio.meta.R;
import com.bravorio.meta.databinding.PluginItemMusicBinding;
import com.bravorio.meta.databinding.WallpaperItemAppBinding;
import com.bravorio.meta.entity.AppEntity;
import com.bravorio.meta.plugin.PluginWeatherView;

import java.util.List;

public class LauncherMenuAdapter extends BaseMultiItemAdapter<AppEntity> implements DragAndSwipeDataCallback {
    /**
     * Only read by updateWeatherView, which does nothing while this is null.
     */
    private PluginWeatherView weatherView;
    /**
     * Stays false when the one-argument constructor is used; it is read at bind time by the type
     * 201 music row.
     */
    private boolean isBottom=false;

    public LauncherMenuAdapter(List<? extends AppEntity> data, boolean isBottom) {
        super(data);
        this.isBottom=isBottom;
        addType();
    }

    /**
     * Leaves isBottom false but otherwise registers the same item types as the two-argument
     * constructor.
     */
    public LauncherMenuAdapter(List<? extends AppEntity> data) {
        super(data);
        addType();
    }

    /**
     * Re-initialises the weather plugin view with the adapter's current context, but only when one
     * is held.
     */
    public void updateWeatherView(){
        if(weatherView!=null)
        weatherView.init(getContext());
    }

    private void addType() {
        // Type 201 rows host the music plugin; each bind passes the current isBottom flag to it,
        // so the flag reaches every recycled music row.
        addItemType(201, new OnMultiItemAdapterListener<AppEntity, MusicViewHolder>() {
            @Override
            public MusicViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new MusicViewHolder(parent);
            }

            @Override
            public void onBind(@NonNull MusicViewHolder holder, int position, @Nullable AppEntity item) {
                holder.binding.pluginMusic.setIsBottom(isBottom);
            }
        });
        // Types 202, 204 and 203 inflate the weather, calendar and map layouts through holders
        // whose bind step is empty, so these rows show the inflated layout unchanged.
        addItemType(202, getEmptyQuickViewHolder(R.layout.plugin_item_weather))
                .addItemType(204, getEmptyQuickViewHolder(R.layout.plugin_item_calendar))
                .addItemType(203, getEmptyQuickViewHolder(R.layout.menu_item_map))
                .addItemType(103, new OnMultiItemAdapterListener<AppEntity, AppViewHolder>() {
                    @NonNull
                    @Override
                    public AppViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                        return new AppViewHolder(parent);
                    }

                    @Override
                    public void onBind(@NonNull AppViewHolder holder, int position, @Nullable AppEntity item) {
                        // Type 103 looks up a mipmap resource by the name stored in the entity's
                        // icon field rather than asking the package manager.
                        int mipmapIdByName = ResourceUtils.getMipmapIdByName(item.getIcon());
                        holder.binding.ivLogo.setImageResource(mipmapIdByName);
                        holder.binding.tvName.setText(item.getName());
                    }
                })
                .addItemType(101, new OnMultiItemAdapterListener<AppEntity, AppViewHolder>() {
                    @NonNull
                    @Override
                    public AppViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                        return new AppViewHolder(parent);
                    }

                    @Override
                    public void onBind(@NonNull AppViewHolder holder, int position, @Nullable AppEntity item) {
                        // Type 101 takes its icon from the installed app identified by the
                        // entity's package name, via AppUtils.
                        holder.binding.tvName.setText(item.getName());
                        Drawable appIcon = AppUtils.getAppIcon(item.getPackageName());
                        holder.binding.ivLogo.setImageDrawable(appIcon);
                    }
                })
                .addItemType(102, new OnMultiItemAdapterListener<AppEntity, AppViewHolder>() {
                    @NonNull
                    @Override
                    public AppViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                        return new AppViewHolder(parent);
                    }

                    @Override
                    public void onBind(@NonNull AppViewHolder holder, int position, @Nullable AppEntity item) {
                        int mipmapIdByName = ResourceUtils.getMipmapIdByName(item.getIcon());
                        // A row whose name equals this literal is a placeholder: it shows the
                        // menu_empty mipmap and no label, and hides scv while keeping its space
                        // (INVISIBLE, not GONE).
                        if (item.getName().equals("空白")) {
                            int mipmapIdByName1 = ResourceUtils.getMipmapIdByName("menu_empty");
                            holder.binding.ivLogo.setImageResource(mipmapIdByName1);
                            holder.binding.tvName.setText("");
                            holder.binding.scv.setVisibility(View.INVISIBLE);
                        } else {
                            // This branch restores the label and visibility because holders are
                            // recycled; without resetting scv to VISIBLE, a holder reused from a
                            // placeholder row would keep it hidden.
                            holder.binding.ivLogo.setImageResource(mipmapIdByName);
                            holder.binding.tvName.setText(item.getName());
                            holder.binding.scv.setVisibility(View.VISIBLE);
                        }
                    }
                })
                .onItemViewType(new OnItemViewTypeListener<AppEntity>() {
                    @Override
                    public int onItemViewType(int position, @NonNull List<? extends AppEntity> list) {
                        AppEntity item = list.get(position);
                        // Items of type 104 are routed by their plugin entity's type, so a 104
                        // item whose plugin type is 202 gets the weather layout; every other item
                        // uses its own type.
                        if (item.getType() == 104) {
                            return item.getPluginEntity().getType();
                        }
                        return item.getType();
                    }
                });
    }

    @Override
    public void dataMove(int fromPosition, int toPosition) {
        // Delegates to the adapter's move so the data list follows the dragged item.
        move(fromPosition, toPosition);
    }

    @Override
    public void dataRemoveAt(int position) {
        // Swipe removal delegates to removeAt, which drops the item from the adapter's list.
        removeAt(position);
    }

    /**
     * Builds a factory for static rows: onCreate inflates the given layout id into a
     * QuickViewHolder, and onBind does nothing.
     */
    private OnMultiItemAdapterListener<AppEntity, QuickViewHolder> getEmptyQuickViewHolder(int id) {
        return new OnMultiItemAdapterListener<AppEntity, QuickViewHolder>() {
            @NonNull
            @Override
            public QuickViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new QuickViewHolder(id, parent);
            }

            @Override
            public void onBind(@NonNull QuickViewHolder holder, int position, @Nullable AppEntity item) {

            }
        };
    }


    /**
     * Holder for type 201 rows; it wraps the inflated music plugin binding so onBind can reach
     * pluginMusic.
     */
    static class MusicViewHolder extends RecyclerView.ViewHolder {
        private PluginItemMusicBinding binding;

        public MusicViewHolder(ViewGroup parent) {
            // Inflates with attachToRoot false because RecyclerView attaches the item view itself.
            this(PluginItemMusicBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public MusicViewHolder(@NonNull PluginItemMusicBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    /**
     * Shared by types 101, 102 and 103, which all bind the same logo, name and scv views of the
     * app item layout.
     */
    static class AppViewHolder extends RecyclerView.ViewHolder {
        private WallpaperItemAppBinding binding;

        public AppViewHolder(ViewGroup parent) {
            this(WallpaperItemAppBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public AppViewHolder(@NonNull WallpaperItemAppBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
