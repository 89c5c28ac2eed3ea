/*
 * Groups an item's detail view and info view so that both travel together through an Android
 * parcel. writeToParcel writes the detail view before the info view, and the protected constructor
 * reads them in the same order. Each is a nested Parcelable whose own writeToParcel and CREATOR
 * handle its fields. Offers, Quest, QuestGroup, Step, Reward and RewardGroup all use this class,
 * not the redeemable package's Assets.
 */
package com.syrira.syriraSDK.loyalty.model.loyalty;

import android.os.Parcel;
import android.os.Parcelable;
import com.syrira.syriraSDK.loyalty.model.detailviewmodel.DetailView;
import com.syrira.syriraSDK.meta.FieldMarker;

/**
 * The two views of an item: the tile (info view) and the details (detail view).
 */
public class Assets implements Parcelable {
    private DetailView detailView;
    private InfoView infoView;

    public Assets() {
    }

    protected Assets(Parcel in) {
        detailView = in.readParcelable(DetailView.class.getClassLoader());
        infoView = in.readParcelable(InfoView.class.getClassLoader());
    }

    @FieldMarker
    public static final Creator<Assets> CREATOR = new Creator<Assets>() {
        @Override
        public Assets createFromParcel(Parcel in) {
            return new Assets(in);
        }

        @Override
        public Assets[] newArray(int size) {
            return new Assets[size];
        }
    };

    public DetailView getDetailView() {
        return detailView;
    }

    public InfoView getInfoView() {
        return infoView;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(detailView, flags);
        dest.writeParcelable(infoView, flags);
    }
}
