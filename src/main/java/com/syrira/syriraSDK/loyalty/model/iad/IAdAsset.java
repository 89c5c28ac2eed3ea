/*
 * Visual assets of an ad node: a type string, a background WPAsset and a WPText. They are parceled
 * in that same order, and both IAdContent and IAdChild hold one.
 */
package com.syrira.syriraSDK.loyalty.model.iad;

import android.os.Parcel;
import android.os.Parcelable;

import com.syrira.syriraSDK.loyalty.model.base.WPAsset;
import com.syrira.syriraSDK.loyalty.model.base.WPText;
import com.syrira.syriraSDK.meta.FieldMarker;

public class IAdAsset implements Parcelable {
    private String type;
    private WPAsset background;
    private WPText text;

    public IAdAsset() {
    }

    protected IAdAsset(Parcel in) {
        type = in.readString();
        // Each nested value is read with its own class loader so the framework can locate its
        // creator. A value written as null comes back as null.
        background = in.readParcelable(WPAsset.class.getClassLoader());
        text = in.readParcelable(WPText.class.getClassLoader());
    }

    @FieldMarker
    public static final Creator<IAdAsset> CREATOR = new Creator<IAdAsset>() {
        @Override
        public IAdAsset createFromParcel(Parcel in) {
            return new IAdAsset(in);
        }

        @Override
        public IAdAsset[] newArray(int size) {
            return new IAdAsset[size];
        }
    };

    public WPAsset getBackground() {
        return background;
    }

    public String getType() {
        return type;
    }

    public WPText getText() {
        return text;

    }

    public void setBackground(WPAsset background) {
        this.background = background;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setText(WPText text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return "IAdAsset{" +
                "type='" + type + '\'' +
                ", background=" + background + "'" +
                ", text=" + text +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order (type, background, text) must stay in step with the Parcel constructor.
        dest.writeString(type);
        dest.writeParcelable(background, flags);
        dest.writeParcelable(text, flags);
    }
}
