/*
 * Describes an ad action as a type, a scope and an ActionData payload. The three fields are
 * parceled in the order type, scope, data. toJson renders them as nested JSON.
 */
package com.syrira.syriraSDK.loyalty.model.iad;

import android.os.Parcel;
import android.os.Parcelable;

import com.syrira.syriraSDK.meta.FieldMarker;

import org.json.JSONException;
import org.json.JSONObject;

public class IAdAction implements Parcelable {

    private String type;
    private ActionData data;

    private String scope;

    public IAdAction() {
    }

    /**
     * The read order (type, scope, data) differs from the field declaration order but matches
     * writeToParcel, and that match is what matters.
     */
    protected IAdAction(Parcel in) {
        type = in.readString();
        scope = in.readString();
        data = in.readParcelable(ActionData.class.getClassLoader());
    }

    @FieldMarker
    public static final Creator<IAdAction> CREATOR = new Creator<IAdAction>() {
        @Override
        public IAdAction createFromParcel(Parcel in) {
            return new IAdAction(in);
        }

        @Override
        public IAdAction[] newArray(int size) {
            return new IAdAction[size];
        }
    };

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Precondition: data must be set, because data.toJson() is called directly. A null type or
     * scope simply leaves its key out, since put removes a key on null.
     */
    public JSONObject toJson() {
        JSONObject root = new JSONObject();
        try {
            root.put("type", type);
            root.put("scope", scope);
            root.put("data", data.toJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return root;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(scope);
        dest.writeParcelable(data, flags);
    }

    @Override
    public String toString() {
        return "IAdAction{" +
                "type='" + type + '\'' +
                ", scope='" + scope + '\'' +
                ", data='" + data + "}";
    }
}
