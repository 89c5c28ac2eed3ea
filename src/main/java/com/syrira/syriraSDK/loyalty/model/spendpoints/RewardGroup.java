/*
 * Holds a reward group's id, assets, notifications and list of Reward objects, and carries them
 * through an Android parcel as part of SpendPoints. The fields are written in the order id,
 * assets, notifications, rewards, and read back in the same order.
 */
package com.syrira.syriraSDK.loyalty.model.spendpoints;

import android.os.Parcel;
import android.os.Parcelable;
import com.syrira.syriraSDK.loyalty.model.base.Notifications;
import com.syrira.syriraSDK.loyalty.model.loyalty.Assets;
import com.syrira.syriraSDK.meta.FieldMarker;
import java.util.List;

/**
 * A group of rewards.
 */
public class RewardGroup implements Parcelable {
    private String id;
    private Assets assets;
    private Notifications notifications;
    private List<Reward> rewards;

    public RewardGroup() {
    }

    protected RewardGroup(Parcel in) {
        id = in.readString();
        assets = in.readParcelable(Assets.class.getClassLoader());
        notifications = in.readParcelable(Notifications.class.getClassLoader());
        // Pairs with writeTypedList below. The list is written without class names, so every
        // element is rebuilt with Reward.CREATOR as a plain Reward, and a null list comes back as
        // null.
        rewards = in.createTypedArrayList(Reward.CREATOR);
    }

    @FieldMarker
    public static final Creator<RewardGroup> CREATOR = new Creator<RewardGroup>() {
        @Override
        public RewardGroup createFromParcel(Parcel in) {
            return new RewardGroup(in);
        }

        @Override
        public RewardGroup[] newArray(int size) {
            return new RewardGroup[size];
        }
    };

    public String getId() {
        return id;
    }

    public Assets getAssets() {
        return assets;
    }

    public Notifications getNotifications() {
        return notifications;
    }

    /**
     * Returns the stored list itself, so changes made through it reach this group and the next
     * parcel.
     */
    public List<Reward> getRewards() {
        return rewards;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeParcelable(assets, flags);
        dest.writeParcelable(notifications, flags);
        dest.writeTypedList(rewards);
    }
}
