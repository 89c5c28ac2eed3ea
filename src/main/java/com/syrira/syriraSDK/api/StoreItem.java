/*
 * Carries one store item's sku, currency, prices and promo text, set through the chained Builder
 * and turned into a JSON object by toJson for sending.
 */
package com.syrira.syriraSDK.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class StoreItem {
    private String sku;
    private String currency;
    private double initialPrice;
    private double price;
    private String promo;

    private StoreItem(Builder builder) {
        sku = builder.sku;
        currency = builder.currency;
        initialPrice = builder.initialPrice;
        price = builder.price;
        promo = builder.promo;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("sku", sku);
            json.put("currency", currency);
            // The initial price is written only when positive, so an unset builder value of 0
            // leaves the key out; null strings are dropped too, since org.json removes a key put
            // with null.
            if (initialPrice > 0) json.put("initialPrice", initialPrice);
            json.put("price", price);
            json.put("promoText", promo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Any field left unset stays null or 0 in the built item.
     */
    public static class Builder {
        private String sku;
        private String currency;
        private double initialPrice;
        private double price;
        private String promo;

        public Builder withCurrency(String currency) {
            this.currency = currency;
            return this;
        }

        public Builder withInitialPrice(double initialPrice) {
            this.initialPrice = initialPrice;
            return this;
        }

        public Builder withPrice(double price){
            this.price = price;
            return this;
        }

        public Builder withPromo(String promo) {
            this.promo = promo;
            return this;
        }
        public Builder withSku(String sku){
            this.sku = sku;
            return this;
        }

        public StoreItem build() {
            return new StoreItem(this);
        }
    }
}
