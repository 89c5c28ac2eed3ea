/*
 * Bridges in-app purchasing between native engine code and a Java store implementation. Native
 * code calls getProductsInfo, purchase or restoreCompletedTransactions on an instance, and each
 * request is forwarded to the EngineIPurchaseService on the UI thread. The store implementation
 * reports results through the static helpers. Each helper queues a Runnable with runOnGLThread
 * that calls the matching native method, passing the opaque serviceHandle. Product and transaction
 * data cross the boundary in the two nested holder classes, whose annotated fields are read by
 * native code. The implementation's cleanup in done also runs on the GL thread.
 */
package com.belvavik.application;

import android.util.Log;

import com.belvavik.annotation.UsedByNativeCode;

import java.util.ArrayList;

@UsedByNativeCode
public class EngineJNIPurchaseService
{
	/**
	 * Store identifiers in the range 1 to 10, reported by getStoreType. The constructor keeps
	 * whatever storeType it is given and does not check it against these values.
	 */
	public static final int STORE_VOID = 1;
	public static final int STORE_MOCK = 2;
	public static final int STORE_APPLE_MACAPPSTORE = 3;
	public static final int STORE_APPLE_APPSTORE = 4;
	public static final int STORE_GOOGLE_PLAY = 5;
	public static final int STORE_AMAZON_APPSTORE = 6;
	public static final int STORE_SAMSUNG_APPS = 7;
	public static final int STORE_VODAFONE_APPSELECT = 8;
	public static final int STORE_NOOK_APPS = 9;
	public static final int STORE_BFGSDK = 10;

	/**
	 * Holder that the store implementation fills for one product. Every field is a String, so
	 * price is text and not a numeric amount.
	 */
	@UsedByNativeCode
	public static class EngineJNIProductInfo
	{
		@UsedByNativeCode
		public String productId;
		@UsedByNativeCode
		public String title;
		@UsedByNativeCode
		public String desc;
		@UsedByNativeCode
		public String price;
		@UsedByNativeCode
		public String currencyCode;
	};

	/**
	 * One purchase event passed to native code. transactionState holds one of the TRANSACTION_
	 * constants below.
	 */
	@UsedByNativeCode
	public static class EngineJNITransaction
	{
		public static final int TRANSACTION_PURCHASED = 0;///< Purchased
		public static final int TRANSACTION_FAILED = 1;///< Purchase failed
		public static final int TRANSACTION_REFUNDED = 2; ///< Purchase refunded
		public static final int TRANSACTION_CANCELLED = 3; ///< Purchase cancelled
		public static final int TRANSACTION_RESTORED = 4;///< Purchase restored
		
		@UsedByNativeCode
		public String productId;
		@UsedByNativeCode
		public int transactionState;
		@UsedByNativeCode
		public String purchaseToken;
		@UsedByNativeCode
		public String originalJson;
		@UsedByNativeCode
		public String signature;
		@UsedByNativeCode
		public long transactionTime;
		@UsedByNativeCode
		public String failReason;
		@UsedByNativeCode
		public String transactionId;
		public String itemType;
	};

	/**
	 * Native entry points, each keyed by the serviceHandle of the native-side service. In this
	 * class they are called only from the static wrappers below, and always from inside a Runnable
	 * queued with runOnGLThread.
	 */
	native private static void processTransactions(long serviceHandle, ArrayList<EngineJNITransaction> transactions);
	native private static void restoreCompletedTransactionsFailed(long serviceHandle, boolean cancelled, String failReason);
	native private static void getProductsInfoFailed(long serviceHandle, boolean cancelled, String failReason);
	native private static void productsInfo(long serviceHandle, ArrayList<EngineJNIProductInfo> productsInfos);
	native private static void unsupportedBillingVersion(long serviceHandle, boolean bHasSupportedVersion);


	/**
	 * mImpl does the actual store work. mActivity provides the UI-thread and GL-thread queues that
	 * every call goes through.
	 */
	private EngineJNIActivity mActivity;
	private EngineIPurchaseService mImpl;
	private int mStoreType;
	private static final String TAG = "EngineJNIPurchaseService";

	// Static convenience functions
	public static void processTransactions(EngineJNIActivity activity, final long serviceHandle, final ArrayList<EngineJNITransaction> transactions, final Runnable onProcessed)
	{
		// The native call and onProcessed run in the same queued Runnable, one after the other. So
		// onProcessed only starts once native code has returned from handling the list. A null
		// onProcessed is skipped.
		activity.runOnGLThread(new Runnable()
		{
			public void run()
			{
				processTransactions(serviceHandle, transactions);

				if (onProcessed != null)
					onProcessed.run();
			}
		});
	}

	public static void processTransactions(EngineJNIActivity activity, final long serviceHandle, final ArrayList<EngineJNITransaction> transactions)
	{
		processTransactions(activity, serviceHandle, transactions, null);
	}

	/**
	 * These wrappers capture their arguments as finals and forward them unchanged. They can be
	 * called from any thread because the native call itself is deferred to the GL thread.
	 */
	public static void restoreCompletedTransactionsFailed(EngineJNIActivity activity, final long serviceHandle, final boolean cancelled, final String failReason)
	{
		activity.runOnGLThread(new Runnable()
		{
			public void run()
			{
				restoreCompletedTransactionsFailed(serviceHandle, cancelled, failReason);
			}
		});
	}

	public static void getProductsInfoFailed(EngineJNIActivity activity, final long serviceHandle, final boolean cancelled, final String failReason)
	{
		activity.runOnGLThread(new Runnable()
		{
			public void run()
			{
				getProductsInfoFailed(serviceHandle, cancelled, failReason);
			}
		});
	}

	public static void productsInfo(EngineJNIActivity activity, final long serviceHandle, final ArrayList<EngineJNIProductInfo> productsInfos)
	{
		activity.runOnGLThread(new Runnable()
		{
			public void run()
			{
				productsInfo(serviceHandle, productsInfos);
			}
		});
	}

	public static void unsupportedBillingVersion(EngineJNIActivity activity, final long serviceHandle, final boolean bHasSupportedVersion)
	{
		activity.runOnGLThread(new Runnable()
		{
			public void run()
			{
				unsupportedBillingVersion(serviceHandle, bHasSupportedVersion);
			}
		});
	}

	/**
	 * Wraps one transaction in a new single-element list. For example, one restored purchase
	 * becomes a list of size 1, sent to processTransactions with no onProcessed callback.
	 */
	public static void processTransaction(EngineJNIActivity activity, final long serviceHandle, EngineJNITransaction transaction)
	{
		ArrayList<EngineJNITransaction> transactions = new ArrayList<EngineJNITransaction>();
		transactions.add(transaction);
		
		processTransactions(activity, serviceHandle, transactions);
	}

	/**
	 * Builds a TRANSACTION_FAILED record so that failures reach native code through the same path
	 * as real transactions. Only productId, state and failReason are set; purchaseToken, signature
	 * and transactionId stay null and transactionTime stays 0.
	 */
	public static void processFailedTransaction(EngineJNIActivity activity, final long serviceHandle, String productId, String failReason)
	{
		EngineJNITransaction transaction = new EngineJNITransaction();
		transaction.productId = productId;
		transaction.transactionState = EngineJNITransaction.TRANSACTION_FAILED;
		transaction.failReason = failReason;
		
		processTransaction(activity, serviceHandle, transaction);
	}

	//////////////////////////////////////////////////////////
	// functions
	public EngineJNIPurchaseService(EngineJNIActivity Activity, EngineIPurchaseService impl, int storeType)
	{
		mActivity=Activity;
		mImpl=impl;
		mStoreType=storeType;
	}

	@UsedByNativeCode
	public void getProductsInfo(Object params) throws Exception
	{
		// params must be an ArrayList, otherwise this cast throws before anything reaches the UI
		// thread. The types of the elements are not checked by the cast.
		final ArrayList<String> productsID = (ArrayList<String>)params;
		Log.i(TAG, "getProductsInfo");

		// Nothing is returned here. Within this class, product data can only go back to native
		// code through the static productsInfo or getProductsInfoFailed wrappers.
		EngineUtils.runOnUiThreadAndRethrow(mActivity, "EngineJNIPurchaseService::getProductsInfo() exception", new EngineUtils.RunnableWithThrows() {
			public void run() throws Exception {
				mImpl.getProductsInfo(productsID);
			}
		});
	}

	@UsedByNativeCode
	public boolean isCanMakePayments()
	{
		// Unlike the other requests, this call goes straight to the implementation on the caller's
		// thread, because it has to return a value synchronously.
		return mImpl.isCanMakePayments();
	}

	@UsedByNativeCode
	public void restoreCompletedTransactions() throws Exception
	{
		EngineUtils.runOnUiThreadAndRethrow(mActivity, "EngineJNIPurchaseService::restoreCompletedTransactions() exception", new EngineUtils.RunnableWithThrows() {
			public void run() throws Exception {
				mImpl.restoreCompletedTransactions();
			}
		});
	}

	@UsedByNativeCode
	public void purchase(final String productId) throws Exception
	{
		// The outcome is not a return value. Within this class it can only reach native code
		// later, through processTransactions or processFailedTransaction.
		EngineUtils.runOnUiThreadAndRethrow(mActivity, "EngineJNIPurchaseService::purchase() exception", new EngineUtils.RunnableWithThrows() {
			public void run() throws Exception {
				mImpl.purchase(productId);
			}
		});
	}

	@UsedByNativeCode
	public int getStoreType()
	{
		return mStoreType;
	}

	@UsedByNativeCode
	public void done()
	{
		Log.i(TAG, "Attempting JNIPurchase cleanup");
		// Cleanup is queued and this method returns immediately. An Exception thrown by mImpl.done
		// is logged and not rethrown, so it does not leave the queued Runnable.
		mActivity.runOnGLThread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					mImpl.done();
					Log.i(TAG, "JNIPurchase cleanup COMPLETED ");
				}
				catch (Exception e)
				{
					Log.i(TAG, "JNIPurchase cleanup FAILED - exception caught and handled");
					e.printStackTrace();
				}
			}
		});
	}

};
