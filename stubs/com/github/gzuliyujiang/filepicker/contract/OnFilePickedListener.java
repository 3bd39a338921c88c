package com.github.gzuliyujiang.filepicker.contract;

import java.io.File;

/** Stand-in for AndroidPicker's OnFilePickedListener (com.github.gzu-liyujiang.AndroidPicker:FilePicker). */
public interface OnFilePickedListener {
    void onFilePicked(File file);
}
