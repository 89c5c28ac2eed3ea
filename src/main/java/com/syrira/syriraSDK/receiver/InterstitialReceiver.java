/*
 * Turns interstitial broadcasts into listener callbacks and tracking calls. onReceive checks that
 * everything it needs is present and maps the intent action to the matching IAdListener method. It
 * then builds an event with InterstitialPayload.buildEventMessage from the intent's id extra and
 * hands it to ApiClient.trackAd. The listener is a public field set after construction, and
 * broadcasts that arrive before it is set are dropped.
 */
package com.syrira.syriraSDK.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.syrira.syriraSDK.api.IAdListener;
import com.syrira.syriraSDK.interstitial.InterstitialPayload;
import com.syrira.syriraSDK.network.ApiClient;

import org.json.JSONObject;

@SuppressWarnings("ALL")
public final class InterstitialReceiver extends BroadcastReceiver {

    public IAdListener listener;

    private ApiClient eventSink;
    private InterstitialPayload eventFactory;

    public InterstitialReceiver(ApiClient eventSink, InterstitialPayload eventFactory) {
        this.eventSink = eventSink;
        this.eventFactory = eventFactory;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // An intent without extras is ignored even for a known action, because the ad id is read
        // from the extras.
        if (listener == null
                || eventSink == null
                || eventFactory == null
                || intent.getExtras() == null) {
            return;
        }
        String action = intent.getAction();
        if (action == null || action.length() == 0) {
            return;
        }
        switch (action) {
            // An open is tracked as an IMPRESSION with no element name.
            case "INT_OPENED": {
                listener.onOpened();
                JSONObject eventMessage = InterstitialPayload
                        .buildEventMessage("IMPRESSION", intent.getStringExtra("id"), null);
                eventSink.trackAd(eventMessage);
                break;
            }
            case "BTN_CLOSE": {
                listener.onClosed();
                JSONObject eventMessage = InterstitialPayload
                        .buildEventMessage("BTN_CLOSE", intent.getStringExtra("id"), "closeBtn");
                eventSink.trackAd(eventMessage);
                break;
            }
            case "BTN_CLICKED": {
                // The listener runs before tracking, so an exception it throws stops the event
                // from being sent.
                listener.onClick(intent.getStringExtra("clickedAction"));
                JSONObject eventMessage = InterstitialPayload
                        .buildEventMessage("BTN_CLICKED", intent.getStringExtra("id"), "actionBtn");
                eventSink.trackAd(eventMessage);
                break;
            }
            default:
                break;
        }
    }
}
