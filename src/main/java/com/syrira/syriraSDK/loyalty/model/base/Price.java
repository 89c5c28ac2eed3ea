/*
 * A parcelable pair of a points cost and a Trigger, written points first. The trigger goes through
 * writeParcelable, so it may be null and is rebuilt by Trigger's creator.
 */
package com.syrira.syriraSDK.loyalty.model.base;

import android.os.Parcel;
import android.os.Parcelable;
import com.syrira.syriraSDK.loyalty.model.achievement.Trigger;
import com.syrira.syriraSDK.meta.FieldMarker;

/**
 * The price of a reward in points, or the trigger that unlocks an achievement item.
 */
public class Price implements Parcelable {
    private long points;
    private Trigger trigger;

    public Price() {
    }

    protected Price(Parcel in) {
        points = in.readLong();
        // Trigger's class loader resolves the class name that writeParcelable stored; a null
        // trigger reads back as null.
        trigger = in.readParcelable(Trigger.class.getClassLoader());
    }

    @FieldMarker
    public static final Creator<Price> CREATOR = new Creator<Price>() {
        @Override
        public Price createFromParcel(Parcel in) {
            return new Price(in);
        }

        @Override
        public Price[] newArray(int size) {
            return new Price[size];
        }
    };

    public long getPoints() {
        return points;
    }

    public Trigger getTrigger() {
        return trigger;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(points);
        dest.writeParcelable(trigger, flags);
    }
}
