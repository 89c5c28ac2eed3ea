/*
 * Holds the title text and background of an offer tile's countdown box, and carries both through
 * an Android parcel inside InfoView.
 */
package com.syrira.syriraSDK.loyalty.model.loyalty;

import android.os.Parcel;
import android.os.Parcelable;
import com.syrira.syriraSDK.loyalty.model.base.WPAsset;
import com.syrira.syriraSDK.loyalty.model.base.WPText;
import com.syrira.syriraSDK.meta.FieldMarker;

/**
 * The countdown box of an offer tile.
 */
public class InfoBox implements Parcelable {
    private WPText title;
    private WPAsset background;

    public InfoBox() {
    }

    protected InfoBox(Parcel in) {
        // Reads the title before the background, the order writeToParcel writes them; both are
        // nested Parcelables resolved with their own class loaders.
        title = in.readParcelable(WPText.class.getClassLoader());
        // The field is typed WPAsset, but a WPImage written here comes back as a WPImage, because
        // writeParcelable stores the concrete class name.
        background = in.readParcelable(WPAsset.class.getClassLoader());
    }

    @FieldMarker
    public static final Creator<InfoBox> CREATOR = new Creator<InfoBox>() {
        @Override
        public InfoBox createFromParcel(Parcel in) {
            return new InfoBox(in);
        }

        @Override
        public InfoBox[] newArray(int size) {
            return new InfoBox[size];
        }
    };

    public WPText getTitle() {
        return title;
    }

    public WPAsset getBackground() {
        return background;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(title, flags);
        dest.writeParcelable(background, flags);
    }
}
