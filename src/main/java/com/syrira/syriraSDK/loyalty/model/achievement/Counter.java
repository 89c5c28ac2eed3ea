/*
 * A parcelable pair of longs, the current count and the target value, which a Trigger carries as a
 * typed list; the parcel constructor reads the two longs in the order writeToParcel writes them.
 */
package com.syrira.syriraSDK.loyalty.model.achievement;

import android.os.Parcel;
import android.os.Parcelable;
import com.syrira.syriraSDK.meta.FieldMarker;

/**
 * One counter of an achievement trigger and the value it must reach.
 */
public class Counter implements Parcelable {
    private long current;
    private long targetValue;

    public Counter() {
    }

    /**
     * Reads must follow the write order, current then target, or the two values swap.
     */
    protected Counter(Parcel in) {
        current = in.readLong();
        targetValue = in.readLong();
    }

    @FieldMarker
    public static final Creator<Counter> CREATOR = new Creator<Counter>() {
        @Override
        public Counter createFromParcel(Parcel in) {
            return new Counter(in);
        }

        @Override
        public Counter[] newArray(int size) {
            return new Counter[size];
        }
    };

    public long getCurrent() {
        return current;
    }

    public long getTargetValue() {
        return targetValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(current);
        dest.writeLong(targetValue);
    }
}
