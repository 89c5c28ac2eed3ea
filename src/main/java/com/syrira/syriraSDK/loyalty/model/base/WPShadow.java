/*
 * Holds a text shadow's colour style, blur radius and x/y offsets, and carries them through an
 * Android parcel. The protected constructor reads the colour first, then radius, offsetX and
 * offsetY, which is the order writeToParcel writes them, so a new field must go at the same place
 * in both. There are no setters, and the default constructor leaves the colour null and the floats
 * at 0.
 */
package com.syrira.syriraSDK.loyalty.model.base;

import android.os.Parcel;
import android.os.Parcelable;
import com.syrira.syriraSDK.meta.FieldMarker;

/**
 * A text shadow: its colour, blur radius and offset.
 */
public class WPShadow implements Parcelable {
    private WPColorStyle color;
    private float radius;
    private float offsetX;
    private float offsetY;

    public WPShadow() {
    }

    protected WPShadow(Parcel in) {
        // Read with WPColorStyle's class loader so that the class name stored by writeParcelable
        // can be resolved.
        color = in.readParcelable(WPColorStyle.class.getClassLoader());
        radius = in.readFloat();
        offsetX = in.readFloat();
        offsetY = in.readFloat();
    }

    @FieldMarker
    public static final Creator<WPShadow> CREATOR = new Creator<WPShadow>() {
        @Override
        public WPShadow createFromParcel(Parcel in) {
            return new WPShadow(in);
        }

        @Override
        public WPShadow[] newArray(int size) {
            return new WPShadow[size];
        }
    };

    public WPColorStyle getColor() {
        return color;
    }

    public float getRadius() {
        return radius;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(color, flags);
        dest.writeFloat(radius);
        dest.writeFloat(offsetX);
        dest.writeFloat(offsetY);
    }
}
