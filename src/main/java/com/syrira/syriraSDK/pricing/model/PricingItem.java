package com.syrira.syriraSDK.pricing.model;

/**
 * One dynamic-pricing entry: stored under the SKU it prices (sku), it names the product to buy
 * instead (productId), its pricing token (pricingTestId), the window in epoch seconds, its status
 * and test group. The empty item stands for "no pricing".
 */
public final class PricingItem {
    public String sku;
    public String productId;
    public String pricingTestId;
    public String startDate;
    public String endDate;
    public String status;
    public String group;

    public PricingItem() {
    }

    public PricingItem(String sku, String productId, String pricingTestId, String startDate, String endDate,
                       String status, String group) {
        this.sku = sku;
        this.productId = productId;
        this.pricingTestId = pricingTestId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.status = status;
        this.group = group;
    }
}
