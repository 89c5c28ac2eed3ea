package com.syrira.syriraSDK.loyalty.model.base;

import android.os.Parcel;
import android.os.Parcelable;
import com.syrira.syriraSDK.loyalty.model.localization.Localized;
import com.syrira.syriraSDK.meta.FieldMarker;
import java.util.ArrayList;
import java.util.List;

/**
 * An image asset: for each language, its list of image paths on the CDN.
 */
public class WPImage extends WPAsset {
    private Localized<List<String>> url;

    public WPImage() {
    }

    protected WPImage(Parcel in) {
        super(in);
        url = (Localized<List<String>>) in.readSerializable();
    }

    @FieldMarker
    public static final Creator<WPImage> CREATOR = new Creator<WPImage>() {
        @Override
        public WPImage createFromParcel(Parcel in) {
            return new WPImage(in);
        }

        @Override
        public WPImage[] newArray(int size) {
            return new WPImage[size];
        }
    };

    public Localized<List<String>> getUrl() {
        return url;
    }

    /**
     * A fresh list each call, so callers may add to it. An unknown language gives the first
     * language's paths, and a missing url gives an empty list.
     */
    public List<String> getUrl(String language) {
        if (url == null || url.get(language) == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(url.get(language));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeSerializable(url);
    }
}
