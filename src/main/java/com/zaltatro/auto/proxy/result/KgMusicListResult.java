/*
 * Result variant carrying a list of tracks, parceled as errorCode, errorMsg, then a typed list
 * rebuilt through KgMusic.CREATOR. The data constructor marks success with code 0 and a null
 * message, while the error constructor leaves the list null.
 */
package com.zaltatro.auto.proxy.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltatro.auto.proxy.KgMusic;

import java.util.List;

public class KgMusicListResult extends Result implements Parcelable{

    private List<KgMusic> data;

    public KgMusicListResult(List<KgMusic> data){
        this(0, null);
        this.data = data;
    }

    public List<KgMusic> getListData() {
        // Returns the stored list itself, so changes the caller makes show up in this result.
        return data;
    }

    public void readFromParcel(Parcel in){
        // Reads only the list, so the parcel must already be past errorCode and errorMsg, and it
        // replaces data with the newly built list.
        this.data = in.createTypedArrayList(KgMusic.CREATOR);
    }

    @Override
    public String toString() {
        return "KgMusicListResult{" +
                "data=" + data +
                ", errorCode=" + errorCode +
                ", errorMsg='" + errorMsg + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(errorCode);
        dest.writeString(errorMsg);
        // A null list is written as length -1 and comes back as null.
        dest.writeTypedList(data);
    }

    public KgMusicListResult(int errorCode, String errorMsg) {
        super(errorCode, errorMsg);
    }

    protected KgMusicListResult(Parcel in) {
        this(in.readInt(), in.readString());
        this.data = in.createTypedArrayList(KgMusic.CREATOR);
    }

    public static final Creator<KgMusicListResult> CREATOR = new Creator<KgMusicListResult>() {
        @Override
        public KgMusicListResult createFromParcel(Parcel in) {
            return new KgMusicListResult(in);
        }

        @Override
        public KgMusicListResult[] newArray(int size) {
            return new KgMusicListResult[size];
        }
    };
}
