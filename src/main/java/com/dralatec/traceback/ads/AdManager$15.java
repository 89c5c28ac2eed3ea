package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;
import com.dralatec.traceback.DralatecSdkInitError;

import org.json.JSONObject;

final class AdManager$15 extends SafeRunnable {
    private static char[] encodedChars = {};
    final AdManager manager;
    private String mapName;
    final String key;
    final Tracker2 tracker;

    AdManager$15(AdManager adManager, Tracker2 tracker, String key, String mapName) {
        this.manager = adManager;
        this.tracker = tracker;
        this.key = key;
        this.mapName = mapName;
    }

    @Override // com.dralatec.traceback.SafeRunnable
    public final void safeRun() throws Exception {
        JSONObject status = AdManager.access$4300(this.tracker);
        status.put(decodeString(2, '\u12a9', 0).intern(), true);
        AdManager.access$3700(this.manager).put(this.tracker.getToken(), status);
        String endpoint = this.tracker.getEndpoint();
        if (decodeString(8, '\0', 2).intern().equals(endpoint)) {
            Logger.logDebug2(decodeString(16, '\u9c91', 10).intern(), this.tracker.getName() + decodeString(22, '\u9081', 26).intern());
            HandlerUtils.runOnMainThread(new AdManagerHandler$3(AdManager.access$4400(this.manager), this.key, AdEvents.AdEventType.SKIPPED));
        } else if (AdManager.access$4600(this.manager, this.key)) {
            Logger.logDebug2(decodeString(16, '\u9c91', 10).intern(), this.tracker.getName() + decodeString(39, '\u6280', 48).intern());
            HandlerUtils.runOnMainThread(new AdManagerHandler$3(AdManager.access$4400(this.manager), this.key, AdEvents.AdEventType.SKIPPED));
            status.put(decodeString(3, '\u5b81', 87).intern(), true);
        } else if (AdManager.access$5000(this.tracker, endpoint)) {
            AdManager.access$3800(this.manager).getConnectorHandler().post(new AdManager$15$4(this));
            AdManager.access$4800(this.manager).add(this.tracker);
        } else {
            status.put(decodeString(3, '\ucbda', 90).intern(), false);
            HandlerUtils.runOnMainThread(new AdManagerHandler$5(AdManager.access$4400(this.manager), this.key, AdEvents.AdStatusType.VERSION_NOT_SUPPORTED));
            TracebackLogger.logErrorDetailed(decodeString(16, '\u9c91', 10).intern(), this.mapName + decodeString(19, '\0', 93).intern(), null, true, true, true);
            this.manager.getInitListener().onFailed(DralatecSdkInitError.AD_NETWORK_VERSION_NOT_SUPPORTED_YET, this.tracker.getName() + decodeString(13, '\u582a', 112).intern() + this.tracker.getEndpoint() + decodeString(38, '\0', 125).intern());
        }
        status.remove(decodeString(2, '\u12a9', 0).intern());
    }

    @Override // com.dralatec.traceback.SafeRunnable
    public final void onThrowableCaught(Throwable throwable) {
        HandlerUtils.runOnMainThread(new AdManagerHandler$5(AdManager.access$4400(this.manager), this.key, AdEvents.AdStatusType.SETUP_FAILED));
        TracebackLogger.logErrorDetailed(decodeString(16, '\u9c91', 10).intern(), decodeString(29, '\u4a63', 163).intern() + this.key, throwable, true, true, true);
    }

    // Decodes a slice of the encoded chars, xor-ing each with its position times a key and the given char.
    private static String decodeString(int length, char key, int offset) {
        char[] result = new char[length];
        int i = 0;
        while (i < length) {
            result[i] = (char) (int) (encodedChars[offset + i] ^ i * 6590396257912803780L ^ key);
            i++;
        }
        return new String(result);
    }
}
