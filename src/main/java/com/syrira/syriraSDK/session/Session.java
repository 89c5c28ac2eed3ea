/*
 * Groups the events of one app session and serializes them for upload. Callers append Event
 * objects with addEvent and may set the public click and time fields. toJson then writes every
 * event, followed by session-level data: the syrira_id read from Syrira.sSessionHandler, and the
 * app version and package from Syrira's static fields. getLastEvent, isBackgroundView and
 * isForegroundView look only at the most recently added event.
 */
package com.syrira.syriraSDK.session;

import com.syrira.syriraSDK.Syrira;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("WeakerAccess")
public final class Session {

    private String type;
    public String source;
    public boolean click;
    public List<Event> events;
    public long timestamp;
    public long time;
    private String referrer;
    private String location;

    /**
     * Default session: type LOY_SESSION and source open; toJson leaves click out for this type.
     */
    public Session() {
        this.events = new ArrayList<>();
        this.type = "LOY_SESSION";
        this.source = "open";
        this.timestamp = System.currentTimeMillis();
    }

    public Session(final String referrer) {
        this();
        this.referrer = referrer;
    }

    /**
     * Does not chain to the no-arg constructor, so referrer and location stay null unless a longer
     * constructor sets them.
     */
    public Session(String type, String source) {
        this.type = type;
        this.source = source;
        this.events = new ArrayList<>();
        this.timestamp = System.currentTimeMillis();
    }

    public Session(String type, String source, String location) {
        this(type, source);
        this.location = location;
    }

    public Session(String type, String source, String location, String referrer) {
        this(type, source, location);
        this.referrer = referrer;
    }

    /**
     * Returns 0 both for an empty list and for a single event, so the emptiness check in
     * getLastEvent is what tells them apart.
     */
    public final int getLastIndex() {
        return !this.events.isEmpty() ? this.events.size() - 1 : 0;
    }

    public final Event getLastEvent() {
        // Never returns null: with no events a new empty Event with a null type is returned, and
        // the view checks treat that as false.
        return !this.events.isEmpty() ? this.events.get(getLastIndex()) : new Event();
    }

    public final JSONObject toJson() throws JSONException {
        // Requires Syrira.sSessionHandler to be set, since the static field is dereferenced here.
        String syriraId = Syrira.sSessionHandler.getString("syrira_id");
        JSONObject sessionJson = new JSONObject();
        if (!events.isEmpty()) {
            JSONArray eventArray = new JSONArray();
            JSONObject eventJson;
            for (Event event : this.events) {
                eventJson = new JSONObject();
                eventJson.put("type", event.type);
                eventJson.put("timestamp", event.timestamp);
                eventJson.put("page", event.page);
                // Zero numeric fields are left out, and null string fields disappear as well,
                // because org.json drops keys put with null.
                if (event.bgTime != 0) {
                    eventJson.put("bgTime", event.bgTime);
                }
                eventJson.put("error", event.error);
                if (event.code != 0) {
                    eventJson.put("code", event.code);
                }
                eventJson.put("source", event.source);
                eventJson.put("group", event.group);
                eventJson.put("reward", event.reward);
                if (event.points != 0) {
                    eventJson.put("points", event.points);
                }
                if (event.amount != 0) {
                    eventJson.put("amount", event.amount);
                }
                eventJson.put("reason", event.reason);
                eventJson.put("coupon", event.coupon);
                eventJson.put("offerId", event.offerId);
                eventJson.put("redemptionId", event.redemptionId);
                eventJson.put("price", event.price);
                eventArray.put(eventJson);
            }
            sessionJson.put("events", eventArray);
        }

        sessionJson.put("timestamp", this.timestamp);
        sessionJson.put("type", this.type);
        sessionJson.put("source", this.source);
        // click is sent only for sessions whose type differs from the default LOY_SESSION.
        if (!this.type.equals("LOY_SESSION")) {
            sessionJson.put("click", this.click);
        }
        sessionJson.put("time", this.time);
        sessionJson.put("referrer", this.referrer);
        sessionJson.put("location", this.location);
        sessionJson.put("syriraId", syriraId);
        sessionJson.put("platform", "android");
        sessionJson.put("sdkVersion", "3.9.3");
        sessionJson.put("appVersion", Syrira.sAppVersion);
        sessionJson.put("app", Syrira.sPackageName);

        return sessionJson;
    }

    public final void addEvent(Event event) {
        this.events.add(event);
    }

    /**
     * True only when the latest event's type is LOY_VIEW_BG; an empty session gives false.
     */
    public final boolean isBackgroundView() {
        if (this.getLastEvent().type == null || this.getLastEvent().type.isEmpty()) {
            return false;
        }
        return this.getLastEvent().type.equals("LOY_VIEW_BG");
    }

    public final boolean isForegroundView() {
        if (this.getLastEvent().type == null || this.getLastEvent().type.isEmpty()) {
            return false;
        }
        return this.getLastEvent().type.equals("LOY_VIEW_FG");
    }

    @Override
    public final String toString() {
        return "Session{" + "type='" + type + '\'' +
                ", source='" + source + '\'' +
                ", referrer='" + referrer + '\'' +
                ", location='" + location + '\'' +
                ", click=" + click +
                ", events=" + events +
                ", timestamp=" + timestamp +
                ", time=" + time +
                '}';
    }
}
