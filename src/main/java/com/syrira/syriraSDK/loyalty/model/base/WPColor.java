/*
 * A WPAsset subclass that adds a WPStyle; it parcels the base type string first, then the style.
 */
package com.syrira.syriraSDK.loyalty.model.base;

import android.os.Parcel;
import android.os.Parcelable;
import com.syrira.syriraSDK.meta.FieldMarker;

/**
 * A colour asset: its style holds the colour fill and the shape.
 */
public class WPColor extends WPAsset {
    private WPStyle style;

    public WPColor() {
    }

    protected WPColor(Parcel in) {
        // The base fields must be read first, because writeToParcel lets the base class write
        // before the style.
        super(in);
        style = in.readParcelable(WPStyle.class.getClassLoader());
    }

    /**
     * Its own creator makes reading a parcel rebuild a WPColor with its style, not a bare WPAsset.
     */
    @FieldMarker
    public static final Creator<WPColor> CREATOR = new Creator<WPColor>() {
        @Override
        public WPColor createFromParcel(Parcel in) {
            return new WPColor(in);
        }

        @Override
        public WPColor[] newArray(int size) {
            return new WPColor[size];
        }
    };

    public WPStyle getStyle() {
        return style;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(style, flags);
    }
}
