/*
 * A parcelable list of counters, held by a Price, that parcels each element through
 * Counter.CREATOR.
 */
package com.syrira.syriraSDK.loyalty.model.achievement;

import android.os.Parcel;
import android.os.Parcelable;
import com.syrira.syriraSDK.meta.FieldMarker;
import java.util.List;

/**
 * What unlocks an achievement item: its counters.
 */
public class Trigger implements Parcelable {
    private List<Counter> accumulators;

    public Trigger() {
    }

    protected Trigger(Parcel in) {
        // createTypedArrayList pairs with writeTypedList: each Counter is rebuilt by
        // Counter.CREATOR, and a list written as null reads back as null.
        accumulators = in.createTypedArrayList(Counter.CREATOR);
    }

    @FieldMarker
    public static final Creator<Trigger> CREATOR = new Creator<Trigger>() {
        @Override
        public Trigger createFromParcel(Parcel in) {
            return new Trigger(in);
        }

        @Override
        public Trigger[] newArray(int size) {
            return new Trigger[size];
        }
    };

    public List<Counter> getAccumulators() {
        return accumulators;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(accumulators);
    }
}
