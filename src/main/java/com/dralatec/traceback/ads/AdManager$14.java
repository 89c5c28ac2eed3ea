package com.dralatec.traceback.ads;

import android.content.Context;

import com.dralatec.traceback.SafeRunnable;

import java.util.List;

final class AdManager$14 extends SafeRunnable {
    private String key;
    private Context mContext;
    private String mapName;
    private AdManager manager;
    private List trackers;

    AdManager$14(AdManager manager, String mapName, Context context, String key, List trackers) {
        this.manager = manager;
        this.mapName = mapName;
        this.mContext = context;
        this.key = key;
        this.trackers = trackers;
    }

    @Override // com.dralatec.traceback.SafeRunnable
    public final void safeRun() {
        Logger.logDebug2(decodeString("").intern(), decodeString("").intern() + this.mapName);
        try {
            AdManager.access$5500(this.manager, this.mContext, this.key, this.mapName, this.trackers);
        } catch (Throwable throwable) {
            HandlerUtils.runOnMainThread(new AdManagerHandler$5(AdManager.access$4400(this.manager), this.mapName, AdEvents.AdStatusType.INIT_FAILED));
            AdManager.access$4000(this.manager).put(this.key, TracebackLogger.getRootCause(throwable).toString());
            TracebackLogger.logErrorDetailed(decodeString("").intern(), decodeString("").intern() + this.mapName, throwable, true, true, true);
        }
    }

    // Decodes an obfuscated string: the first four chars are the key for the rest.
    private static String decodeString(String str) {
        char[] charArray = str == null ? null : str.toCharArray();
        char[] decoded = StringDecoder.decode(190997707799896595L, charArray);
        for (int i = 4; i < decoded.length; i++) {
            decoded[i] = (char) ((int)(((long)(decoded[i] ^ decoded[i % 4])) ^ ((long)(i - 4)) * 190997707799896595L));
        }
        return new String(decoded, 4, decoded.length - 4);
    }
}
