/*
 * Builds the JSON messages the SDK sends, each shaped as an object with a "type" string and a
 * "payload" object. Every build method fills a payload and hands it to wrapMessage.
 * buildMessageHeader builds a separate header object, and appendHeaderToMessage attaches it to a
 * wrapped message under "header". JSON errors inside a builder are caught, so the message is still
 * wrapped with whatever payload fields were set before the failure. The class holds no state of
 * its own, but the header reads a sequence value from Syrira and a language from LoyaltyManager on
 * each call.
 */
package com.syrira.syriraSDK.message;

import android.text.TextUtils;

import com.syrira.syriraSDK.Syrira;
import com.syrira.syriraSDK.api.IAppOptions;
import com.syrira.syriraSDK.api.StoreItem;
import com.syrira.syriraSDK.info.BuildInfo;
import com.syrira.syriraSDK.json.JsonConverter;
import com.syrira.syriraSDK.loyalty.LoyaltyManager;
import com.syrira.syriraSDK.log.Logger;
import com.syrira.syriraSDK.pricing.model.PricingItem;
import com.syrira.syriraSDK.utils.DisplayInfo;
import com.syrira.syriraSDK.utils.SyriraUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static builders, and final prevents subclassing.
 */
public final class MessageBuilder {

    /**
     * If reading the build or putting it fails with a JSONException, the OPEN message still goes
     * out, with an empty payload.
     */
    public static JSONObject buildOpenMessage () {
        JSONObject payload = new JSONObject();
        try {
            payload.put("build", BuildInfo.getBuild());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return wrapMessage(payload, "OPEN");
    }

    /**
     * The nested purchaseData object takes its purchaseToken from appMarketId. org.json rejects
     * NaN or infinite doubles with a JSONException, so a NaN revenue fails at the first put and
     * leaves the payload empty.
     */
    public static JSONObject buildPurchaseMessage(double revenue, String currency, String iApReceipt, String productId,
                                                  String appMarketId, String purchaseType, PricingItem pricingItem) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("revenue", revenue);
            payload.put("purchaseType", purchaseType);
            payload.put("currency",currency);
            payload.put("iApReceipt", iApReceipt);
            payload.put("purchaseData", new JSONObject().put("productId",productId).put("purchaseToken", appMarketId));
            // dpData is added only when the purchase belongs to a pricing test; a null pricingItem
            // simply omits the key.
            if(pricingItem != null){
                JSONObject dpObject = new JSONObject();
                dpObject.put("pricingTestId", pricingItem.pricingTestId);
                dpObject.put("group", pricingItem.group);
                dpObject.put("productId", pricingItem.productId);
                payload.put("dpData", dpObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return wrapMessage(payload, "PURCHASE");
    }

    /**
     * Only JSONException is caught, so options and displayInfo must be non-null.
     */
    public static JSONObject buildBannerQueryMessage(IAppOptions options, DisplayInfo displayInfo) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("html", options.isHtml());
            payload.put("image", options.isImage());
            // Putting a null value into a JSONObject removes the key, so null or empty adType and
            // tag are replaced with "" to keep both keys present.
            payload.put("adType", !TextUtils.isEmpty(options.getAdType()) ? options.getAdType() : "");
            payload.put("tag", !TextUtils.isEmpty(options.getTag()) ? options.getTag() : "");
            JSONObject screenObj = new JSONObject();
            screenObj.put("width", displayInfo.width);
            screenObj.put("height", displayInfo.height);
            screenObj.put("orientation", displayInfo.orientation);
            payload.put("screen", screenObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return wrapMessage(payload, "WP_GET_BANNER_QUERY");

    }

    /**
     * Catching Exception also covers a NullPointerException from a null storeName, which is logged
     * and leaves an empty payload. storeSessionId is sent only when it is non-empty.
     */
    public static JSONObject buildPurchaseIntentMessage(StoreItem storeName, String storeSessionId) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("item", storeName.toJson());
            if (!TextUtils.isEmpty(storeSessionId)) {
                payload.put("storeSessionId", storeSessionId);
            }
        } catch (Exception e) {
            Logger.debug("buildMessageBody error: " + e);
        }
        return wrapMessage(payload, "WP_PURCHASE_INTENT_EVENT");
    }

    public static JSONObject buildRewardForLotteryQueryMessage(String offerId) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("offerId", offerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return wrapMessage(payload, "WP_REWARD_FOR_LOTTERY_QUERY");
    }


    /**
     * groupIndex is put as an int, and offerId is put as given.
     */
    public static JSONObject buildQuestGroupsQueryMessage(String offerId, int groupIndex) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("offerId", offerId);
            payload.put("groupIndex", groupIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return wrapMessage(payload, "WP_LOY_QUESTGROUPS_QUERY");
    }


    /**
     * Null or empty balanceType and reason become "" so both keys are always sent; amount and
     * currentBalance go in unchanged as longs.
     */
    public static JSONObject buildBalanceChangedMessage(String balanceType, long amount, long currentBalance, String reason) {
        JSONObject payload = new JSONObject();

        try {
            payload.put("balanceType", TextUtils.isEmpty(balanceType) ? "" : balanceType);
            payload.put("reason", TextUtils.isEmpty(reason) ? "" : reason);
            payload.put("amount", amount);
            payload.put("currentBalance", currentBalance);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return wrapMessage(payload, "WP_BALANCE_CHANGED_EVENT");
    }

    /**
     * campaign and referrer are the literal string "null", not JSON null, so both keys are always
     * present. The KVP map is converted by JsonConverter before being stored under "KVPs".
     */
    public static JSONObject buildStartSessionMessage (String locale,
                                                       long lastStringTable,
                                                       HashMap<String, String> kvpMap,
                                                       long price) {
        JSONObject payload = new JSONObject();

        try {
            payload.put("publisher", "Syrira");
            payload.put("campaign", "null");
            payload.put("referrer", "null");
            payload.put("build", BuildInfo.getBuild());
            payload.put("locale", locale);
            payload.put("lastStringTable", lastStringTable);
            payload.put("KVPs", JsonConverter.toJson(kvpMap));
            // -1 means "no price known" and drops billingLocalePrice entirely; any other value,
            // including 0, is sent.
            if (price != -1) {
                payload.put("billingLocalePrice", price);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return wrapMessage(payload, "WP_START_SESSION_COMMAND");
    }
    
    /**
     * pricingItem must be non-null, because only JSONException is caught here. This shares the
     * DP_EVENT type with buildDpProductsMessage and buildProductFetchMessage, and the payload's
     * action tells them apart.
     */
    public static JSONObject buildDpEventMessage (String action, PricingItem pricingItem) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("action", action);
            payload.put("productId", pricingItem.productId);
            payload.put("pricingTestId", pricingItem.pricingTestId);
            payload.put("group", pricingItem.group);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return wrapMessage(payload, "DP_EVENT");
    }


    /**
     * The payload has an action and optional data. A List becomes a JSONArray and a HashMap
     * becomes a JSONObject. Anything else is parsed as JSON text from toString, so the String
     * "{\"a\":1}" becomes an object. A non-JSON string throws a JSONException, leaving only the
     * action. Other Map types that are not HashMap also take the toString path.
     */
    public static JSONObject buildInAppActionMessage(String actionName, Object content) {
        JSONObject message = new JSONObject();

        try {
            message.put("action", SyriraUtils.transformStringToEnglishLocale(actionName));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // equals("") matches only an empty String; an empty List or HashMap still produces a data
        // entry.
        if ( content != null && !content.equals("") ) {

            try {

                if (content instanceof List){
                    message.put("data", SyriraUtils.objectToJSONArray(content));
                } else if (content instanceof HashMap) {
                    message.put("data", SyriraUtils.hashMapToJSONObject(content));
                } else {
                    message.put("data", new JSONObject(content.toString()));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return wrapMessage(message, "INAPP_ACTION");
    }

    /**
     * A message of the given type whose payload is the given object, as the key-value and user
     * profile calls send.
     */
    public static JSONObject buildPayloadMessage(JSONObject payload, String type) {
        return wrapMessage(payload, type);
    }

    /**
     * Both offerId and status are put as given; a null value leaves its key out, following
     * org.json put semantics.
     */
    public static JSONObject buildTacticStatusUpdateMessage(String offerId, String status) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("offerId", offerId);
            payload.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return wrapMessage(payload, "WP_TACTIC_STATUS_UPDATE_COMMAND");
    }



    /**
     * duration is sent only when positive, so 0 or a negative value omits it. storeSessionId is
     * sent only when non-empty.
     */
    public static JSONObject buildStoreExitMessage(String storeName, String storeSessionId, long duration) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("storeName", storeName);
            if (!TextUtils.isEmpty(storeSessionId)) {
                payload.put("storeSessionId", storeSessionId);
            }
            if(duration > 0 ){
                payload.put("duration", duration);
            }

        } catch (Exception e) {
            Logger.debug("buildMessageBody error: " + e);
        }
        return wrapMessage(payload, "WP_STORE_EXIT_EVENT");
    }


    /**
     * Unlike the session id checks elsewhere, this is a null check only, so an empty elementTag is
     * still sent.
     */
    public static JSONObject buildTrackBannerEventMessage(String action, String instanceId, String elementTag) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("action", action);
            payload.put("contentInstanceId", instanceId);
            if (elementTag != null ) {
                payload.put("elementTag", elementTag);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return wrapMessage(payload, "WP_TRACK_BANNER_EVENT");
    }


    /**
     * Catching Exception means a failure partway through, for example in LoyaltyManager, returns a
     * header holding only the fields put before it. All parameters are stored as given, and null
     * ones are left out.
     */
    public static JSONObject buildMessageHeader (String username, String syriraId, String apiKey, String app, String version,
                                                 String timezone, String appVersion, String clientId, String uuid, String sessionId) {

        JSONObject header = new JSONObject();

        try {
            header.put("syriraId", syriraId);
            header.put("username", username);
            header.put("clientId", clientId);
            // The sequence is read from Syrira at build time and stored as a string, not a number.
            header.put("clientSequence", String.valueOf(Syrira.getSequence()));
            header.put("apiKey", apiKey);
            header.put("app", app);
            header.put("platform", "android");
            header.put("sdkVersion", version);
            header.put("clientSha", "0e6b2e7");
            header.put("timezone", timezone);
            // Wall-clock time in milliseconds since the epoch, stored as a string.
            header.put("unixTime", String.valueOf(System.currentTimeMillis()));
            header.put("appVersion", appVersion);
            header.put("language", LoyaltyManager.getInstance().getLoyaltyLanguage() );
            header.put("deviceId", uuid);
            header.put("sessionId", sessionId);

        } catch (Exception e) {
            Logger.debug("buildMessageHeader error: " + e);
        }


        return header;
    }



    /**
     * Every builder in this class ends here. A null payload puts nothing, so the message would
     * carry only "type".
     */
    public static JSONObject wrapMessage(JSONObject payload, String type) {
        JSONObject message = new JSONObject();
        try {
            message.put("type", type);
            message.put("payload", payload);
        } catch (Exception e) {
            Logger.debug("buildMessageBody error: " + e);
        }
        return message;
    }

    /**
     * Mutates and returns the same message object, and replaces any header already present. It is
     * meant to be applied after wrapMessage.
     */
    public static JSONObject appendHeaderToMessage(JSONObject header, JSONObject message) {
        try {
            message.put("header", header);
        } catch (Exception e) {
            Logger.debug("appendHeaderToMessage error: " + e);
        }
        return message;
    }

    /**
     * A null array throws a NullPointerException, which is caught and logged as an error. For
     * example, a null itemStatuses leaves a payload with invTypes only, while a null invTypes
     * leaves it empty.
     */
    public static JSONObject buildInventoryQueryMessage(int[] invTypes, int[] itemStatuses) {
        JSONObject payload = new JSONObject();

        try {
            JSONArray invTypesArr = new JSONArray();
            for (int invType : invTypes) {
                invTypesArr.put(invType);
            }

            payload.put("invTypes", invTypesArr);

            JSONArray itemStatusArr = new JSONArray();
            for (int itemStatus : itemStatuses) {
                itemStatusArr.put(itemStatus);
            }

            payload.put("itemStatuses", itemStatusArr);

        } catch (JSONException | NullPointerException e) {
            Logger.error(String.valueOf(e));
        }

        return wrapMessage(payload, "WP_GET_INVENTORY_QUERY");
    }

    public static JSONObject buildAddTagMessage(String tag) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("tag", tag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return wrapMessage(payload, "WP_ADD_TAG_COMMAND");
    }


    /**
     * Mirrors buildInAppActionMessage, but emptiness is tested on toString. So any object whose
     * string form is empty is skipped, while a String that is not valid JSON still fails to parse
     * and leaves only the action.
     */
    public static JSONObject buildRewardForEventQueryMessage(String eventName, Object content) {
        JSONObject message = new JSONObject();

        try {
            message.put("action", SyriraUtils.transformStringToEnglishLocale(eventName));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if ( content != null && !TextUtils.isEmpty(content.toString())) {

            try {

                if (content instanceof List){
                    message.put("data", SyriraUtils.objectToJSONArray(content));
                } else if (content instanceof HashMap) {
                    message.put("data", SyriraUtils.hashMapToJSONObject(content));
                } else {
                    message.put("data", new JSONObject(content.toString()));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return wrapMessage(message, "WP_REWARD_FOR_EVENT_QUERY");
    }



    /**
     * documentId and documentType are stored as given, with no emptiness checks.
     */
    public static JSONObject buildDetailViewQueryMessage(String documentId, String documentType) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("documentId", documentId);
            payload.put("documentType", documentType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return wrapMessage(payload, "WP_DETAIL_VIEW_QUERY");
    }


    /**
     * Same payload shape as buildAddTagMessage; only the message type differs.
     */
    public static JSONObject buildRemoveTagMessage(String tag) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("tag", tag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return wrapMessage(payload, "WP_REMOVE_TAG_COMMAND");
    }


    /**
     * products must be non-null, because a NullPointerException here is not caught. An empty list
     * yields an empty "products" array, and each entry copies the three pricing fields of its
     * item.
     */
    public static JSONObject buildDpProductsMessage (String action, List<PricingItem> products) {
        JSONObject payload = new JSONObject();

        try {
            payload.put("action", action);
            JSONArray productsArray = new JSONArray();

            for(PricingItem p : products){
                JSONObject productItem= new JSONObject();
                productItem.put("productId", p.productId);
                productItem.put("pricingTestId", p.pricingTestId);
                productItem.put("group", p.group);
                productsArray.put(productItem);
            }
            payload.put("products", productsArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return wrapMessage(payload, "DP_EVENT");
    }



    /**
     * Both times must be non-empty, or the payload stays empty. The FIRST_RUN message is sent
     * either way.
     */
    public static JSONObject buildFirstRunMessage (String downloadTime, String firstRunTime) {
        JSONObject payload = new JSONObject();

        if (!TextUtils.isEmpty(downloadTime) && !TextUtils.isEmpty(firstRunTime)) {
            try {
                payload.put("downloadTime", downloadTime);
                payload.put("firstRunTime", firstRunTime);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return wrapMessage(payload, "FIRST_RUN");
    }

    /**
     * An empty or null timeSpent still produces a TIME_SPENT message, with an empty payload.
     */
    public static JSONObject buildTimeSpentMessage (String timeSpent) {
        JSONObject payload = new JSONObject();

        if (!TextUtils.isEmpty(timeSpent)) {
            try {
                payload.put("timeSpent", timeSpent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return wrapMessage(payload, "TIME_SPENT");
    }


    /**
     * Catching Exception also covers a null availableItems list or a failing toJson. Items are
     * serialized in list order, and a failure midway leaves availableItems out.
     */
    public static JSONObject buildStoreImpressionMessage(String storeName, List<StoreItem> availableItems, String storeSessionId) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("storeName", storeName);
            payload.put("storeSessionId", storeSessionId);
            JSONArray array = new JSONArray();
            for (StoreItem item : availableItems) {
                array.put(item.toJson());
            }
            payload.put("availableItems",array);
        } catch (Exception e) {
            Logger.debug("buildMessageBody error: " + e);
        }

        return wrapMessage(payload, "WP_STORE_IMPRESSION_EVENT");
    }

    /**
     * The action is fixed to DPT_FETCH. productIds must be non-null, since only JSONException is
     * caught; each id is copied into the array in list order.
     */
    public static JSONObject buildProductFetchMessage(List<String> productIds) {
        JSONObject payload = new JSONObject();

        try {
            payload.put("action", "DPT_FETCH");
            JSONArray productsArray = new JSONArray();

            for(String p : productIds){
                productsArray.put(p);
            }
            payload.put("productIds", productsArray);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return wrapMessage(payload, "DP_EVENT");
    }



}
