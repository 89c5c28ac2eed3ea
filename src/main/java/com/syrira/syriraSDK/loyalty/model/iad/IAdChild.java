/*
 * A child node in an ad layout, holding a type and a tag plus an IAdStyle, an IAdAsset and an
 * IAdAction. Parceling writes and reads the five fields in the fixed order type, tag, style,
 * assets, action. Each nested object parcels its own fields, so one round trip of an IAdChild
 * carries its full style, asset and action data.
 */
package com.syrira.syriraSDK.loyalty.model.iad;

import android.os.Parcel;
import android.os.Parcelable;

import com.syrira.syriraSDK.meta.FieldMarker;

public class IAdChild implements Parcelable {

    private String type;
    private String tag;
    private IAdStyle style;
    private IAdAsset assets;
    private IAdAction action;

    public IAdChild() {
    }

    /**
     * Field order here must mirror writeToParcel. Adding a field to only one side shifts every
     * read that follows it, and the nested objects would then be built from the wrong bytes.
     */
    protected IAdChild(Parcel in) {
        type = in.readString();
        tag = in.readString();
        style = in.readParcelable(IAdStyle.class.getClassLoader());
        assets = in.readParcelable(IAdAsset.class.getClassLoader());
        // A null action written as null reads back as null, so callers of getAction must allow for
        // it.
        action = in.readParcelable(IAdAction.class.getClassLoader());
    }

    @FieldMarker
    public static final Creator<IAdChild> CREATOR = new Creator<IAdChild>() {
        @Override
        public IAdChild createFromParcel(Parcel in) {
            return new IAdChild(in);
        }

        @Override
        public IAdChild[] newArray(int size) {
            return new IAdChild[size];
        }
    };

    public IAdAction getAction() {
        return action;
    }

    public IAdAsset getAssets() {
        return assets;
    }

    public IAdStyle getStyle() {
        return style;
    }

    public String getTag() {
        return tag;
    }

    public String getType() {
        return type;
    }

    public void setAction(IAdAction action) {
        this.action = action;
    }

    public void setAssets(IAdAsset assets) {
        this.assets = assets;
    }

    public void setStyle(IAdStyle style) {
        this.style = style;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "IAdChild{" +
                "type='" + type + '\'' +
                ", tag='" + tag + '\'' +
                ", style=" + style +
                ", assets=" + assets +
                ", action=" + action +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence here is the contract the Parcel constructor follows.
        dest.writeString(type);
        dest.writeString(tag);
        dest.writeParcelable(style, flags);
        dest.writeParcelable(assets, flags);
        dest.writeParcelable(action, flags);
    }
}
