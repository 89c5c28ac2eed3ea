/*
 * Wraps a list of Rewards entries and passes it through a Parcel as a typed list. Each entry is
 * written and read by Rewards' own parcel methods.
 */
package com.syrira.syriraSDK.loyalty.model.howtowin;

import android.os.Parcel;
import android.os.Parcelable;

import com.syrira.syriraSDK.meta.FieldMarker;

import java.util.List;

public class HowToWinPoints implements Parcelable {
    private List<Rewards> rewards;

    public HowToWinPoints() {
    }

    protected HowToWinPoints(Parcel in) {
        // If writeTypedList was given a null list, createTypedArrayList returns null, so rewards
        // can still be null after unparceling.
        rewards = in.createTypedArrayList(Rewards.CREATOR);
    }

    @FieldMarker
    public static final Creator<HowToWinPoints> CREATOR = new Creator<HowToWinPoints>() {
        @Override
        public HowToWinPoints createFromParcel(Parcel in) {
            return new HowToWinPoints(in);
        }

        @Override
        public HowToWinPoints[] newArray(int size) {
            return new HowToWinPoints[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public List<Rewards> getRewards() {
        return rewards;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getRewards.
     */
    public void setRewards(List<Rewards> prizes) {
        this.rewards = prizes;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(rewards);
    }

}
