/*
 * A parcelable pending-notification count and on/off flag, both changeable through setters after
 * creation.
 */
package com.syrira.syriraSDK.loyalty.model.base;

import android.os.Parcel;
import android.os.Parcelable;
import com.syrira.syriraSDK.meta.FieldMarker;

/**
 * Whether notifications are on for an item, and how many are pending.
 */
public class Notifications implements Parcelable {
    private int total;
    private boolean enabled;

    public Notifications() {
    }

    protected Notifications(Parcel in) {
        // Reads the total, then the flag byte, matching writeToParcel; the flag is true for any
        // non-zero byte.
        total = in.readInt();
        enabled = in.readByte() != 0;
    }

    @FieldMarker
    public static final Creator<Notifications> CREATOR = new Creator<Notifications>() {
        @Override
        public Notifications createFromParcel(Parcel in) {
            return new Notifications(in);
        }

        @Override
        public Notifications[] newArray(int size) {
            return new Notifications[size];
        }
    };

    public int getTotal() {
        return total;
    }

    /**
     * Any int is accepted, including zero and negative values.
     */
    public void setTotal(int total) {
        this.total = total;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(total);
        dest.writeByte((byte) (enabled ? 1 : 0));
    }
}
