package com.bravorio.meta.wallpaper.bean;

import java.util.List;

/**
 * One page of /wallpaper/list.
 */
public class WallpaperNetBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One wallpaper; wallpaperType 1 is a still image, 2 a video.
     */
    public static class RecordsBean {

        private int id;
        private String wallpaperName;
        private String wallpaperUrl;
        private String previewImgUrl;
        private String uploaderAvatar;
        private int wallpaperType;
        private int downloadCnt;
        private int width;
        private int height;
        private String createByNickname;

        public int getId() {
            return id;
        }

        public String getWallpaperName() {
            return wallpaperName;
        }

        public String getWallpaperUrl() {
            return wallpaperUrl;
        }

        public String getPreviewImgUrl() {
            return previewImgUrl;
        }

        public String getUploaderAvatar() {
            return uploaderAvatar;
        }

        public int getWallpaperType() {
            return wallpaperType;
        }

        public int getDownloadCnt() {
            return downloadCnt;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public String getCreateByNickname() {
            return createByNickname;
        }
    }
}
