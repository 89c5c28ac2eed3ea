/*
 * Tracks one network's progress for StatusTracker. start records when loading began and counts the
 * attempts; setEventType and setStatusType record the outcome and the end time. Each of these
 * three calls tells the tracker at once, while holding the object's lock. Times come from
 * SystemClock.elapsedRealtime, so they count from boot and are not wall-clock times.
 */
package com.dralatec.traceback.ads;

import android.os.SystemClock;

import com.dralatec.traceback.DralatecConnector;

/** What the status tracker knows of one network: how far it came, since when, and how often it was asked. */
public final class AdEvents {

    public enum AdEventType {
        DEFAULT, STARTED, SKIPPED
    }

    public enum AdStatusType {
        NONE, REQUESTED, ACTIVE, COUNT, INIT_FAILED, SETUP_FAILED, START_FAILED, VERSION_NOT_SUPPORTED
    }

    private final String key;
    private final StatusTracker tracker;
    private String name;
    private String value;
    private AdEventType eventType = AdEventType.DEFAULT;
    private AdStatusType statusType = AdStatusType.NONE;
    private int count;
    private int counter;
    private long startMillis;
    private long endMillis;
    /**
     * Set when the object is created, unlike startMillis, which waits for start.
     */
    private final long offset = SystemClock.elapsedRealtime();

    AdEvents(String key, StatusTracker tracker) {
        this.key = key;
        this.tracker = tracker;
        this.name = key;
    }

    public String getKey() {
        return key;
    }

    public synchronized String getName() {
        return name;
    }

    /** The connector's version, once it is known. */
    public synchronized String getValue() {
        return value;
    }

    /** Whether the network still has something to report: asked for, but not started, skipped or failed. */
    public synchronized boolean isReady() {
        // For example, after start at 5000 ms and before any outcome, this is true. Once
        // setEventType or a status other than REQUESTED sets endMillis, it is false.
        return startMillis > 0 && endMillis == 0;
    }

    public synchronized boolean isClosed() {
        // ACTIVE and COUNT set an end time, yet they keep the entry open.
        return endMillis > 0 && statusType != AdStatusType.ACTIVE && statusType != AdStatusType.COUNT;
    }

    /** A connector of the network was found and begins to load. */
    public synchronized void start(DralatecConnector connector, boolean force) {
        // Without force, a second start keeps the first start and end times. Either way, name,
        // value and count are updated, so count counts every call.
        if (startMillis == 0 || force) {
            startMillis = SystemClock.elapsedRealtime();
            endMillis = 0;
        }
        name = connector.getName();
        value = connector.getSdkVersion();
        count++;
        tracker.onStatusReceived(key, name, statusType.name());
    }

    public synchronized AdEventType getEventType() {
        return eventType;
    }

    public synchronized void setEventType(AdEventType eventType) {
        this.eventType = eventType;
        endMillis = SystemClock.elapsedRealtime();
        tracker.onStatusReceived(key, name, eventType.name());
    }

    public synchronized AdStatusType getStatusType() {
        return statusType;
    }

    public synchronized void setStatusType(AdStatusType statusType) {
        this.statusType = statusType;
        if (statusType == AdStatusType.COUNT) {
            // COUNT also raises counter; for example, three COUNT statuses give getCounter 3.
            counter++;
        }
        // REQUESTED leaves endMillis as it was, so an entry that was still open stays ready.
        if (statusType != AdStatusType.REQUESTED) {
            endMillis = SystemClock.elapsedRealtime();
        }
        tracker.onStatusReceived(key, name, statusType.name());
    }

    public synchronized int getCount() {
        return count;
    }

    public synchronized String getLastValue() {
        return statusType.name();
    }

    public synchronized String getStatusValue() {
        return value;
    }

    public synchronized int getCounter() {
        return counter;
    }

    public synchronized long getStartMillis() {
        return startMillis;
    }

    public long getOffset() {
        return offset;
    }

    public synchronized long getEndMillis() {
        return endMillis;
    }
}
