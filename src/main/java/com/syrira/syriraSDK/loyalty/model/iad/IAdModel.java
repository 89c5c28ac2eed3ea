/*
 * Outer wrapper of an ad message: a type string plus an IAdResponse payload, parceled in the order
 * type, then payload. It holds no logic of its own; callers reach the layout tree through
 * getPayload.
 */
package com.syrira.syriraSDK.loyalty.model.iad;

import android.os.Parcel;
import android.os.Parcelable;

import com.syrira.syriraSDK.meta.FieldMarker;

public class IAdModel implements Parcelable {
    private String type;

    private IAdResponse payload;

    public IAdModel() {
    }

    protected IAdModel(Parcel in) {
        type = in.readString();
        // A payload written as null comes back as null here, so getPayload may return null.
        payload = in.readParcelable(IAdResponse.class.getClassLoader());
    }

    @FieldMarker
    public static final Creator<IAdModel> CREATOR = new Creator<IAdModel>() {
        @Override
        public IAdModel createFromParcel(Parcel in) {
            return new IAdModel(in);
        }

        @Override
        public IAdModel[] newArray(int size) {
            return new IAdModel[size];
        }
    };

    public IAdResponse getPayload() {
        return payload;
    }

    public String getType() {
        return type;
    }

    public void setPayload(IAdResponse payload) {
        this.payload = payload;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "IAdModel{" +
                "type='" + type + '\'' +
                ", payload=" + payload +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order (type, then payload) must match the Parcel constructor.
        dest.writeString(type);
        dest.writeParcelable(payload, flags);
    }
}
