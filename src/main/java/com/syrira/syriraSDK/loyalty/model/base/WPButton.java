/*
 * A parcelable pairing of a WPText title and a WPAsset background, each written with
 * writeParcelable in that order.
 */
package com.syrira.syriraSDK.loyalty.model.base;

import android.os.Parcel;
import android.os.Parcelable;
import com.syrira.syriraSDK.meta.FieldMarker;

/**
 * A themed button: its title and its background asset.
 */
public class WPButton implements Parcelable {
    private WPText title;
    private WPAsset background;

    public WPButton() {
    }

    protected WPButton(Parcel in) {
        title = in.readParcelable(WPText.class.getClassLoader());
        // writeParcelable stores the concrete class name, so a WPColor background comes back as a
        // WPColor rather than a plain WPAsset; the WPAsset loader only has to reach that class.
        background = in.readParcelable(WPAsset.class.getClassLoader());
    }

    @FieldMarker
    public static final Creator<WPButton> CREATOR = new Creator<WPButton>() {
        @Override
        public WPButton createFromParcel(Parcel in) {
            return new WPButton(in);
        }

        @Override
        public WPButton[] newArray(int size) {
            return new WPButton[size];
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
