/*
 * Represents one home-screen offer and carries it through an Android parcel, including its nested
 * Assets, Notifications and Metadata. The fields are written in one fixed order (id, type, status,
 * time left, then the three nested objects), and the protected constructor reads them back in the
 * same order. Status is the only field with a setter, so a screen can change it locally and the
 * new value travels in the next parcel.
 */
package com.syrira.syriraSDK.loyalty.model.loyalty;

import android.os.Parcel;
import android.os.Parcelable;
import com.syrira.syriraSDK.loyalty.model.base.Metadata;
import com.syrira.syriraSDK.loyalty.model.base.Notifications;
import com.syrira.syriraSDK.meta.FieldMarker;
import com.syrira.syriraSDK.meta.FieldName;
import java.util.Arrays;

/**
 * One offer of the home screen. Its type says which screen it opens.
 */
public class Offers implements Parcelable {
    @FieldName(name = "_id")
    private String id;
    private String type;
    private String status;
    /**
     * Stored as a long and passed with writeLong and readLong; this class never counts it down.
     */
    private long timeLeft;
    private Assets assets;
    private Notifications notifications;
    private Metadata metadata;

    public Offers() {
    }

    protected Offers(Parcel in) {
        id = in.readString();
        type = in.readString();
        status = in.readString();
        timeLeft = in.readLong();
        assets = in.readParcelable(Assets.class.getClassLoader());
        notifications = in.readParcelable(Notifications.class.getClassLoader());
        metadata = in.readParcelable(Metadata.class.getClassLoader());
    }

    @FieldMarker
    public static final Creator<Offers> CREATOR = new Creator<Offers>() {
        @Override
        public Offers createFromParcel(Parcel in) {
            return new Offers(in);
        }

        @Override
        public Offers[] newArray(int size) {
            return new Offers[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public long getTimeLeft() {
        return timeLeft;
    }

    public Assets getAssets() {
        return assets;
    }

    public Notifications getNotifications() {
        return notifications;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * True for the offer types that the screens handle.
     */
    public boolean isOfferSupported() {
        // The match is exact and case-sensitive: "HAPPY_HOUR" gives true, while "happy_hour" or
        // "SPIN" gives false. A null type gives false because the list holds no null. The list is
        // built anew on each call.
        return Arrays.asList("STEP", "SCRATCH", "ACHIEVEMENTS", "MASTERGIFTPACK", "HAPPY_HOUR", "HAPPY_DAY", "QUEST").contains(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(status);
        dest.writeLong(timeLeft);
        dest.writeParcelable(assets, flags);
        dest.writeParcelable(notifications, flags);
        dest.writeParcelable(metadata, flags);
    }
}
