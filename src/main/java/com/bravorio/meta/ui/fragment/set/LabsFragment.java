package com.bravorio.meta.ui.fragment.set;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.bravorio.meta.base.BaseFragment;
import com.bravorio.meta.databinding.FragmentLabsBinding;
import com.bravorio.meta.dialog.AppsDialog;
import com.bravorio.meta.entity.AppEntity;
import com.bravorio.meta.event.MessageEvent;
import com.bravorio.meta.self.MetaSet;
import com.bravorio.meta.uitls.SpUtils;
import com.bravorio.music.engine.utils.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * Settings page "悬浮": the AMap split screen (Amap71Utils/2/3 read it): 1, 2 or 3 panes
 * (SP_MODLE 0/1/2), the app of each pane ("name&pkg" under "<mode>_SP_APPn"), pane widths and
 * gaps in px, the AMap version, and the map frame flag.
 */
public class LabsFragment extends BaseFragment {
    private static final String MAP_LINE = "com.bravorio.mete.mymap_line";
    private FragmentLabsBinding mBinding;
    private int mode;

    @Override
    public ViewBinding obtainViewBinding(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentLabsBinding.inflate(inflater, container, false);
        return mBinding;
    }

    @Override
    public void initView(View view) {
        bindLabel(mBinding.sbWidth2, mBinding.appWidth2);
        bindLabel(mBinding.sbWidth3, mBinding.appWidth3);
        bindLabel(mBinding.sbPacing2, mBinding.appPacing2);
        bindLabel(mBinding.sbPacing3, mBinding.appPacing3);
        mBinding.tcvLayout.setMenus(new String[]{"单屏", "双屏", "三屏"}, new String[]{"0", "1", "2"});
        mBinding.tcvLayout.setOnSelectChangeLisitener((index, label, value) -> showMode(Integer.parseInt(value)));
        mode = SpUtils.getInt(SpUtils.SP_MODLE, 0);
        mBinding.tcvLayout.setSelectValue(String.valueOf(mode));
        showMode(mode);

        mBinding.tcvMap.setMenus(new String[]{"高德7.1", "高德7.5"}, new String[]{"7.1", "7.5"});
        mBinding.tcvMap.setSelectValue(MetaSet.getMapVersion());
        mBinding.tcvMap.setOnSelectChangeLisitener((index, label, value) -> MetaSet.setMapVersion(value));

        mBinding.tvTxt.setText("地图边框：1 有边框，0 无边框");
        mBinding.etMap.setText(SPUtils.getAnyByKey(MAP_LINE, "1"));

        mBinding.app1.setOnClickListener(v -> chooseApp(mBinding.app1, SpUtils.SP_APP1));
        mBinding.app2.setOnClickListener(v -> chooseApp(mBinding.app2, SpUtils.SP_APP2));
        mBinding.app3.setOnClickListener(v -> chooseApp(mBinding.app3, SpUtils.SP_APP3));

        mBinding.btnSave.setOnClickListener(v -> {
            SpUtils.putInt(SpUtils.SP_MODLE, mode);
            SpUtils.putInt(mode + "_" + SpUtils.SP_APP2_WIDTH, mBinding.sbWidth2.getProgress());
            SpUtils.putInt(mode + "_" + SpUtils.SP_APP3_WIDTH, mBinding.sbWidth3.getProgress());
            SpUtils.putInt(mode + "_" + SpUtils.SP_APP2_PACING, mBinding.sbPacing2.getProgress());
            SpUtils.putInt(mode + "_" + SpUtils.SP_APP3_PACING, mBinding.sbPacing3.getProgress());
            SPUtils.putAnyCommit(MAP_LINE, mBinding.etMap.getText().toString().trim());
            EventBus.getDefault().post(new MessageEvent(MessageEvent.Event_Tag_Refresh_Desktop));
            ToastUtils.showShort("已保存");
        });
    }

    /**
     * Shows the panes of a layout and the values saved for it.
     */
    private void showMode(int mode) {
        this.mode = mode;
        mBinding.llApp2.setVisibility(mode >= 1 ? View.VISIBLE : View.GONE);
        mBinding.llApp3.setVisibility(mode >= 2 ? View.VISIBLE : View.GONE);
        mBinding.app1.setText(appName(SpUtils.getString(mode + "_" + SpUtils.SP_APP1, "")));
        mBinding.app2.setText(appName(SpUtils.getString(mode + "_" + SpUtils.SP_APP2, "")));
        mBinding.app3.setText(appName(SpUtils.getString(mode + "_" + SpUtils.SP_APP3, "")));
        mBinding.sbWidth2.setProgress(SpUtils.getInt(mode + "_" + SpUtils.SP_APP2_WIDTH, 0));
        mBinding.sbWidth3.setProgress(SpUtils.getInt(mode + "_" + SpUtils.SP_APP3_WIDTH, 0));
        mBinding.sbPacing2.setProgress(SpUtils.getInt(mode + "_" + SpUtils.SP_APP2_PACING, 0));
        mBinding.sbPacing3.setProgress(SpUtils.getInt(mode + "_" + SpUtils.SP_APP3_PACING, 0));
    }

    private static String appName(String stored) {
        return stored.isEmpty() ? "选择应用" : stored.substring(0, stored.lastIndexOf("&") < 0 ? stored.length() : stored.lastIndexOf("&"));
    }

    private void chooseApp(TextView view, String key) {
        AppsDialog dialog = new AppsDialog(requireContext());
        dialog.setChooseApp();
        dialog.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener<AppEntity>) (adapter, v, position) -> {
            AppEntity app = adapter.getItem(position);
            SpUtils.putString(mode + "_" + key, app.getName() + "&" + app.getPackageName());
            view.setText(app.getName());
            dialog.dismiss();
        });
        dialog.show();
    }

    private void bindLabel(SeekBar seekBar, TextView label) {
        seekBar.setMax(2000);
        label.setText(String.valueOf(seekBar.getProgress()));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                label.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
