/*
 * Plain holder for a daily bonus: a total step count and a StepToClaim. Each field carries a
 * FieldName annotation whose name matches the field's own name. Unlike its neighbours in this
 * package, it does not implement Parcelable.
 */
package com.syrira.syriraSDK.loyalty.model.dailybonus;

import com.syrira.syriraSDK.meta.FieldName;

public class DailyBonus {

    @FieldName(name = "totalSteps")
    private int totalSteps;

    @FieldName(name = "stepToClaim")
    private StepToClaim stepToClaim;

    public DailyBonus() {
    }

    /**
     * No checks are made: a null stepToClaim or a negative count is stored as given.
     */
    public DailyBonus(int totalSteps, StepToClaim stepToClaim) {
        this.totalSteps = totalSteps;
        this.stepToClaim = stepToClaim;
    }

    public StepToClaim getStepToClaim() {
        return stepToClaim;
    }

    public int getTotalSteps() {
        return totalSteps;
    }

    public void setStepToClaim(StepToClaim stepToClaim) {
        this.stepToClaim = stepToClaim;
    }

    public void setTotalSteps(int totalSteps) {
        this.totalSteps = totalSteps;
    }


    @Override
    public String toString() {
        return "DailyBonus{" +
                "totalSteps=" + totalSteps +
                ", stepToClaim=" + stepToClaim +
                '}';
    }
}
