/*
 * Wraps Amazon's DTB SDK (AdRegistration, DTBAdResponse, DTBAdSize) in a JsBridge adapter. Static
 * helpers each forward one SDK getter, and the nested Function classes expose them to callers that
 * pass arguments as a positional List. The adapter reports the SDK version as its default name,
 * resolves no class by name and builds an empty handler map.
 */
package com.dralatec.traceback.ads;

import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.dralatec.traceback.IAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Amazon (DTB) adapter that AmazonDtbProbeCheck creates. Its handlers are its nested AmazonAdapter$N classes; the
 * names they are registered under are not in the first commit, so it registers only the base handlers.
 */
final class AmazonAdapter extends JsBridge {
    AmazonAdapter(String name, IAgent agent) {
        super(name, agent);
    }

    /**
     * The version is read from AdRegistration on every call, not cached.
     */
    @Override
    public String getDefaultName() {
        return getSdkVersion();
    }

    /**
     * Returns null for every name, so no SDK class can be looked up through this adapter.
     */
    @Override
    Class findClassInternal(String name) {
        return null;
    }

    /**
     * Each call builds a new empty HashMap, so nothing is registered here and each caller gets its
     * own map.
     */
    @Override
    Map<String, Function> createHandlers() {
        return new HashMap<>();
    }

    /**
     * Each helper below forwards to one SDK call with no checks; a null response or size makes the
     * helper throw NullPointerException.
     */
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

    /**
     * Unlike getPricePoints, this asks the response for the price point of one given size.
     */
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

    /**
     * Each Function ignores its CallContext and reads arguments by position; this one reads none,
     * so any list, even an empty one, works.
     */
    static final class AmazonAdapter$1 implements AdNetworkAdapter.Function {
        @Override
        public final Object apply(List<Object> list, CallContext callContext) {
            return AmazonAdapter.getSdkVersion();
        }
    }

    static final class AmazonAdapter$2 implements AdNetworkAdapter.Function {
        @Override
        public final Object apply(List<Object> list, CallContext callContext) {
            // The first element must be a DTBAdSize: another type throws ClassCastException and an
            // empty list IndexOutOfBoundsException; the int height comes back boxed as an Integer.
            return AmazonAdapter.getHeight((DTBAdSize) list.get(0));
        }
    }

    static final class AmazonAdapter$3 implements AdNetworkAdapter.Function {
        @Override
        public final Object apply(List<Object> list, CallContext callContext) {
            return AmazonAdapter.getWidth((DTBAdSize) list.get(0));
        }
    }

    static final class AmazonAdapter$4 implements AdNetworkAdapter.Function {
        @Override
        public final Object apply(List<Object> list, CallContext callContext) {
            // Takes the response at index 0 and the size at index 1, in that order, and returns
            // that size's price point.
            return AmazonAdapter.getPricePoint((DTBAdResponse) list.get(0), (DTBAdSize) list.get(1));
        }
    }

    static final class AmazonAdapter$5 implements AdNetworkAdapter.Function {
        @Override
        public final Object apply(List<Object> list, CallContext callContext) {
            return AmazonAdapter.getSlotUuid((DTBAdSize) list.get(0));
        }
    }

    static final class AmazonAdapter$6 implements AdNetworkAdapter.Function {
        @Override
        public final Object apply(List<Object> list, CallContext callContext) {
            return AmazonAdapter.getAdType((DTBAdSize) list.get(0));
        }
    }

    static final class AmazonAdapter$15 implements AdNetworkAdapter.Function {
        @Override
        public final Object apply(List<Object> list, CallContext callContext) {
            // The boolean is boxed to a Boolean, since apply returns an Object.
            return AmazonAdapter.isTestMode();
        }
    }

    static final class AmazonAdapter$16 implements AdNetworkAdapter.Function {
        @Override
        public final Object apply(List<Object> list, CallContext callContext) {
            // Returns the response's custom-parameter map as the SDK gives it, with no copy made
            // here.
            return AmazonAdapter.getCustomParams((DTBAdResponse) list.get(0));
        }
    }

    static final class AmazonAdapter$17 implements AdNetworkAdapter.Function {
        @Override
        public final Object apply(List<Object> list, CallContext callContext) {
            return AmazonAdapter.getKeywords((DTBAdResponse) list.get(0));
        }
    }

    static final class AmazonAdapter$18 implements AdNetworkAdapter.Function {
        @Override
        public final Object apply(List<Object> list, CallContext callContext) {
            return AmazonAdapter.getBidId((DTBAdResponse) list.get(0));
        }
    }

    static final class AmazonAdapter$19 implements AdNetworkAdapter.Function {
        @Override
        public final Object apply(List<Object> list, CallContext callContext) {
            return AmazonAdapter.getPricePoints((DTBAdResponse) list.get(0));
        }
    }

    static final class AmazonAdapter$20 implements AdNetworkAdapter.Function {
        @Override
        public final Object apply(List<Object> list, CallContext callContext) {
            return AmazonAdapter.getAdCount((DTBAdResponse) list.get(0));
        }
    }

    static final class AmazonAdapter$22 implements AdNetworkAdapter.Function {
        @Override
        public final Object apply(List<Object> list, CallContext callContext) {
            // Returns the SDK's list of sizes; each item can be passed back as the DTBAdSize
            // argument of the size functions above.
            return AmazonAdapter.getAdSizes((DTBAdResponse) list.get(0));
        }
    }

    static final class AmazonAdapter$24 implements AdNetworkAdapter.Function {
        @Override
        public final Object apply(List<Object> list, CallContext callContext) {
            // Reads the creative id from the DTBAdResponse at index 0.
            return AmazonAdapter.getCreativeId((DTBAdResponse) list.get(0));
        }
    }
}
