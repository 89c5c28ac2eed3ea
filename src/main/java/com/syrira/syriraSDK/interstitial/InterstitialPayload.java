/*
 * Builds JSON messages that carry the shared Syrira message header: a static helper for banner
 * tracking events and an instance method for a banner query made from the app options and the
 * screen size. Callers set appOptions before calling buildMessage, and the screen size is filled
 * in from the system display metrics the first time it is needed.
 */
package com.syrira.syriraSDK.interstitial;

import android.content.res.Resources;

import com.syrira.syriraSDK.Syrira;
import com.syrira.syriraSDK.api.IAppOptions;
import com.syrira.syriraSDK.message.MessageBuilder;
import com.syrira.syriraSDK.utils.DisplayInfo;

import org.json.JSONObject;

public final class InterstitialPayload {

    public IAppOptions appOptions;
    private MessageBuilder messageBuilder;
    private DisplayInfo screenInfo;

    /**
     * Only screenInfo is created here and messageBuilder stays null; the size inside screenInfo is
     * filled in later by buildMessage.
     */
    public InterstitialPayload() {
        this.screenInfo = new DisplayInfo();
    }

    public InterstitialPayload(MessageBuilder messageBuilder, DisplayInfo displayInfo) {
        this.messageBuilder = messageBuilder;
        this.screenInfo = displayInfo;
    }

    public static JSONObject buildEventMessage(String eventType, String eventTag, String data) {
        Syrira instance = Syrira.getInstance();
        return MessageBuilder.appendHeaderToMessage(instance.getMessageHeader(), MessageBuilder.buildTrackBannerEventMessage(eventType, eventTag, data));
    }

    /**
     * Returns null while appOptions is unset, so callers must check the result before sending it.
     */
    public final JSONObject buildMessage() {
        if (appOptions == null)
            return null;
        JSONObject messageHeader = Syrira.getInstance().getMessageHeader();
        // The size is read only when screenInfo has none yet, and Resources.getSystem() gives the
        // whole device's display metrics rather than an activity's.
        if (!screenInfo.hasSize())
            screenInfo.updateFromMetrics(Resources.getSystem().getDisplayMetrics());
        return MessageBuilder.appendHeaderToMessage(messageHeader, MessageBuilder.buildBannerQueryMessage(appOptions, screenInfo));
    }
}
