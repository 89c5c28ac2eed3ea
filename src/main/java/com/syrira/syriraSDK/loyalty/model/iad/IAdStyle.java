/*
 * Layout style for an ad node: a WPShape, an IAdSize, an IAdPosition and two IAdDimension values
 * for padding and margin. IAdContent and IAdChild each hold one. Parceling writes the five nested
 * objects in a fixed order and the Parcel constructor reads them back in that order. Because
 * padding and margin share a type, their relative order is the only thing that keeps them apart.
 */
package com.syrira.syriraSDK.loyalty.model.iad;

import android.os.Parcel;
import android.os.Parcelable;

import com.syrira.syriraSDK.loyalty.model.base.WPShape;
import com.syrira.syriraSDK.meta.FieldMarker;

public class IAdStyle implements Parcelable {
    private WPShape shape;

    private IAdSize size;

    private IAdPosition position;
    /**
     * padding and margin are separate IAdDimension objects, each with its own four edges.
     */
    private IAdDimension padding;

    private IAdDimension margin;

    public IAdStyle() {
    }

    /**
     * Any field left unset on the writing side is written as null and read back as null here.
     */
    protected IAdStyle(Parcel in) {
        shape = in.readParcelable(WPShape.class.getClassLoader());
        size = in.readParcelable(IAdSize.class.getClassLoader());
        position = in.readParcelable(IAdPosition.class.getClassLoader());
        // Both of these reads create an IAdDimension. If this order and the write order ever
        // differed, padding and margin would be swapped without any error.
        padding = in.readParcelable(IAdDimension.class.getClassLoader());
        margin = in.readParcelable(IAdDimension.class.getClassLoader());
    }

    @FieldMarker
    public static final Creator<IAdStyle> CREATOR = new Creator<IAdStyle>() {
        @Override
        public IAdStyle createFromParcel(Parcel in) {
            return new IAdStyle(in);
        }

        @Override
        public IAdStyle[] newArray(int size) {
            return new IAdStyle[size];
        }
    };

    public IAdDimension getMargin() {
        return margin;
    }

    public IAdDimension getPadding() {
        return padding;
    }

    public IAdPosition getPosition() {
        return position;
    }

    public WPShape getShape() {
        return shape;
    }

    public IAdSize getSize() {
        return size;
    }

    public void setMargin(IAdDimension margin) {
        this.margin = margin;
    }

    public void setPadding(IAdDimension padding) {
        this.padding = padding;
    }

    public void setPosition(IAdPosition position) {
        this.position = position;
    }

    public void setShape(WPShape shape) {
        this.shape = shape;
    }

    public void setSize(IAdSize size) {
        this.size = size;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "IAdStyle{" +
                "shape=" + shape +
                ", size=" + size +
                ", position=" + position +
                ", padding=" + padding +
                ", margin=" + margin +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence must match the constructor: shape, size, position, padding, margin.
        dest.writeParcelable(shape, flags);
        dest.writeParcelable(size, flags);
        dest.writeParcelable(position, flags);
        dest.writeParcelable(padding, flags);
        dest.writeParcelable(margin, flags);
    }
}
