/*
 * Holds one track's metadata and carries it between processes as a Parcelable. The package-private
 * constructor takes the track and album ids as strings and turns null or empty ones into -1. The
 * Parcel constructor and CREATOR rebuild an instance from the exact field sequence that
 * writeToParcel emits. KgMusicResult and KgMusicListResult embed instances through CREATOR.
 */
package com.zaltatro.auto.proxy;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class KgMusic implements Parcelable {

    /** 音乐ID */
    public final long id;

    /** 歌名 */
    public final String musicName;

    /** 歌手 */
    public final String singerName;

    /** 专辑ID */
    public final long albumId;

    /** 专辑名 */
    public final String albumName;

    /** 专辑图片Path */
    public String albumImagePath;

    /** 歌曲时长 */
    public final long duration;

    /**
     * hashValue and musicType have package access and are left out of toString, yet both still
     * travel through the parcel.
     */
    String hashValue;

    int musicType;

    KgMusic(String id, String musicName, String singerName,
                      String albumId,
                      String albumName, String albumImagePath, long duration,
                      String hashValue,
                      int musicType) {
        // A numeric string such as "123" gives 123, null or "" gives -1, and any other text makes
        // Long.parseLong throw NumberFormatException.
        if (id != null && id.length() > 0)
            this.id = Long.parseLong(id);
        else
            this.id = -1;
        this.musicName = musicName;
        this.singerName = singerName;
        // Same rule as id: a missing album id becomes -1.
        if (albumId != null && albumId.length() > 0)
            this.albumId = Long.parseLong(albumId);
        else
            this.albumId = -1;
        this.albumName = albumName;
        this.albumImagePath = albumImagePath;
        this.duration = duration;
        this.hashValue = hashValue;
        this.musicType = musicType;
    }


    @Override
    public String toString() {
        return "KgMusic{" +
                "id=" + id +
                ", musicName='" + musicName + '\'' +
                ", singerName='" + singerName + '\'' +
                ", albumId='" + albumId + '\'' +
                ", albumName='" + albumName + '\'' +
                ", albumImagePath='" + albumImagePath + '\'' +
                ", duration=" + duration +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor one for one; swapping two
        // strings, or a long and an int, would silently shift every later field.
        dest.writeLong(id);
        dest.writeString(musicName);
        dest.writeString(singerName);
        dest.writeLong(albumId);
        dest.writeString(albumName);
        dest.writeString(albumImagePath);
        dest.writeLong(duration);
        dest.writeString(hashValue);
        dest.writeInt(musicType);
    }

    protected KgMusic(Parcel in) {
        id = in.readLong();
        musicName = in.readString();
        singerName = in.readString();
        albumId = in.readLong();
        albumName = in.readString();
        albumImagePath = in.readString();
        duration = in.readLong();
        hashValue = in.readString();
        musicType = in.readInt();
    }

    /**
     * readParcelable and createTypedArrayList in the result classes use this to rebuild tracks.
     */
    public static final Creator<KgMusic> CREATOR = new Creator<KgMusic>() {
        @Override
        public KgMusic createFromParcel(Parcel in) {
            return new KgMusic(in);
        }

        @Override
        public KgMusic[] newArray(int size) {
            return new KgMusic[size];
        }
    };

    // 信息更新
    @Retention(RetentionPolicy.SOURCE)
    public @interface UpdateType {
        /**
         * With SOURCE retention the annotation itself is dropped at compile time, and only these
         * string constants stay usable.
         */
        String Automatic = "Automatic"; // 满播自动更新
        String FromUser = "FromUser"; // 导入歌单
        String InfoUpdate = "InfoUpdate"; // 信息更新
    }
}
