package com.lzf.easyfloat.permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.lzf.easyfloat.interfaces.OnPermissionResult;

/**
 * Stand-in for EasyFloat's PermissionUtils (com.github.princekin-f:EasyFloat): the overlay
 * ("draw over other apps") permission; a request opens the system settings page for this app
 * through a headless fragment and reports the permission once the user comes back.
 */
public class PermissionUtils {

    private static final int REQUEST_CODE = 199;
    private static final String FRAGMENT_TAG = "easyfloat.permission";
    private static OnPermissionResult sResult;

    public static boolean checkPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    public static void requestPermission(Activity activity, OnPermissionResult result) {
        sResult = result;
        activity.getFragmentManager().beginTransaction()
                .add(new PermissionFragment(), FRAGMENT_TAG)
                .commitAllowingStateLoss();
    }

    public static class PermissionFragment extends Fragment {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getActivity().getPackageName()));
            startActivityForResult(intent, REQUEST_CODE);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            final Activity activity = getActivity();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // The system may report the new state a moment after the settings page closes.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                OnPermissionResult result = sResult;
                sResult = null;
                if (result != null) {
                    result.permissionResult(checkPermission(activity));
                }
            }, 500);
        }
    }
}
