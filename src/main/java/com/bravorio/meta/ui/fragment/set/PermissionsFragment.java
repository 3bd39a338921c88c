package com.bravorio.meta.ui.fragment.set;

import android.Manifest;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.PermissionUtils;
import com.bravorio.meta.base.BaseFragment;
import com.bravorio.meta.databinding.FragmentPermissionsBinding;
import com.bravorio.meta.databinding.LayoutPermissionsBinding;
import com.bravorio.meta.self.MetaDialogs;
import com.bravorio.meta.self.MetaUtils;

import java.util.List;

/**
 * Settings page "权限": storage, location, notification access and overlay, as the first-run
 * wizard's page 3 (SplashActivity.setup3), refreshed on every resume.
 */
public class PermissionsFragment extends BaseFragment {
    private FragmentPermissionsBinding mBinding;

    @Override
    public ViewBinding obtainViewBinding(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentPermissionsBinding.inflate(inflater, container, false);
        return mBinding;
    }

    @Override
    public void initView(View view) {
        LayoutPermissionsBinding p = mBinding.inPermission;
        p.pSdcard.setOnClickListener(v -> request(p.pSdcard,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO));
        p.pLocation.setOnClickListener(v -> request(p.pLocation,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                Manifest.permission.ACCESS_FINE_LOCATION));
        p.pNotfiy.setOnClickListener(v -> {
            if (hasNotificationListenerPermission())
                return;
            MetaDialogs.showConfirmDialog(getActivity(), "酷玩桌面授权通知权限",
                    v1 -> MetaUtils.startNotificationSetting(getActivity()));
        });
        p.pFolat.setOnClickListener(v -> {
            if (com.lzf.easyfloat.permission.PermissionUtils.checkPermission(requireContext()))
                return;
            MetaDialogs.showConfirmDialog(getActivity(), "即将跳转设置权限页面，只需要找到酷玩桌面授予悬浮窗权限即可",
                    v1 -> com.lzf.easyfloat.permission.PermissionUtils.requestPermission(requireActivity(), isOpen -> refresh()));
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    private void refresh() {
        LayoutPermissionsBinding p = mBinding.inPermission;
        label(p.pSdcard, PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                || PermissionUtils.isGranted(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO));
        label(p.pLocation, PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS, Manifest.permission.ACCESS_FINE_LOCATION));
        label(p.pNotfiy, hasNotificationListenerPermission());
        label(p.pFolat, com.lzf.easyfloat.permission.PermissionUtils.checkPermission(requireContext()));
    }

    private boolean hasNotificationListenerPermission() {
        String listeners = android.provider.Settings.Secure.getString(requireContext().getContentResolver(), "enabled_notification_listeners");
        return listeners != null && listeners.contains(requireContext().getPackageName());
    }

    private static void label(TextView view, boolean granted) {
        view.setText(granted ? "已授予" : "授予");
    }

    private void request(TextView view, String... permissions) {
        PermissionUtils.permissionGroup(permissions)
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        label(view, true);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                    }
                })
                .request();
    }
}
