/*
 * onCreate unpacks the DetailView from the intent before the base creation runs. getAssetsListener
 * returns requestGiftPacks as the RetryAction; that method sets the popup title and sends a
 * detail-view request for the offer's id with type MASTERGIFTPACK. giftPacksListener parses the
 * reply into GiftPack objects and sorts them. It then moves to the main thread, where
 * showGiftPacks swaps a GiftHistoryFragment holding the list into the framelayout.
 */
package com.syrira.syriraSDK.loyalty.ui.gifts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syrira.syriraSDK.R;
import com.syrira.syriraSDK.Syrira;
import com.syrira.syriraSDK.api.JSONEventListener;
import com.syrira.syriraSDK.json.JsonParseException;
import com.syrira.syriraSDK.json.JsonParser;
import com.syrira.syriraSDK.log.Logger;
import com.syrira.syriraSDK.loyalty.base.BaseLoyaltyPopupActivity;
import com.syrira.syriraSDK.loyalty.base.ui.BasePresenter;
import com.syrira.syriraSDK.loyalty.base.ui.MvpPresenter;
import com.syrira.syriraSDK.loyalty.base.ui.MvpView;
import com.syrira.syriraSDK.loyalty.base.ui.RetryAction;
import com.syrira.syriraSDK.loyalty.model.detailviewmodel.DetailView;
import com.syrira.syriraSDK.loyalty.model.giftpack.GiftPack;
import com.syrira.syriraSDK.loyalty.ui.gifts.history.GiftHistoryFragment;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Popup of a gift pack offer: it asks the server for the offer's gift packs (a detail-view query
 * on the offer's id) and lists them, newest claimed first, in a GiftHistoryFragment.
 */
public class GiftActivity extends BaseLoyaltyPopupActivity {

    /**
     * Set in onCreate from the intent; it is null when the intent lacks the bundle, and
     * requestGiftPacks then does nothing.
     */
    private DetailView detailView;

    /**
     * Answers the detail query with {"giftPacks": [...]}. A failed query leaves the list empty.
     */
    private final JSONEventListener giftPacksListener = new JSONEventListener() {
        @Override
        public void onSuccess(JSONObject json) {
            try {
                // A reply without giftPacks, or with a malformed entry, throws here; the error is
                // only logged and no fragment is shown.
                JSONArray packs = json.getJSONArray("giftPacks");
                final ArrayList<GiftPack> giftPacks = new ArrayList<>();
                for (int i = 0; i < packs.length(); i++) {
                    giftPacks.add(JsonParser.parse(GiftPack.class, packs.getJSONObject(i)));
                }
                // The order comes from GiftPack's own compareTo, so GiftPack must be Comparable.
                Collections.sort(giftPacks);
                // runOnUiThread moves the fragment change to the main thread, where fragment
                // transactions must run; if the listener is already on that thread, the change
                // runs at once.
                runOnUiThread(() -> showGiftPacks(giftPacks));
            } catch (JSONException | JsonParseException e) {
                Logger.error("Gift packs unreadable: " + e.getMessage());
            }
        }

        @Override
        public void onError() {
            Logger.error("Gift packs request failed");
        }
    };

    public static Intent createIntent(Context context, DetailView detailView) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("detail_view", detailView);
        Intent intent = new Intent(context, GiftActivity.class);
        // If a GiftActivity is already in the task, the activities above it are cleared and that
        // instance receives the intent instead of a new one being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("bundle", bundle);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gift;
    }

    @Override
    public MvpPresenter createPresenter() {
        // The screen does its own loading, so the presenter adds nothing to BasePresenter.
        return new BasePresenter<MvpView>() {
        };
    }

    @Override
    public RetryAction getAssetsListener() {
        return this::requestGiftPacks;
    }

    @Override
    public String getToolbarTitle() {
        // The visible title is set instead by setPopupTitle in requestGiftPacks.
        return " ";
    }

    @Override
    public String getScreenName() {
        return "Giftpack";
    }

    private void requestGiftPacks() {
        if (detailView == null) {
            return;
        }
        setPopupTitle(detailView.getTitle());
        // The reply, successful or failed, goes to giftPacksListener.
        Syrira.getInstance().viewDetailsRequest(detailView.getId(), "MASTERGIFTPACK", giftPacksListener);
    }

    private void showGiftPacks(ArrayList<GiftPack> giftPacks) {
        // commitAllowingStateLoss lets the swap go through even if the activity state was already
        // saved when the reply arrived; the cost is that the change may be lost on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.framelayout, GiftHistoryFragment.newInstance(giftPacks))
                .commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            // DetailView is an app class, so the Bundle needs a class loader that can find it
            // before it can unparcel the object.
            bundle.setClassLoader(DetailView.class.getClassLoader());
            detailView = bundle.getParcelable("detail_view");
        }
        // The extras are read first so that detailView is already set when the base creation runs.
        super.onCreate(savedInstanceState);
    }
}
