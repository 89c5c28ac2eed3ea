/*
 * Connects the engine's purchase interface to Google Play in-app billing through an IabHelper that
 * it creates, sets up asynchronously and disposes in done(). Setup records its outcome in
 * mInitServiceDone. purchase, restoreCompletedTransactions and getProductsInfo check that flag:
 * they queue themselves to rerun while it is unknown, give up when setup failed, and otherwise
 * start an asynchronous helper request. Successful results become EngineJNITransaction or
 * EngineJNIProductInfo objects, which go to the static EngineJNIPurchaseService methods together
 * with the activity and service handle. Transactions of type "inapp" are afterwards consumed
 * through the helper on the UI thread. Activity results reach the helper through a delegate
 * registered with the activity.
 */
package com.lantatra.geniesandgems.purchase.FlavoredAppStore;

import android.content.Intent;
import android.util.Log;

import com.lantatra.geniesandgems.application.EngineIPurchaseService;
import com.lantatra.geniesandgems.application.EngineJNIActivity;
import com.lantatra.geniesandgems.application.EngineJNIPurchaseService;
import com.lantatra.geniesandgems.application.EngineUtils;
import com.lantatra.geniesandgems.purchase.GooglePlayV3.Base64;
import com.lantatra.geniesandgems.purchase.GooglePlayV3.IabHelper;
import com.lantatra.geniesandgems.purchase.GooglePlayV3.IabResult;
import com.lantatra.geniesandgems.purchase.GooglePlayV3.Inventory;
import com.lantatra.geniesandgems.purchase.GooglePlayV3.Purchase;
import com.lantatra.geniesandgems.purchase.GooglePlayV3.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds at most one helper at a time in mHelper, and every asynchronous listener rereads that
 * field, so clearing it in done() makes pending work stop.
 */
public class EnginePurchaseService implements EngineIPurchaseService
{
    private final String TAG = "EnginePurchaseServiceGP";

    /**
     * Passed to launchPurchaseFlow; the result of the purchase screen comes back through the
     * delegate's onActivityResult, which hands it to mHelper.handleActivityResult.
     */
    static final int RC_REQUEST = 10001; // arbitrary request code for the purchase UI
    IabHelper mHelper;
    private EngineJNIActivity mActivity;
    /**
     * Never read by this class except to pass it unchanged, with mActivity, to every
     * EngineJNIPurchaseService call.
     */
    private long mServiceHandle;
    /**
     * Starts true and is set false as soon as setup reports back, then true again only on success,
     * so it reads true while setup is still pending.
     */
    volatile boolean mCanMakePayments = true;
    /**
     * Once set, it is never put back to null; each of the three request methods branches on it to
     * wait, fail or proceed.
     */
    volatile Boolean mInitServiceDone; // null is unknown (not initialized, initializing), true is success, false is failure
    /**
     * Requests waiting for setup to settle; access is guarded by synchronizing on the list itself.
     */
    private List<Runnable> mInitServiceDoneCallbacks;

    /**
     * Registered in the constructor and removed in done(), so lifecycle events and activity
     * results only arrive while the service is live.
     */
    private EngineJNIActivity.ActivityResultDelegate mActivityResultDelegate = new EngineJNIActivity.ActivityResultDelegate()
    {
        @Override
        public void onActivityStart()
        {
            // Runs setup on the GL thread; initService returns at once while a helper exists, so
            // this only acts when mHelper is null.
            mActivity.runOnGLThread(() -> initService());
        }

        @Override
        public void onActivityStop()
        {

        }

        @Override
        public void onPause()
        {

        }

        @Override
        public void onResume()
        {

        }

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data)
        {
            // Returning false lets the activity offer the result to other handlers when there is
            // no helper or the helper does not claim the request code.
            if (mHelper == null) return false;
            // Pass on the activity result to the helper for handling
            if (!mHelper.handleActivityResult(requestCode, resultCode, data))
            {
                return false;
            }

            Log.d(TAG, "onActivityResult handled by IABUtil.");
            return true;
        }
    };

    /**
     * Callers pass a lambda that repeats their own call, so the request reruns once setup has set
     * mInitServiceDone.
     */
    private void runOnInitServiceDone(Runnable r)
    {
        synchronized (mInitServiceDoneCallbacks)
        {
            mInitServiceDoneCallbacks.add(r);
        }
    }

    /**
     * Copies and clears the queue under the lock, then runs the copies outside it; a callback that
     * queues again then adds to a fresh list instead of the one being iterated, and the lock is
     * not held during callbacks.
     */
    private void onInitServiceDone()
    {
        // executing callbacks
        ArrayList<Runnable> currentCallbacks = new ArrayList<>();
        synchronized (mInitServiceDoneCallbacks)
        {
            for (Runnable r : mInitServiceDoneCallbacks)
            {
                currentCallbacks.add(r);
            }
            mInitServiceDoneCallbacks.clear();
        }

        for (Runnable r : currentCallbacks)
        {
            r.run();
        }
    }

    public EnginePurchaseService(EngineJNIActivity activity, long serviceHandle)
    {
        // The list must exist before initService runs, because the setup listener calls
        // onInitServiceDone.
        mInitServiceDoneCallbacks = new ArrayList<>();
        mActivity = activity;
        mServiceHandle = serviceHandle;
        // Registered before setup starts, so a purchase screen launched later reports back to
        // mHelper.
        activity.registerActivityResultDelegate(mActivityResultDelegate);
        initService();
    }

    /**
     * Creates the helper with the public key from EngineUtils and starts its asynchronous setup;
     * the listener settles both flags and then drains the queued requests.
     */
    private void initService()
    {
        if (mHelper != null) return;

        // In-App Billingをセットアップ
        String base64EncodedPublicKey = EngineUtils.getGooglePlayPublicKey();

        Log.d(TAG, "Creating IAB helper.");
        mHelper = new IabHelper(mActivity, base64EncodedPublicKey);

        // Start setup. This is asynchronous and the specified listener
        // will be called once setup completes.
        Log.d(TAG, "Starting setup.");
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener()
        {
            @Override
            public void onIabSetupFinished(IabResult result)
            {
                Log.d(TAG, "Setup finished.");
                // Cleared first so every early return below leaves payments disabled.
                mCanMakePayments = false;
                // developer error
                if (result.getResponse() == 5)
                {
                    Log.e(TAG, "onIabPurchaseFinished(): Check for right settings in your project for Google In-app Billing");
                    return;
                }
                if (!result.isSuccess())
                {
                    // Oh noes, there was a problem.
                    complain("Problem setting up in-app billing: " + result);
                    // Set before draining so each queued retry sees false and takes its failure
                    // path instead of queuing itself again.
                    mInitServiceDone = false;
                    onInitServiceDone();
                    return;
                }

                // Have we been disposed of in the meantime? If so, quit.
                if (mHelper == null) return;
                mCanMakePayments = true;
                // Set before onInitServiceDone so the queued calls proceed to the helper rather
                // than re-queue.
                mInitServiceDone = true;
                Log.d(TAG, "Setup successful. Executing initService callbacks.");
                onInitServiceDone();
                Log.d(TAG, "Executing initService callbacks done.");

            }
        });
    }

    /**
     * Packs signature, raw purchase JSON and item type into a JSON object such as
     * {"Signature":s,"Payload":json,"ItemType":"inapp"} and Base64-encodes its bytes in the
     * platform default charset. Returns null when the signature or JSON is missing or a
     * JSONException occurs.
     */
    private String createPurchaseToken(Purchase p)
    {
        String purchaseToken = null;
        if (p.getSignature() != null && p.getOriginalJson() != null)
        {
            try
            {
                JSONObject json = new JSONObject();
                json.put("Signature", p.getSignature());
                json.put("Payload", p.getOriginalJson());
                json.put("ItemType", p.getItemType());
                purchaseToken = Base64.encode(json.toString().getBytes());
            } catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        return purchaseToken;
    }

    private void processAndConsumeTransactions(final ArrayList<EngineJNIPurchaseService.EngineJNITransaction> transactions)
    {
        // The engine receives the transactions first; the runnable passed along performs the
        // consumption step.
        EngineJNIPurchaseService.processTransactions(mActivity, mServiceHandle, transactions, ()->
        {
            // consuming transactions
            List<Purchase> purchases = new ArrayList<>();
            for (EngineJNIPurchaseService.EngineJNITransaction t : transactions)
            {
                // Only "inapp" transactions that carry both original JSON and signature, and whose
                // rebuilt Purchase has a token, are consumed; all others are skipped silently.
                if (t.itemType == null || !t.itemType.equals("inapp")) continue;
                if (t.originalJson == null || t.signature == null) continue;
                try
                {
                    Purchase p = new Purchase(t.itemType, t.originalJson, t.signature);
                    if (p.getToken() == null) continue;
                    purchases.add(p);
                } catch (JSONException e)
                {
                    // A JSONException while rebuilding only drops that one transaction from
                    // consumption.
                    e.printStackTrace();
                }
            }

            // An empty list skips the UI-thread hop entirely.
            if (!purchases.isEmpty())
            {
                mActivity.runOnUiThread(() ->
                {
                    // Reads mHelper once so a done() running meanwhile cannot null it between the
                    // check and consumeAsync.
                    IabHelper helper = mHelper;
                    if (helper == null) return;

                    helper.consumeAsync(purchases, new IabHelper.OnConsumeMultiFinishedListener()
                    {
                        @Override
                        public void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results)
                        {
                            // Consume results are only logged; nothing about them is reported to
                            // the engine.
                            for (IabResult r : results)
                            {
                                Log.i(TAG, r.toString());
                            }
                        }
                    });
                });
            }
        });
    }

    /**
     * Wraps one transaction in a list so single purchases share the batch path.
     */
    private void processAndConsumeTransaction(final EngineJNIPurchaseService.EngineJNITransaction transaction)
    {
        ArrayList<EngineJNIPurchaseService.EngineJNITransaction> transactions = new ArrayList<>();
        transactions.add(transaction);
        processAndConsumeTransactions(transactions);
    }

    @Override
    public boolean isCanMakePayments()
    {
        return mCanMakePayments;
    }

    @Override
    public void restoreCompletedTransactions()
    {
        // Setup pending: logs, queues this same call, and reports nothing to the engine yet.
        if(mInitServiceDone == null)
        {
            complain("Failed to query inventory: Billing Setup is not completed yet, waiting for initService");
            runOnInitServiceDone(() -> restoreCompletedTransactions());
            return;
        }
        if (!mInitServiceDone)
        {
            String errorMessage = "Failed to query inventory: Billing Setup failed";
            complain(errorMessage);
            EngineJNIPurchaseService.restoreCompletedTransactionsFailed(mActivity, mServiceHandle, false, errorMessage);
            return;
        }
        // Local copy so the null check and queryInventoryAsync see the same helper even if done()
        // runs meanwhile.
        IabHelper helper = mHelper;
        if(helper == null)
        {
            String errorMessage = "Failed to query inventory: mHelper is null";
            complain(errorMessage);
            EngineJNIPurchaseService.restoreCompletedTransactionsFailed(mActivity, mServiceHandle, false, "Helper is null");
            return;
        }
        // The catch below treats an IllegalStateException as another helper task already running
        // and reports a restore failure.
        try
        {
            helper.queryInventoryAsync(new IabHelper.QueryInventoryFinishedListener()
            {
                @Override
                public void onQueryInventoryFinished(IabResult result, Inventory inventory)
                {
                    Log.d(TAG, "Query inventory finished.");

                    // Checked again because done() may have disposed the helper while the query
                    // ran.
                    if (mHelper == null)
                    {
                        String errorMessage = "Failed to query inventory: mHelper is null";
                        complain(errorMessage);
                        EngineJNIPurchaseService.restoreCompletedTransactionsFailed(mActivity, mServiceHandle, false, "Helper is null");
                        return;
                    }
                    if (result.isFailure())
                    {
                        String errorMessage = "Failed to query inventory: " + result;
                        complain(errorMessage);
                        EngineJNIPurchaseService.restoreCompletedTransactionsFailed(mActivity, mServiceHandle, false, result.toString());
                        return;
                    }
                    Log.d(TAG, "Query inventory was successful.");

                    // Each owned SKU with a purchase record becomes one restored transaction; SKUs
                    // without a record are skipped, and an empty list is still passed on.
                    List<String> ownedPurchaseList = inventory.getAllOwnedSkus();
                    ArrayList<EngineJNIPurchaseService.EngineJNITransaction> transactions = new ArrayList<>();

                    for (String sku : ownedPurchaseList)
                    {
                        Purchase purchase = inventory.getPurchase(sku);
                        if (purchase == null) continue;
                        EngineJNIPurchaseService.EngineJNITransaction transaction = new EngineJNIPurchaseService.EngineJNITransaction();

                        transaction.productId = sku;
                        transaction.transactionState = 4; // restored
                        transaction.itemType = purchase.getItemType();
                        transaction.originalJson = purchase.getOriginalJson();
                        transaction.signature = purchase.getSignature();

                        transaction.purchaseToken = createPurchaseToken(purchase);
                        transactions.add(transaction);
                    }

                    processAndConsumeTransactions(transactions);
                }
            });
        } catch (IllegalStateException e)
        {
            Log.e(TAG, "Couldn't restore transactions. Another purchase task is already running.");
            EngineJNIPurchaseService.restoreCompletedTransactionsFailed(mActivity, mServiceHandle, false, "Another purchase task is already running");
        }
    }

    @Override
    public void purchase(final String productId)
    {
        // Same wait, fail or proceed choice as restoreCompletedTransactions, but failures go to
        // processFailedTransaction with the product ID.
        if (mInitServiceDone == null)
        {
            complain("Error purchasing: Billing Setup is not completed yet, waiting for initService");
            runOnInitServiceDone(() -> purchase(productId));
            return;
        }
        if (!mInitServiceDone)
        {
            String errorMessage = "Error purchasing: Billing Setup failed";
            complain(errorMessage);
            EngineJNIPurchaseService.processFailedTransaction(mActivity, mServiceHandle, productId, errorMessage);
            return;
        }
        if (mHelper == null)
        {
            String errorMessage = "Error purchasing: mHelper is null";
            complain(errorMessage);
            EngineJNIPurchaseService.processFailedTransaction(mActivity, mServiceHandle, productId, "Error purchasing: Helper is null");
            return;
        }

        // verifyDeveloperPayload later recomputes this payload from the purchase's SKU, so a
        // purchase only passes when both come from EngineUtils.getPurchasePayload for the same
        // product.
        String payload = EngineUtils.getPurchasePayload(productId);
        try
        {
            mHelper.launchPurchaseFlow(mActivity, productId, RC_REQUEST, new IabHelper.OnIabPurchaseFinishedListener()
            {
                @Override
                public void onIabPurchaseFinished(IabResult result, Purchase purchase)
                {
                    Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);

                    // if we were disposed of in the meantime, quit.
                    if (mHelper == null)
                    {

                        String errorMessage = "Error purchasing: mHelper is null";
                        complain(errorMessage);
                        EngineJNIPurchaseService.processFailedTransaction(mActivity, mServiceHandle, productId, "Error purchasing: Helper is null");
                        return;
                    }

                    if (result.isFailure())
                    {
                        complain("Error purchasing: " + result);
                        int responseCode = result.getResponse();

                        // user cancelled
                        if (responseCode == -1005 || responseCode == 1)
                        {
                            EngineJNIPurchaseService.EngineJNITransaction transaction = new EngineJNIPurchaseService.EngineJNITransaction();
                            if (purchase != null)
                            {
                                transaction.productId = purchase.getSku();
                                transaction.transactionState = 3; // cancelled
                            }
                            transaction.failCode = String.valueOf(result.getResponseCode());
                            processAndConsumeTransaction(transaction);
                            return;
                        } else if (responseCode == 7) // item already owned
                        {
                            if (!verifyDeveloperPayload(purchase))
                            {
                                complain("Error purchasing. Authenticity verification failed.");
                                String errorMessage = "Error purchasing. Authenticity verification failed.";
                                EngineJNIPurchaseService.processFailedTransaction(mActivity, mServiceHandle, purchase.getSku(), errorMessage);
                                return;
                            }

                            EngineJNIPurchaseService.EngineJNITransaction transaction = new EngineJNIPurchaseService.EngineJNITransaction();

                            transaction.productId = purchase.getSku();
                            transaction.transactionState = 4; // restored
                            transaction.itemType = purchase.getItemType();
                            transaction.originalJson = purchase.getOriginalJson();
                            transaction.signature = purchase.getSignature();
                            transaction.purchaseToken = createPurchaseToken(purchase);

                            processAndConsumeTransaction(transaction);
                            return;
                        } else if (responseCode == 5) // developer error
                        {
                            Log.e(TAG, "onIabPurchaseFinished(): Check for right settings in your project for Google In-app Billing");
                            EngineJNIPurchaseService.processFailedTransaction(mActivity, mServiceHandle, (purchase != null)?purchase.getSku():"", "Error purchasing: "+result.toString());
                            return;
                        }
                        complain("Error purchasing: " + result.toString() + ", response = " + result.getResponse());
                        EngineJNIPurchaseService.processFailedTransaction(mActivity, mServiceHandle, (purchase != null)?purchase.getSku():"", "Error purchasing: "+result.toString() + ", response = " + result.getResponse());
                        return;
                    }

                    // A successful purchase is delivered only if its developer payload matches the
                    // one recomputed from its SKU.
                    if (!verifyDeveloperPayload(purchase))
                    {
                        complain("Error purchasing. Authenticity verification failed.");
                        String errorMessage = "Error purchasing. Authenticity verification failed.";
                        EngineJNIPurchaseService.processFailedTransaction(mActivity, mServiceHandle, purchase.getSku(), errorMessage);
                        return;
                    }

                    Log.d(TAG, "Purchase successful.");

                    // Marked finished and carries the encoded purchase token, then processed and,
                    // if of type "inapp", consumed.
                    EngineJNIPurchaseService.EngineJNITransaction transaction = new EngineJNIPurchaseService.EngineJNITransaction();

                    transaction.productId = purchase.getSku();
                    transaction.transactionState = 0; // finished
                    transaction.itemType = purchase.getItemType();
                    transaction.originalJson = purchase.getOriginalJson();
                    transaction.signature = purchase.getSignature();
                    transaction.purchaseToken = createPurchaseToken(purchase);

                    processAndConsumeTransaction(transaction);
                }

            }, payload);
        } catch (IllegalStateException e)
        {
            Log.e(TAG, "Couldn't acquire product information. Another purchase task is already running.");
            EngineJNIPurchaseService.processFailedTransaction(mActivity, mServiceHandle, productId, "Another purchase task is already running");
        }
    }

    @Override
    public void done() throws Exception
    {
        // Disposes and clears the helper, then unregisters the delegate; listeners still pending
        // then see mHelper null and return.
        IabHelper helper = mHelper;
        if (helper != null) helper.dispose();
        mHelper = null;
        mActivity.unregisterActivityResultDelegate(mActivityResultDelegate);
    }

    @Override
    public void getProductsInfo(final ArrayList<String> productsId)
    {
        // Same setup check as the other requests, but here only the pending case retries.
        if(mInitServiceDone == null)
        {
            complain("Failed to query inventory: Billing Setup is not completed yet, waiting for initService");
            runOnInitServiceDone(() -> getProductsInfo(productsId));            return;
        }
        // Unlike purchase and restore, failures in this method are only logged and nothing is
        // reported to the engine.
        if (!mInitServiceDone)
        {
            complain("Failed to query inventory: Billing Setup failed");
                return;
        }
        IabHelper helper = mHelper;
        if(helper == null)
        {
            complain("Failed to query inventory: mHelper is null");
            return;
        }
        try
        {
            // The true argument with productsId asks the helper for details of those products,
            // read back below through getSkuDetailsSet and getSkuDetails.
            helper.queryInventoryAsync(true, productsId,
                    new IabHelper.QueryInventoryFinishedListener()
                    {
                        @Override
                        public void onQueryInventoryFinished(IabResult result, Inventory inventory)
                        {
                            Log.d(TAG, "Query inventory finished.");

                            if (mHelper == null)
                            {
                            complain("Failed to query inventory: mHelper is null");
                                return;
                            }
                            if (result.isFailure())
                            {
                            complain("Failed to query inventory: " + result);
                                return;
                            }

                            Log.d(TAG, "Query inventory was successful.");

                            Set<String> productsInfo = inventory.getSkuDetailsSet();

                            ArrayList<EngineJNIPurchaseService.EngineJNIProductInfo> products = new ArrayList<>();

                            // Each entry is a product ID looked up for its details; IDs with no
                            // details are skipped.
                            for (String skuDetails : productsInfo)
                            {
                                SkuDetails sku = inventory.getSkuDetails(skuDetails);
                                if (sku == null)
                                    continue;
                                EngineJNIPurchaseService.EngineJNIProductInfo product = new EngineJNIPurchaseService.EngineJNIProductInfo();
                                product.productId = skuDetails;
                                product.price = sku.getPrice();
                                // Micros to currency units: 1990000 micros gives 1990000 / 1E6 =
                                // 1.99.
                                product.floatprice = (float) ((float) sku.getPriceAmountMicros() / 1E6f);
                                product.title = sku.getTitle();
                                product.desc = sku.getDescription();
                                product.currencyCode = sku.getPriceCurrencyCode();
                                products.add(product);
                            }

                        // Product info goes to the engine first.
                        EngineJNIPurchaseService.productsInfo(mActivity, mServiceHandle, products);
                        // Then owned purchases are restored, so every successful product query
                        // also resends owned items and consumes eligible ones.
                        restoreCompletedTransactions();
                        }
                    });
        } catch (IllegalStateException e)
        {
        }
    }

    void complain(String message)
    {
        Log.e(TAG, "Purchase Error: " + message);
    }

    /**
     * A null payload fails; otherwise it must equal the payload EngineUtils derives from the
     * purchase's SKU, the same derivation used when the purchase was launched.
     */
    boolean verifyDeveloperPayload(Purchase p)
    {
        return p.getDeveloperPayload() != null && p.getDeveloperPayload().equals(EngineUtils.getPurchasePayload(p.mSku));
    }

}
