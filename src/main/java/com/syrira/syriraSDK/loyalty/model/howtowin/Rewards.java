/*
 * Pairs an Assets object with an integer points value, one entry of the HowToWinPoints list. Both
 * values round-trip through a Parcel in the order assets, then points.
 */
package com.syrira.syriraSDK.loyalty.model.howtowin;

import android.os.Parcel;
import android.os.Parcelable;

import com.syrira.syriraSDK.loyalty.model.loyalty.Assets;
import com.syrira.syriraSDK.meta.FieldMarker;

public class Rewards implements Parcelable {
    private Assets assets;

    private int points;


    public Rewards() {
    }

    /**
     * points keeps its default of 0 until setPoints is called.
     */
    public Rewards(Assets assets) {
        this.assets = assets;
    }

    protected Rewards(Parcel in) {
        // The read order (assets, then points) must match writeToParcel. The Assets class loader
        // is passed so the framework can find its creator.
        assets = in.readParcelable(Assets.class.getClassLoader());
        points = in.readInt();
    }

    @FieldMarker
    public static final Creator<Rewards> CREATOR = new Creator<Rewards>() {
        @Override
        public Rewards createFromParcel(Parcel in) {
            return new Rewards(in);
        }

        @Override
        public Rewards[] newArray(int size) {
            return new Rewards[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public Assets getAssets() {
        return assets;
    }

    public void setAssets(Assets product) {
        this.assets = product;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(assets, flags);
        dest.writeInt(points);
    }
}
