/*
 * Holds the list of reward groups on which points can be spent, and sends it through an Android
 * parcel as one typed list.
 */
package com.syrira.syriraSDK.loyalty.model.spendpoints;

import android.os.Parcel;
import android.os.Parcelable;
import com.syrira.syriraSDK.meta.FieldMarker;
import java.util.List;

/**
 * The reward groups on which points can be spent.
 */
public class SpendPoints implements Parcelable {
    private List<RewardGroup> rewardGroups;

    public SpendPoints() {
    }

    protected SpendPoints(Parcel in) {
        // Reads the groups with RewardGroup.CREATOR, matching writeTypedList in writeToParcel;
        // each group then rebuilds its own rewards list the same way.
        rewardGroups = in.createTypedArrayList(RewardGroup.CREATOR);
    }

    @FieldMarker
    public static final Creator<SpendPoints> CREATOR = new Creator<SpendPoints>() {
        @Override
        public SpendPoints createFromParcel(Parcel in) {
            return new SpendPoints(in);
        }

        @Override
        public SpendPoints[] newArray(int size) {
            return new SpendPoints[size];
        }
    };

    public List<RewardGroup> getRewardGroups() {
        return rewardGroups;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(rewardGroups);
    }
}
