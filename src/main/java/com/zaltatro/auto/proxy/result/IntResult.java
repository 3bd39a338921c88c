/*
 * Result variant carrying one int, parceled as errorCode, errorMsg, then the value. The data
 * constructor marks success with code 0 and a null message, while the error constructor leaves the
 * value at 0.
 */
package com.zaltatro.auto.proxy.result;

import android.os.Parcel;
import android.os.Parcelable;

public class IntResult extends Result implements Parcelable{

    private int data;

    public IntResult(int data){
        this(0, null);
        this.data = data;
    }

    public int getData() {
        return data;
    }

    @Override
    public String toString() {
        return "IntResult{" +
                "data=" + data +
                ", errorCode=" + errorCode +
                ", errorMsg='" + errorMsg + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are among the written fields.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(errorCode);
        dest.writeString(errorMsg);
        dest.writeInt(data);
    }

    public IntResult(int errorCode, String errorMsg) {
        super(errorCode, errorMsg);
    }

    protected IntResult(Parcel in) {
        // The header goes through the two-argument constructor first, and arguments evaluate left
        // to right, so the reads follow the order of writeToParcel.
        this(in.readInt(), in.readString());
        this.data = in.readInt();
    }

    public static final Creator<IntResult> CREATOR = new Creator<IntResult>() {
        @Override
        public IntResult createFromParcel(Parcel in) {
            return new IntResult(in);
        }

        @Override
        public IntResult[] newArray(int size) {
            return new IntResult[size];
        }
    };
}
