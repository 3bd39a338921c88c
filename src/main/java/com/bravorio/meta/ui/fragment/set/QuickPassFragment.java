/*
 * Shows a QR code for uploading installer packages to the device, and lists the packages already
 * in the APK folder so each one can be installed or deleted. initView asks for storage access and
 * makes the folder. It then starts the ServerManager upload server and encodes its upload URL into
 * the QR code, or a VIP prompt when the stored VIP flag is off. The server keeps running until
 * onDestroy stops it. A DownloadImageEvent posted on EventBus, or a delete from a row, calls
 * refreshFiles, which builds a new CustomAdapter from the folder contents each time.
 */
package com.bravorio.meta.ui.fragment.set;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.xuexiang.xqrcode.XQRCode;
import com.bravorio.meta.R;
import com.bravorio.meta.app.LauncherApplication;
import com.bravorio.meta.base.BaseFragment;
import com.bravorio.meta.databinding.FragmentQuickPassBinding;
import com.bravorio.meta.event.DownloadImageEvent;
import com.bravorio.meta.self.MetaDialogs;
import com.bravorio.meta.self.MetaStyle;
import com.bravorio.meta.server.ServerManager;
import com.bravorio.meta.uitls.SpUtils;
import com.bravorio.meta.wallpaper.WallpaperUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuickPassFragment extends BaseFragment {

    private FragmentQuickPassBinding mBinding;

    public static QuickPassFragment newInstance() {
        QuickPassFragment fragment = new QuickPassFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ViewBinding obtainViewBinding(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentQuickPassBinding.inflate(inflater, container, false);
        return mBinding;
    }

    /**
     * Makes the folder named by WallpaperUtils.apk under the external storage root, including any
     * missing parent folders. It only logs the outcome, so a failure does not stop the caller.
     */
    public void createNestedFolder() {
        // 获取SD卡根目录
        File sdCardRoot = Environment.getExternalStorageDirectory();

        // 在SD卡根目录下创建嵌套文件夹
        File nestedFolder = new File(sdCardRoot, WallpaperUtils.apk);

        if (!nestedFolder.exists()) {
            boolean success = nestedFolder.mkdirs();
            if (success) {
                Log.d("TAG", "Nested folder created successfully!");
            } else {
                Log.d("TAG", "Failed to create nested folder.");
            }
        } else {
            Log.d("TAG", "Nested folder already exists.");
        }
    }

    private boolean isVip;

    @Override
    public void initView(View view) {

        // 检查权限是否已被授予
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // requestPermissions returns at once and the user's answer arrives later with request
            // code 1, so the code below runs whether or not access has been granted yet.
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
             Log.i("TAG", "已获取储存权限");
        }
        // 在要访问外部存储的代码之前调用
        createNestedFolder();

        // Read once here, so the QR code and URL text are not rebuilt if the VIP flag changes
        // while this fragment is shown.
        isVip = SpUtils.getBoolean(SpUtils.IS_VIP, false);
        MetaStyle.self().onConfigurationChanged();
        EventBus.getDefault().register(this);

        ServerManager.getInstance().init(getActivity());
        ServerManager.getInstance().startServer();

        String s = "";
        // Holds the text that is both encoded into the QR code and shown under it: the server's
        // upload URL for VIP users, otherwise a prompt to open VIP membership.
        if (isVip) {
            s = ServerManager.getInstance().getUploadAPKUrl();
        } else {
            s = "请开通VIP会员";
        }

        // 根据地址生成二维码
        Bitmap qrBitmap = XQRCode.createQRCodeWithLogo(s, 400, 400, ImageUtils.getBitmap(R.mipmap.logo));
        mBinding.ivQrcode.setImageBitmap(qrBitmap);

        // 上传文件类型：安装包
        SpUtils.putInt(SpUtils.UPLOAD_FILE_TYPE, 2);
        mBinding.tvUrl.setText(s);

        refreshFiles();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the server and drops the EventBus subscription together, since initView set up
        // both.
        ServerManager.getInstance().stopServer();
        EventBus.getDefault().unregister(this);
    }

    // 刷新文件列表事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DownloadImageEvent event) {
        // 在要访问外部存储的代码之前调用
        createNestedFolder();
        // ThreadMode.MAIN delivers this on the main thread, so it may touch the list views. The
        // folder is recreated first in case it was removed.
        refreshFiles();
    }

    private CustomAdapter customAdapter;

    // 刷新文件列表
    public void refreshFiles() {
        File file = new File(WallpaperUtils.getAPKDirectoryPath());
        //列出所有的apk文件
        if (file.exists() && file.isDirectory()) {
            // listFiles returns every entry in the folder with no extension filter. If the folder
            // cannot be read it returns null, which falls into the empty branch.
            File[] apkFiles = file.listFiles();
            if (apkFiles != null && apkFiles.length > 0) {
                customAdapter = new CustomAdapter(getActivity(), apkFiles);
                mBinding.lvFile.setAdapter(customAdapter);
                mBinding.lvFile.setVisibility(View.VISIBLE);
                mBinding.ivEmpty.setVisibility(View.GONE);
            } else {
                // In the empty case the list is hidden but keeps its space, and the empty image is
                // shown instead.
                ToastUtils.showShort("apk文件列表是空的");
                mBinding.lvFile.setVisibility(View.INVISIBLE);
                mBinding.ivEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            // When the folder is missing or the path is a plain file, only the list is hidden; the
            // empty image keeps whatever visibility it had before.
            ToastUtils.showShort("apk文件列表出错");
            mBinding.lvFile.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Backs the ListView with the File array it is given; each row shows a file name with install
     * and delete buttons.
     */
    public class CustomAdapter extends BaseAdapter {
        private Context context;
        private File[] data;
        private LayoutInflater inflater;

        public CustomAdapter(Context context, File[] data) {
            this.context = context;
            this.data = data;
            this.inflater = LayoutInflater.from(context);
        }

        public void setData(File[] data) {
            this.data = data;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return data.length;
        }

        @Override
        public File getItem(int position) {
            return data[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are reused when the list scrolls, so a row is only inflated when no old row is
            // passed in.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_apk, parent, false);
            }
            TextView textView = convertView.findViewById(R.id.tv_name);
            textView.setText(getItem(position).getName());
            Button btInstall = convertView.findViewById(R.id.bt_install);
            // Listeners are set again on every call, so a reused row acts on the file at its
            // current position and not the one it showed before.
            btInstall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 安装
                    installApk(context, getItem(position).getPath());
                }
            });
            Button btDelete = convertView.findViewById(R.id.bt_delete);
            btDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MetaDialogs.showConfirmDialog(getActivity(), "确定要删除吗？", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 删除
                            getItem(position).delete();
                            // After the confirmed delete, this asks the media scanner to rescan
                            // the APK folder through a file URI built from its path. refreshFiles
                            // then rebuilds the list from disk, so the deleted row disappears.
                            LauncherApplication.getApplication().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                    Uri.parse("file://" + WallpaperUtils.getAPKDirectoryPath())));
                            refreshFiles();
                        }
                    });
                }
            });
            return convertView;
        }

        /**
         * Starts the system installer for the file at apkFilePath. On Android 8.0 and later, if
         * this app may not install packages, it opens the unknown-sources settings page for this
         * app and returns. The user has to tap install again after allowing it.
         */
        public void installApk(Context context, String apkFilePath) {
            Log.d("TAG", "安装路径: " + apkFilePath + "==== " + context.getPackageName() + ".provider");
            //8.0权限注册
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (!context.getPackageManager().canRequestPackageInstalls()) {
                    //请求安装未知应用来源的权限
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                    intent.setData(Uri.parse("package:" + context.getPackageName()));
                    context.startActivity(intent);
                    return;
                }
            }

            File file = new File(apkFilePath);
            // Shows a toast and stops if the file was removed after the list was built.
            if (!file.exists()) {
                ToastUtils.showShort("未发现应用");
                return;
            }
            Uri uri = Uri.fromFile(file);

            Intent intent2 = new Intent(Intent.ACTION_VIEW);
            intent2.setDataAndType(uri, "application/vnd.android.package-archive");
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent2.addCategory("android.intent.category.DEFAULT");
            // From Android 7.0 a file URI cannot be handed to another app. The data is therefore
            // replaced with a FileProvider content URI, and the installer is given read access to
            // it. The authority string must match a provider declared in the app manifest.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // 如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24
                String authority = "com.bravorio.meta.fileprovider";
                Uri apkUri = FileProvider.getUriForFile(context, authority, file);
                intent2.setDataAndType(apkUri, "application/vnd.android.package-archive");
                intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            context.startActivity(intent2);
        }
    }
}
