package com.bravorio.meta.wallpaper.bean;

/**
 * One wallpaper category of /category/list.
 */
public class WallpaperCategoryBean {

    private int id;
    private String categoryName;
    private String cover;

    public int getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCover() {
        return cover;
    }
}
