/*
 * Connects a store-specific EngineIPurchaseService implementation with native code. Requests from
 * native code for product info, purchases and restores are handed to
 * EngineUtils.runOnUiThreadAndRethrow with the activity. Results travel back through static
 * helpers that post the native callbacks to the GL thread, keyed by a native service handle.
 * Single and failed transactions are wrapped into one-element lists, so native code receives
 * transaction results through processTransactions.
 */
package com.lantatra.geniesandgems.application;

import android.util.Log;

import java.util.ArrayList;

public class EngineJNIPurchaseService
{
	public static final int STORE_GOOGLE_PLAY = 4;
	public static final int STORE_AMAZON_APPSTORE = 5;

	public static class EngineJNITransaction
	{
		public String productId; // item sku
		public String itemType; // type of the inApp item
		public int transactionState; // transaction state - TRANSACTION_ constants
		public String failCode; // error code if failureReason is present
		public String failReason; // the reason of failure if failures
		public long transactionTime; // time of transaction
		public String transactionId; // unique value identifying order
		public String purchaseToken; // unique value identifying purchase of the item
		public String signature; // verification code of the purchase
		public String originalJson; // the original transaction receipt

		public static final int TRANSACTION_PURCHASED = 0;
		public static final int TRANSACTION_FAILED = 1;
		public static final int TRANSACTION_REFUNDED = 2;
		public static final int TRANSACTION_CANCELLED = 3;
		public static final int TRANSACTION_RESTORED = 4;
		public static final int TRANSACTION_INITIATED = 5;
	}

	/**
	 * Product details passed to native code through productsInfo. The price is kept both as the
	 * display string price and as floatprice.
	 */
	public static class EngineJNIProductInfo
	{
		public String title;
		public String desc;
		public String productId;
		public float floatprice;
		public String price;
		public String currencyCode;
	}

	private EngineJNIActivity mActivity;
	private EngineIPurchaseService mImpl;
	private int mStoreType;

    /**
     * Can be called from any thread, because the native callback is deferred to the GL thread.
     */
    public static void restoreCompletedTransactionsFailed(final EngineJNIActivity activity, final long serviceHandle, final boolean error, final String errorCode)
    {
        // The call resolves to the native three-argument overload, not back to this method.
        activity.runOnGLThread(() -> restoreCompletedTransactionsFailed(serviceHandle, error, errorCode));
    }

	/**
	 * onFinished runs on the GL thread only after native processTransactions has returned for this
	 * list. A null onFinished is skipped.
	 */
	public static void processTransactions(final EngineJNIActivity activity, final long serviceHandle, final ArrayList<EngineJNITransaction> transactions, final Runnable onFinished) {
		activity.runOnGLThread(() ->
		{
			processTransactions(serviceHandle, transactions);

			if (onFinished != null) {
				onFinished.run();
			}
		});
	}

    public static void processTransactions(final EngineJNIActivity activity, final long serviceHandle, final ArrayList<EngineJNITransaction> transactions)
    {
        processTransactions(activity, serviceHandle, transactions, null);
    }

    public static void productsInfo(final EngineJNIActivity activity, final long serviceHandle, final ArrayList<EngineJNIProductInfo> infos)
    {
        activity.runOnGLThread(() -> productsInfo(serviceHandle, infos));
    }

	/**
	 * Wraps one transaction in a new list so that it reaches native code the same way as a batch.
	 */
	public static void processTransaction(EngineJNIActivity activity, long serviceHandle, final EngineJNIPurchaseService.EngineJNITransaction transaction)
	{
		final ArrayList<EngineJNIPurchaseService.EngineJNITransaction> transactions = new ArrayList<>();
		transactions.add(transaction);

		processTransactions(activity, serviceHandle, transactions);
	}

	/**
	 * Only productId, the FAILED state and failReason (set from failCode) are filled in. All other
	 * fields keep null or zero.
	 */
	public static void processFailedTransaction(EngineJNIActivity activity, long serviceHandle, final String productId, final String failCode)
	{
		EngineJNITransaction transaction = new EngineJNITransaction();
		transaction.productId = productId;
		transaction.transactionState = EngineJNITransaction.TRANSACTION_FAILED;
		transaction.failReason = failCode;

		processTransaction(activity, serviceHandle, transaction);
	}

	private static final String TAG = "EnginePurchaseService";

	private static native void processTransactions(long serviceHandle, ArrayList<EngineJNITransaction> transactions);
	private static native void restoreCompletedTransactionsFailed(long serviceHandle, boolean error, String errorCode);
	private static native void productsInfo(long serviceHandle, ArrayList<EngineJNIProductInfo> infos);

	public EngineJNIPurchaseService(EngineJNIActivity activity, EngineIPurchaseService inImpl, int inStoreType)
	{
		mActivity = activity;
		mImpl = inImpl;
		mStoreType = inStoreType;
	}

	public void getProductsInfo(final Object productsId) throws Exception
	{
		// An object that is not an ArrayList throws ClassCastException here. The element types are
		// not checked.
		final ArrayList<String> productsID = (ArrayList<String>) productsId;
		Log.i(TAG, "getProductsInfo");
		EngineUtils.runOnUiThreadAndRethrow(mActivity, "EngineJNIPurchaseService::getProductsInfo() exception", new EngineUtils.RunnableWithThrows() {
			@Override
			public void run() throws Exception {
				mImpl.getProductsInfo(productsID);
			}
		});
	}

	public boolean isCanMakePayments()
	{
		// Answered directly on the caller's thread, unlike the requests that are routed through
		// the UI thread.
		return mImpl.isCanMakePayments();
	}

	public void restoreCompletedTransactions() throws Exception
	{
		EngineUtils.runOnUiThreadAndRethrow(mActivity, "EngineJNIPurchaseService::restoreCompletedTransactions() exception", new EngineUtils.RunnableWithThrows() {
			@Override
			public void run() throws Exception {
				mImpl.restoreCompletedTransactions();
			}
		});
	}

	public void purchase(final String productId) throws Exception
	{
		EngineUtils.runOnUiThreadAndRethrow(mActivity, "EngineJNIPurchaseService::purchase() exception", new EngineUtils.RunnableWithThrows() {
			@Override
			public void run() throws Exception {
				mImpl.purchase(productId);
			}
		});
	}

	public int getStoreType(){
		return mStoreType;
	}

	/**
	 * Cleanup runs on the GL thread, the same thread that carries the native callbacks. An
	 * exception from the implementation is logged and not passed on.
	 */
	public void done()
	{
		Log.i(TAG, "Attempting JNIPurchase cleanup");
		mActivity.runOnGLThread(() -> {
			try {
				mImpl.done();
				Log.i(TAG, "JNIPurchase cleanup COMPLETED ");
			} catch (Exception e) {
				Log.i(TAG, "JNIPurchase cleanup FAILED - exception caught and handled");
				e.printStackTrace();
			}
		});


	}
}
