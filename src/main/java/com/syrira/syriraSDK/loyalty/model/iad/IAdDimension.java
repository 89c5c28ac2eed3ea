/*
 * Four integer edge values (top, right, bottom and left) that IAdStyle uses for both padding and
 * margin. They are parceled as four plain ints in the order top, right, bottom, left, and the
 * Parcel constructor reads them back in that same order.
 */
package com.syrira.syriraSDK.loyalty.model.iad;

import android.os.Parcel;
import android.os.Parcelable;

import com.syrira.syriraSDK.meta.FieldMarker;

public class IAdDimension implements Parcelable {
    /**
     * All four values default to 0 until set.
     */
    private int top;
    private int right;
    private int bottom;
    private int left;

    public IAdDimension() {
    }

    /**
     * The ints carry no tags, so only position tells them apart. For example, reading left before
     * bottom would silently put the bottom value into left.
     */
    protected IAdDimension(Parcel in) {
        top = in.readInt();
        right = in.readInt();
        bottom = in.readInt();
        left = in.readInt();
    }

    @FieldMarker
    public static final Creator<IAdDimension> CREATOR = new Creator<IAdDimension>() {
        @Override
        public IAdDimension createFromParcel(Parcel in) {
            return new IAdDimension(in);
        }

        @Override
        public IAdDimension[] newArray(int size) {
            return new IAdDimension[size];
        }
    };

    public int getBottom() {
        return bottom;
    }

    public int getLeft() {
        return left;
    }

    public int getRight() {
        return right;
    }

    public int getTop() {
        return top;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public void setTop(int top) {
        this.top = top;
    }

    @Override
    public String toString() {
        return "IAdDimension{" +
                "top='" + top + '\'' +
                ", right='" + right + '\'' +
                ", bottom='" + bottom + '\'' +
                ", left='" + left + "'" +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must stay the same as the reads in the Parcel constructor.
        dest.writeInt(top);
        dest.writeInt(right);
        dest.writeInt(bottom);
        dest.writeInt(left);
    }
}
