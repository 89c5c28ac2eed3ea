/*
 * Runs each JSON entry operation through a chain of handlers, where each handler enriches the same
 * JSONObject before passing it on. Each of the eight operations follows the same steps. It adds
 * two metadata fields if they are absent: a key built by the subclass's toKey from the user info,
 * and the current calendar time. It logs a debug event naming the concrete class and the
 * operation. It then forwards the object to the next handler, or to a built-in no-op writer when
 * no successor is set. Existing metadata is never overwritten, so the first handler that sees the
 * JSON fixes those values.
 */
package com.dralatec.traceback.ads;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonChainHandler<K,T> implements JsonEntryWriter<K,T> {

    /**
     * Stays null until setNextHandler is called. Each operation reads it at call time, so
     * relinking takes effect on the next call.
     */
    private JsonEntryWriter<K,T> nextHandler;
    /**
     * Terminal writer that ignores every call. A handler without a successor still completes the
     * call and leaves the JSON as the metadata step left it.
     */
    private JsonEntryWriter<K,T> defaultHandler = new JsonEntryWriter<K,T>() {
        @Override
        public final void setEntry(JSONObject jsonObject, K entry, T user) {

        }

        @Override
        public final void addEntry(JSONObject jsonObject, K entry, T user) {

        }

        @Override
        public final void updateEntry(JSONObject jsonObject, K entry, T user) {

        }

        @Override
        public final void removeEntry(JSONObject jsonObject, K entry, T user) {

        }

        @Override
        public final void clearEntry(JSONObject jsonObject, K entry, T user) {

        }

        @Override
        public final void setEntryAt(JSONObject jsonObject, K entry, Object position, T user) {

        }

        @Override
        public final void addEntryAt(JSONObject jsonObject, K entry, Object position, T user) {

        }

        @Override
        public final void updateEntryAt(JSONObject jsonObject, K entry, Object position, T user) {

        }
    };

    /**
     * Passing null makes this handler the end of the chain again, because every operation falls
     * back to defaultHandler when this field is null.
     */
    public final void setNextHandler(JsonEntryWriter<K,T> handler) {

        nextHandler = handler;
    }

    /**
     * Only setEntry and addEntry are not final, so subclasses may override them. An override that
     * skips the super call also skips metadata, logging and forwarding.
     */
    @Override
    public void setEntry(JSONObject json, K entry, T userInfo) {

        // addMetadata mutates and returns the same instance, so every handler down the chain
        // receives the caller's object rather than a copy.
        JSONObject meta = addMetadata(json, userInfo);
        logEvent(jsonConstant(0, '\uefb4', 13).intern(), meta);
        if (nextHandler != null) {
            nextHandler.setEntry(meta, entry, userInfo);
        } else {
            defaultHandler.setEntry(meta, entry, userInfo);
        }
    }

    @Override
    public void addEntry(JSONObject json, K entry, T userInfo) {

        JSONObject meta = addMetadata(json, userInfo);
        logEvent(jsonConstant(13, '\u064f', 19).intern(), meta);
        if (nextHandler != null) {
            nextHandler.addEntry(meta, entry, userInfo);
        } else {
            defaultHandler.addEntry(meta, entry, userInfo);
        }
    }

    @Override
    public final void updateEntryAt(JSONObject json, K entry, Object position, T userInfo){

        JSONObject meta = addMetadata(json, userInfo);
        logEvent(jsonConstant(32, '\0', 11).intern(), meta);
        if (nextHandler != null) {
            nextHandler.updateEntryAt(meta, entry, position, userInfo);
        } else {
            defaultHandler.updateEntryAt(meta, entry, position, userInfo);
        }
    }

    @Override
    public final void setEntryAt(JSONObject json, K entry, Object position, T userInfo) {

        JSONObject meta = addMetadata(json, userInfo);
        logEvent(jsonConstant(43, '\0', 19).intern(), meta);
        if (nextHandler != null) {
            nextHandler.setEntryAt(meta, entry, position, userInfo);
        } else {
            defaultHandler.setEntryAt(meta, entry, position, userInfo);
        }
    }

    @Override
    public final void removeEntry(JSONObject json, K entry, T userInfo){

        JSONObject meta = addMetadata(json, userInfo);
        logEvent(jsonConstant(62, '\0', 9).intern(), meta);
        if (nextHandler != null) {
            nextHandler.removeEntry(meta, entry, userInfo);
        } else {
            defaultHandler.removeEntry(meta, entry, userInfo);
        }
    }

    @Override
    public final void clearEntry(JSONObject json, K entry, T userInfo) {

        JSONObject meta = addMetadata(json, userInfo);
        logEvent(jsonConstant(71, '\0', 14).intern(), meta);
        if (nextHandler != null) {
            nextHandler.clearEntry(meta, entry, userInfo);
        } else {
            defaultHandler.clearEntry(meta, entry, userInfo);
        }
    }

    @Override
    public final void addEntryAt(JSONObject json, K entry, Object position, T userInfo) {

        JSONObject meta = addMetadata(json, userInfo);
        logEvent(jsonConstant(85, '\0', 10).intern(), meta);
        if (nextHandler != null) {
            nextHandler.addEntryAt(meta, entry, position, userInfo);
        } else {
            defaultHandler.addEntryAt(meta, entry, position, userInfo);
        }
    }

    @Override
    public final void updateEntry(JSONObject json, K entry, T userInfo)
    {
        JSONObject meta = addMetadata(json, userInfo);
        logEvent(jsonConstant(95, '\u60e4', 13).intern(), meta);
        if (nextHandler != null) {
            nextHandler.updateEntry(meta, entry, userInfo);
        } else {
            defaultHandler.updateEntry(meta, entry, userInfo);
        }
    }

    private void logEvent(String what, JSONObject data) {

        // The message joins the runtime class name of the concrete subclass, a constant separator
        // and the operation label, and the JSON is attached as the payload.
        Logger.logDebug(jsonConstant(108, '\0', 14).intern(), getClass().getName() + jsonConstant(122, '\0', 3).intern() + what, data);
    }

    /**
     * A JSONException from put is logged without being rethrown. The operation then continues with
     * whatever fields were written before the failure.
     */
    private JSONObject addMetadata(JSONObject json, T userInfo)
    {
        try {
            if (!json.has(EventKeys.stringConstant046)) {
                json.put(EventKeys.stringConstant046, toKey(userInfo));
            }
            if (!json.has(EventKeys.stringConstant050)) {
                json.put(EventKeys.stringConstant050, BatteryState.getCalendarTimeMillis());
                // Add current time
            }
        } catch (JSONException exception) {
            Logger.logErrorSilently(jsonConstant(108, '\0', 14).intern(), jsonConstant(125, '\0', 25).intern(), exception);
        }
        return json;
    }

    /**
     * Called only when the JSON lacks the first metadata key, and its result is stored under that
     * key.
     */
    protected abstract String toKey(T userInfo);

    private static char[] stringTable = {};
    private static long xorKey = 4961247726208498358L;

    // Decodes an obfuscated string from the string table
    private static String jsonConstant(int offset, char key, int length) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Each char is the table char XORed with the index times the 64-bit key and with the
            // per-call char, truncated to 16 bits. At i = 0 the index term is 0, so only the
            // per-call char applies. offset + length must stay within the table.
            chars[i] = (char) (int) (stringTable[offset + i] ^ i * xorKey ^ key);
        }
        return new String(chars);
    }
}
