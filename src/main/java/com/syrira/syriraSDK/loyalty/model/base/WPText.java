/*
 * Adds a style, localized text and a background image to the fields of the WPAsset base class, and
 * carries all of it through Parcels. Writing is layered: the base class writes its own fields
 * first, then this class appends style, text and background, and the Parcel constructor reads them
 * back in that same sequence. The text goes through Java serialization rather than Parcelable, so
 * Localized has to remain Serializable for writeSerializable to accept it.
 */
package com.syrira.syriraSDK.loyalty.model.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.syrira.syriraSDK.meta.FieldMarker;
import com.syrira.syriraSDK.loyalty.model.localization.Localized;

/**
 * WPText
 * This class represents a text asset with a style, localized text and a background.
 *
 */
public class WPText extends WPAsset {

    private WPStyle style;
    private Localized<String> text;
    private WPImage background;

    public WPText() {
    }

    /**
     * The WPAsset fields are read first because writeToParcel writes them first through super.
     * Style, text and background follow in that order.
     */
    protected WPText(Parcel in) {
        super(in);
        style = in.readParcelable(WPStyle.class.getClassLoader());
        // The cast relies on writeToParcel having stored a Localized in this slot. If anything
        // else is there, the cast fails here with a ClassCastException.
        text = (Localized<String>) in.readSerializable();
        background = in.readParcelable(WPImage.class.getClassLoader());
    }

    @FieldMarker
    public static final Parcelable.Creator<WPText> CREATOR = new Parcelable.Creator<WPText>() {
        @Override
        public WPText createFromParcel(Parcel in) {
            return new WPText(in);
        }

        @Override
        public WPText[] newArray(int size) {
            return new WPText[size];
        }
    };

    /**
     * Getters
     */

    public WPImage getBackground() {
        return background;
    }

    public WPStyle getStyle() {
        return style;
    }

    /**
     * Returns a fresh empty Localized when no text is set, so callers never get null. Changes made
     * to that fresh instance are not kept; call setText to store one.
     */
    public Localized<String> getText() {
        return text == null ? new Localized<String>() : text;
    }

    /**
     * Setters
     */

    public void setBackground(WPImage background) {
        this.background = background;
    }

    public void setStyle(WPStyle style) {
        this.style = style;
    }

    public void setText(Localized<String> text) {
        this.text = text;
    }

    /**
     * toString
     */

    @Override
    public String toString() {
        return "WPText{" +
                "background=" + background +
                ", style=" + style +
                ", text=" + text +
                '}';
    }

    /**
     * Parcelable implementation
     */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeParcelable(style, i);
        parcel.writeSerializable(text);
        parcel.writeParcelable(background, i);
    }
}
