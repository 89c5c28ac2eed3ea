/*
 * Wraps the Play Billing Library client to connect to the billing service, list owned in-app items
 * with their details, start purchases, and consume purchases, reporting each outcome through the
 * listener interfaces declared here. initialize must run first, since it builds the BillingClient
 * that the other methods call and registers this object as the client's purchase-update listener.
 * Purchases from the billing flow or from the owned-items query are checked with
 * Security.verifyPurchase against the stored public key before being reported as successful or
 * owned. queryInventoryAsync fills the shared SKU-details map that launchPurchaseFlow later reads
 * by product id. getResponseDesc turns library codes and the negative helper codes into readable
 * text.
 */
package com.lantatra.geniesandgems.purchase;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.lantatra.geniesandgems.purchase.GooglePlayV3.Security;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoogleBillingManager implements PurchasesUpdatedListener {

    private static final String TAG = "GoogleBillingManager";
    /**
     * The JSON object's signature does not match the signature on the json object. The purchase is invalid.
     */
    public static final int VERIFICATION_FAILED = -1003;
    /**
     * Helper result codes are all negative and at or below ERROR_BASE, so they stay apart from the
     * library response codes 0 to 8. getResponseDesc relies on this in its default branch, where
     * any unlisted code at or below ERROR_BASE is described as a helper error.
     */
    public static final int ERROR_BASE = -1000;
    public static final int REMOTE_EXCEPTION = -1001;
    public static final int BAD_RESPONSE = -1002;
    public static final int SEND_INTENT_FAILED = -1004;
    /**
     * User pressed the back or Cancel button during a purchase
     */
    public static final int USER_CANCELLED = -1005;
    public static final int UNKNOWN_PURCHASE_RESPONSE = -1006;
    public static final int MISSING_TOKEN = -1007;
    public static final int UNKNOWN_ERROR = -1008;
    /**
     * Subscriptions are not supported
     */
    public static final int SUBSCRIPTIONS_NOT_AVAILABLE = -1009;
    public static final int INVALID_CONSUMPTION = -1010;
    /**
     * Supplies the application context for the client and inventory checks, and is the activity
     * the billing flow is launched from.
     */
    private Activity mActivity;
    /**
     * Stays null until initialize builds it; queryInventoryAsync, launchPurchaseFlow and
     * consumeAsync all call through it.
     */
    private BillingClient mBillingClient;
    /**
     * Base64 public key handed to Security.verifyPurchase for every signature check in this class.
     */
    private String mSignatureBase64;
    /**
     * Gates only the Log.d calls wrapped in checks on this flag; error and warning logs are
     * written regardless, as is the final debug line in onPurchasesUpdated.
     */
    private boolean mDebugLog;
    /**
     * Receives every purchase-flow outcome from onPurchasesUpdated; while it is null those
     * outcomes are logged but not delivered.
     */
    private OnPurchasesUpdatedListener mPurchaseListener;

    /**
     * Cache of SkuDetails keyed by sku, filled by successful detail queries in queryInventoryAsync
     * and read by launchPurchaseFlow. Entries are only added with putAll and are never removed in
     * this class, so later queries add to or overwrite earlier ones.
     */
    private Map<String, SkuDetails> mSkuMap = new HashMap<>();


    /**
     * Only stores its arguments; no billing connection exists until initialize is called.
     */
    public GoogleBillingManager(Activity activity, String base64PublicKey) {
        mActivity = activity;
        mSignatureBase64 = base64PublicKey;
    }

    /**
     * Builds "code:text" by appending a label to the numeric code. For example, 7 gives "7:Item
     * Already Owned", and -1003 gives "-1003:Purchase signature verification failed".
     */
    public static String getResponseDesc(int code) {
        String help = String.valueOf(code) + ":";
        switch (code) {
            case 0:
                help += "OK";
                break;
            case 1:
                help += "User Canceled";
                break;
            case 2:
                help += "Unknown";
                break;
            case 3:
                help += "Billing Unavailable";
                break;
            case 4:
                help += "Item unavailable";
                break;
            case 5:
                help += "Developer Error";
                break;
            case 6:
                help += "Error";
                break;
            case 7:
                help += "Item Already Owned";
                break;
            case 8:
                help += "Item not owned";
                break;
            case BAD_RESPONSE:
                help += "Bad response received";
                break;
            case ERROR_BASE:
                // ERROR_BASE is described with the success text
                help = "0:OK";
                break;
            case REMOTE_EXCEPTION:
                help += "Remote exception during initialization";
                break;
            case UNKNOWN_PURCHASE_RESPONSE:
                help += "Unknown purchase response";
                break;
            case SEND_INTENT_FAILED:
                help += "Send intent failed";
                break;
            case USER_CANCELLED:
                help += "User cancelled";
                break;
            case VERIFICATION_FAILED:
                help += "Purchase signature verification failed";
                break;
            case SUBSCRIPTIONS_NOT_AVAILABLE:
                help += "Subscriptions not available";
                break;
            case UNKNOWN_ERROR:
                help += "Unknown error";
                break;
            case MISSING_TOKEN:
                help += "Missing token";
                break;
            case INVALID_CONSUMPTION:
                help += "Invalid consumption attempt";
                break;
            default:
                // Unlisted codes are split by sign range: -1011 is at or below -1000 and gives
                // "-1011:Unknown IAB Helper Error", while -1 gives "-1:Unknown".
                help += code <= ERROR_BASE ? "Unknown IAB Helper Error" : "Unknown";
        }
        return help;
    }

    /**
     * Callback that notifies when a purchase is finished.
     */
    public interface OnPurchasesUpdatedListener {
        /**
         * resultCode is this helper's status (OK, VERIFICATION_FAILED, UNKNOWN_ERROR or
         * USER_CANCELLED). responseCode carries the library code on the failure path and 0
         * otherwise. info can be null when the library reported no purchase list.
         */
        void onPurchasesUpdated(int resultCode, String msg, int responseCode, Purchase info);
    }

    /**
     * Listener to the result of in-app billing setup.
     */
    public interface OnBillingSetupFinishedListener {
        void onBillingSetupFinished(BillingResult result);
    }

    /**
     * Listener to the result of a inventory query.
     */
    public interface QueryInventoryFinishedListener {
        /**
         * inventory maps each sku to its fetched details, and ownedInventory maps each sku to its
         * verified purchase. On an error result either map can be empty or partial.
         */
        void onQueryInventoryFinished(BillingResult result, Map<String, SkuDetails> inventory,
                                      Map<String, Purchase> ownedInventory);
    }

    /**
     * Callback with the results of consuming several purchases.
     */
    public interface OnConsumeMultiFinishedListener {
        /**
         * Holds one BillingResult per consumption handled, in the order the results arrived rather
         * than the order of the input list.
         */
        void onConsumeMultiFinished(List<BillingResult> results);
    }

    /**
     * Builds the client with this object as its PurchasesUpdatedListener and with pending
     * purchases enabled, then starts the connection. The setup outcome arrives later through the
     * state listener, not through a return value.
     */
    public void initialize(final OnBillingSetupFinishedListener listener) {
        if (mDebugLog) Log.d(TAG, "Starting in-app billing setup.");

        // The context is captured here and checked again inside the setup callback, where the
        // package name is read for logging.
        final Context context = mActivity.getApplicationContext();
        mBillingClient =
                BillingClient.newBuilder(context)
                        .setListener(this)
                        .enablePendingPurchases()
                        .build();

        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (mDebugLog) Log.d(TAG, "Billing service connected.");

                String packageName;
                // Without a context the callback returns early, so the setup listener is never
                // called in that case.
                if (context != null) {
                    packageName = context.getPackageName();
                } else {
                    Log.e(TAG, "In-app billing error: Can't connect service. No Context.");
                    return;
                }

                if (mDebugLog) {
                    Log.d(TAG, "Checking for in-app billing 3 support.");
                    Log.d(TAG, "In-app billing version 3 supported for " + packageName);
                }

                // Otherwise we're ready! Continue.
                if (listener != null) {
                    // The listener receives a newly built result with code OK and a "Setup
                    // successful" message; the incoming billingResult's code is not consulted.
                    listener.onBillingSetupFinished(
                            BillingResult.newBuilder()
                                    .setResponseCode(BillingClient.BillingResponseCode.OK)
                                    .setDebugMessage("Setup successful. (response: " + getResponseDesc(BillingClient.BillingResponseCode.OK) + ")")
                                    .build());
                }
            }

            // A lost connection is only logged here; nothing in this class reconnects the client.
            @Override
            public void onBillingServiceDisconnected() {
                if (mDebugLog) Log.d(TAG, "Billing service disconnected.");
            }
        });
    }


    /**
     * The client calls this with the outcome of a billing flow. On OK, each purchase is verified
     * on its own and produces one listener call. Any other code produces one USER_CANCELLED
     * notification per purchase, or a single one when the list is null.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (mDebugLog)
            Log.d(TAG, "Ending async operation: " + "launchPurchaseFlow");

        final int responseCode = billingResult.getResponseCode();

        // A null list counts as one entry so the listener is still notified once. A list of two
        // purchases gives two iterations and two notifications.
        int size = (purchases == null) ? 1 : purchases.size();
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            for (int i = 0; i < size; i++) {
                Purchase purchase = (purchases == null) ? null : purchases.get(i);
                // The purchase information.
                String purchaseData = purchase.getOriginalJson();
                // The purchase signature, to check the validity of the
                // purchase.
                String dataSignature = purchase.getSignature();
                if (mDebugLog) {
                    Log.d(TAG, "Successful resultcode from purchase activity.");
                    Log.d(TAG, "Purchase data: " + purchaseData);
                    Log.d(TAG, "Data signature: " + dataSignature);
                    Log.d(TAG, "Extras: ");
                    Log.d(TAG, "Expected item type: " + BillingClient.SkuType.INAPP);
                }

                // Verification is attempted only when both the JSON and the signature are present;
                // otherwise the purchase is reported with UNKNOWN_ERROR.
                if (purchaseData != null && dataSignature != null) {
                    String skuName = purchase.getSku();
                    if (!Security.verifyPurchase(mSignatureBase64, purchaseData, dataSignature)) {
                        Log.e(TAG, "In-app billing error: Purchase signature verification FAILED for sku " + skuName);
                        if (mPurchaseListener != null) {
                            mPurchaseListener.onPurchasesUpdated(
                                    VERIFICATION_FAILED,
                                    "Signature verification failed for sku "
                                            + skuName
                                            + " (response: "
                                            + getResponseDesc(VERIFICATION_FAILED)
                                            + ")",
                                    0, purchase);
                        }
                        // Skips the success notification for this purchase only; the remaining
                        // purchases in the list are still processed.
                        continue;
                    }
                    if (mDebugLog) Log.d(TAG, "Purchase signature successfully verified.");

                    if (mPurchaseListener != null) {
                        mPurchaseListener.onPurchasesUpdated(BillingClient.BillingResponseCode.OK, "Success (response: " + getResponseDesc(BillingClient.BillingResponseCode.OK) + ")", 0, purchase);
                    }
                } else {
                    Log.e(TAG, "In-app billing error: BUG: either purchaseData or dataSignature is null.");
                    if (mDebugLog) Log.d(TAG, "Extras: ");

                    if (mPurchaseListener != null) {
                        mPurchaseListener.onPurchasesUpdated(
                                UNKNOWN_ERROR,
                                "IAB returned null purchaseData or dataSignature (response: "
                                        + getResponseDesc(UNKNOWN_ERROR)
                                        + ")",

                                0, purchase);

                    }
                }
            }
        } else {
            // Every non-OK code is mapped to USER_CANCELLED, and the library code is forwarded as
            // responseCode. For example, code 7 gives resultCode -1005 with message "User
            // canceled. (response: -1005:User cancelled)" and responseCode 7.
            for (int i = 0; i < size; i++) {
                Purchase purchase = (purchases == null) ? null : purchases.get(i);

                if (mDebugLog) {
                    Log.d(TAG, "Purchase canceled - Response: " + getResponseDesc(responseCode));
                }
                if (mPurchaseListener != null) {
                    mPurchaseListener.onPurchasesUpdated(
                            USER_CANCELLED,
                            "User canceled. (response: " + getResponseDesc(USER_CANCELLED) + ")",
                            responseCode, purchase);
                }
            }
        }
        Log.d(TAG, "onActivityResult handled by IABUtil.");
    }

    /**
     * Affects only the debug output wrapped in mDebugLog checks.
     */
    public void enableDebugLogging(boolean enable) {
        mDebugLog = enable;
    }

    /**
     * Runs on a new thread: it synchronously lists owned INAPP purchases, keeps the verified ones,
     * and then asks for details of the owned skus plus moreSkus. Each branch calls the listener
     * once, either from this worker thread or from the details callback, so the caller must not
     * assume its own thread.
     */
    public void queryInventoryAsync(final List<String> moreSkus, final QueryInventoryFinishedListener listener) {
        if (mDebugLog) Log.d(TAG, "Starting async operation: " + "refresh inventory");

        (new Thread(new Runnable() {
            public void run() {
                // Both maps are created fresh for each call and are the ones handed to the
                // listener. Only skuMapAsync is also copied into the shared cache.
                Map<String, SkuDetails> skuMapAsync = new HashMap<>();
                Map<String, Purchase> newOwnedInventory = new HashMap<>();

                if (mDebugLog)
                    Log.d(TAG, "Querying owned items, item type: " + BillingClient.SkuType.INAPP);

                Context context = mActivity.getApplicationContext();
                if (context == null) {
                    Log.e(TAG, "In-app billing error: Can't Query Purchases. No Context.");
                    if (mDebugLog)
                        Log.d(TAG, "Ending async operation: " + "refresh inventory");
                    listener.onQueryInventoryFinished(
                            BillingResult.newBuilder()
                                    .setResponseCode(BAD_RESPONSE)
                                    .setDebugMessage("Error refreshing inventory (querying owned items). (response: "
                                            + getResponseDesc(BAD_RESPONSE) + ")")
                                    .build(), skuMapAsync, newOwnedInventory);
                } else {
                    if (mDebugLog) {
                        Log.d(TAG, "Package name: " + context.getPackageName());
                        Log.d(TAG, "Calling getPurchases with continuation token: " + null);
                    }
                    // Requires initialize to have built mBillingClient; the call returns the
                    // purchases the client already knows about, without a callback.
                    Purchase.PurchasesResult ownedItems = mBillingClient.queryPurchases(BillingClient.SkuType.INAPP);
                    final int responseCode = ownedItems.getResponseCode();

                    if (mDebugLog)
                        Log.d(TAG, "Owned items response: " + String.valueOf(responseCode));
                    if (responseCode != BillingClient.BillingResponseCode.OK) {
                        if (mDebugLog)
                            Log.d(TAG, "getPurchases() failed: " + getResponseDesc(responseCode));
                        if (mDebugLog)
                            Log.d(TAG, "Ending async operation: " + "refresh inventory");

                        listener.onQueryInventoryFinished(
                                BillingResult.newBuilder()
                                        .setResponseCode(responseCode)
                                        .setDebugMessage("Error refreshing inventory (querying owned items). (response: "
                                                + getResponseDesc(responseCode) + ")")
                                        .build(), skuMapAsync, newOwnedInventory);
                    } else {
                        // One failed signature is enough to end the query with VERIFICATION_FAILED
                        // after the loop, but purchases that did verify stay in newOwnedInventory
                        // and still reach the listener.
                        boolean verificationFailed = false;
                        List<Purchase> purchases = ownedItems.getPurchasesList();

                        for (int i = 0; i < purchases.size(); ++i) {
                            Purchase purchase = purchases.get(i);
                            String sku = purchase.getSku();

                            String purchaseData = purchase.getOriginalJson();
                            String signature = purchase.getSignature();

                            // Verify signature
                            if (Security.verifyPurchase(mSignatureBase64, purchaseData, signature)) {
                                if (mDebugLog) Log.d(TAG, "Sku is owned: " + sku);

                                // An empty or null token only triggers a warning; the verified
                                // purchase is still recorded as owned.
                                if (TextUtils.isEmpty(purchase.getPurchaseToken())) {
                                    Log.w(TAG, "In-app billing warning: BUG: empty/null token!");
                                    if (mDebugLog) Log.d(TAG, "Purchase data: " + purchaseData);
                                }

                                // Keyed by sku, so if two purchases share a sku the later one in
                                // the list replaces the earlier.
                                newOwnedInventory.put(sku, purchase);
                            } else {
                                Log.w(TAG, "In-app billing warning: Purchase signature verification **FAILED**. Not adding item.");
                                if (mDebugLog) {
                                    Log.d(TAG, "   Purchase data: " + purchaseData);
                                    Log.d(TAG, "   Signature: " + signature);
                                }
                                verificationFailed = true;
                            }
                        }

                        if (mDebugLog)
                            Log.d(TAG, "Continuation token: " + null);

                        if (verificationFailed) {
                            if (mDebugLog)
                                Log.d(TAG, "Ending async operation: " + "refresh inventory");
                            listener.onQueryInventoryFinished(
                                    BillingResult.newBuilder()
                                            .setResponseCode(VERIFICATION_FAILED)
                                            .setDebugMessage("Error refreshing inventory (querying owned items). (response: "
                                                    + getResponseDesc(VERIFICATION_FAILED) + ")")
                                            .build(), skuMapAsync, newOwnedInventory);
                            // can't query prices if purchases can't be verified.
                            return;
                        }

                        // Query details for the owned items and the requested ones.
                        if (mDebugLog) Log.d(TAG, "Querying SKU details.");
                        // Merges owned skus with the requested ones without duplicates. For
                        // example, owned {sku_a} and moreSkus [sku_a, sku_b] give [sku_a, sku_b].
                        ArrayList<String> skuList = new ArrayList<String>();
                        skuList.addAll(newOwnedInventory.keySet());

                        if (moreSkus != null) {
                            for (String someSku : moreSkus) {
                                if (!skuList.contains(someSku)) {
                                    skuList.add(someSku);
                                }
                            }
                        }
                        // With no skus at all, the query reports OK with empty maps and returns
                        // without sending a details request.
                        if (skuList.isEmpty() == true) {
                            if (mDebugLog)
                                Log.d(TAG, "queryPrices: nothing to do because there are no SKUs.");
                            if (mDebugLog)
                                Log.d(TAG, "Ending async operation: " + "refresh inventory");

                            listener.onQueryInventoryFinished(
                                    BillingResult.newBuilder()
                                            .setResponseCode(BillingClient.BillingResponseCode.OK)
                                            .setDebugMessage("Inventory refresh successful. (response: "
                                                    + getResponseDesc(BillingClient.BillingResponseCode.OK) + ")")
                                            .build(), skuMapAsync, newOwnedInventory);
                            return;
                        }

                        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
                        mBillingClient.querySkuDetailsAsync(params.build(),
                                new SkuDetailsResponseListener() {
                                    @Override
                                    public void onSkuDetailsResponse(
                                            BillingResult billingResult,
                                            List<SkuDetails> skuDetailsList) {

                                        // A null details list leaves the maps unchanged, yet the
                                        // listener below is still told OK; billingResult's code is
                                        // not checked on this path.
                                        if (skuDetailsList != null) {
                                            for (SkuDetails skuDetails : skuDetailsList) {
                                                if (mDebugLog)
                                                    Log.d(TAG, "Got sku details: " + skuDetails);
                                                skuMapAsync.put(skuDetails.getSku(), skuDetails);
                                            }
                                            // Publishes the fetched details to the shared cache so
                                            // launchPurchaseFlow can find them by sku.
                                            mSkuMap.putAll(skuMapAsync);
                                        }
                                        if (mDebugLog)
                                            Log.d(TAG, "Ending async operation: " + "refresh inventory");

                                        listener.onQueryInventoryFinished(
                                                BillingResult.newBuilder()
                                                        .setResponseCode(BillingClient.BillingResponseCode.OK)
                                                        .setDebugMessage("Inventory refresh successful. (response: "
                                                                + getResponseDesc(BillingClient.BillingResponseCode.OK) + ")")
                                                        .build(), skuMapAsync, newOwnedInventory);
                                    }
                                });
                    }
                }


            }
        })).start();
    }

    /**
     * Looks up the product in the details cache filled by queryInventoryAsync and opens the
     * billing flow for it. requestCode is only logged, and the purchase outcome arrives later
     * through onPurchasesUpdated and the purchase listener.
     */
    public void launchPurchaseFlow(final String product, final int requestCode) {
        if (mDebugLog) {
            Log.d(TAG, "Starting async operation: " + "launchPurchaseFlow");
            Log.d(TAG, "Constructing buy intent for " + product + ", item type: " + BillingClient.SkuType.INAPP);
            Log.d(TAG, "Launching buy intent for " + product + ". Request code: " + requestCode);
        }

        SkuDetails skuDetails = mSkuMap.get(product);

        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build();

        mBillingClient.launchBillingFlow(mActivity, billingFlowParams);
    }

    /**
     * Consumes each purchase by its token with one asynchronous call per purchase, collecting
     * results in a shared list. The listener fires when the list reaches the input size. A missing
     * token stops the loop and reports straight away, and with an empty input no consumption
     * starts and the listener is not called.
     */
    public void consumeAsync(final List<com.lantatra.geniesandgems.purchase.GooglePlayV3.Purchase> purchases,
                             final OnConsumeMultiFinishedListener listener) {
        if (mDebugLog) Log.d(TAG, "Starting async operation: consume");

        // Filled both in the loop and in the consume callbacks, so its size is what signals that
        // all purchases have been handled.
        final List<BillingResult> results = new ArrayList<>();

        for (com.lantatra.geniesandgems.purchase.GooglePlayV3.Purchase purchase : purchases) {
            final String token = purchase.getToken();
            final String sku = purchase.getSku();
            // A null or empty token adds a MISSING_TOKEN result, notifies the listener with the
            // results gathered so far, and breaks out, so later purchases in the list are not
            // attempted.
            if (token == null || token.equals("")) {
                Log.e(TAG, "In-app billing error: Can't consume " + sku + ". No token.");
                results.add(
                        BillingResult.newBuilder()
                                .setResponseCode(MISSING_TOKEN)
                                .setDebugMessage("PurchaseInfo is missing token for sku: "
                                        + sku + " " + purchase + " (response: " + getResponseDesc(MISSING_TOKEN) + ")")
                                .build());

                if (mDebugLog)
                    Log.d(TAG, "Ending async operation: consume");
                listener.onConsumeMultiFinished(results);
                break;
            } else {
                Context context = mActivity.getApplicationContext();

                if (context == null) {
                    Log.e(TAG, "In-app billing error: Can't consume " + sku + ". No Context.");
                    results.add(BillingResult.newBuilder()
                            .setResponseCode(BillingClient.BillingResponseCode.OK)
                            .setDebugMessage("Successful consume of sku "
                                    + sku + " (response: " + getResponseDesc(BillingClient.BillingResponseCode.OK) + ")")
                            .build());

                    if (mDebugLog)
                        Log.d(TAG, "Ending async operation: consume");
                    listener.onConsumeMultiFinished(results);
                } else {
                    if (mDebugLog)
                        Log.d(TAG, "Consuming sku: " + sku + ", token: " + token);
                    ConsumeParams consumeParams = ConsumeParams.newBuilder()
                            .setPurchaseToken(token)
                            .build();

                    // Each callback records exactly one result for its sku, carrying either OK or
                    // the library's own failure code with its description.
                    ConsumeResponseListener l = new ConsumeResponseListener() {
                        @Override
                        public void onConsumeResponse(BillingResult billingResult, String outToken) {

                            final int responseCode = billingResult.getResponseCode();

                            if (responseCode == BillingClient.BillingResponseCode.OK) {
                                if (mDebugLog)
                                    Log.d(TAG, "Successfully consumed sku: " + sku);
                                results.add(BillingResult.newBuilder()
                                        .setResponseCode(BillingClient.BillingResponseCode.OK)
                                        .setDebugMessage("Successful consume of sku "
                                                + sku + " (response: " + getResponseDesc(BillingClient.BillingResponseCode.OK) + ")")
                                        .build());
                            } else {
                                if (mDebugLog)
                                    Log.d(TAG, "Error consuming consuming sku "
                                            + sku + ". " + getResponseDesc(responseCode));
                                results.add(BillingResult.newBuilder()
                                        .setResponseCode(responseCode)
                                        .setDebugMessage("Error consuming sku " + sku
                                                + " (response: " + getResponseDesc(responseCode) + ")")
                                        .build());
                            }

                            // Completion is detected by count. With three purchases, the third
                            // callback to arrive makes the size 3 and delivers the whole list
                            // once.
                            if (results.size() == purchases.size()) {
                                if (mDebugLog)
                                    Log.d(TAG, "Ending async operation: consume");
                                listener.onConsumeMultiFinished(results);
                            }
                        }
                    };

                    mBillingClient.consumeAsync(consumeParams, l);
                }
            }
        }

    }

    /**
     * Should be set before launchPurchaseFlow, because onPurchasesUpdated skips delivery while no
     * listener is set.
     */
    public void setPurchaseListener(OnPurchasesUpdatedListener purchaseListener) {
        this.mPurchaseListener = purchaseListener;
    }
}
