/*
 * Routes tracking events to an EventSink after every registered EventHandler has had a chance to
 * merge extra fields into the event's JSON. dispatch runs the handlers, moves three control
 * entries out of the payload into a separate object and passes both to the sink. sendEvent first
 * drops a repeat of the same name and category unless forced or allowed by Config, then samples by
 * rate before building, transforming and sending the event. The handler set and the set of sent
 * keys belong to the dispatcher and are kept for its lifetime.
 */
package com.dralatec.traceback.ads;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class EventDispatcher2 {
    private Set<EventHandler> handlers;
    private EventSink sink;
    /**
     * Keys of events already accepted; the shown code never removes entries, and sendEvent reads
     * and writes it only while synchronized on it.
     */
    private Set<String> sentKeys;

    public EventDispatcher2(EventSink sink) {
        this.handlers = new HashSet<EventHandler>();
        this.sentKeys = new HashSet<String>();
        this.sink = sink;
    }

    /**
     * Mutates data in place: handlers merge into it first, then the control entries are taken out
     * of it.
     */
    final void dispatch(String categoryName, JSONObject data) {
        this.applyHandlers(categoryName, data);
        JSONObject controlProps = new JSONObject();
        try {
            // JSONObject.remove returns null for an absent key, and put with a null value stores
            // nothing, so a missing entry stays missing in controlProps.
            controlProps.put(EventKeys.stringConstant020, data.remove(EventKeys.stringConstant020));
            controlProps.put(EventKeys.stringConstant024, data.remove(EventKeys.stringConstant024));
            controlProps.put(EventKeys.stringConstant025, data.remove(EventKeys.stringConstant025));
        } catch (JSONException e) {
            // that's OK. the event is sent with the control props moved so far
        }
        this.sink.sendEventWithPayload(categoryName, data, controlProps);
    }

    private void applyHandlers(String eventName, JSONObject event){
        // Iterating over a copy means a handler that calls addHandler during this loop does not
        // break iteration; the new handler only takes effect on later events.
        Set<EventHandler> s = new HashSet<EventHandler>(handlers);

        for (EventHandler handler : s) {
            JSONObject t = handler.transform(eventName, event);
            // A null result means the handler adds nothing to this event.
            if (t != null){
                JsonMerger.mergeJson(event, t);
            }
        }
    }

    public final void send(String intent, String category, String name, String value) {
        sendEvent(intent, category, name, value, null, false);
    }

    /**
     * This is the generic interface for sending an event.
     */
    public final void sendEvent(String intent, String category, String name, String value,
            JSONObject metadata, boolean force) {

        // dedup key
        synchronized (sentKeys) {
            // The key joins name and category, so the same name under two categories counts as two
            // different events.
            String key = name + decodeString("\0\0\0\0", '\u4934', "", "", -218240788).intern() + category;
            if (sentKeys.contains(key) && !force && !Config.getInstance().isAllowDuplicates()) {
                return;
            }

            // The key is recorded before sampling, so an event dropped by sampling still blocks
            // later unforced repeats.
            sentKeys.add(key);
        }

        // full or partial tracking
        double sampleRate = Config.getInstance().isFullSampling()
                ? 100.0 : Config.getInstance().getSampleRate();
        // The sample rate is a percentage: with 25, Math.random() * 100 falls below 25 about one
        // time in four; full sampling uses 100, which every draw passes, and a rate of 0 passes
        // none.
        if (Math.random() * 100 < sampleRate) {
            JSONObject event = EventSink.buildEventJson(intent, category, name, value, metadata);

            applyHandlers(decodeString("\0\0\0\0", '\0', "", "", 0).intern(), event);

            sink.sendEvent(decodeString("\0\0\0\0", '\0', "", "", 0).intern(), event);
        } else {
            Logger.logDebug(decodeString("\0\0\0\0", '\0', "", "", 1959118624).intern(),
                    decodeString("\0\0\0\0", '\0', "", "", 1336356440).intern());
        }
    }

    /**
     * Not synchronized; adding a handler equal to one already present has no effect because
     * handlers is a HashSet.
     */
    public final void addHandler(EventHandler handler) {
        handlers.add(handler);
    }

    private static char decodeMix16c = '\u2ebd';
    private static long decodeKeyLong;
    private static int decodeMix16b;

    // decodes an obfuscated string constant
    private static String decodeString(String mixSeed, char key, String keySeed, String encoded, int offset) {
        char[] keyChars = (keySeed != null) ? keySeed.toCharArray() : null;
        char[] mixChars = (mixSeed != null) ? mixSeed.toCharArray() : null;
        char[] en = (encoded != null) ? encoded.toCharArray() : null;

        char k = key;

        char[] k1s = keyChars.clone();
        char[] mx = mixChars.clone();

        k1s[0] ^= k;
        mx[2] += offset;

        char[] res = new char[en.length];
        for(int i = 0; i < en.length; i++) {
            StringUtil.mixKeys(k1s, mx, i);
            // Each output character is the input character XORed with a key character picked by
            // position after StringUtil.mixKeys updates the key arrays for that index.
            res[i] = (char)(en[i] ^ k1s[(i + 3) % 4] ^ decodeKeyLong ^ decodeMix16b ^ decodeMix16c);
        }

        return new String(res);
    }
}
