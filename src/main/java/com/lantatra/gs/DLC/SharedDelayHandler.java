/*
 * Process-wide registry of two named SharedDelay backoffs, "files" and "manifest", created lazily
 * so that every caller using the same key shares one delay sequence.
 */
package com.lantatra.gs.DLC;

import java.util.HashMap;
import java.util.Map;

public class SharedDelayHandler {
    public static String FILES = "files";
    public static String MANIFEST = "manifest";

    private static SharedDelayHandler instance;

    private Map<String, SharedDelay> sharedDelayMap = new HashMap<String, SharedDelay>();

    private static SharedDelayHandler getInstance() {
        if(instance == null) {
            instance = new SharedDelayHandler();
            instance.sharedDelayMap.put(MANIFEST, new SharedDelay());
            instance.sharedDelayMap.put(FILES, new SharedDelay());
        }
        return instance;
    }

    /**
     * Any key other than FILES or MANIFEST finds no entry, and the call then throws
     * NullPointerException.
     */
    public static void resetDelay(String key) {
        getInstance().sharedDelayMap.get(key).resetDelay();
    }

    public static int getNextDelay(String key) {
        return getInstance().sharedDelayMap.get(key).getNextDelay();
    }
}
