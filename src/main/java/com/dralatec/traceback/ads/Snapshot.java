package com.dralatec.traceback.ads;

/** The last touch: where on the screen, and when by the clock and since boot. */
public final class Snapshot {
    private final int x;
    private final int y;
    private final long timestamp;
    private final long elapsed;

    public Snapshot(int x, int y, long timestamp, long elapsed) {
        this.x = x;
        this.y = y;
        this.timestamp = timestamp;
        this.elapsed = elapsed;
    }

    public int getRetryCount() {
        return x;
    }

    public int getMaxRetries() {
        return y;
    }

    public long getStartedAt() {
        return timestamp;
    }

    public long getEndedAt() {
        return elapsed;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
