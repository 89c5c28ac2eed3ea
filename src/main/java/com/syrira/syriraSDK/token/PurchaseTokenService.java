/*
 * Resolves product SKUs against pricing tokens kept in a PreferenceStore and reports through an
 * EventStorage queue. checkSkus queues a product-fetch message when apiClient is set, then for
 * each SKU reads its stored token, parses it into a PricingItem and asks isTokenValid whether it
 * is active now. An invalid token is cleared through invalidateToken, which also queues a DPT_OFF
 * event. tokenStore must be set before checkSkus runs; a null apiClient only skips the queued
 * messages.
 */
package com.syrira.syriraSDK.token;

import com.syrira.syriraSDK.PreferenceStore;
import com.syrira.syriraSDK.Syrira;
import com.syrira.syriraSDK.storage.EventStorage;
import com.syrira.syriraSDK.log.Logger;
import com.syrira.syriraSDK.message.MessageBuilder;
import com.syrira.syriraSDK.pricing.model.PricingItem;
import com.syrira.syriraSDK.pricing.model.PricingParser;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONObject;

public final class PurchaseTokenService {

    public String tag = "DPService";

    public EventStorage apiClient;

    public PreferenceStore tokenStore;

    public MessageBuilder requestBuilder;

    /**
     * Every input SKU becomes a key: null when no token is stored, the pricingTestId when the
     * token is valid, and the SKU itself when it is not. Example: skus [a, b] with only an invalid
     * token for a gives {a=a, b=null} and removes the entry for a.
     */
    final public HashMap<String, String> checkSkus(List<String> skus) {
        HashMap<String, String> resultSet = new HashMap<>();

        if (apiClient != null) {
            JSONObject header = Syrira.getInstance().getMessageHeader();
            JSONObject body = MessageBuilder.buildProductFetchMessage(skus);
            apiClient.save(MessageBuilder.appendHeaderToMessage(header, body));
        }

        for (String sku: skus) {
            String dpt = tokenStore.getStringOrDefault(sku, null);
            if (dpt == null) {
                resultSet.put(sku, null);
            } else {
                PricingItem item = PricingParser.parseItem(sku, dpt);
                if (isTokenValid(item)) {
                    resultSet.put(sku, item.pricingTestId);
                } else {
                    resultSet.put(sku, sku);
                    invalidateToken(item);
                }
            }
        }

        return resultSet;
    }



    /**
     * Removes the stored entry first, then queues a DPT_OFF event for the item when apiClient is set.
     */
    public final void invalidateToken(PricingItem item) {
        Logger.debug(tag, "clear DPT for SKU " + item.sku);
        tokenStore.remove(item.sku);
        if (apiClient != null) {
            JSONObject body = MessageBuilder.buildDpEventMessage("DPT_OFF", item);
            JSONObject header = Syrira.getInstance().getMessageHeader();
            apiClient.save(MessageBuilder.appendHeaderToMessage(header, body));
        }
    }


    public final boolean isTokenValid(PricingItem item){

        String status = item.status;

        Logger.debug(tag, "status " + status);

        Date now = new Date();
        TimeZone tz = TimeZone.getDefault();
        // getOffset returns milliseconds, so dividing by 1000 gives seconds; the same offset is
        // added to start, end and now, shifting all three equally.
        long offsetFromUtc = tz.getOffset(now.getTime()) / 1000L;
        Logger.debug(tag, "offsetInMilliseconds " + Long.toString(offsetFromUtc));

        // Parse the start time and end time
        long startTime = offsetFromUtc + Long.parseLong(item.startDate);
        Logger.debug(tag, "startDateStr " + String.valueOf(startTime));

        long endTime = offsetFromUtc +  Long.parseLong(item.endDate);
        Logger.debug(tag, "endDateStr " + String.valueOf(endTime));

        // Now is in epoch seconds, so startDate and endDate must be epoch-second strings;
        // non-numeric text makes Long.parseLong throw out through checkSkus. Example: start 1000,
        // end 2000, now 1500 and offset 3600 give 4600, 5600 and 5100, inside the range.
        long nowDate = offsetFromUtc + System.currentTimeMillis()/1000L;
        Logger.debug(tag, "nowDateSt " + String.valueOf(nowDate));

        // Check if the current date and time is within the range and the token is active
        if (!(nowDate >= startTime && nowDate <= endTime && status.equals("active"))) {
            // Reached when now is before start or after end, or status is anything but the exact
            // lowercase "active"; both range ends count as valid.
            Logger.debug(tag, "isValidDPT false");
            return false;
        }

        Logger.debug(tag, "isValidDPT true");
        return true;

    }
}
