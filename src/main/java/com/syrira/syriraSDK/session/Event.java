/*
 * Holds one session event: a type, the creation time in milliseconds, a page, and optional fields
 * that only some constructors fill (error details, reward details, group, background time). Each
 * typed constructor goes through the private one, which stamps the current time first.
 * Session.toJson reads the package-private fields directly.
 */
package com.syrira.syriraSDK.session;

import com.syrira.syriraSDK.meta.FieldMarker;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class Event {

    String coupon;
    String offerId;
    String redemptionId;
    public String type;
    public long timestamp;
    public String page;
    String error;
    int code;
    String source;
    String group;
    String reward;
    long points;
    int amount;
    String price;
    String reason;
    public long bgTime;
    @FieldMarker
    public boolean hidden;

    // Leaves type null and timestamp 0; Session.getLastEvent returns such an instance when it has
    // no events.
    public Event() {
    }

    private Event(String type) {
        this.type = type;
        this.timestamp = System.currentTimeMillis();
    }

    public Event(String type,
                 String page) {
        this(type);
        this.page = page;
    }

    public Event(String type,
                 String error,
                 int code,
                 String source) {
        this(type);
        this.error = error;
        this.code = code;
        this.source = source;
    }

    public Event(String type,
                 String reward,
                 int amount,
                 String price,
                 String reason) {
        this(type);
        this.reward = reward;
        this.amount = amount;
        this.price = price;
        this.reason = reason;
    }

    // bgTime is the time since offset: a timestamp of 10000 and an offset of 7000 give 3000. An
    // offset later than now leaves bgTime at 0, which Session.toJson omits.
    public Event(String type, String page, long offset) {
        this(type, page);
        if (this.timestamp >= offset) {
            this.bgTime = this.timestamp - offset;
        }
    }

    public Event(String type, String page, String group) {
        this(type, page);
        this.group = group;
    }

    // Reuses the instance with a new time, but keeps bgTime and the optional fields.
    public final void update(String type, String page) {
        this.type = type;
        this.page = page;
        this.timestamp = System.currentTimeMillis();
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("Events{");
        sb.append("type='").append(type).append('\'');
        sb.append(", timeStamp=").append(timestamp);
        sb.append(", page='").append(page).append('\'');
        sb.append(", bgTime=").append(bgTime);
        sb.append('}');
        return sb.toString();
    }
}
