/*
 * Stores font choices (a font name, a search directory and a font file path) as strings through
 * SpUtils, and lists .ttf files in a directory. setvFontStyle reads the stored name back and, for
 * every value, sets the system default typeface on the given TextView.
 */
package com.bravorio.meta.uitls;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.List;

public class TypefaceUtils {

    public static void setFontStyle(Activity activity) {

    }

    public static void saveFontName(String fontName) {
        SpUtils.putString("meta_font_name", fontName);
    }

    public static String getFontName() {
        // Until a name is saved, this returns the 系统字体 entry that setvFontStyle matches.
        return SpUtils.getString("meta_font_name", "系统字体");
    }

    public static void setvFontStyle(Context context, TextView v) {
        String name=getFontName();
        // Every name, matched or not, falls through to Typeface.DEFAULT.
        switch (name) {
            case "系统字体":
            default:
                v.setTypeface(Typeface.DEFAULT);
                break;
        }
    }

    public static List<File> getFontsFormSdCard(String sdCardPath) {
        return FileUtils.listFilesInDirWithFilter(sdCardPath, new FileFilter() {
            @Override
            public boolean accept(File file) {
                // The suffix is everything after the last dot, compared without regard to case, so
                // Font.TTF matches. For a path with no dot, lastIndexOf gives -1, so the whole
                // path is compared.
                String suffix = file.getPath().substring(file.getPath().lastIndexOf(".") + 1);
                return "ttf".equalsIgnoreCase(suffix);
            }
        });
    }

    public static void savaSearchDirPath(String dirpath) {
        SpUtils.putString("SearchDirPath", dirpath);
    }

    public static String getSearchDirPath() {
        return SpUtils.getString("SearchDirPath", "");
    }

    public static void savaFontPath(String ttfpath) {
        SpUtils.putString("FontPath", ttfpath);
    }

    public static String getFontPath() {
        return SpUtils.getString("FontPath", "");
    }

}
