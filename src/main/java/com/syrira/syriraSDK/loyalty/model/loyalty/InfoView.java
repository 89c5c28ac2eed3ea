/*
 * Describes an item's tile (title, description, icon, background and the countdown InfoBox) and
 * moves it through an Android parcel as part of Assets. The five fields are written and read in
 * one fixed order, so a change on one side of the parcel code must be made at the same place on
 * the other.
 */
package com.syrira.syriraSDK.loyalty.model.loyalty;

import android.os.Parcel;
import android.os.Parcelable;
import com.syrira.syriraSDK.loyalty.model.base.WPAsset;
import com.syrira.syriraSDK.loyalty.model.base.WPImage;
import com.syrira.syriraSDK.loyalty.model.base.WPText;
import com.syrira.syriraSDK.meta.FieldMarker;

/**
 * The tile of an item.
 */
public class InfoView implements Parcelable {
    private WPText title;
    private WPText description;
    private WPImage icon;
    private WPAsset background;
    private InfoBox infoBox;

    public InfoView() {
    }

    protected InfoView(Parcel in) {
        title = in.readParcelable(WPText.class.getClassLoader());
        description = in.readParcelable(WPText.class.getClassLoader());
        // The icon is rebuilt by WPImage's own CREATOR, which reads WPAsset's fields first and
        // then the serialized per-language url map.
        icon = in.readParcelable(WPImage.class.getClassLoader());
        background = in.readParcelable(WPAsset.class.getClassLoader());
        // The InfoBox is nested one level deeper; its own constructor reads its title and
        // background before control comes back here.
        infoBox = in.readParcelable(InfoBox.class.getClassLoader());
    }

    @FieldMarker
    public static final Creator<InfoView> CREATOR = new Creator<InfoView>() {
        @Override
        public InfoView createFromParcel(Parcel in) {
            return new InfoView(in);
        }

        @Override
        public InfoView[] newArray(int size) {
            return new InfoView[size];
        }
    };

    public WPText getTitle() {
        return title;
    }

    public WPText getDescription() {
        return description;
    }

    public WPImage getIcon() {
        return icon;
    }

    public WPAsset getBackground() {
        return background;
    }

    public InfoBox getInfoBox() {
        return infoBox;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(title, flags);
        dest.writeParcelable(description, flags);
        dest.writeParcelable(icon, flags);
        dest.writeParcelable(background, flags);
        dest.writeParcelable(infoBox, flags);
    }
}
