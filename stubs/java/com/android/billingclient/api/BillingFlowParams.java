// Stand-in for Play Billing's BillingFlowParams: the product to buy.
package com.android.billingclient.api;

public class BillingFlowParams {
    private SkuDetails mSkuDetails;

    public SkuDetails getSkuDetails() {
        return mSkuDetails;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final BillingFlowParams mParams = new BillingFlowParams();

        public Builder setSkuDetails(SkuDetails skuDetails) {
            mParams.mSkuDetails = skuDetails;
            return this;
        }

        /**
         * Builds with no SkuDetails set, where Play Billing's builder throws.
         */
        public BillingFlowParams build() {
            return mParams;
        }
    }
}
