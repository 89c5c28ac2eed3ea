/*
 * An integer pair, top and left, that IAdStyle holds as its position. It round-trips through a
 * Parcel as two ints.
 */
package com.syrira.syriraSDK.loyalty.model.iad;

import android.os.Parcel;
import android.os.Parcelable;

import com.syrira.syriraSDK.meta.FieldMarker;

public class IAdPosition implements Parcelable {
    private int top;
    private int left;

    public IAdPosition() {
    }

    /**
     * Reads top and then left, the same order writeToParcel uses. Both are 0 on a default-built
     * object.
     */
    protected IAdPosition(Parcel in) {
        top = in.readInt();
        left = in.readInt();
    }

    @FieldMarker
    public static final Creator<IAdPosition> CREATOR = new Creator<IAdPosition>() {
        @Override
        public IAdPosition createFromParcel(Parcel in) {
            return new IAdPosition(in);
        }

        @Override
        public IAdPosition[] newArray(int size) {
            return new IAdPosition[size];
        }
    };

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setTop(int top) {
        this.top = top;
    }

    @Override
    public String toString() {
        return "IAdPosition{" +
                "top=" + top +
                ", left=" + left +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both values are untagged ints, so swapping these two writes would swap top and left on
        // the other side.
        dest.writeInt(top);
        dest.writeInt(left);
    }
}
