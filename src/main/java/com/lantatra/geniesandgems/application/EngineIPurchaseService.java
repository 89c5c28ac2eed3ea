/*
 * Operations a store-specific purchase backend provides to the engine.
 */
package com.lantatra.geniesandgems.application;

import java.util.ArrayList;

public interface EngineIPurchaseService {

    void purchase(String productId) throws Exception;

    void done() throws Exception;

    void getProductsInfo(ArrayList<String> skuList);

    void restoreCompletedTransactions() throws Exception;

    boolean isCanMakePayments();

}
