/*
 * A parcelable font reference: a name that LoyaltyManager.getTypeface resolves, and a float size.
 * WPTextView and TextStyler treat a size of zero or less as no size and keep the current one.
 */
package com.syrira.syriraSDK.loyalty.model.base;

import android.os.Parcel;
import android.os.Parcelable;
import com.syrira.syriraSDK.meta.FieldMarker;

/**
 * A text font: the name of a font that the start response lists, and a size in sp.
 */
public class WPFont implements Parcelable {
    private String fontName;
    private float size;

    public WPFont() {
    }

    protected WPFont(Parcel in) {
        // The read order, name then size, mirrors writeToParcel.
        fontName = in.readString();
        size = in.readFloat();
    }

    @FieldMarker
    public static final Creator<WPFont> CREATOR = new Creator<WPFont>() {
        @Override
        public WPFont createFromParcel(Parcel in) {
            return new WPFont(in);
        }

        @Override
        public WPFont[] newArray(int size) {
            return new WPFont[size];
        }
    };

    public String getFontName() {
        return fontName;
    }

    public float getSize() {
        return size;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fontName);
        dest.writeFloat(size);
    }
}
