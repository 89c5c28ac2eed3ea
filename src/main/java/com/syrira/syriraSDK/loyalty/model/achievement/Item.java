/*
 * A parcelable achievement item bundling an id, its assets, metadata and price, and three flags:
 * claimed, locked and an animation mark. writeToParcel and the parcel constructor move the fields
 * in one fixed order, nested objects first and flags last as bytes, and both must change together.
 * Only the animation mark can change after creation.
 */
package com.syrira.syriraSDK.loyalty.model.achievement;

import android.os.Parcel;
import android.os.Parcelable;
import com.syrira.syriraSDK.loyalty.model.base.Metadata;
import com.syrira.syriraSDK.loyalty.model.base.Price;
import com.syrira.syriraSDK.loyalty.model.loyalty.Assets;
import com.syrira.syriraSDK.meta.FieldMarker;

/**
 * One achievement: claimable once unlocked, locked until its trigger's counters reach their targets.
 */
public class Item implements Parcelable {
    private String id;
    private Assets assets;
    private Metadata metadata;
    private Price price;
    private boolean claimed;
    private boolean locked;
    private boolean flagAnimation;

    public Item() {
    }

    protected Item(Parcel in) {
        id = in.readString();
        // Each nested object is read with its own class loader; a null written by writeParcelable
        // reads back as null.
        assets = in.readParcelable(Assets.class.getClassLoader());
        metadata = in.readParcelable(Metadata.class.getClassLoader());
        price = in.readParcelable(Price.class.getClassLoader());
        // Any non-zero byte reads as true; writeToParcel writes 1 or 0.
        claimed = in.readByte() != 0;
        locked = in.readByte() != 0;
        flagAnimation = in.readByte() != 0;
    }

    @FieldMarker
    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel in) {
            return new Item(in);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };

    public String getId() {
        return id;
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

    public boolean isClaimed() {
        return claimed;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isFlagAnimation() {
        return flagAnimation;
    }

    /**
     * This is the only setter, letting a caller switch the animation mark after the item is built.
     */
    public void setFlagAnimation(boolean flagAnimation) {
        this.flagAnimation = flagAnimation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeParcelable(assets, flags);
        dest.writeParcelable(metadata, flags);
        dest.writeParcelable(price, flags);
        dest.writeByte((byte) (claimed ? 1 : 0));
        dest.writeByte((byte) (locked ? 1 : 0));
        dest.writeByte((byte) (flagAnimation ? 1 : 0));
    }
}
