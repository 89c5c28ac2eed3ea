/*
 * Holds a stroke's integer width and its color style, and carries both through Android Parcels:
 * writeToParcel writes the width and then the color, and the Parcel constructor reads them back in
 * that same order, so the two methods must always be changed together.
 */
package com.syrira.syriraSDK.loyalty.model.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.syrira.syriraSDK.meta.FieldMarker;

/**
 * WPStroke
 * This object represents a stroke with a width and a color.
 *
 */
public class WPStroke implements Parcelable {

    private int width;
    private WPColorStyle color;

    public WPStroke() {
    }

    /**
     * The read order must match writeToParcel, with width first and color second. The class loader
     * lets the parcel find the concrete class that was recorded for the color.
     */
    protected WPStroke(Parcel in) {
        width = in.readInt();
        color = in.readParcelable(WPColorStyle.class.getClassLoader());
    }

    @FieldMarker
    public static final Creator<WPStroke> CREATOR = new Creator<WPStroke>() {
        @Override
        public WPStroke createFromParcel(Parcel in) {
            return new WPStroke(in);
        }

        @Override
        public WPStroke[] newArray(int size) {
            return new WPStroke[size];
        }
    };

    /**
     * Getters
     */

    public WPColorStyle getColor() {
        return color;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Setters
     */

    public void setColor(WPColorStyle color) {
        this.color = color;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Parcelable implementation
     */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(width);
        parcel.writeParcelable(color, i);
    }
}
