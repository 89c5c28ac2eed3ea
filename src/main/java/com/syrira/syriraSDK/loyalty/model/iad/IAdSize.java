/*
 * Holds an ad element's width and height as floats and moves them through an Android parcel. There
 * are no getters, so the values only travel inside the parcel, written width first and then height
 * and read back in that same order. Swapping either pair would swap the dimensions.
 */
package com.syrira.syriraSDK.loyalty.model.iad;

import android.os.Parcel;
import android.os.Parcelable;
import com.syrira.syriraSDK.meta.FieldMarker;

/**
 * The size of an ad element.
 */
public class IAdSize implements Parcelable {
    private float width;
    private float height;

    public IAdSize() {
    }

    protected IAdSize(Parcel in) {
        width = in.readFloat();
        height = in.readFloat();
    }

    @FieldMarker
    public static final Creator<IAdSize> CREATOR = new Creator<IAdSize>() {
        @Override
        public IAdSize createFromParcel(Parcel in) {
            return new IAdSize(in);
        }

        @Override
        public IAdSize[] newArray(int size) {
            return new IAdSize[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(width);
        dest.writeFloat(height);
    }
}
