package com.lantatra.geniesandgems.purchase.GooglePlayV3;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.lantatra.geniesandgems.purchase.GoogleBillingManager;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * In-app billing for in-app items, over GoogleBillingManager: setup, inventory queries, the
 * purchase flow and consumption. An inventory query or a purchase flow may not start while another
 * one is in progress: that throws IllegalStateException. Listeners run on the thread the billing
 * layer answers on.
 */
public class IabHelper {
    private static final String TAG = "IabHelper";

    public static final String ITEM_TYPE_INAPP = BillingClient.SkuType.INAPP;

    GoogleBillingManager mManager;
    boolean mAsyncInProgress = false;
    String mAsyncOperation = "";

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        /** inv is null when result is a failure. */
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnIabPurchaseFinishedListener {
        /** info is null when the store returned no purchase. */
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface OnConsumeMultiFinishedListener {
        void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results);
    }

    public IabHelper(Activity activity, String base64PublicKey) {
        mManager = new GoogleBillingManager(activity, base64PublicKey);
    }

    public void startSetup(final OnIabSetupFinishedListener listener) {
        mManager.initialize(result -> listener.onIabSetupFinished(toIabResult(result)));
    }

    /**
     * The billing library hands purchase results to the manager itself, not through the
     * activity's results, so no activity result is the helper's.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        queryInventoryAsync(false, null, listener);
    }

    /**
     * Owned purchases come with their details; with querySkuDetails, moreSkus are looked up too.
     */
    public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus, final QueryInventoryFinishedListener listener) {
        flagStartAsync("refresh inventory");
        mManager.queryInventoryAsync(querySkuDetails ? moreSkus : null, (result, skuMap, ownedMap) -> {
            IabResult iabResult = toIabResult(result);
            Inventory inv = null;
            if (iabResult.isSuccess()) {
                try {
                    inv = new Inventory();
                    for (com.android.billingclient.api.SkuDetails d : skuMap.values()) {
                        inv.addSkuDetails(new SkuDetails(d.getOriginalJson()));
                    }
                    for (Map.Entry<String, com.android.billingclient.api.Purchase> e : ownedMap.entrySet()) {
                        inv.addPurchase(toPurchase(e.getValue()));
                    }
                } catch (JSONException e) {
                    inv = null;
                    iabResult = new IabResult(GoogleBillingManager.BAD_RESPONSE, "Error parsing JSON response (response: "
                            + GoogleBillingManager.getResponseDesc(GoogleBillingManager.BAD_RESPONSE) + ")");
                }
            }
            flagEndAsync();
            listener.onQueryInventoryFinished(iabResult, inv);
        });
    }

    /**
     * The outcome comes to listener. extraData, the developer payload, has no place in the
     * billing library's purchase flow; the store's purchase carries its own.
     */
    public void launchPurchaseFlow(Activity act, String sku, int requestCode, final OnIabPurchaseFinishedListener listener, String extraData) {
        flagStartAsync("launchPurchaseFlow");
        mManager.setPurchaseListener((resultCode, msg, responseCode, info) -> {
            IabResult result = new IabResult(resultCode, msg, responseCode);
            Purchase purchase = null;
            if (info != null) {
                try {
                    purchase = toPurchase(info);
                } catch (JSONException e) {
                    result = new IabResult(GoogleBillingManager.BAD_RESPONSE, "Failed to parse purchase data. (response: "
                            + GoogleBillingManager.getResponseDesc(GoogleBillingManager.BAD_RESPONSE) + ")", responseCode);
                }
            }
            flagEndAsync();
            listener.onIabPurchaseFinished(result, purchase);
        });
        mManager.launchPurchaseFlow(sku, requestCode);
    }

    public void consumeAsync(final List<Purchase> purchases, final OnConsumeMultiFinishedListener listener) {
        mManager.consumeAsync(purchases, results -> {
            List<IabResult> iabResults = new ArrayList<>();
            for (BillingResult r : results) {
                iabResults.add(toIabResult(r));
            }
            listener.onConsumeMultiFinished(purchases, iabResults);
        });
    }

    /**
     * Purchase results that still arrive afterwards go nowhere.
     */
    public void dispose() {
        mManager.setPurchaseListener(null);
    }

    synchronized void flagStartAsync(String operation) {
        if (mAsyncInProgress) {
            throw new IllegalStateException("Can't start async operation (" + operation
                    + ") because another async operation (" + mAsyncOperation + ") is in progress.");
        }
        mAsyncOperation = operation;
        mAsyncInProgress = true;
        Log.d(TAG, "Starting async operation: " + operation);
    }

    synchronized void flagEndAsync() {
        Log.d(TAG, "Ending async operation: " + mAsyncOperation);
        mAsyncOperation = "";
        mAsyncInProgress = false;
    }

    private static IabResult toIabResult(BillingResult result) {
        return new IabResult(result.getResponseCode(), result.getDebugMessage());
    }

    private static Purchase toPurchase(com.android.billingclient.api.Purchase p) throws JSONException {
        return new Purchase(ITEM_TYPE_INAPP, p.getOriginalJson(), p.getSignature());
    }
}
