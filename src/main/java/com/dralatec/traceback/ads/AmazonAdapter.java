package com.dralatec.traceback.ads;

import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.dralatec.traceback.IAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * The Amazon (DTB) adapter that ProbeCheckFw creates. Its handlers are the AmazonAdapter$N classes; the
 * names they are registered under are not in the first commit, so it registers only the base handlers.
 */
final class AmazonAdapter extends JsBridge {
    AmazonAdapter(String name, IAgent agent) {
        super(name, agent);
    }

    @Override
    public String getDefaultName() {
        return getSdkVersion();
    }

    @Override
    Class findClassInternal(String name) {
        return null;
    }

    @Override
    Map<String, Function> createHandlers() {
        return new HashMap<>();
    }

    static String getSdkVersion() {
        return AdRegistration.getVersion();
    }

    static boolean isTestMode() {
        return AdRegistration.isTestMode();
    }

    static Map<String, String> getCustomParams(DTBAdResponse response) {
        return response.getCustomParams();
    }

    static Map<String, String> getKeywords(DTBAdResponse response) {
        return response.getKeywords();
    }

    static String getBidId(DTBAdResponse response) {
        return response.getBidId();
    }

    static String getPricePoints(DTBAdResponse response) {
        return response.getPricePoints();
    }

    static String getPricePoint(DTBAdResponse response, DTBAdSize size) {
        return response.getPricePoint(size);
    }

    static int getAdCount(DTBAdResponse response) {
        return response.getAdCount();
    }

    static java.util.List<DTBAdSize> getAdSizes(DTBAdResponse response) {
        return response.getAdSizes();
    }

    static String getCreativeId(DTBAdResponse response) {
        return response.getCreativeId();
    }

    static int getWidth(DTBAdSize size) {
        return size.getWidth();
    }

    static int getHeight(DTBAdSize size) {
        return size.getHeight();
    }

    static String getSlotUuid(DTBAdSize size) {
        return size.getSlotUUID();
    }

    static Object getAdType(DTBAdSize size) {
        return size.getAdType();
    }
}
