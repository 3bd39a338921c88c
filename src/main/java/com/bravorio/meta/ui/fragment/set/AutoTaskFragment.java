/*
 * Startup settings screen: four switches show boolean flags from one AppSet loaded through
 * MetaSet, and each toggle writes that whole AppSet back. A list of delayed start tasks comes from
 * MetaSet.getAppStart and is shown in a TaskAdapter. Adding a task goes through AddTaskDialog and
 * then a numeric delay prompt, and deleting goes through a confirmation dialog. Both paths edit
 * mStartAppEntities, refresh the adapter and save the full list again. obtainViewBinding must run
 * before initView, because every step reads mBinding.
 */
package com.bravorio.meta.ui.fragment.set;

import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialogx.dialogs.InputDialog;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialogx.util.InputInfo;
import com.bravorio.meta.R;
import com.bravorio.meta.base.BaseFragment;
import com.bravorio.meta.databinding.FragmentAutoTaskBinding;
import com.bravorio.meta.dialog.AddTaskDialog;
import com.bravorio.meta.entity.AppEntity;
import com.bravorio.meta.entity.StartAppEntity;
import com.bravorio.meta.self.AppSet;
import com.bravorio.meta.self.MetaSet;
import com.bravorio.meta.self.MetaTips;
import com.bravorio.meta.ui.adapter.AppListAdapter;
import com.bravorio.meta.ui.adapter.TaskAdapter;

import java.util.ArrayList;

public class AutoTaskFragment extends BaseFragment {
    private FragmentAutoTaskBinding mBinding;
    private TaskAdapter mTaskAdapter;
    /**
     * Holds the task list loaded from MetaSet and handed to the adapter. Each add and delete edits
     * this list, notifies the adapter, and saves the list.
     */
    private ArrayList<StartAppEntity> mStartAppEntities;
    /**
     * All four switch listeners share this one instance. Each listener changes its own flag and
     * saves the whole object, so earlier toggles are kept in later saves.
     */
    AppSet appConfig;
    /**
     * Created on the first add click and reused on later clicks.
     */
    AddTaskDialog addTaskDialog;

    @Override
    public ViewBinding obtainViewBinding(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentAutoTaskBinding.inflate(inflater);
        return mBinding;
    }

    @Override
    public void initView(View view) {
        appConfig = MetaSet.getAppSet();
        // Checked states are restored before any listener is attached, so setting them here does
        // not trigger a save.
        mBinding.switchSystemlauncher.setChecked(appConfig.isSystemLauncherWakeup());
        mBinding.switchMusic.setChecked(appConfig.isAutoPlayMusic());
        mBinding.switchMusic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                appConfig.setAutoPlayMusic(isChecked);
                MetaSet.saveAppSet(appConfig);
            }
        });
        mBinding.switchSystemlauncher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                appConfig.setSystemLauncherWakeup(isChecked);
                MetaSet.saveAppSet(appConfig);
            }
        });
        setWifi();
        setAutoStart();

        initTask();
    }

    private void initTask() {
        mTaskAdapter = new TaskAdapter();
        mStartAppEntities = MetaSet.getAppStart();
        mTaskAdapter.setItems(mStartAppEntities);
        //任务删除监听
        mTaskAdapter.addOnItemChildClickListener(R.id.iv_delete, new BaseQuickAdapter.OnItemChildClickListener<StartAppEntity>() {
            @Override
            public void onItemClick(BaseQuickAdapter<StartAppEntity, ?> adapter, View view, int position) {
                MessageDialog.build()
                        .setTitle("温馨提示")
                        .setMessage("您确定要移除当前任务吗？")
                        .setCancelButton("取消")//可选
                        .setOkButton("确定", new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog baseDialog, View v) {
                                // Removes the entry at the index captured when the delete icon was
                                // tapped, then redraws the whole list and saves it.
                                mStartAppEntities.remove(position);
                                mTaskAdapter.notifyDataSetChanged();
                                saveStartApps(mStartAppEntities);
                                // Returning false lets the confirmation dialog close after the
                                // removal.
                                return false;
                            }
                        })//可选
                        .show();
            }
        });

        mBinding.rvTask.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mBinding.rvTask.setAdapter(mTaskAdapter);

        mBinding.ivAddtask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addTaskDialog == null) {
                    addTaskDialog = new AddTaskDialog();
                }

                // The dialog is shown first and its item listener is attached afterwards. This
                // happens again on every add click.
                addTaskDialog.show(getParentFragmentManager(), "apps");
                addTaskDialog.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(BaseQuickAdapter adapter, View view, int position) {
                        // Picking an entry closes the list and opens a delay prompt whose keyboard
                        // is limited to digits by TYPE_CLASS_NUMBER.
                        addTaskDialog.dismiss();
                        InputInfo inputInfo = new InputInfo();
                        inputInfo.setInputType(InputType.TYPE_CLASS_NUMBER);
                        new InputDialog("延迟执行时间", "", "确定", "取消")
                                .setInputInfo(inputInfo)
                                .setCancelable(false).setOkButton(new OnInputDialogButtonClickListener<InputDialog>() {

                            @Override
                            public boolean onClick(InputDialog baseDialog, View v, String inputStr) {
                                // On empty input a hint is shown and true is returned, which keeps
                                // the prompt open for another try.
                                if (inputStr.isEmpty()) {
                                    MetaTips.showShort("请输入时间（单位秒）");
                                    return true;
                                }

                                // The dialog's adapter is cast to AppListAdapter to read the
                                // chosen AppEntity. Items of type 103 are stored with their task
                                // type and name, and all others with their name and package name.
                                // In both cases the typed delay is parsed to a long.
                                AppEntity item = ((AppListAdapter) adapter).getItem(position);
                                if (item.getType() == 103) {
                                    mStartAppEntities.add(new StartAppEntity(item.getTaskType(), item.getName(), Long.parseLong(inputStr)));
                                } else {
                                    mStartAppEntities.add(new StartAppEntity(item.getName(), item.getPackageName(), Long.parseLong(inputStr)));
                                }
                                // Same refresh-then-save order as deletion, so the saved list
                                // always matches what is displayed.
                                mTaskAdapter.notifyDataSetChanged();
                                saveStartApps(mStartAppEntities);
                                return false;
                            }
                        }).show();
                    }
                });
            }
        });
    }

    /**
     * 自启动
     */
    private void setAutoStart() {
        // Shows the saved autostart flag before attaching the listener, like the other switches.
        mBinding.switchAutostart.setChecked(appConfig.isAutostart());
        mBinding.switchAutostart.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                appConfig.setAutostart(isChecked);
                MetaSet.saveAppSet(appConfig);
            }
        });
    }


    /**
     * 开机自启wifi
     */
    private void setWifi() {
        // Same pattern for the wifi-on-start flag: restore it, then save on each toggle.
        mBinding.switchWifi.setChecked(appConfig.isStartWifi());
        mBinding.switchWifi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                appConfig.setStartWifi(isChecked);
                MetaSet.saveAppSet(appConfig);
            }
        });
    }

    /**
     * Builds a fragment with no arguments attached.
     */
    public static AutoTaskFragment newInstance(String param1, String param2) {
        AutoTaskFragment fragment = new AutoTaskFragment();
        return fragment;
    }

    /**
     * Saves the complete task list, not just the entry that changed.
     */
    private void saveStartApps(ArrayList<StartAppEntity> startAppEntities) {
        MetaSet.saveAppStart(startAppEntities);
    }
}
