package com.dralatec.traceback.ads;

/** The server's time as last synced, with the local clock and the time since boot when it came. */
public final class TimeSnapshot {
    private final long syncTime;
    private final long serverTime;
    private final long localTime;

    TimeSnapshot(long syncTime, long serverTime, long localTime) {
        this.syncTime = syncTime;
        this.serverTime = serverTime;
        this.localTime = localTime;
    }

    public long getSyncTime() {
        return syncTime;
    }

    public long getServerTime() {
        return serverTime;
    }

    public long getLocalTime() {
        return localTime;
    }
}
