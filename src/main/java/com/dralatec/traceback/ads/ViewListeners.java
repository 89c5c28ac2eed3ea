/*
 * Reaches private Android framework state through reflection. It reads the views held in a field
 * of a framework object, the click and touch listeners stored for a view and the MediaPlayer
 * inside a VideoView. It also replaces four MediaPlayer callbacks with wrapper objects that keep
 * the previous listener and a handler. Reflected fields and the framework object are looked up
 * once and kept in static fields, with every class and field name produced by decode(). Failures
 * never propagate: each public method logs or ignores the error and returns null, an empty list or
 * nothing.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnInfoListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.media.MediaPlayer.OnSeekCompleteListener;
import android.os.Build.VERSION;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.VideoView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ViewListeners {

    /**
     * Cached reflection handles: null until the first successful lookup, then reused for every
     * later call and every view.
     */
    private static Field listenerInfoField;
    private static Object listenerInfo;
    private static Class listenerInfoClass;

    private static Field clickListenerField;
    private static Field touchListenerField;
    private static Field childViewsField;

    // Encoded string data and key used by decode()
    private static char[] encodedStrings = {};
    private static long stringKey = -6401364160022508100L;

    public static List<View> getChildViews() {
        List<View> listeners = new ArrayList<View>();

        try {
            // Below API 14 nothing is looked up and an empty list is returned
            if (VERSION.SDK_INT >= 14) {
                // API 17 and up and API 14–16 decode a different class name and static accessor
                // name; the rest of the work is shared.
                if (VERSION.SDK_INT >= 17) {
                    // The framework class and the object returned by its no-argument static method
                    // are fetched once; if either is still null the lookup runs again on the next
                    // call.
                    if (listenerInfoClass == null || listenerInfo == null) {
                        listenerInfoClass = Class.forName(decode('\ud5f3', 40, 32).intern());
                        listenerInfo = listenerInfoClass.getMethod(decode('\0', 72, 11).intern()).invoke(null);
                    }

                    listeners = getViewsFromField(listenerInfoClass, listenerInfo);
                } else {
                    if (listenerInfoClass == null || listenerInfo == null) {
                        listenerInfoClass = Class.forName(decode('\0', 0, 30).intern());
                        listenerInfo = listenerInfoClass.getMethod(decode('\ude2c', 30, 10).intern()).invoke(null);
                    }

                    listeners = getViewsFromField(listenerInfoClass, listenerInfo);
                }
            }
        } catch (Throwable t) {
            // On failure the empty list created above is returned, so callers cannot tell an error
            // from having no views.
            TracebackLogger.logDebug(decode('\ue722', 83, 12).intern(), decode('\uff9b', 95, 35).intern() + t.getLocalizedMessage());
        }

        return listeners;
    }

    public static OnClickListener getOnClickListener(View v) {
        try {
            Object listenerSource = v;
            Class listenerSourceClass = View.class;

            // Above API 14 the listener is read from a separate object held by the view, so the
            // field is looked up on that object's class; at API 14 and below it is read from View
            // itself.
            if (VERSION.SDK_INT > 14) {
                listenerSource = getListenerInfo(v);
                if (listenerSource == null) {
                    return null;
                }
                listenerSourceClass = listenerSource.getClass();
            }

            // The lock on BatteryState.class, shared with the other field caches, makes concurrent
            // first calls resolve the field once. The field is resolved against the first view's
            // source class and reused for all later views. If lookup fails the field stays null,
            // get() throws, the exception is swallowed and null is returned, and the next call
            // tries the lookup again.
            synchronized (BatteryState.class) {
                if (clickListenerField == null) {
                    clickListenerField = getDeclaredField(listenerSourceClass, decode('\ua1ee', 130, 16).intern());
                }
            }

            return (OnClickListener) clickListenerField.get(listenerSource);
        } catch (Exception ignore) {
        }

        return null;
    }

    public static OnTouchListener getOnTouchListener(View v) {
        try {
            Object listenerSource = v;
            Class listenerSourceClass = View.class;

            if (VERSION.SDK_INT > 14) {
                listenerSource = getListenerInfo(v);
                if (listenerSource == null) {
                    return null;
                }
                listenerSourceClass = listenerSource.getClass();
            }

            synchronized (BatteryState.class) {
                // Same caching, locking and retry-on-null rules as the click listener field.
                if (touchListenerField == null) {
                    touchListenerField = getDeclaredField(listenerSourceClass, decode('\0', 146, 16).intern());
                }
            }

            return (OnTouchListener) touchListenerField.get(listenerSource);
        } catch (Exception ignore) {
        }

        return null;
    }


    public static MediaPlayer getVideoPlayer(VideoView v) {
        Field f;
        try {
            // Reads a non-public field of VideoView; a failed lookup or a failed read is logged
            // quietly and yields null.
            f = getDeclaredField(VideoView.class, decode('\u9445', 162, 12).intern());
            if (f == null) {
                return null;
            }
        } catch (Exception e) {
            TracebackLogger.logQuietly(decode('\ue722', 83, 12).intern(), decode('\u8010', 174, 23).intern(), e);
            return null;
        }

        try {
            return (MediaPlayer) f.get(v);
        } catch (Exception e) {
            TracebackLogger.logQuietly(decode('\ue722', 83, 12).intern(), decode('\u8010', 174, 23).intern(), e);
        }
        return null;
    }

    public static void setOnInfoListener(MediaPlayer mp, MediaErrorEvent.InfoHandler handler) {
        try {
            Field f = getDeclaredField(MediaPlayer.class, decode('\0', 197, 15).intern());
            OnInfoListener l = (OnInfoListener) f.get(mp);
            // A current listener that is already a MediaErrorEvent means the player was wrapped
            // before, so returning here keeps repeated calls from nesting wrappers.
            if (l instanceof MediaErrorEvent) {
                return;
            }

            // The wrapper keeps the previous listener, which may be null, together with the
            // handler.
            f.set(mp, new MediaErrorEvent(l, handler));
        } catch (Exception e) {
            // A missing field makes getDeclaredField return null, so f.get throws and the error
            // lands here.
            TracebackLogger.logQuietly(decode('\ue722', 83, 12).intern(), decode('\0', 212, 35).intern(), e);
        }
    }

    public static void setOnCompletionListener(MediaPlayer mp, MediaPreparedEvent.CompletionHandler handler) {
        try {
            Field f = getDeclaredField(MediaPlayer.class, decode('\ue801', 247, 21).intern());
            OnCompletionListener l = (OnCompletionListener) f.get(mp);
            // Same wrap-once rule as setOnInfoListener, applied to the completion callback with
            // MediaPreparedEvent.
            if (l instanceof MediaPreparedEvent) {
                return;
            }

            f.set(mp, new MediaPreparedEvent(l, handler));
        } catch (Exception e) {
            TracebackLogger.logQuietly(decode('\ue722', 83, 12).intern(), decode('\0', 268, 41).intern(), e);
        }
    }

    public static void setOnPreparedListener(MediaPlayer mp, MediaCompletionEvent.PreparedHandler handler) {
        try {
            Field f = getDeclaredField(MediaPlayer.class, decode('\ufbb4', 309, 19).intern());
            OnPreparedListener l = (OnPreparedListener) f.get(mp);
            // Same wrap-once rule, applied to the prepared callback with MediaCompletionEvent.
            if (l instanceof MediaCompletionEvent) {
                return;
            }

            f.set(mp, new MediaCompletionEvent(l, handler));
        } catch (Exception e) {
            TracebackLogger.logQuietly(decode('\ue722', 83, 12).intern(), decode('\u9741', 328, 39).intern(), e);
        }
    }

    public static void setOnSeekCompleteListener(MediaPlayer mp, MediaInfoEvent.SeekHandler handler) {
        try {
            Field f = getDeclaredField(MediaPlayer.class, decode('\0', 367, 23).intern());
            OnSeekCompleteListener l = (OnSeekCompleteListener) f.get(mp);
            // Same wrap-once rule, applied to the seek-complete callback with MediaInfoEvent.
            if (l instanceof MediaInfoEvent) {
                return;
            }

            f.set(mp, new MediaInfoEvent(l, handler));
        } catch (Exception e) {
            TracebackLogger.logQuietly(decode('\ue722', 83, 12).intern(), decode('\0', 390, 38).intern(), e);
        }
    }

    private static List<View> getViewsFromField(Class liClass, Object listenerInfo) throws  Exception {
        // Resolved on first use and never reset, so later calls read the field as it was found on
        // the first class passed in.
        if (childViewsField == null) {
            childViewsField = liClass.getDeclaredField(decode('\u40f6', 428, 6).intern());
            childViewsField.setAccessible(true);
        }

        Object obj = childViewsField.get(listenerInfo);
        // A List is returned as it is, an array is wrapped as a fixed-size list, and anything
        // else, including null, gives an empty list.
        if (obj instanceof List) {
            return (List<View>) childViewsField.get(listenerInfo);
        } else if (obj instanceof View[]){
            View[] objArray = (View[]) childViewsField.get(listenerInfo);
            return Arrays.asList(objArray);
        } else {
            return new ArrayList<View>();
        }
    }

    private static Object getListenerInfo(View v) {
        try {
            synchronized (BatteryState.class) {
                // Shares the BatteryState.class lock with the listener field caches.
                if (listenerInfoField == null) {
                    listenerInfoField = getDeclaredField(View.class, decode('\0', 434, 13).intern());
                }
            }

            // Null if the field could not be found or read.
            return listenerInfoField.get(v);
        } catch (Exception ignore) {
        }

        return null;
    }

    private static Field getDeclaredField(Class c, String fieldName) {
        Field f = null;
        try {
            f = c.getDeclaredField(fieldName);
            // setAccessible lets non-public fields be read and written; on failure the error is
            // logged quietly and null is returned, which every caller must handle.
            f.setAccessible(true);
        } catch (Exception ignore) {
            TracebackLogger.logQuietly(decode('\ue722', 83, 12).intern(), decode('\u1f0f', 447, 25).intern(), ignore);
            return null;
        }

        return f;
    }

    // Decodes a string of the given length from the encoded data, starting at offset
    private static String decode(char key, int offset, int length) {
        char[] chars = new char[length];
        int index = 0;
        while (index < length) {
            // Each char is the encoded char at offset+index XORed with index*stringKey (cut to 16
            // bits) and with key; e.g. at index 0 the product is 0, so the first char is just
            // encodedStrings[offset] ^ key. offset+length must stay within encodedStrings.
            chars[index] = (char) (encodedStrings[offset + index] ^ index * stringKey ^ key);
            index++;
        }
        return new String(chars);
    }

}
