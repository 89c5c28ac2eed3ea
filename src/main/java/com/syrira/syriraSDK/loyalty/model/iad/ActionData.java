/*
 * Carries a single url string for an ad action. The url is exposed as a Parcelable and also as a
 * one-key JSON object, which IAdAction.toJson nests under "data".
 */
package com.syrira.syriraSDK.loyalty.model.iad;

import android.os.Parcel;
import android.os.Parcelable;

import com.syrira.syriraSDK.meta.FieldMarker;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionData implements Parcelable {

    private String url;

    public ActionData() {
    }

    protected ActionData(Parcel in) {
        url = in.readString();
    }

    @FieldMarker
    public static final Creator<ActionData> CREATOR = new Creator<ActionData>() {
        @Override
        public ActionData createFromParcel(Parcel in) {
            return new ActionData(in);
        }

        @Override
        public ActionData[] newArray(int size) {
            return new ActionData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public JSONObject toJson() throws JSONException {
        // JSONObject.put with a null value removes the key, so an unset url yields an empty
        // object.
        return new JSONObject().put("url", url);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }
}
