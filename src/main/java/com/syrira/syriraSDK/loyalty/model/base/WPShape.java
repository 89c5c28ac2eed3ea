/*
 * Carries one corner radius for a coloured area, which can be read, set and passed through an
 * Android parcel as a single float. Unlike the classes around it, it has a setter, so the radius
 * can be changed after parsing, and writeToParcel then sends the changed value.
 */
package com.syrira.syriraSDK.loyalty.model.base;

import android.os.Parcel;
import android.os.Parcelable;
import com.syrira.syriraSDK.meta.FieldMarker;

/**
 * The shape of a coloured area: its corner radius in dp.
 */
public class WPShape implements Parcelable {
    private float cornerRadius;

    public WPShape() {
    }

    protected WPShape(Parcel in) {
        cornerRadius = in.readFloat();
    }

    @FieldMarker
    public static final Creator<WPShape> CREATOR = new Creator<WPShape>() {
        @Override
        public WPShape createFromParcel(Parcel in) {
            return new WPShape(in);
        }

        @Override
        public WPShape[] newArray(int size) {
            return new WPShape[size];
        }
    };

    public float getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(cornerRadius);
    }
}
