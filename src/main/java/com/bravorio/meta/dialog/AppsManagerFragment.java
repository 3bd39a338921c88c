/*
 * Presents the same three app grids as a bottom sheet, with day/night theming and long-press
 * management of user and system apps. obtainViewBinding supplies the binding to the base class.
 * initView wires the grids, starts the background fetch of the user and system lists from
 * AppInfoManage, and applies colours for the current style mode. A tap launches an app and closes
 * the sheet. A long press offers sort management or hiding; hiding writes the shortened list back
 * to AppInfoManage. Dismissal notifies an optional listener, except when the sheet closes itself
 * through setOpenDismiss.
 */
package com.bravorio.meta.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.bravorio.meta.R;
import com.bravorio.meta.app.AppInfoManage;
import com.bravorio.meta.base.BaseBottomSheetFragment;
import com.bravorio.meta.databinding.FragmentAppsBinding;
import com.bravorio.meta.entity.AppEntity;
import com.bravorio.meta.event.AmapActionEvent;
import com.bravorio.meta.plugin.AmapPlugin;
import com.bravorio.meta.self.MetaStyle;
import com.bravorio.meta.self.MetaUtils;
import com.bravorio.meta.ui.adapter.AppListAdapter;
import com.bravorio.meta.uitls.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AppsManagerFragment extends BaseBottomSheetFragment {

    private FragmentAppsBinding mBinding;
    private AppListAdapter mAppsUserAdapter;
    private AppListAdapter mAppsSysAdapter;
    private BaseQuickAdapter.OnItemClickListener<AppEntity> mAppEntityOnItemClickListenerner;

    /**
     * Column count for all three grids and their spacing decorations.
     */
    int num = 7;
    /**
     * True except during setOpenDismiss; onDismiss notifies the listener only while it is true.
     */
    boolean isEventDismiss = true;



    @Nullable
    @Override
    public ViewBinding obtainViewBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // Inflated against the container but not attached; every grid and title below is read from
        // this binding.
        mBinding = FragmentAppsBinding.inflate(inflater,container, false);
        return mBinding;
    }

    @Override
    public void initView(View view) {
        // Empty until the background load assigns the fetched lists.
        userApps = new ArrayList<>();
        sysApps = new ArrayList<>();
        // The adapters are created first because the posted UI callback refills them.
        initApps();

        // The list fetch runs off the UI thread, and only the view updates are posted back to it.
        TaskExecutor.self().run(new Runnable() {
            @Override
            public void run() {
                sysApps = AppInfoManage.getInstance().getShowSystemApps();
                userApps = AppInfoManage.getInstance().getShowUserApps();
                ViewUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.pros.setVisibility(View.GONE);
                        mAppsUserAdapter.setItems(userApps);
                        mAppsUserAdapter.notifyDataSetChanged();
                        mAppsSysAdapter.setItems(sysApps);
                        mAppsSysAdapter.notifyDataSetChanged();
                    }
                });

            }
        });

        // Day mode gets the light background drawable with dark title text; night mode gets the
        // night drawable with light text.
        if (MetaStyle.self().isDayMode()) {
            mBinding.llListBg.setBackgroundResource(R.drawable.banyuan);

            mBinding.tvInside.setTextColor(Color.parseColor("#202020"));
            mBinding.tvUsers.setTextColor(Color.parseColor("#202020"));
            mBinding.tvSystem.setTextColor(Color.parseColor("#202020"));
        } else {
            mBinding.llListBg.setBackgroundResource(R.drawable.banyuan_night);

            mBinding.tvInside.setTextColor(Color.parseColor("#f0f0f0"));
            mBinding.tvUsers.setTextColor(Color.parseColor("#f0f0f0"));
            mBinding.tvSystem.setTextColor(Color.parseColor("#f0f0f0"));
        }
    }

    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        mAppEntityOnItemClickListenerner = listener;
    }

    private void initApps() {
        if (mAppEntityOnItemClickListenerner == null) {
            mAppEntityOnItemClickListenerner = new BaseQuickAdapter.OnItemClickListener<AppEntity>() {
                @Override
                public void onClick(@NonNull BaseQuickAdapter<AppEntity, ?> adapter, @NonNull View view, int position) {

                    AppUtils.launchApp(mAppsUserAdapter.getItem(position).getPackageName());
                    dismiss();
                }
            };

        }
        // Builds the system, user and in-app grids, in that order.
        initSystemApps();
        initUserApps();
        initInsideApps();


    }

    private AppListAdapter mAppsInsideAdapter;
    private ArrayList<AppEntity> mInsideApps;
    private void initInsideApps() {
        mBinding.rvInsideapps.setLayoutManager(new GridLayoutManager(getContext(), num));
        mBinding.rvInsideapps.addItemDecoration(new GridSpacingItemDecoration(num, 20, false));

        mAppsInsideAdapter = new AppListAdapter();
        mBinding.rvInsideapps.setAdapter(mAppsInsideAdapter);

        mInsideApps = MetaUtils.getAppInsides();
        mAppsInsideAdapter.setItems(mInsideApps);
        mAppsInsideAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<AppEntity>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<AppEntity, ?> adapter, @NonNull View view, int position) {
                // Launches the entry by its action string, then closes the sheet without notifying
                // the dismiss listener.
                MetaUtils.launchInsideApp(getContext(), mAppsInsideAdapter.getItem(position).getAction());
                setOpenDismiss();
            }
        });
    }

    /**
     * Shows a centred list for the app at pos, taken from the user grid when isUser is true and
     * from the system grid otherwise. The popup is dark-themed outside day mode and destroyed when
     * it closes. The choice is matched by its displayed text, so the option strings here and in
     * the branches must stay identical. The third option, close, has no branch and leads to no
     * action here.
     */
    private void longClick(boolean isUser, int pos) {
        new XPopup.Builder(getContext())
                .maxWidth(400)
                .isDarkTheme(!MetaStyle.self().isDayMode())
                .isDestroyOnDismiss(true)
                .asCenterList("请选择操作", new String[]{"排序和显示管理", "隐藏", "关闭"},
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {

                                if (text.equals("排序和显示管理")) {
                                    // Closes this sheet without the dismiss callback and hides the
                                    // map before opening the sort dialog; once that dialog is
                                    // dismissed, an AmapActionEvent is posted.
                                    setOpenDismiss();
                                    AmapPlugin.hideMap(getContext());
                                    AppCoustomDialog dialog = new AppCoustomDialog(getContext());
                                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            EventBus.getDefault().post(new AmapActionEvent());
                                        }
                                    });
                                    dialog.show();
                                } else if (text.equals("隐藏")) {

                                    // Each hide branch reads the item before removeAt, because
                                    // afterwards pos points at the next app. The third argument to
                                    // changeVisibiltiy is false for the user list and true for the
                                    // system list. The adapter's remaining items are then saved as
                                    // the new shown list: hiding item 2 of 5 saves the other 4.
                                    if (isUser) {
                                        AppEntity appEntity = mAppsUserAdapter.getItem(pos);
                                        AppInfoManage.getInstance().changeVisibiltiy(appEntity.getPackageName(), true, false);
                                        mAppsUserAdapter.removeAt(pos);
                                        AppInfoManage.getInstance().setShowUserApps(mAppsUserAdapter.getItems());
                                    } else {
                                        AppEntity appEntity = mAppsSysAdapter.getItem(pos);
                                        AppInfoManage.getInstance().changeVisibiltiy(appEntity.getPackageName(), true, true);
                                        mAppsSysAdapter.removeAt(pos);
                                        AppInfoManage.getInstance().setShowSystemApps(mAppsSysAdapter.getItems());

                                    }
                                }
                            }
                        })
                .show();
    }

    @SuppressLint({"NotifyDataSetChanged", "ClickableViewAccessibility"})
    private void initUserApps() {
        mBinding.rvApps.setLayoutManager(new GridLayoutManager(getContext(), num));
        mBinding.rvApps.addItemDecoration(new GridSpacingItemDecoration(num, 20, false));

        mAppsUserAdapter = new AppListAdapter();
        mBinding.rvApps.setAdapter(mAppsUserAdapter);

        // A tap launches the app by package name and closes the sheet through setOpenDismiss, so
        // the dismiss listener is not told.
        mAppsUserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<AppEntity>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<AppEntity, ?> adapter, @NonNull View view, int position) {
                AppUtils.launchApp(mAppsUserAdapter.getItem(position).getPackageName());
                setOpenDismiss();
            }
        });
        // A long press opens the management popup for the user list; returning true marks the long
        // press as handled.
        mAppsUserAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener<AppEntity>() {
            @Override
            public boolean onLongClick(@NonNull BaseQuickAdapter<AppEntity, ?> adapter, @NonNull View view, int position) {
                longClick(true, position);
                return true;
            }
        });

    }

    @SuppressLint("NotifyDataSetChanged")
    private void initSystemApps() {
        mBinding.rvAppsSystem.setLayoutManager(new GridLayoutManager(getContext(), num));
        mBinding.rvAppsSystem.addItemDecoration(new GridSpacingItemDecoration(num, 20, false));

        mAppsSysAdapter = new AppListAdapter();
        mBinding.rvAppsSystem.setAdapter(mAppsSysAdapter);
        mAppsSysAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<AppEntity>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<AppEntity, ?> adapter, @NonNull View view, int position) {
                AppUtils.launchApp(mAppsSysAdapter.getItem(position).getPackageName());
                setOpenDismiss();
            }
        });
        // Same as the user grid, but passes false so the popup acts on the system list.
        mAppsSysAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener<AppEntity>() {
            @Override
            public boolean onLongClick(@NonNull BaseQuickAdapter<AppEntity, ?> adapter, @NonNull View view, int position) {
                longClick(false, position);
                return true;
            }
        });


    }

    /**
     * Clears the flag around dismiss() and restores it right after. Only an onDismiss that runs
     * during this call skips the listener; later dismissals notify again.
     */
    private void setOpenDismiss() {
        isEventDismiss = false;
        dismiss();
        isEventDismiss = true;
    }

    private List<AppEntity> sysApps;
    private List<AppEntity> userApps;

    /**
     * Optional; while null, no one is told of dismissals.
     */
    OnDismissListener mOnDismissListener;

    public interface OnDismissListener {
        void onBottomSheetDismissed();
    }

    public void setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener fires only when one is set and the flag is true. The single & evaluates
        // both sides, which gives the same result as && for these plain booleans.
        if (mOnDismissListener != null & isEventDismiss) {
            mOnDismissListener.onBottomSheetDismissed();
        }
    }
}
