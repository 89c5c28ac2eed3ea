/*
 * Carries an int amount, a long total quantity and a grid flag through a parcel; it has getters
 * only, so the values are fixed once built.
 */
package com.syrira.syriraSDK.loyalty.model.base;

import android.os.Parcel;
import android.os.Parcelable;
import com.syrira.syriraSDK.meta.FieldMarker;

/**
 * Extra values of an offer, reward or achievement item.
 */
public class Metadata implements Parcelable {
    private int amount;
    private long totalQuantity;
    private boolean showGrid;

    public Metadata() {
    }

    protected Metadata(Parcel in) {
        // The order int, long, byte mirrors writeToParcel; reading the long as an int would shift
        // every later field.
        amount = in.readInt();
        totalQuantity = in.readLong();
        showGrid = in.readByte() != 0;
    }

    @FieldMarker
    public static final Creator<Metadata> CREATOR = new Creator<Metadata>() {
        @Override
        public Metadata createFromParcel(Parcel in) {
            return new Metadata(in);
        }

        @Override
        public Metadata[] newArray(int size) {
            return new Metadata[size];
        }
    };

    public int getAmount() {
        return amount;
    }

    public long getTotalQuantity() {
        return totalQuantity;
    }

    public boolean isShowGrid() {
        return showGrid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(amount);
        dest.writeLong(totalQuantity);
        dest.writeByte((byte) (showGrid ? 1 : 0));
    }
}
