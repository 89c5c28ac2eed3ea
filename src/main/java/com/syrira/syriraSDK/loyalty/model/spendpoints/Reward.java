/*
 * Describes one reward (its id, amount, loyalty Assets, metadata, price and notifications) and
 * carries it through an Android parcel. RewardGroup stores rewards in a typed list, and QuestGroup
 * and Step each hold one. writeToParcel sends the two plain fields first and then the four nested
 * Parcelables, and the protected constructor reads them in that same order.
 */
package com.syrira.syriraSDK.loyalty.model.spendpoints;

import android.os.Parcel;
import android.os.Parcelable;
import com.syrira.syriraSDK.loyalty.model.base.Metadata;
import com.syrira.syriraSDK.loyalty.model.base.Notifications;
import com.syrira.syriraSDK.loyalty.model.base.Price;
import com.syrira.syriraSDK.loyalty.model.loyalty.Assets;
import com.syrira.syriraSDK.meta.FieldMarker;

/**
 * One reward: what it gives, and its price in points.
 */
public class Reward implements Parcelable {
    private String id;
    private long amount;
    /**
     * This is the loyalty package's Assets, holding the detail and info views, not the redeemable
     * package's class of the same name.
     */
    private Assets assets;
    private Metadata metadata;
    private Price price;
    private Notifications notifications;

    public Reward() {
    }

    protected Reward(Parcel in) {
        id = in.readString();
        amount = in.readLong();
        assets = in.readParcelable(Assets.class.getClassLoader());
        metadata = in.readParcelable(Metadata.class.getClassLoader());
        price = in.readParcelable(Price.class.getClassLoader());
        notifications = in.readParcelable(Notifications.class.getClassLoader());
    }

    @FieldMarker
    public static final Creator<Reward> CREATOR = new Creator<Reward>() {
        @Override
        public Reward createFromParcel(Parcel in) {
            // RewardGroup reaches this for every list element through createTypedArrayList, so
            // this constructor is how its parcelled rewards are rebuilt.
            return new Reward(in);
        }

        @Override
        public Reward[] newArray(int size) {
            return new Reward[size];
        }
    };

    public String getId() {
        return id;
    }

    public long getAmount() {
        return amount;
    }

    public Assets getAssets() {
        return assets;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public Price getPrice() {
        return price;
    }

    public Notifications getNotifications() {
        return notifications;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeLong(amount);
        dest.writeParcelable(assets, flags);
        dest.writeParcelable(metadata, flags);
        dest.writeParcelable(price, flags);
        dest.writeParcelable(notifications, flags);
    }
}
