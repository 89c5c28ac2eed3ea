/*
 * Holds the pricing service's name and the callback that reconciles the server's pricing
 * assignments with the tokens stored on the device. On success the listener drops stored items the
 * response no longer lists, stores new items only when they are valid, and overwrites items it
 * already knows. Assigned and updated items are reported as two separate messages through the
 * pricing center's apiClient. Errors are only logged.
 */
package com.syrira.syriraSDK.pricing.service;

import android.content.SharedPreferences;

import com.syrira.syriraSDK.Syrira;
import com.syrira.syriraSDK.log.Logger;
import com.syrira.syriraSDK.message.MessageBuilder;
import com.syrira.syriraSDK.network.NetworkResponse;
import com.syrira.syriraSDK.network.request.RequestCallback2;
import com.syrira.syriraSDK.token.PurchaseTokenService;
import com.syrira.syriraSDK.pricing.model.PricingItem;
import com.syrira.syriraSDK.pricing.model.PricingParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class PricingServiceConfig {

    public String serviceName;

    public PricingServiceConfig() {
        this.serviceName = "DPService";
    }

    public static final class PricingResponseListener implements RequestCallback2 {

        final PricingServiceConfig pricingServiceConfig;

        public PricingResponseListener(PricingServiceConfig pricingServiceConfig) {
            this.pricingServiceConfig = pricingServiceConfig;
        }

        @Override
        public final void onSuccess(NetworkResponse networkResponse) {
            // The pricing center's tokenStore maps each item key to that item's JSON string, the
            // same format that parseItemMap produces.
            PurchaseTokenService sPricingCenter = Syrira.sPricingCenter;
            String response = networkResponse.response.toString();
            // An empty response means no pricing items are assigned any more
            if (response.equals("{}")) {
                // commit writes the change synchronously, so the getAll call below already sees an
                // empty store.
                SharedPreferences.Editor edit = sPricingCenter.tokenStore.prefs.edit();
                edit.clear();
                edit.commit();
            }
            JSONObject messageHeader = Syrira.getInstance().getMessageHeader();
            Map<String, String> items = PricingParser.parseItemMap(response);
            // Each stored key that is missing from the response has its stored JSON parsed and
            // passed to invalidateToken. This runs before any new values are written, so only
            // entries from before this response are checked.
            for (Map.Entry entry : sPricingCenter.tokenStore.getAll().entrySet()) {
                if (items.get(entry.getKey()) == null) {
                    sPricingCenter.invalidateToken(PricingParser.parseItem((String) entry.getKey(), (String) entry.getValue()));
                }
            }
            List<PricingItem> assignedItems = new ArrayList<>();
            List<PricingItem> updatedItems = new ArrayList<>();
            for (Map.Entry<String, String> itemEntry : items.entrySet()) {
                PricingItem item;
                String key = itemEntry.getKey();
                String value = itemEntry.getValue();
                item = PricingParser.parseItem(key, value);
                // A new key is stored and reported as assigned only when isTokenValid accepts it,
                // and a rejected one is neither stored nor reported. A known key is always
                // overwritten and reported as updated, without the validity check. For example,
                // with A stored and a response of A and B, A is updated and B is assigned only if
                // valid.
                if (sPricingCenter.tokenStore.getStringOrDefault(key, null) == null) {
                    if (sPricingCenter.isTokenValid(item)) {
                        sPricingCenter.tokenStore.putString(key, value);
                        assignedItems.add(item);
                    }
                } else {
                    sPricingCenter.tokenStore.putString(key, value);
                    updatedItems.add(item);
                }
            }
            JSONObject message;
            // Each non-empty list goes out as one message with the shared header when apiClient is
            // set. An empty list sends nothing.
            if (!assignedItems.isEmpty() && sPricingCenter.apiClient != null) {
                message = MessageBuilder.buildDpProductsMessage("DPT_ASSIGN", assignedItems);
                sPricingCenter.apiClient.save(MessageBuilder.appendHeaderToMessage(messageHeader, message));
            }
            if (!updatedItems.isEmpty() && sPricingCenter.apiClient != null) {
                message = MessageBuilder.buildDpProductsMessage("DPT_UPDATE", updatedItems);
                sPricingCenter.apiClient.save(MessageBuilder.appendHeaderToMessage(messageHeader, message));
            }
        }

        @Override
        public final void onError(NetworkResponse networkResponse) {
            // Nothing in the store changes on error, so earlier assignments remain in place.
            Logger.error("Pricing Request Error : " + networkResponse.toString());
        }
    }
}
