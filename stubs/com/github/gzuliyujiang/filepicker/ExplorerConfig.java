package com.github.gzuliyujiang.filepicker;

import android.content.Context;
import android.os.Environment;

import com.github.gzuliyujiang.filepicker.contract.OnFilePickedListener;

import java.io.File;

/**
 * Stand-in for AndroidPicker's ExplorerConfig (com.github.gzu-liyujiang.AndroidPicker:FilePicker):
 * where the explorer starts (external storage), what it picks (mode 0 a folder, 1 a file) and who
 * hears the pick.
 */
public class ExplorerConfig {

    public static final int MODE_DIRECTORY = 0;
    public static final int MODE_FILE = 1;

    private File rootDir = Environment.getExternalStorageDirectory();
    private boolean loadAsync = true;
    private int explorerMode = MODE_FILE;
    private OnFilePickedListener onFilePickedListener;

    /** The context is the library's; nothing here needs it. */
    /** The library keeps the context; nothing here needs it. */
    public ExplorerConfig(Context context) {
    }

    public void setLoadAsync(boolean loadAsync) {
        this.loadAsync = loadAsync;
    }

    public void setExplorerMode(int explorerMode) {
        this.explorerMode = explorerMode;
    }

    public void setOnFilePickedListener(OnFilePickedListener onFilePickedListener) {
        this.onFilePickedListener = onFilePickedListener;
    }

    File getRootDir() {
        return rootDir;
    }

    boolean isLoadAsync() {
        return loadAsync;
    }

    int getExplorerMode() {
        return explorerMode;
    }

    OnFilePickedListener getOnFilePickedListener() {
        return onFilePickedListener;
    }
}
