/*
 * Stand-in for AndroidPicker's FilePicker (com.github.gzu-liyujiang.AndroidPicker:FilePicker): a
 * dialog browsing the file system from the config's root, folders first; ".." goes up. In folder
 * mode only folders are listed and the confirm button picks the folder shown; in file mode a tap
 * on a file picks it. The listing runs off the main thread when the config asks for it.
 */
package com.github.gzuliyujiang.filepicker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FilePicker extends Dialog {

    private ExplorerConfig config;
    private CharSequence title = "";
    private TextView titleView;
    private TextView pathView;
    private LinearLayout list;
    private File current;

    public FilePicker(Activity activity) {
        super(activity);
    }

    public void setExplorerConfig(ExplorerConfig config) {
        this.config = config;
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout header = new LinearLayout(getContext());
        TextView cancel = text("取消");
        cancel.setOnClickListener(v -> dismiss());
        titleView = text(title);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        TextView ok = text("确定");
        ok.setTextColor(Color.rgb(0x1E, 0x88, 0xE5));
        ok.setVisibility(config.getExplorerMode() == ExplorerConfig.MODE_DIRECTORY ? View.VISIBLE : View.INVISIBLE);
        ok.setOnClickListener(v -> pick(current));
        header.addView(cancel);
        header.addView(titleView, new LinearLayout.LayoutParams(0, -2, 1));
        header.addView(ok);
        root.addView(header);
        pathView = text("");
        pathView.setTextSize(12);
        root.addView(pathView);
        list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(list);
        root.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
        open(config.getRootDir());
    }

    @Override
    protected void onStart() {
        super.onStart();
        getWindow().setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f),
                (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.8f));
    }

    private void open(File dir) {
        current = dir;
        pathView.setText(dir.getAbsolutePath());
        if (config.isLoadAsync()) {
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                List<File> entries = entries(dir);
                main.post(() -> show(dir, entries));
            }).start();
        } else {
            show(dir, entries(dir));
        }
    }

    private List<File> entries(File dir) {
        File[] files = dir.listFiles();
        List<File> entries = new ArrayList<>();
        if (files == null) {
            return entries;
        }
        boolean foldersOnly = config.getExplorerMode() == ExplorerConfig.MODE_DIRECTORY;
        for (File file : files) {
            if (!file.isHidden() && (file.isDirectory() || !foldersOnly)) {
                entries.add(file);
            }
        }
        entries.sort((a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1)
                : a.getName().compareToIgnoreCase(b.getName()));
        return entries;
    }

    private void show(File dir, List<File> entries) {
        if (dir != current) {
            return;
        }
        list.removeAllViews();
        File parent = dir.getParentFile();
        if (parent != null) {
            TextView up = text("..");
            up.setOnClickListener(v -> open(parent));
            list.addView(up);
        }
        for (File file : entries) {
            TextView row = text(file.isDirectory() ? file.getName() + "/" : file.getName());
            row.setOnClickListener(v -> {
                if (file.isDirectory()) {
                    open(file);
                } else {
                    pick(file);
                }
            });
            list.addView(row);
        }
    }

    private void pick(File file) {
        dismiss();
        if (config.getOnFilePickedListener() != null) {
            config.getOnFilePickedListener().onFilePicked(file);
        }
    }

    private TextView text(CharSequence value) {
        TextView view = new TextView(getContext());
        view.setText(value);
        view.setTextSize(16);
        view.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        int pad = (int) (12 * getContext().getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }
}
