/*
 * Result variant carrying one boolean across processes, parceled as errorCode, errorMsg, then the
 * flag as an int. The data constructor marks success with code 0 and a null message, while the
 * error constructor leaves the flag false.
 */
package com.zaltatro.auto.proxy.result;

import android.os.Parcel;
import android.os.Parcelable;

public class BooleanResult extends Result implements Parcelable{

    private boolean data;

    public BooleanResult(boolean data){
        this(0, null);
        this.data = data;
    }

    public boolean getData() {
        return data;
    }

    @Override
    public String toString() {
        return "BooleanResult{" +
                "data=" + data +
                ", errorCode=" + errorCode +
                ", errorMsg='" + errorMsg + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(errorCode);
        dest.writeString(errorMsg);
        // true is written as 1 and false as 0, and the reader treats only 1 as true.
        dest.writeInt(data?1:0);
    }

    public BooleanResult(int errorCode, String errorMsg) {
        super(errorCode, errorMsg);
    }

    protected BooleanResult(Parcel in) {
        // Java evaluates the arguments left to right, so the int code is read before the message,
        // matching the write order.
        this(in.readInt(), in.readString());
        this.data = in.readInt()==1;
    }

    public static final Creator<BooleanResult> CREATOR = new Creator<BooleanResult>() {
        @Override
        public BooleanResult createFromParcel(Parcel in) {
            return new BooleanResult(in);
        }

        @Override
        public BooleanResult[] newArray(int size) {
            return new BooleanResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
