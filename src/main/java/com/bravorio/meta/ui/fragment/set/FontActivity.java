/*
 * Lets the user choose which font file the app uses. Fonts are listed from a saved search folder:
 * initData loads that folder's path from TypefaceUtils. Import asks for storage permission, opens
 * a FilePicker, then saves the picked folder and lists its fonts. Tapping a font, or the restore
 * button, asks for confirmation, stores a font path and name through TypefaceUtils, and relaunches
 * the app. FontsAdapter marks the currently saved font and previews each file name in that file's
 * own typeface.
 */
package com.bravorio.meta.ui.fragment.set;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.PermissionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.gzuliyujiang.filepicker.ExplorerConfig;
import com.github.gzuliyujiang.filepicker.FilePicker;
import com.github.gzuliyujiang.filepicker.contract.OnFilePickedListener;
import com.bravorio.meta.base.BaseActivity;
import com.bravorio.meta.databinding.ActivityFontBinding;
import com.bravorio.meta.databinding.FontList2Binding;
import com.bravorio.meta.self.MetaDialogs;
import com.bravorio.meta.self.MetaPermissions;
import com.bravorio.meta.self.MetaTips;
import com.bravorio.meta.self.MetaUtils;
import com.bravorio.meta.uitls.TypefaceUtils;

import java.io.File;
import java.util.List;

public class FontActivity extends BaseActivity {
    ActivityFontBinding mBinding;
    FontsAdapter mFontsAdapter;


    @Override
    public ViewBinding obtainViewBinding(LayoutInflater inflater) {
        mBinding = ActivityFontBinding.inflate(inflater);
        return mBinding;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mFontsAdapter = new FontsAdapter();
        mBinding.rv.setAdapter(mFontsAdapter);

        mBinding.back.setOnClickListener(v -> finish());
        // Restoring saves an empty path together with the fixed name shown for the system font.
        mBinding.btnRelaunch.setOnClickListener(v -> MetaDialogs.showConfirmDialog(this, "是否恢复为系统默认字体？需要重启桌面", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TypefaceUtils.savaFontPath("");
                TypefaceUtils.saveFontName("系统字体");
                MetaUtils.relaunchApp(FontActivity.this);
            }
        }));

        mFontsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<File>() {
            @Override
            public void onClick(BaseQuickAdapter<File, ?> adapter, View view, int position) {
                MetaDialogs.showConfirmDialog(FontActivity.this, "是否设置当前为默认字体？需要重启桌面", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item is read from the adapter at confirm time, using the position
                        // captured when the row was tapped.
                        TypefaceUtils.savaFontPath(mFontsAdapter.getItem(position).getAbsolutePath());
                        TypefaceUtils.saveFontName(mFontsAdapter.getItem(position).getName());
                        MetaUtils.relaunchApp(FontActivity.this);
                    }
                });
            }
        });

        mBinding.rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.btnImportFont.setOnClickListener(v -> MetaPermissions.requestSDcard(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {

                ExplorerConfig config = new ExplorerConfig(FontActivity.this);
                // The picker loads its listing synchronously, and the picked entry's absolute path
                // goes straight to getFontsFormSdCard.
                config.setLoadAsync(false);
                config.setExplorerMode(0);
                config.setOnFilePickedListener(new OnFilePickedListener() {
                    @Override
                    public void onFilePicked(File file) {
                        getFontsFormSdCard(file.getAbsolutePath());
                    }
                });
                FilePicker filePicker = new FilePicker(FontActivity.this);
                filePicker.setTitle("请选择字体所在的文件夹");
                filePicker.setExplorerConfig(config);
                filePicker.show();
            }

            // If permission is denied, nothing happens: the list stays as it was and no message is
            // shown.
            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {

            }
        }));
    }

    @Override
    public void initData() {
        String sd = TypefaceUtils.getSearchDirPath();
        // An empty saved path means no folder has been chosen yet. The list stays empty and tvNone
        // keeps its visibility from the layout.
        if (!sd.isEmpty()) {
            List<File> files = TypefaceUtils.getFontsFormSdCard(sd);
            setData(files);
        }
    }

    /**
     * Replaces the adapter's items and redraws them all. The empty label is shown only when no
     * font files were found.
     */
    private void setData(List<File> files) {
        mFontsAdapter.setItems(files);
        mFontsAdapter.notifyDataSetChanged();
        if (files.size() < 1) {
            mBinding.tvNone.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvNone.setVisibility(View.GONE);
        }
    }

    /**
     * Saves the folder before listing it, so initData loads the same folder next time. The toast
     * reports how many font files were found, zero included.
     */
    public void getFontsFormSdCard(String sd) {

        TypefaceUtils.savaSearchDirPath(sd);
        List<File> fontsFormSdCard = TypefaceUtils.getFontsFormSdCard(sd);
        setData(fontsFormSdCard);
        MetaTips.showShort("导入成功，共找到" + fontsFormSdCard.size() + "个字体文件");
    }


    public static class FontsAdapter extends BaseQuickAdapter<File, FontsAdapter.ViewHolder> {


        @Override
        protected void onBindViewHolder(ViewHolder holder, int position, File file) {
            holder.binding.xt.setText(file.getName());
            // Compares full absolute paths, so only the exact saved file shows the check mark. An
            // empty saved path matches no file.
            if (TypefaceUtils.getFontPath().equals(file.getAbsolutePath())) {
                holder.binding.rvCheck.setVisibility(View.VISIBLE);
            } else {
                holder.binding.rvCheck.setVisibility(View.GONE);
            }

            // A file that Typeface cannot load keeps the view's default typeface. Its exception is
            // printed and binding goes on with the next row.
            try {
                Typeface typeface = Typeface.createFromFile(file);
                holder.binding.xt.setTypeface(typeface);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
            return new ViewHolder(parent);
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private FontList2Binding binding;

            public ViewHolder(ViewGroup parent) {
                // Inflates with the parent for layout parameters but does not attach, because
                // RecyclerView attaches the row itself.
                this(FontList2Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            public ViewHolder(FontList2Binding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
