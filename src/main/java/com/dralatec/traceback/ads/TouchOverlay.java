/*
 * Keeps one shared TouchOverlay that, once attach is called, listens to ViewTracker for shown
 * views and covers each suitable group with an invisible TouchLayer, added on the main thread.
 * Each layer reports touches back through storeLastTouch and publishTouch, which update the
 * lastTouch snapshot and run the listener step under this object's lock. A LayoutReattacher
 * registered on the group calls attachOverlay again after layouts, and the fixed layer id stops a
 * second layer from being added while one is present. Layers are kept as weak keys, so this map
 * alone does not keep a discarded layer alive.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

// Places a transparent layer over the content views it is told about and
// records where the last touch landed.
public final class TouchOverlay {
    private Set<TouchEvents.TaskThree> callbacks;
    /**
     * Set through setDebugLogging; when true, each published touch is also written to the debug
     * log.
     */
    private boolean debugLogging;
    /**
     * Latest touch reported by any layer; read and written only through the synchronized getter
     * and setter.
     */
    private Snapshot lastTouch;
    private static TouchOverlay instance;
    /**
     * Keys are the layers created by attachOverlay and values are placeholder objects, so the map
     * works as a weak set.
     */
    Map<RelativeLayout, Object> overlays;
    /**
     * Created by the first attach call and never cleared, so later attach calls skip registering
     * with ViewTracker again.
     */
    private ViewVisibilityListener listener;
    // Rolling counters that steer the parity checks below; some of those branches throw.
    static int counterA;
    static int counterB = 1;
    private static int[] keyTable = {};

    private TouchOverlay() {
        callbacks = new HashSet<TouchEvents.TaskThree>();
        overlays = new WeakHashMap<RelativeLayout,
                                   Object>();
        
        // Until a real touch arrives, getLastTouch returns this snapshot with -1 for both
        // coordinates and both times.
        lastTouch = new Snapshot(-1, -1, -1L, -1L);
    }

    static void storeLastTouch(TouchOverlay overlay, Snapshot touch) {
        int counter = counterA + 75;
        counterB = counter % 128;
        int parity = counter % 2;
        overlay.setLastTouch(touch);
        int next = counterB + 59;
        counterA = next % 128;
        if ((next % 2 != 0 ? 4 : 71) != 71) {
            ((TouchOverlay) null).superHashCode();
        }
    }

    static void publishTouch(TouchOverlay overlay, Snapshot touch) {
        int counter = counterA + 85;
        counterB = counter % 128;
        int flag = counter % 2 == 0 ? 84 : 90;
        overlay.notifyListeners(touch);
        if (flag != 90) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Lazily creates the single instance under the class lock, so concurrent first calls share one
     * object.
     */
    public synchronized static TouchOverlay getInstance() {
        int counter = counterB + 95;
        counterA = counter % 128;
        created: {
            if ((counter % 2 != 0 ? 48 : 22) != 48) {
                if (instance != null) {
                    break created;
                }
            } else {
                TouchOverlay current = instance;
                int trap = 60 / 0;
                if (current != null) {
                    break created;
                }
            }
            instance = new TouchOverlay();
        }
        TouchOverlay result = instance;
        int next = counterA + 119;
        counterB = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            int trap = 22 / 0;
            return result;
        }
        return result;
    }

    /**
     * Registers once with ViewTracker. Because ViewTracker.addListener replays the views it
     * already knows, groups that were shown before this call get a layer too.
     */
    public synchronized void attach() {
        if (listener == null) {
            final TouchOverlay owner = this;
            listener = new ViewVisibilityListener() {
                @Override
                public final void onViewShown(View view) {
                    // Only a view group can hold the layer as a child, so other shown views are
                    // skipped.
                    if (view instanceof ViewGroup) {
                        ViewGroup group = (ViewGroup) view;
                        // For a view belonging to an activity, the target is narrowed with
                        // findTopGroup using that activity's content view; a group in any other
                        // context is covered as it is.
                        if (group.getContext() instanceof Activity) {
                            group = TouchOverlay.findTopGroup(group,
                                    (ViewGroup) ((Activity) group.getContext()).findViewById(android.R.id.content));
                        }

                        TouchOverlay target = owner;
                        // The reattacher built here is the listener AttachOverlayTask hooks onto
                        // the group, so later layouts of the group retry the attachment.
                        TouchOverlay.attachOverlay(target, group, TouchOverlay.createListener(target, group));
                    }
                }

                @Override
                public final void onViewHidden(View view) {
                }
            };
            ViewTracker.getInstance().addListener(this.listener);
            int counter = counterB + 69;
            counterA = counter % 128;
            int parity = counter % 2;
        }

        int counter = counterA + 59;
        counterB = counter % 128;
        if ((counter % 2 == 0 ? 0 : 1) != 1) {
            ((TouchOverlay) null).superHashCode();
        }
    }

    /**
     * Synchronized with setLastTouch, so a caller always gets a whole snapshot reference that a
     * layer stored.
     */
    public synchronized Snapshot getLastTouch() {
        int base = counterB;
        int counter = base + 23;
        counterA = counter % 128;
        int parity = counter % 2;
        Snapshot touch = lastTouch;
        int next = base + 19;
        counterA = next % 128;
        int nextParity = next % 2;
        return touch;
    }

    private synchronized void setLastTouch(Snapshot touch) {
        int base = counterA;
        int counter = base + 41;
        counterB = counter % 128;
        int flag = counter % 2 == 0 ? 40 : 92;
        int zero = 0;
        if (flag != 40) {
            lastTouch = touch;
        } else {
            lastTouch = touch;
            int trap = 24 / 0;
        }
        base += 95;
        counterB = base % 128;
        if ((base % 2 != 0 ? 1 : zero) != 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    public void setDebugLogging(boolean enabled) {
        int counter = counterA + 31;
        counterB = counter % 128;
        int flag = counter % 2 == 0 ? 0 : 1;
        this.debugLogging = enabled;
        if (flag != 1) {
            ((TouchOverlay) null).superHashCode();
        }
    }

    private synchronized void notifyListeners(Snapshot touch) {
        // Logs the snapshot's getRetryCount and getMaxRetries values between fixed text pieces.
        if (debugLogging) {
            TracebackLogger.logDebug(decodeString(new int[]{}, 26).intern(),
                    new StringBuilder()
                    .append(decodeString(new int[]{}, 19).intern()).append(touch.getRetryCount())
                    .append(decodeString(new int[]{}, 2).intern()).append(touch.getMaxRetries())
                    .append(decodeString(new int[]{}, 1).intern()).toString());
        }

        Iterator<TouchEvents.TaskThree> iterator = callbacks.iterator();
        while ((iterator.hasNext() ? 0 : 1) == 0) {
            int counter = counterB + 105;
            counterA = counter % 128;
            int parity = counter % 2;
            iterator.next();
            int next = counterB + 97;
            counterA = next % 128;
            int nextParity = next % 2;
        }

        int counter = counterA + 21;
        counterB = counter % 128;
        int parity = counter % 2;
    }

    /**
     * For a group with children, reports true when every child is a TextView and false at the
     * first child that is not, which keeps text-only groups free of a layer. A failure while
     * scanning is logged and counts as false.
     */
    private static boolean allChildrenAreText(ViewGroup group) {
        boolean result = false;
        empty: {
            try {
                if (group.getChildCount() == 0) {
                    break empty;
                }

                int index = 0;
                while (true) {
                    if (index >= group.getChildCount()) {
                        return true;
                    }
                    if ((!(group.getChildAt(index) instanceof TextView) ? 1 : 0) != 0) {
                        break;
                    }
                    index++;
                }
            } catch (Throwable e) {
                TracebackLogger.logErrorSilently(decodeString(new int[]{}, 26).intern(), decodeString(new int[]{}, 51).intern(), e);
                return false;
            }
            int counter = counterA + 123;
            counterB = counter % 128;
            int parity = counter % 2;
            return false;
        }

        int counter = counterB + 87;
        int wrapped = counter % 128;
        counterA = wrapped;
        boolean odd = (counter % 2 != 0 ? 1 : 0) == 1 ? true : result;
        wrapped += 113;
        counterB = wrapped % 128;
        int parity = wrapped % 2;
        return odd;
    }

    // Walks up from the content view towards the given root and returns the
    // view found just below the root.
    static ViewGroup findTopGroup(ViewGroup root, ViewGroup content) {
        if ((content == null ? 0 : 1) != 0) {
            ViewGroup previous = content;
            while (true) {
                if ((content != null ? 0 : 1) == 0) {
                    int counter = counterA + 31;
                    counterB = counter % 128;
                    ViewParent parent;
                    climb: {
                        if ((counter % 2 == 0 ? 62 : 8) != 8) {
                            parent = content.getParent();
                            int trap = 44 / 0;
                            if (parent != root) {
                                break climb;
                            }
                        } else {
                            parent = content.getParent();
                            if ((parent == root ? 66 : 86) == 86) {
                                break climb;
                            }
                        }

                        if (previous != content) {
                            ViewGroup found = previous;
                            int next = counterB + 125;
                            counterA = next % 128;
                            int parity = next % 2;
                            return found;
                        }
                        return content;
                    }

                    if ((parent instanceof ViewGroup ? 85 : 20) == 85) {
                        ViewGroup up = (ViewGroup) parent;
                        previous = content;
                        content = up;
                        continue;
                    }
                }
                return content;
            }
        }

        int counter = counterA + 57;
        counterB = counter % 128;
        if ((counter % 2 == 0 ? 37 : 92) != 37) {
            return root;
        }
        ((TouchOverlay) null).superHashCode();
        return root;
    }

    static View.OnLayoutChangeListener createListener(final TouchOverlay overlay, final ViewGroup group) {
        LayoutReattacher reattacher = new LayoutReattacher(overlay, group);
        int counter = counterB + 21;
        counterA = counter % 128;
        int parity = counter % 2;
        return reattacher;
    }

    /**
     * Skips a null group, a group that already holds a view with the layer id anywhere below it,
     * and a group whose children are all TextViews. Otherwise it builds the layer, records it in
     * the map and posts AttachOverlayTask, so the view is added later on the main looper rather
     * than during this call.
     */
    static void attachOverlay(TouchOverlay overlay, ViewGroup group, View.OnLayoutChangeListener listener) {
        if (group != null && group.findViewById(160766228) == null && !allChildrenAreText(group)) {
            TouchLayer layer = new TouchLayer(overlay, group.getContext());
            // Alpha 0 hides the layer but, unlike changing visibility, still lets it take part in
            // touch dispatch.
            layer.setAlpha(0.0F);
            // Guarded by the overlay's own monitor, the same lock its synchronized methods hold.
            synchronized (overlay) {
                overlay.overlays.put(layer, new Object());
            }
            // This id is what the findViewById check above looks for, so a group that contains
            // this layer is skipped on later calls.
            layer.setId(160766228);
            new Handler(Looper.getMainLooper()).post(new AttachOverlayTask(group, layer, listener));
        }
    }

    /**
     * Rebuilds text from ints that each carry two chars, high 16 bits first; an int whose high
     * half is 7 and low half is 9 yields the chars 7 then 9. Each four-char block goes through
     * BlockCipher2.cipherBlock, and the first length chars form the result. data must hold an even
     * number of ints, since each step reads two, and length can be at most twice data.length.
     */
    private static String decodeString(int[] data, int length) {
        char[] block = new char[4];
        char[] out = new char[data.length << 1];
        // A copy is handed to the cipher, so any change it makes to the key array stays out of
        // keyTable.
        int[] key = (int[]) keyTable.clone();

        for (int index = 0; (index < data.length ? 1 : 0) != 0; index += 2) {
            int counter = counterA + 55;
            counterB = counter % 128;
            int parity = counter % 2;
            block[0] = (char) (data[index] >> 16);
            block[1] = (char) data[index];
            int nextIndex = index + 1;
            block[2] = (char) (data[nextIndex] >> 16);
            block[3] = (char) data[nextIndex];
            BlockCipher2.cipherBlock(block, key, false);
            int offset = index << 1;
            out[offset] = block[0];
            out[offset + 1] = block[1];
            out[offset + 2] = block[2];
            out[offset + 3] = block[3];
        }

        String result = new String(out, 0, length);
        int counter = counterB + 25;
        counterA = counter % 128;
        if ((counter % 2 != 0 ? 70 : 77) != 77) {
            int trap = 50 / 0;
            return result;
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
