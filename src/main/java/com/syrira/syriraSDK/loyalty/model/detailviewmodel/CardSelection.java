/*
 * Bundles the background asset, icon image and description text of a card selection, which
 * DetailView holds, and carries them through Parcels. Each field is written with writeParcelable,
 * which records the concrete class. Because of that, the background, typed as WPAsset, can come
 * back as a subclass such as WPText.
 */
package com.syrira.syriraSDK.loyalty.model.detailviewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.syrira.syriraSDK.meta.FieldMarker;
import com.syrira.syriraSDK.loyalty.model.base.WPAsset;
import com.syrira.syriraSDK.loyalty.model.base.WPImage;
import com.syrira.syriraSDK.loyalty.model.base.WPText;

/**
 * CardSelection
 * This class represents the selection part of the DetailView model.
 *
 */
public class CardSelection implements Parcelable {

    private WPAsset background;
    private WPImage icon;
    private WPText description;

    public CardSelection() {
    }

    /**
     * Reads background, icon and description in the order writeToParcel writes them. Each class
     * loader is used to find the concrete class that the parcel names.
     */
    protected CardSelection(Parcel in) {
        background = in.readParcelable(WPAsset.class.getClassLoader());
        icon = in.readParcelable(WPImage.class.getClassLoader());
        description = in.readParcelable(WPText.class.getClassLoader());
    }

    @FieldMarker
    public static final Creator<CardSelection> CREATOR = new Creator<CardSelection>() {
        @Override
        public CardSelection createFromParcel(Parcel in) {
            return new CardSelection(in);
        }

        @Override
        public CardSelection[] newArray(int size) {
            return new CardSelection[size];
        }
    };

    /**
     * Getters
     */

    public WPAsset getBackground() {
        return background;
    }

    public WPText getDescription() {
        return description;
    }

    public WPImage getIcon() {
        return icon;
    }

    /**
     * Setters
     */

    public void setBackground(WPAsset background) {
        this.background = background;
    }

    public void setDescription(WPText description) {
        this.description = description;
    }

    public void setIcon(WPImage icon) {
        this.icon = icon;
    }

    /**
     * Parcelable implementation
     */

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields that are not set are written as null and come back as null through the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(background, i);
        parcel.writeParcelable(icon, i);
        parcel.writeParcelable(description, i);
    }
}
