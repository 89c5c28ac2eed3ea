package com.lantatra.geniesandgems.purchase;

import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.lantatra.geniesandgems.application.EngineJNIActivity;
import com.lantatra.geniesandgems.application.EngineJNIPurchaseService;
import com.lantatra.geniesandgems.host.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.lantatra.geniesandgems.host.HostTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The engine's purchase jobs, from EngineJNIActivity.createPurchaseService to the engine's
 * callbacks, against the billing stand-in, which answers unpaid.
 */
@RunWith(HostTestRunner.class)
public class EnginePurchaseServiceTest
{
	/**
	 * Every expected engine line carries this handle, as in processTransactions(7).
	 */
	private static final long HANDLE = 7;

	private ActivityController<EngineJNIActivity> app;
	private EngineJNIPurchaseService service;

	@Before
	public void launch() throws Exception
	{
		app = Host.launch();
		service = app.get().createPurchaseService(HANDLE, EngineJNIPurchaseService.STORE_GOOGLE_PLAY);
	}

	@After
	public void end()
	{
		// catalog and owned are static, so they are emptied here or they would carry over into the
		// next test.
		BillingClient.catalog.clear();
		BillingClient.owned.clear();
		Host.kill(app.get());
	}

	private static void awaitEngine(String line)
	{
		Host.waitFor(() -> ShadowLog.getLogsForTag("Engine").stream().anyMatch(l -> l.msg.equals(line)));
	}

	@Test
	public void aCancelledPurchaseReachesTheEngineWithTheStoreCode() throws Exception
	{
		assertTrue(service.isCanMakePayments());
		service.purchase("gems_100");
		// The cancel arrives as transactionState 0 with failCode 1 and no product id.
		awaitEngine("processTransactions(7) #0 {productId=null, transactionState=0, itemType=null, failCode=1, failReason=null, purchaseToken=null}");
	}

	@Test
	public void productsInfoGivesTheStoreDetailsThenRestores() throws Exception
	{
		BillingClient.catalog.put("gems_100", new SkuDetails("{\"productId\":\"gems_100\",\"type\":\"inapp\",\"price\":\"$1.99\","
				+ "\"price_amount_micros\":1990000,\"price_currency_code\":\"USD\",\"title\":\"100 gems\",\"description\":\"A bag\"}"));
		// Of the two ids only gems_100 is in the catalog, so the count line reads 1; floatprice
		// 1.99 matches the 1990000 micros divided by a million, and a restore with nothing owned
		// follows with 0 transactions.
		service.getProductsInfo(new ArrayList<>(Arrays.asList("gems_100", "unknown")));
		awaitEngine("productsInfo(7): 1");
		awaitEngine("productsInfo(7) #0 {productId=gems_100, title=100 gems, desc=A bag, price=$1.99, floatprice=1.99, currencyCode=USD}");
		awaitEngine("processTransactions(7): 0");
	}

	@Test
	public void anOwnedPurchaseWhoseSignatureFailsIsRefused() throws Exception
	{
		BillingClient.owned.add(new Purchase("{\"productId\":\"gems_100\",\"purchaseToken\":\"token-1\"}", "c2lnbmF0dXJl"));
		service.restoreCompletedTransactions();
		// The owned purchase's signature does not verify, so the restore fails with code -1003 and
		// error=false.
		awaitEngine("restoreCompletedTransactionsFailed(7, error=false, code=IabResult: Error refreshing inventory (querying owned items)."
				+ " (response: -1003:Purchase signature verification failed))");
	}

	@Test
	public void afterDoneAPurchaseFails() throws Exception
	{
		service.done();
		// The purchase is sent only after the cleanup line appears, so it meets the torn-down
		// service and fails with Helper is null.
		Host.waitFor(() -> ShadowLog.getLogsForTag("EnginePurchaseService").stream().anyMatch(l -> l.msg.equals("JNIPurchase cleanup COMPLETED ")));
		service.purchase("gems_100");
		awaitEngine("processTransactions(7) #0 {productId=gems_100, transactionState=1, itemType=null, failCode=null,"
				+ " failReason=Error purchasing: Helper is null, purchaseToken=null}");
	}
}
