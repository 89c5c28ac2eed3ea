/*
 * Holds the three visual parts of a scratch element (overlay, background and description) and
 * carries them through Parcels in that order. The fields have package-private access, so other
 * classes in detailviewmodel can read and write them directly without the getters.
 */
package com.syrira.syriraSDK.loyalty.model.detailviewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.syrira.syriraSDK.meta.FieldMarker;
import com.syrira.syriraSDK.loyalty.model.base.WPAsset;
import com.syrira.syriraSDK.loyalty.model.base.WPColor;
import com.syrira.syriraSDK.loyalty.model.base.WPText;

public class Scratcher implements Parcelable {

    WPAsset overlay;
    WPAsset background;
    WPText description;

    public Scratcher() {
    }

    /**
     * The read order must match writeToParcel exactly: overlay, then background, then description.
     */
    protected Scratcher(Parcel in) {
        overlay = in.readParcelable(WPColor.class.getClassLoader());
        background = in.readParcelable(WPAsset.class.getClassLoader());
        description = in.readParcelable(WPText.class.getClassLoader());
    }

    @FieldMarker
    public static final Creator<Scratcher> CREATOR = new Creator<Scratcher>() {
        @Override
        public Scratcher createFromParcel(Parcel in) {
            return new Scratcher(in);
        }

        @Override
        public Scratcher[] newArray(int size) {
            return new Scratcher[size];
        }
    };

    public WPAsset getBackground() {
        return background;
    }

    public WPText getDescription() {
        return description;
    }

    public WPAsset getOverlay() {
        return overlay;
    }

    public void setBackground(WPAsset background) {
        this.background = background;
    }

    public void setDescription(WPText description) {
        this.description = description;
    }

    public void setOverlay(WPAsset overlay) {
        this.overlay = overlay;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields that are not set are written as null and read back as null, keeping the three slots
     * aligned.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(overlay, i);
        parcel.writeParcelable(background, i);
        parcel.writeParcelable(description, i);
    }
}
