/*
 * Connects a JSON configuration to an on-screen overlay panel and a details dialog. The
 * constructor builds one RemoteConfig and shares it between a ConfigParser and a JsonValueMatcher.
 * loadConfig filters a report through the matcher when it is enabled, parses it and posts a
 * CacheEntry to the main thread, where ReportPoster adds it to the overlay. Reports are dropped
 * while no overlay exists, so attachToActivity must run first; it creates the overlay once, moves
 * it into the activity's content view and records the activity. detachFromActivity takes the
 * overlay out again and clears the activity, and showReport does nothing while no activity is
 * recorded.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import org.json.JSONObject;

/**
 * Main controller class that handles configuration, lifecycle, and report display logic.
 */
public final class TracebackPresenter implements Config {

    static int stepCounter = 1;
    static int flowIndex;
    static void initStatics() {
        seed = 1118979372953195611L;
    }
    private static long seed;

    static {
        initStatics();
        mainHandler = new Handler(Looper.getMainLooper());
        int i = stepCounter + 29;
        flowIndex = i % 128;
        if (!(i % 2 == 0)) {
            try {
                int i2 = 88 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Bound to the main looper in the static block, so posts from any thread run on the UI thread.
     */
    private static Handler mainHandler;
    /**
     * Set by attachToActivity and cleared by detachFromActivity; showReport needs it non-null.
     */
    private Activity activity;
    private ConfigParser parser;
    private JsonValueMatcher validator;
    /**
     * Package-private so ReportPoster can reach it; one panel instance is kept and reused across
     * attaches.
     */
    ExpandablePanel overlay;

    /**
     * Initializes the controller with provided configuration.
     */
    public TracebackPresenter(JSONObject config) {
        RemoteConfig cfg = new RemoteConfig(config);
        parser = new ConfigParser(cfg);
        validator = new JsonValueMatcher(cfg);
    }

    /**
     * Parses a report and, if it passes the validator, posts it to the overlay.
     *
     * @param report JSON object containing report data.
     */
    public final void loadConfig(JSONObject report) {
        int i = stepCounter + 1;
        flowIndex = i % 128;
        boolean check = i % 2 == 0;

        JSONObject ref = report;
        // With the matcher disabled every report goes on; with it enabled a report that does not
        // match is dropped.
        if (validator.getEnabled()) {
            int i2 = flowIndex + 17;
            stepCounter = i2 % 128;
            int i3 = i2 % 2;
            if (!validator.matches(report)) {
                ref = null;
            }
        }

        if (ref != null) {
            int j = stepCounter + 9;
            flowIndex = j % 128;
            int p = j % 2;
            TraceEntry pr;
            ExpandablePanel panel;
            if (!(p == 0)) {
                pr = parser.parse(ref);
                panel = overlay;
                int length = ((Object[]) null).length;
            } else {
                pr = parser.parse(ref);
                panel = overlay;
            }
            // The overlay is checked on the calling thread and the entry is fully built here, so
            // the posted runnable only adds it.
            if (panel != null) {
                CacheEntry data = new CacheEntry(pr.message, pr.tag, pr.source, pr.timestamp, pr.details);
                ReportPoster poster = new ReportPoster(this, data);
                mainHandler.post(poster);
            }
        }
        int k = flowIndex + 125;
        stepCounter = k % 128;
        if (k % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Attaches overlay to activity UI.
     *
     * @param container Activity to bind overlay to.
     */
    public final void attachToActivity(Activity container) {
        // The activity is recorded even when the content view lookup below fails.
        activity = container;
        ViewGroup root = null;

        if (container != null) {
            int i = stepCounter + 101;
            flowIndex = i % 128;
            if (i % 2 != 0) {
                root = (ViewGroup) container.findViewById(android.R.id.content);
                int w = 15 / 0;
            } else {
                root = (ViewGroup) container.findViewById(android.R.id.content);
            }
        }

        if (root == null) {
            return;
        }

        // Skip when the content view already holds the tagged view
        if (root.findViewWithTag(decodeString("").intern()) != null) {
            return;
        }

        int i2 = stepCounter + 3;
        flowIndex = i2 % 128;
        int v = i2 % 2;

        // Created once with the content view's context and this presenter; later attaches reuse
        // the same panel.
        if (overlay == null) {
            overlay = new ExpandablePanel(root.getContext(), this);
        }

        ViewGroup p = (ViewGroup) overlay.getParent();

        // A view can have only one parent, and addView throws IllegalStateException while the
        // panel still sits in a previous activity's content view, so it is removed first.
        if (p != null) {
            int q = flowIndex + 99;
            stepCounter = q % 128;
            boolean test = q % 2 == 0;
            if (test) {
                p.removeView(overlay);
                int length = ((Object[]) null).length;
            } else {
                p.removeView(overlay);
            }
        }

        root.addView(overlay);
    }

    /**
     * Removes overlay from UI.
     *
     * @param target Current target activity.
     */
    public final void detachFromActivity(Activity target) {
        // Clears the recorded activity whatever target is passed; the panel is removed only when
        // it exists and target's content view is found, and it is kept for a later attach.
        int i = stepCounter + 97;
        flowIndex = i % 128;
        ViewGroup holder = null;

        boolean condition = (i % 2 != 0);
        if (!condition) {
            activity = null;
            if (target != null) {
                holder = (ViewGroup) target.findViewById(android.R.id.content);
            }
        } else {
            activity = null;
            int length = ((Object[]) null).length;
            boolean q = target == null;
            if (!q) {
                holder = (ViewGroup) target.findViewById(android.R.id.content);
            }
        }

        if (overlay != null && holder != null) {
            int j = flowIndex + 119;
            stepCounter = j % 128;
            int r = j % 2;
            holder.removeView(overlay);
        }

        int i2 = stepCounter + 45;
        flowIndex = i2 % 128;
        int k = i2 % 2;
    }

    /**
     * Shows a details dialog for the provided report data.
     *
     * @param arg Entry containing detail list.
     */
    @Override
    public final void showReport(CacheEntry arg) {
        int i = stepCounter + 37;
        flowIndex = i % 128;
        int i2 = i % 2;
        Activity ref = activity;
        // With no attached activity the call returns without showing anything.
        if (ref != null) {
            ListPair pairs = arg.getSource();
            DetailListAdapter arr = new DetailListAdapter(ref, pairs);
            int theme = 0;
            // API 21 and later use the Material light alert theme; older devices fall back to the
            // device default light dialog.
            boolean p = Build.VERSION.SDK_INT >= 21;
            if (p) {
                int k = flowIndex + 73;
                stepCounter = k % 128;
                int qq = k % 2;
                if (qq == 0) {
                    int x = 82 / 0;
                }
                theme = android.R.style.Theme_Material_Light_Dialog_Alert;
            } else {
                theme = android.R.style.Theme_DeviceDefault_Light_Dialog;
            }
            AlertDialog.Builder b = new AlertDialog.Builder(activity, theme);
            // A null listener means tapping a row does nothing; the list settings below also turn
            // off row clicks, focus and the highlight.
            b.setAdapter(arr, null);
            AlertDialog dialog = b.create();
            dialog.setTitle(decodeString("").intern());
            dialog.setCancelable(true);
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, decodeString("").intern(), new DialogButtonListener());
            // getListView is only available after create(); rows are split by a 1 px light gray
            // divider.
            dialog.getListView().setDivider(new ColorDrawable(Color.LTGRAY));
            dialog.getListView().setClickable(false);
            dialog.getListView().setDividerHeight(1);
            dialog.getListView().setItemsCanFocus(false);
            dialog.getListView().setSelector(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        }
    }

    // Decodes a string: mixes it with the seed, then XORs each char from index 4 on.
    private static String decodeString(String in) {
        Object val;
        int i = stepCounter + 97;
        flowIndex = i % 128;

        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
            if (in != null) {
                val = in.toCharArray();
            } else {
                val = in;
            }
        } else {
            if (in != null) {
                val = in.toCharArray();
            } else {
                val = in;
            }
        }

        char[] arr = (char[]) val;
        arr = CharMixer2.mix(seed, arr);
        int idx = 4;

        while (idx < arr.length) {
            int i3 = flowIndex + 15;
            stepCounter = i3 % 128;
            int s = i3 % 2;
            if (s == 0) {
                int k = idx % 3;
                arr[idx] = (char) ((arr[idx] & arr[idx << 5]) - (k & seed));
                idx += 34;
            } else {
                // Each char from index 4 on is XORed with one of the first four chars, picked by
                // index mod 4, and with (index - 4) times the seed, truncated to 16 bits.
                int a = idx;
                int modIndex = a % 4;
                char s1 = arr[a];
                char s2 = arr[modIndex];
                long s3 = (a - 4) * seed;
                char sf = (char) (s1 ^ s2 ^ s3);
                arr[a] = sf;
                idx += 1;
            }
        }

        char[] chartmp = arr;
        int restMin = 4;
        int len = chartmp.length - 4;
        // The first four chars of the mixed array are left out of the returned string.
        return new String(chartmp, restMin, len);
    }

}
