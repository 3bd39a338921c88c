/*
 * Result variant with no payload, parceled as errorCode then errorMsg only. The package-private
 * no-argument constructor builds a success with code 0 and a null message. Outside this package, a
 * success comes from the shared VoidResultNoError instance.
 */
package com.zaltatro.auto.proxy.result;

import android.os.Parcel;
import android.os.Parcelable;

public class VoidResult extends Result implements Parcelable{

    /**
     * ResultUtil.successVoidResult hands out this one instance for every void success.
     */
    public static final VoidResult VoidResultNoError = new VoidResult();

    /**
     * 酷狗SDK执行component的时候,action已知、域确定、参数合法
     */
    VoidResult(){
        this(0, null);
    }

    @Override
    public String toString() {
        return "VoidResult{" +
                "errorCode=" + errorCode +
                ", errorMsg='" + errorMsg + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(errorCode);
        dest.writeString(errorMsg);
    }

    public VoidResult(int errorCode, String errorMsg) {
        super(errorCode, errorMsg);
    }

    protected VoidResult(Parcel in) {
        // Reads back the two header fields in the order writeToParcel wrote them.
        this(in.readInt(), in.readString());
    }

    public static final Creator<VoidResult> CREATOR = new Creator<VoidResult>() {
        @Override
        public VoidResult createFromParcel(Parcel in) {
            return new VoidResult(in);
        }

        @Override
        public VoidResult[] newArray(int size) {
            return new VoidResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
