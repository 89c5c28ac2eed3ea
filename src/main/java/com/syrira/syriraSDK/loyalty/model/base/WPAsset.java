package com.syrira.syriraSDK.loyalty.model.base;

import android.os.Parcel;
import android.os.Parcelable;
import com.syrira.syriraSDK.meta.FieldMarker;

/**
 * One themed asset of the loyalty data: an image, a colour or a text. The JSON "type" says
 * which ("image", "color" or "text"), and JsonParser makes the matching subclass.
 */
public class WPAsset implements Parcelable {
    private String type;

    public WPAsset() {
    }

    protected WPAsset(Parcel in) {
        type = in.readString();
    }

    @FieldMarker
    public static final Creator<WPAsset> CREATOR = new Creator<WPAsset>() {
        @Override
        public WPAsset createFromParcel(Parcel in) {
            return new WPAsset(in);
        }

        @Override
        public WPAsset[] newArray(int size) {
            return new WPAsset[size];
        }
    };

    public String getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
    }
}
