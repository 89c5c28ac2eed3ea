/*
 * Wraps a single integer point amount, used as the element type of StepToClaim's value list. It is
 * tagged with the FieldName "points" and carried through Parcels as one int.
 */
package com.syrira.syriraSDK.loyalty.model.dailybonus;

import android.os.Parcel;
import android.os.Parcelable;

import com.syrira.syriraSDK.meta.FieldName;
import com.syrira.syriraSDK.meta.FieldMarker;

public class Value implements Parcelable {

    @FieldName(name = "points")
    private int points;

    public Value() {
    }

    public Value(int points) {
        this.points = points;
    }

    /**
     * Must stay in step with writeToParcel, which writes only the points int. Any new field has to
     * be written and read at the same position on both sides.
     */
    protected Value(Parcel in) {
        points = in.readInt();
    }

    @FieldMarker
    public static final Creator<Value> CREATOR = new Creator<Value>() {
        @Override
        public Value createFromParcel(Parcel in) {
            return new Value(in);
        }

        @Override
        public Value[] newArray(int size) {
            return new Value[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    @Override
    public String toString() {
        return "Value{" +
                "points=" + points +
                '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(points);
    }
}
