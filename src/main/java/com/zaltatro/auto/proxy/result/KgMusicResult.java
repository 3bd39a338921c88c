/*
 * Result variant carrying one track, parceled as errorCode, errorMsg, then the track through
 * writeParcelable. The data constructor marks success with code 0 and a null message, while the
 * error constructor leaves the track null.
 */
package com.zaltatro.auto.proxy.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltatro.auto.proxy.KgMusic;

public class KgMusicResult extends Result implements Parcelable{

    private KgMusic data;

    public KgMusicResult(KgMusic data){
        this(0, null);
        this.data = data;
    }

    public KgMusic getData() {
        return data;
    }

    @Override
    public String toString() {
        return "KgMusicResult{" +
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
        // writeParcelable also records the track's class name, which readParcelable needs in order
        // to find KgMusic.CREATOR.
        dest.writeParcelable(data, flags);
    }

    public KgMusicResult(int errorCode, String errorMsg) {
        super(errorCode, errorMsg);
    }

    protected KgMusicResult(Parcel in) {
        this(in.readInt(), in.readString());
        // The class loader of this result's class resolves the KgMusic class named in the parcel.
        this.data = in.readParcelable(getClass().getClassLoader());
    }

    public static final Creator<KgMusicResult> CREATOR = new Creator<KgMusicResult>() {
        @Override
        public KgMusicResult createFromParcel(Parcel in) {
            return new KgMusicResult(in);
        }

        @Override
        public KgMusicResult[] newArray(int size) {
            return new KgMusicResult[size];
        }
    };
}
