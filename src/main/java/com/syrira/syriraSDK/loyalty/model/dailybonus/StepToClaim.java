/*
 * Describes one step: its number, whether it can be claimed, and a list of Value entries, and
 * carries all three through Parcels. The boolean travels as a single byte, 1 for true and 0 for
 * false. The list goes through writeList and readList, with Value's class loader used to rebuild
 * each element.
 */
package com.syrira.syriraSDK.loyalty.model.dailybonus;

import android.os.Parcel;
import android.os.Parcelable;

import com.syrira.syriraSDK.meta.FieldName;
import com.syrira.syriraSDK.meta.FieldMarker;

import java.util.ArrayList;
import java.util.List;

public class StepToClaim implements Parcelable {

    @FieldName(name = "step")
    private int step;

    @FieldName(name = "canBeClaimed")
    private boolean canBeClaimed;

    @FieldName(name = "value")
    private List<Value> value = null;

    public StepToClaim() {
    }

    public StepToClaim(int step, boolean canBeClaimed, List<Value> value) {
        this.step = step;
        this.canBeClaimed = canBeClaimed;
        this.value = value;
    }

    protected StepToClaim(Parcel in) {
        step = in.readInt();
        canBeClaimed = in.readByte() != 0;
        // A fresh list is created before readList fills it. So after unparceling, value is never
        // null, even though an object made with the no-argument constructor holds null.
        value = new ArrayList<>();
        in.readList(value, Value.class.getClassLoader());
    }

    @FieldMarker
    public static final Creator<StepToClaim> CREATOR = new Creator<StepToClaim>() {
        @Override
        public StepToClaim createFromParcel(Parcel in) {
            return new StepToClaim(in);
        }

        @Override
        public StepToClaim[] newArray(int size) {
            return new StepToClaim[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the primitive field autoboxed to a Boolean, so the result is never null.
     */
    public Boolean getCanBeClaimed() {
        return canBeClaimed;
    }

    public int getStep() {
        return step;
    }

    public List<Value> getValue() {
        return value;
    }

    /**
     * The Boolean is unboxed into a primitive field, so passing null throws a
     * NullPointerException.
     */
    public void setCanBeClaimed(Boolean canBeClaimed) {
        this.canBeClaimed = canBeClaimed;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setValue(List<Value> value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "StepToClaim{" +
                "step=" + step +
                ", canBeClaimed=" + canBeClaimed +
                ", value=" + value +
                '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(step);
        parcel.writeByte((byte) (canBeClaimed ? 1 : 0));
        parcel.writeList(value);
    }
}
