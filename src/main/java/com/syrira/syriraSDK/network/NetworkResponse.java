/*
 * Carries an HTTP status code, the response body text and an error text, and can be passed between
 * components as a Parcelable. writeToParcel and the Parcel constructor must write and read the
 * three fields in the same order, and CREATOR rebuilds instances through that constructor.
 */
package com.syrira.syriraSDK.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.syrira.syriraSDK.meta.FieldMarker;

public final class NetworkResponse implements Parcelable {

    public int code;
    public String response;
    public String error;

    public NetworkResponse() {
    }

    /**
     * Stores the message as the response body; error stays null, which getError reports as an
     * empty string.
     */
    public NetworkResponse(int code, String message) {
        this.code = code;
        response = message;
    }

    public String getError() {
        return error == null ? "" : error;
    }

    @Override
    public String toString() {
        return "NetworkResponse{" +
                "code=" + code +
                ", response='" + response + '\'' +
                ", error='" + error + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(response);
        dest.writeString(error);
    }

    protected NetworkResponse(Parcel in) {
        code = in.readInt();
        response = in.readString();
        error = in.readString();
    }

    @FieldMarker
    public static final Creator<NetworkResponse> CREATOR = new Creator<NetworkResponse>() {
        @Override
        public NetworkResponse createFromParcel(Parcel source) {
            return new NetworkResponse(source);
        }

        @Override
        public NetworkResponse[] newArray(int size) {
            return new NetworkResponse[size];
        }
    };
}
