/*
 * Implements the agent interface mostly by delegation. Most calls go to a singleton (lifecycle
 * tracker, touch overlay, config, frame ticker), to the static JSON and regex helpers, to the
 * content loader, or to the view-listener hooks. Its own state is the loader and event dispatcher
 * passed in, one background Handler, and a ViewListenerHooks instance for field searches. The
 * constructor starts a dedicated HandlerThread, so work that connectors post to
 * getConnectorHandler runs off the UI thread, in the order it was posted. The reflective field
 * walk in getObject is the one larger piece of logic here.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.widget.VideoView;

import com.dralatec.traceback.IAgent;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** The agent that the ad manager hands to adapters and connectors; the connectors' own thread lives here. */
final class TracebackAgent implements IAgent {
    private final ContentLoader loader;
    private final AdEventDispatcher adEventSender;
    private final Handler connectorHandler;
    /**
     * This instance is used for the field searches; the listener hooks are called through
     * ViewListenerHooks' static methods.
     */
    private final ViewListenerHooks hooks = new ViewListenerHooks();

    TracebackAgent(ContentLoader loader, AdEventDispatcher adEventSender) {
        this.loader = loader;
        this.adEventSender = adEventSender;
        HandlerThread thread = new HandlerThread(TracebackAgent.class.getSimpleName());
        // The thread must be started first: HandlerThread.getLooper waits for a started thread's
        // looper but returns null for a thread that was never started.
        thread.start();
        this.connectorHandler = new Handler(thread.getLooper());
    }

    @Override
    public Handler getConnectorHandler() {
        return connectorHandler;
    }

    @Override
    public AdEventDispatcher getAdEventSender() {
        return adEventSender;
    }

    @Override
    public Activity getCurrentActivity() {
        return LifecycleTracker.getInstance().getCurrentActivity();
    }

    @Override
    public JSONObject getLastTouch() {
        // The four getters return the touch's x, y, clock time and time since boot, in that order,
        // and that is what goes into the record.
        Snapshot touch = TouchOverlay.getInstance().getLastTouch();
        return JsonMerger.buildRecord(touch.getRetryCount(), touch.getMaxRetries(), touch.getStartedAt(), touch.getEndedAt());
    }

    @Override
    public long currentTimeInMilis() {
        return BatteryState.getCalendarTimeMillis();
    }

    @Override
    public JSONObject getCommonConfig() {
        return Config.getInstance().getJson();
    }

    @Override
    public String getWebViewJs(String name, String version, StringCallback callback) {
        return loader.load(new Providers.ProviderInfo(name, version), callback);
    }

    @Override
    public String getConfig(String name, String version, StringCallback callback) {
        // Goes through the same loader call as getWebViewJs, so the two differ only in the name
        // the caller uses.
        return loader.load(new Providers.ProviderInfo(name, version), callback);
    }

    @Override
    public JSONObject copyJSONObject(JSONObject source) {
        return JsonMerger.copyJson(source);
    }

    @Override
    public JSONObject copyJSONObject(JSONObject source, boolean stripKey) {
        return JsonMerger.copyJson(source, stripKey);
    }

    @Override
    public void copyJSONEntries(JSONObject target, JSONObject source) {
        JsonMerger.mergeJson(target, source);
    }

    @Override
    public boolean matchesOne(String value, JSONArray patterns) {
        return JsonMerger.matchesAnyPattern(value, patterns);
    }

    @Override
    public String getFirstRegexMatch(String value, JSONArray patterns) {
        return BatteryState.firstMatchInArray(value, patterns);
    }

    @Override
    public String getFirstQueryParam(String url, JSONArray keys) {
        return BatteryState.findValueInArray(url, keys);
    }

    @Override
    public String getFirstKey(JSONObject object, JSONArray keys) {
        return JsonMerger.firstExistingKey(object, keys);
    }

    @Override
    public boolean hasImpExtra(JSONObject object) {
        return BatteryState.hasAnyValue(object);
    }

    @Override
    public void setViewListener(View view, ViewEvent.ClickHandler listener) {
        ViewListenerHooks.hookClickListener(view, listener);
    }

    @Override
    public void setTouchListener(View view, TouchEvent.TouchHandler listener) {
        ViewListenerHooks.hookTouchListener(view, listener);
    }

    @Override
    public void setMediaCompletionListener(MediaPlayer player, MediaCompletionEvent.PreparedHandler listener) {
        ViewListeners.setOnPreparedListener(player, listener);
    }

    @Override
    public void setMediaErrorListener(MediaPlayer player, MediaErrorEvent.InfoHandler listener) {
        ViewListeners.setOnInfoListener(player, listener);
    }

    @Override
    public void setMediaInfoListener(MediaPlayer player, MediaInfoEvent.SeekHandler listener) {
        ViewListeners.setOnSeekCompleteListener(player, listener);
    }

    @Override
    public void setMediaPreparedListener(MediaPlayer player, MediaPreparedEvent.CompletionHandler listener) {
        ViewListeners.setOnCompletionListener(player, listener);
    }

    @Override
    public MediaPlayer getMediaPlayer(VideoView view) {
        return ViewListeners.getVideoPlayer(view);
    }

    @Override
    public void setupFrameListener(ActionCallback listener) {
        FrameTicker.getInstance().addListener(listener);
    }

    @Override
    public void removeFrameListener(ActionCallback listener) {
        FrameTicker.getInstance().removeListener(listener);
    }

    @Override
    public String getFirstString(Class type, String pattern) {
        return ViewListenerHooks.findStringField(type, pattern);
    }

    @Override
    public Field getFirstFieldOfType(Class type, Class fieldType) {
        // Delegates with modifiers 0 and index 0, asking for the first field of the given type.
        return getFirstFieldOfType(type, fieldType, 0, 0);
    }

    /** The index-th field of the type that has all the modifiers. */
    @Override
    public Field getFirstFieldOfType(Class type, Class fieldType, int modifiers, int index) {
        SearchOptions options = new SearchOptions();
        // Only the field type, modifiers and index come from the caller; the other options are
        // fixed here.
        options.configure(fieldType, modifiers, true, 0, -1, false, index);
        return hooks.findFieldByConfig(type, options);
    }

    @Override
    public ClassFilter.Builder createFieldDefBuilder() {
        return new ClassFilter.Builder();
    }

    @Override
    public List<Field> getFields(Class type, ClassFilter filter) {
        return hooks.listFields(type, filter);
    }

    /** The first value of the target's fields, its class's own and its superclasses', that has the type. */
    @Override
    public <T> T getObject(Class rawType, Object target, ClassFilter filter, T defaultValue) {
        // A null target has no fields to read, so the default comes back at once.
        if (target == null) {
            return defaultValue;
        }
        // Starts at the runtime class and climbs through its superclasses, so a subclass's own
        // field wins over an inherited one. Within one class the order is the one
        // getDeclaredFields gives, which Java does not fix.
        for (Class type = target.getClass(); type != null; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                // Static fields are skipped, as are fields whose declared type is one of the
                // filter's classes. All other fields are read and tested by the runtime type of
                // their current value.
                if (Modifier.isStatic(field.getModifiers()) || filter.getClasses().contains(field.getType())) {
                    continue;
                }
                try {
                    // setAccessible lets private fields be read. If it or the read throws, the
                    // field is logged and the search goes on with the next field.
                    field.setAccessible(true);
                    Object value = field.get(target);
                    // isInstance is false for null, so an empty field never matches. The cast is
                    // unchecked, so rawType and T must agree.
                    if (rawType.isInstance(value)) {
                        return (T) value;
                    }
                } catch (Exception e) {
                    Logger.logErrorSilently(TracebackAgent.class.getSimpleName(), field.getName(), e);
                }
            }
        }
        return defaultValue;
    }

    @Override
    public void sendErrorForIntegration(String tag, String message, String rootMessage, Throwable throwable, JSONObject data, boolean isTest) {
        TracebackLogger.logWithJson(tag, message, rootMessage, throwable, data, isTest);
    }
}
