/*
 * Groups the five parts of a text style (shape, font, color, shadow and outline stroke) into one
 * Parcelable value. Each part is written with writeParcelable, so the style is flattened into five
 * nested parcelables in a fixed order, and the Parcel constructor replays that order. The getters
 * and setters only hold references and run no checks, so any part may be null. toString builds its
 * text by joining each part's own toString.
 */
package com.syrira.syriraSDK.loyalty.model.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.syrira.syriraSDK.meta.FieldMarker;

/**
 * WPStyle
 * This object encapsulates a style element: shape, font, color, shadow and outline.
 *
 */
public class WPStyle implements Parcelable {

    private WPShape shape;
    private WPFont font;
    private WPColorStyle color;
    private WPShadow shadow;
    private WPStroke outLine;

    public WPStyle() {}

    /**
     * Reads the five parts in exactly the order writeToParcel writes them: shape, font, color,
     * shadow, outLine. If either side is reordered, each read lands on another part's data.
     */
    protected WPStyle(Parcel in) {
        shape = in.readParcelable(WPShape.class.getClassLoader());
        font = in.readParcelable(WPFont.class.getClassLoader());
        color = in.readParcelable(WPColorStyle.class.getClassLoader());
        shadow = in.readParcelable(WPShadow.class.getClassLoader());
        outLine = in.readParcelable(WPStroke.class.getClassLoader());
    }

    @FieldMarker
    public static final Creator<WPStyle> CREATOR = new Creator<WPStyle>() {
        @Override
        public WPStyle createFromParcel(Parcel in) {
            return new WPStyle(in);
        }

        @Override
        public WPStyle[] newArray(int size) {
            return new WPStyle[size];
        }
    };

    /**
     * Getters
     */

    public WPShape getShape() {
        return shape;
    }

    public WPFont getFont() {
        return font;
    }

    public WPColorStyle getColor() {
        return color;
    }

    public WPShadow getShadow() {
        return shadow;
    }

    public WPStroke getOutLine() {
        return outLine;
    }

    /**
     * Each part prints through its own toString, and a part that is not set prints as "null".
     */
    @Override
    public String toString() {
        return "WPStyle{" +
                "shape=" + shape +
                ", font=" + font +
                ", color=" + color +
                ", shadow=" + shadow +
                ", outLine=" + outLine +
                '}';
    }

    /**
     * Setters
     */

    public void setShape(WPShape shape) {
        this.shape = shape;
    }

    public void setFont(WPFont font) {
        this.font = font;
    }

    public void setColor(WPColorStyle color) {
        this.color = color;
    }

    public void setShadow(WPShadow shadow) {
        this.shadow = shadow;
    }

    public void setOutLine(WPStroke outLine) {
        this.outLine = outLine;
    }

    /**
     * Parcelable implementation
     */

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is passed unchanged to each nested part, so all five are written with
     * the same flags.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(shape, i);
        parcel.writeParcelable(font, i);
        parcel.writeParcelable(color, i);
        parcel.writeParcelable(shadow, i);
        parcel.writeParcelable(outLine, i);
    }
}
