/*
 * Collects the services an adapter or connector needs from the SDK: the connector handler and
 * event sender, the current activity and the last touch, JSON copy and match helpers, listener
 * hooks on views and media players, frame callbacks, reflection lookups and error reporting.
 * AdEventRouter uses the connector handler to decide which thread its tasks run on.
 */
package com.dralatec.traceback;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.VideoView;

import com.dralatec.traceback.ads.ActionCallback;
import com.dralatec.traceback.ads.AdEventDispatcher;
import com.dralatec.traceback.ads.ClassFilter;
import com.dralatec.traceback.ads.MediaCompletionEvent;
import com.dralatec.traceback.ads.MediaErrorEvent;
import com.dralatec.traceback.ads.MediaInfoEvent;
import com.dralatec.traceback.ads.MediaPreparedEvent;
import com.dralatec.traceback.ads.StringCallback;
import com.dralatec.traceback.ads.TouchEvent;
import com.dralatec.traceback.ads.ViewEvent;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** What the SDK hands each network adapter and connector: its threads, its hooks and its helpers. */
public interface IAgent {
    /**
     * AdEventRouter compares this handler's looper with the caller's to decide whether to run a
     * task at once or post it.
     */
    Handler getConnectorHandler();

    AdEventDispatcher getAdEventSender();

    Activity getCurrentActivity();

    JSONObject getLastTouch();

    long currentTimeInMilis();

    JSONObject getCommonConfig();

    String getWebViewJs(String name, String version, StringCallback callback);

    String getConfig(String name, String version, StringCallback callback);

    JSONObject copyJSONObject(JSONObject source);

    JSONObject copyJSONObject(JSONObject source, boolean stripKey);

    void copyJSONEntries(JSONObject target, JSONObject source);

    /**
     * These helpers take their patterns or keys as a JSONArray, the form in which JSON config
     * carries lists.
     */
    boolean matchesOne(String value, JSONArray patterns);

    String getFirstRegexMatch(String value, JSONArray patterns);

    String getFirstQueryParam(String url, JSONArray keys);

    String getFirstKey(JSONObject object, JSONArray keys);

    boolean hasImpExtra(JSONObject object);

    void setViewListener(View view, ViewEvent.ClickHandler listener);

    void setTouchListener(View view, TouchEvent.TouchHandler listener);

    void setMediaCompletionListener(MediaPlayer player, MediaCompletionEvent.PreparedHandler listener);

    void setMediaErrorListener(MediaPlayer player, MediaErrorEvent.InfoHandler listener);

    void setMediaInfoListener(MediaPlayer player, MediaInfoEvent.SeekHandler listener);

    void setMediaPreparedListener(MediaPlayer player, MediaPreparedEvent.CompletionHandler listener);

    MediaPlayer getMediaPlayer(VideoView view);

    /**
     * removeFrameListener takes the same ActionCallback object that was passed here.
     */
    void setupFrameListener(ActionCallback listener);

    void removeFrameListener(ActionCallback listener);

    String getFirstString(Class type, String pattern);

    Field getFirstFieldOfType(Class type, Class fieldType);

    Field getFirstFieldOfType(Class type, Class fieldType, int modifiers, int index);

    /**
     * Builds the ClassFilter that getFields and getObject take.
     */
    ClassFilter.Builder createFieldDefBuilder();

    List<Field> getFields(Class type, ClassFilter filter);

    <T> T getObject(Class rawType, Object target, ClassFilter filter, T defaultValue);

    /**
     * Reports a failure in an adapter's integration, with a tag, a message, a root message, the
     * throwable, extra JSON data and a test flag.
     */
    void sendErrorForIntegration(String tag, String message, String rootMessage, Throwable throwable, JSONObject data, boolean isTest);
}
