/*
 * Connects the engine's purchase interface to the Amazon in-app purchasing SDK. Purchase, restore
 * and product lookup requests go out through PurchasingService, and their request ids are kept in
 * two synchronized maps. The registered listener later matches each asynchronous response to its
 * id, turns receipts into EngineJNITransaction records and hands them to the engine through
 * EngineJNIPurchaseService. Product data is handled on an AsyncTask, and a successful lookup also
 * starts a restore. Fulfillment is reported to Amazon from the callback passed along with the
 * processed transactions.
 */
package com.belvavik.purchase.AmazonAppStore;

import android.os.AsyncTask;
import android.util.Log;

import com.amazon.device.iap.PurchasingListener;
import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.FulfillmentResult;
import com.amazon.device.iap.model.Product;
import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.UserDataResponse;
import com.belvavik.application.EngineIPurchaseService;
import com.belvavik.application.EngineJNIActivity;
import com.belvavik.application.EngineJNIPurchaseService;
import com.belvavik.application.EngineJNIPurchaseService.EngineJNIProductInfo;
import com.belvavik.application.EngineJNIPurchaseService.EngineJNITransaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class EnginePurchaseServiceAmazonAppStore implements EngineIPurchaseService {
    private final String TAG = "EnginePurchaseServiceAmazonAppStore";
    private EngineJNIActivity mActivity;
    private long mServiceHandle;
    private PurchaseListener mPurchaseListener;
    /**
     * Maps a restore request id to the transactions gathered so far. One list can be stored under
     * several ids as paged restore results arrive. An empty list is stored when a restore starts,
     * so responses for ids not found here are dropped.
     */
    private Map<String, ArrayList<EngineJNITransaction>> mRequestIdToTransactions = new HashMap<String, ArrayList<EngineJNITransaction>>();
    /**
     * Maps a purchase request id to the SKU that was asked for. It supplies the product id when a
     * purchase response carries no receipt.
     */
    private Map<String, String> mRequestIdToSku = new HashMap<String, String>();
    
    public EnginePurchaseServiceAmazonAppStore(EngineJNIActivity activity, long serviseHandle, HashMap<String, String> otherStores) {
        mActivity = activity;
        mServiceHandle = serviseHandle;
        
        mPurchaseListener = new PurchaseListener();
        // Every result arrives only through this listener's callbacks, so it is registered before
        // any PurchasingService request can be made.
        PurchasingService.registerListener(mActivity, mPurchaseListener);
    }
    
    /**
     * Returns null when the id was never stored or has already been removed. Callers treat null as
     * a response they did not start.
     */
    private ArrayList<EngineJNITransaction> getTransactionsFromRequestId(String requestId, boolean deleteFromStorage) {
        ArrayList<EngineJNITransaction> transactions = null;
        synchronized(mRequestIdToTransactions) {
            if(mRequestIdToTransactions.containsKey(requestId)) {
                transactions = mRequestIdToTransactions.get(requestId);
                if(deleteFromStorage) mRequestIdToTransactions.remove(requestId);
            }
        }
        
        return transactions;
    }
    
    /**
     * The lookup is one-shot: the entry is removed on read, so a second lookup for the same id
     * returns null.
     */
    private String getSkuFromRequestId(String requestId) {
        String sku = null;
        synchronized(mRequestIdToSku) {
            if(mRequestIdToSku.containsKey(requestId)) {
                sku = mRequestIdToSku.get(requestId);
                mRequestIdToSku.remove(requestId);
            }
        }
        
        return sku;
    }
    
    @Override
    public boolean isCanMakePayments() {
        // Always reports that payments are possible; no store check is made here.
        return true;
    }

    @Override
    public void restoreCompletedTransactions() {
        // getPurchaseUpdates(true) asks for the purchase history from the start. The empty list
        // stored under its id is what lets onPurchaseUpdatesResponse accept the reply.
        final String requestId = PurchasingService.getPurchaseUpdates(true).toString();
        synchronized(mRequestIdToTransactions) {
            mRequestIdToTransactions.put(requestId, new ArrayList<EngineJNITransaction>());
        }
    }

    @Override
    public void purchase(String productId) {
        // The SKU is stored after the request is issued. The put and the later lookup lock the
        // same map.
        final String requestId = PurchasingService.purchase(productId).toString();
        synchronized(mRequestIdToSku) {
            mRequestIdToSku.put(requestId, productId);
        }
    }

    @Override
    public void done() {
        
    }

    @Override
    public void getProductsInfo(ArrayList<String> productsId) {
        // The ids are copied into a set, so duplicates are sent once. Results come back through
        // onProductDataResponse, not from this call.
        final HashSet<String> skus = new HashSet<String>();
        for(String productId: productsId) {
            skus.add(productId);
        }
        
        PurchasingService.getProductData(skus).toString();
    }
    
    private class ProductDataAsyncTask extends AsyncTask<ProductDataResponse, Void, Void> {
        @Override
        protected Void doInBackground(ProductDataResponse... params) {
            // Only the first element is read; the listener passes exactly one response.
            ProductDataResponse itemDataResponse = params[0];
            switch (itemDataResponse.getRequestStatus())
            {
                case SUCCESSFUL:
                {
                    // Unavailable SKUs are only logged and are left out of what is reported to the
                    // engine.
                    for (final String unavailableSku : itemDataResponse.getUnavailableSkus()) {
                        Log.v(TAG, "Unavailable SKU:" + unavailableSku);
                    }
                    
                    final Map<String, Product> items = itemDataResponse.getProductData();
                    for (final String key : items.keySet()) {
                        final Product item = items.get(key);
                        Log.v(TAG, String.format("Item: %s\n Type: %s\n SKU: %s\n Price: %s\n Desc: %s\n", item.getTitle(), item.getProductType(), item.getSku(), item.getPrice(), item.getDescription()));
                    }
                    
                    onProductInfoRetrieved(items);
                    // Each successful product lookup also starts a restore, so the purchase
                    // history is requested right after product data reaches the engine.
                    restoreCompletedTransactions();
                    break;
                }
    
                case FAILED:
                {
                    EngineJNIPurchaseService.getProductsInfoFailed(mActivity, mServiceHandle, false, "Failed");
                    break;
                }
    
                default:
                {
                    // Statuses other than SUCCESSFUL and FAILED report nothing to the engine.
                    break;
                }
            }
            
            return null;
        }
    }
    
    private class PurchaseListener implements PurchasingListener {

        @Override
        public void onUserDataResponse(final UserDataResponse userDataResponse) {
        }

        @Override
        public void onProductDataResponse(final ProductDataResponse itemDataResponse) {
            // Processing is moved off the listener callback onto an AsyncTask, so the product data
            // engine calls run in the background.
            new ProductDataAsyncTask().execute(itemDataResponse);
        }

        @Override
        public void onPurchaseResponse(final PurchaseResponse purchaseResponse) {
            // Builds at most one transaction. If none is added, the engine still receives an empty
            // list.
            final ArrayList<EngineJNITransaction> transactions = new ArrayList<EngineJNITransaction>();
            EngineJNITransaction transaction = new EngineJNITransaction();
            // The Amazon request id doubles as the transaction id. State 1 is the default, kept
            // for the outcomes handled by the default branch.
            transaction.transactionId = purchaseResponse.getRequestId().toString();
            transaction.transactionState = 1;
            
            // The SKU is read before the switch, so the stored entry is removed whatever the
            // status.
            String requestSku = getSkuFromRequestId(purchaseResponse.getRequestId().toString());
            
            switch(purchaseResponse.getRequestStatus())
            {
                case SUCCESSFUL:
                {
                    // A successful response without a receipt adds nothing to the list.
                    if(purchaseResponse.getReceipt() != null) {
                        transaction.productId = purchaseResponse.getReceipt().getSku();
                        transaction.purchaseToken = purchaseResponse.getReceipt().getReceiptId();
                        transaction.transactionState = 0;
                        transactions.add(transaction);
                    }
                    break;
                }
            
                case ALREADY_PURCHASED:
                {
                    // This status comes without a receipt here, so the SKU remembered by
                    // purchase() supplies the product id, with state 4.
                    if(requestSku != null) {
                        transaction.productId = requestSku;
                        transaction.transactionState = 4;
                        transactions.add(transaction);
                    }
                    break;
                }
                
                default :
                {
                    if(requestSku != null) {
                        transaction.productId = requestSku;
                        // The status name, such as FAILED, becomes the fail reason. No purchase
                        // token is set, so this entry is skipped at fulfillment.
                        transaction.failReason = purchaseResponse.getRequestStatus().toString();
                        transaction.transactionState = 1;
                        transactions.add(transaction);
                    }
                }
            }
            
            processAndConsumeTransactions(transactions);
        }

        @Override
        public void onPurchaseUpdatesResponse(final PurchaseUpdatesResponse purchaseUpdatesResponse) {
            switch (purchaseUpdatesResponse.getRequestStatus())
            {
                case SUCCESSFUL:
                {
                    // The stored list is kept while more pages are pending and removed when the
                    // last page arrives. Null means the id was not issued by this class, and the
                    // response is ignored.
                    final ArrayList<EngineJNITransaction> transactions = getTransactionsFromRequestId(purchaseUpdatesResponse.getRequestId().toString(), purchaseUpdatesResponse.hasMore() ? false : true);
                    
                    if(transactions == null) break;
                
                    for(final Receipt receipt : purchaseUpdatesResponse.getReceipts()) {
                        final EngineJNITransaction transaction = new EngineJNITransaction();

                        // Canceled receipts get state 2 and no purchase token, so they are never
                        // sent to notifyFulfillment.
                        if(receipt.isCanceled()) {
                                transaction.productId = receipt.getSku();
                                transaction.transactionState = 2;
                                transactions.add(transaction);
                        } else {
                            transaction.productId = receipt.getSku();
                            transaction.purchaseToken = receipt.getReceiptId();
                            transaction.transactionState = 0;
                            transactions.add(transaction);
                        }
                    }
                
                    // For example, a history split over two pages adds page one's receipts to the
                    // list and stores that list under the follow-up id. Everything goes to the
                    // engine only when the page with hasMore false arrives.
                    if(purchaseUpdatesResponse.hasMore()) {
                            // The next page arrives under a new request id; keep collecting into the same list
                            final String nextRequestId = PurchasingService.getPurchaseUpdates(false).toString();
                            synchronized(mRequestIdToTransactions) {
                                mRequestIdToTransactions.put(nextRequestId, transactions);
                            }
                    } else {
                        processAndConsumeTransactions(transactions);
                    }
                    
                    break;
                }
            
                default :
                {
                    // On failure the pending list is removed. An unknown id yields null, and then
                    // nothing is reported to the engine.
                    final ArrayList<EngineJNITransaction> transactionsToRemove = getTransactionsFromRequestId(purchaseUpdatesResponse.getRequestId().toString(), true);
                    
                    if(transactionsToRemove == null) 
                        break;
                    // Transactions collected from earlier pages are not passed on; only the status
                    // name goes to the engine.
                    EngineJNIPurchaseService.restoreCompletedTransactionsFailed(mActivity, mServiceHandle, false, purchaseUpdatesResponse.getRequestStatus().toString());
                
                    break;
                }
            }
        }
    }

    /**
     * Copies the price string, title, description and SKU of every returned product into engine
     * records, then reports them all in one call. The map key serves only for iteration.
     */
    public void onProductInfoRetrieved(final Map<String, Product> items) {

        final ArrayList<EngineJNIProductInfo> productsInfo = new ArrayList<EngineJNIProductInfo>();
        
        for(final String key:items.keySet()) {
            final Product item = items.get(key);
            
            final EngineJNIProductInfo productInfo = new EngineJNIProductInfo();
            productInfo.price = item.getPrice();
            productInfo.title = item.getTitle();
            productInfo.desc  = item.getDescription();
            productInfo.productId = item.getSku();
            productsInfo.add(productInfo);
        }
                
        EngineJNIPurchaseService.productsInfo(mActivity, mServiceHandle, productsInfo);
    }
    
    private void processAndConsumeTransactions(final ArrayList<EngineJNITransaction> transactions) {
        // The engine receives the list together with a callback. Fulfillment is reported to Amazon
        // only when that callback runs.
        EngineJNIPurchaseService.processTransactions(mActivity, mServiceHandle, transactions, new Runnable() {
            @Override
            public void run() {
                for(int i = 0; i < transactions.size(); ++i) {
                    // Only entries built from a receipt carry a purchase token, and only these are
                    // marked FULFILLED. Failed, canceled and already-purchased entries are
                    // skipped.
                    if(transactions.get(i).purchaseToken != null) {
                        PurchasingService.notifyFulfillment(transactions.get(i).purchaseToken, FulfillmentResult.FULFILLED);
                    }
                }
            }
        });
    }
}
