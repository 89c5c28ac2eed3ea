/*
 * Loads one daily bonus from the network and answers the view's questions about it. setBonusId
 * must run before loadBonus, which sends an authenticated GET to sdk/stepBonus/<id>/get, maps the
 * JSON reply into a DailyBonus and asks the view to refresh; dailyBonus stays null until the first
 * reply is parsed. Every call into the view is guarded by isViewAttached because replies can
 * arrive after the view has gone.
 */
package com.syrira.syriraSDK.loyalty.ui.dailybonus;

import com.syrira.syriraSDK.Syrira;
import com.syrira.syriraSDK.json.JsonMapper;
import com.syrira.syriraSDK.log.Logger;
import com.syrira.syriraSDK.network.NetworkResponse;
import com.syrira.syriraSDK.network.request.HttpMethod;
import com.syrira.syriraSDK.network.request.NetworkRequest;
import com.syrira.syriraSDK.network.request.RequestCallback2;
import com.syrira.syriraSDK.network.request.RequestType;
import com.syrira.syriraSDK.loyalty.base.ui.BasePresenter;
import com.syrira.syriraSDK.loyalty.model.dailybonus.DailyBonus;

import org.json.JSONException;
import org.json.JSONObject;

public class DailyBonusPresenter extends BasePresenter<DailyBonusContract.View2> implements DailyBonusContract.Presenter {
    private DailyBonus dailyBonus;
    private String bonusId;


    /**
     * Reports 0 before the first successful load.
     */
    @Override
    public final int getTotalSteps() {
        if (dailyBonus == null)
            return 0;
        else
            return dailyBonus.getTotalSteps();
    }

    /**
     * Positions are zero-based and steps one-based, so position 2 matches step 3; the dialog opens
     * only for that step, when it can be claimed and a view is attached, and a bonus must already
     * be loaded.
     */
    @Override
    public final void claimStep(int position) {
        if (position + 1 == dailyBonus.getStepToClaim().getStep() && dailyBonus.getStepToClaim().getCanBeClaimed() && this.isViewAttached()) {
            this.getView().showClaimDialog(dailyBonus.getStepToClaim(), bonusId);
        }
    }

    @Override
    public final void setBonusId(String id) {
        bonusId = id;
    }

    @Override
    public final void onDetach() {

    }

    @Override
    public final void loadBonus() {

        if (this.isViewAttached()) {
            this.getView().showProgress();
        }

        // An empty id clears the progress again and sends no request.
        if (bonusId.isEmpty()) {
            if (this.isViewAttached()) {
                this.getView().hideProgress();
            }
            return;
        }

        Logger.error("Bonus Id" + bonusId);

        NetworkRequest request = Syrira.getNetworkRequest();
        request.path = "sdk/stepBonus/" + bonusId + "/get";
        request.method = HttpMethod.GET;
        request.requestType = RequestType.DEFAULT;
        request.authenticated = true;
        request.callback = new RequestCallback2() {
            @Override
            public final void onSuccess(NetworkResponse response) {
                // Progress is hidden before parsing, so a reply that fails to parse still clears
                // the spinner but leaves the list as it was.
                if (DailyBonusPresenter.this.isViewAttached()) {
                    DailyBonusPresenter.this.getView().hideProgress();
                }

                try {
                    JSONObject json = new JSONObject(response.response.toString());
                    dailyBonus = new DailyBonus();
                    // The fresh DailyBonus is the target the mapper fills, and the result replaces
                    // the stored bonus.
                    dailyBonus = (DailyBonus) JsonMapper.fromJson(dailyBonus, String.valueOf(json));
                    if (DailyBonusPresenter.this.isViewAttached()) {
                        DailyBonusPresenter.this.getView().refreshList();
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public final void onError(NetworkResponse errorResponse) {
                // On failure any previously loaded bonus is kept and only the progress is cleared.
                Logger.error("Error : " + errorResponse.code);
                if (DailyBonusPresenter.this.isViewAttached()) {
                    DailyBonusPresenter.this.getView().hideProgress();
                }
            }
        };
        request.execute();
    }

    @Override
    public final void onRefresh() {
        dailyBonus.getStepToClaim().getStep();
        dailyBonus.getTotalSteps();
        dailyBonus.getStepToClaim().getCanBeClaimed().booleanValue();
        dailyBonus.getStepToClaim().getCanBeClaimed().booleanValue();
    }
}
