/*
 * Result variant carrying one long, parceled as errorCode, errorMsg, then the value. The data
 * constructor marks success with code 0 and a null message, while the error constructor leaves the
 * value at 0.
 */
package com.zaltatro.auto.proxy.result;

import android.os.Parcel;
import android.os.Parcelable;

public class LongResult extends Result implements Parcelable{

    private long data;

    public LongResult(long data){
        this(0, null);
        this.data = data;
    }

    public long getData() {
        return data;
    }

    @Override
    public String toString() {
        return "LongResult{" +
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
        // This must stay the last field written, because the Parcel constructor reads the long
        // only after the header.
        dest.writeLong(data);
    }

    public LongResult(int errorCode, String errorMsg) {
        super(errorCode, errorMsg);
    }

    protected LongResult(Parcel in) {
        // Arguments evaluate left to right, so the code is read before the message, in the order
        // they were written.
        this(in.readInt(), in.readString());
        this.data = in.readLong();
    }

    public static final Creator<LongResult> CREATOR = new Creator<LongResult>() {
        @Override
        public LongResult createFromParcel(Parcel in) {
            return new LongResult(in);
        }

        @Override
        public LongResult[] newArray(int size) {
            return new LongResult[size];
        }
    };
}
