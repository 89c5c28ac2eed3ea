/*
 * Links incoming JSON event payloads to an on-screen history panel and shows a chosen entry's
 * details in a dialog. The constructor builds one RemoteConfig from the filter object and gives it
 * to both a TraceEventParser and a JsonValueMatcher. attachToActivity creates the HistoryPanel
 * once and puts it into the activity's content view. handleResponse drops payloads the enabled
 * matcher rejects, parses the rest and posts a FeedItem to the main thread for the panel. onEvent,
 * the EventCallback hook, opens an AlertDialog of the item's key/value pairs while an activity is
 * attached, and detachFromActivity clears the activity and removes the panel.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import org.json.JSONObject;

/**
 * Attaches a history overlay to the current activity's content view,
 * feeds it parsed events, and shows an entry's key/value details in a dialog.
 */
public final class ReportDialog implements EventCallback {

    /**
     * decodeSeed is XOR-ed into every char decode produces; the static initializer sets it through
     * resetSeed before any decode runs.
     */
    private static long decodeSeed;
    static int stepCounter = 1;
    /**
     * Bound to the main looper so panel updates run on the UI thread whatever thread calls
     * handleResponse.
     */
    private static Handler mainHandler;
    static int stepRemainder;
    private Activity activity;
    /**
     * Created lazily in attachToActivity and kept after detach, so later attaches reuse the same
     * panel instance.
     */
    HistoryPanel overlay;
    private TraceEventParser parser;
    private JsonValueMatcher gate;

    static {
        resetSeed();
        mainHandler = new Handler(Looper.getMainLooper());
        int step = stepCounter + 57;
        stepRemainder = step % 128;
    }

    /**
     * Reads the overlay for a runnable posted to the main thread.
     */
    static HistoryPanel overlayOf(ReportDialog dialog) {
        int step = stepCounter + 89;
        stepRemainder = step % 128;
        HistoryPanel panel = dialog.overlay;
        if (step % 2 != 0) {
            ((ReportDialog) null).baseHashCode();
        }
        int next = stepCounter + 65;
        stepRemainder = next % 128;
        return panel;
    }

    public ReportDialog(JSONObject eventFilter) {
        // Parser and matcher share this single RemoteConfig, so both read one configuration built
        // from eventFilter.
        RemoteConfig cfg = new RemoteConfig(eventFilter);
        parser = new TraceEventParser(cfg);
        gate = new JsonValueMatcher(cfg);
    }

    public final void handleResponse(JSONObject payload) {
        int step = stepCounter + 59;
        stepRemainder = step % 128;

        boolean filtering = gate.getEnabled();
        if (step % 2 != 0) {
            ((ReportDialog) null).baseHashCode();
        }
        // When the matcher is disabled, every non-null payload passes; when enabled, a
        // non-matching payload becomes null and is neither parsed nor shown.
        if (filtering) {
            if (!gate.matches(payload)) {
                payload = null;
            }
        }

        if (payload != null) {
            TraceEvent event = parser.parse(payload);
            // A payload arriving before attachToActivity has created the panel is parsed but then
            // discarded.
            if (overlay != null) {
                // The FeedItem is built on the calling thread and captured as final, so the
                // Runnable only hands it over.
                final FeedItem item = new FeedItem(
                        event.eventName, event.source,
                        event.detail, event.timestamp, event.payload);
                mainHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        overlayOf(ReportDialog.this).addEntry(item);
                    }
                });
                int next = stepRemainder + 51;
                stepCounter = next % 128;
            }
        }
    }

    public final void attachToActivity(Activity a) {
        int step = stepRemainder + 13;
        int remainder = step % 128;
        stepCounter = remainder;

        activity = a;

        ViewGroup layer;
        // A null activity leaves layer null, so nothing is added; otherwise the activity's content
        // frame is used.
        if (a == null) {
            layer = null;
        } else {
            remainder += 111;
            stepRemainder = remainder % 128;
            layer = (ViewGroup) a.findViewById(android.R.id.content);
        }
        // The panel is added only when no view in the content layer carries the decoded tag.
        if (layer != null && layer.findViewWithTag(decode("").intern()) == null) {
            int next = stepRemainder + 29;
            stepCounter = next % 128;

            if (overlay == null) {
                overlay = new HistoryPanel(layer.getContext(), this);
            }

            // A View can have only one parent and addView throws IllegalStateException otherwise,
            // so the panel leaves its previous container first.
            ViewGroup parent = (ViewGroup) overlay.getParent();
            if (parent != null) {
                int inner = stepCounter + 105;
                stepRemainder = inner % 128;
                parent.removeView(overlay);
                if (inner % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
            }
            layer.addView(overlay);
        }
    }

    public final void detachFromActivity(Activity a) {
        int base = stepCounter;
        int step = base + 107;
        stepRemainder = step % 128;

        // Cleared before anything else, so onEvent stops opening dialogs even when a is null.
        activity = null;

        ViewGroup layer;
        if (a != null) {
            base += 89;
            stepRemainder = base % 128;
            layer = (ViewGroup) a.findViewById(android.R.id.content);
            if (base % 2 != 0) {
                int fault = 24 / 0;
            }
            int next = stepCounter + 79;
            stepRemainder = next % 128;
        } else {
            layer = null;
        }

        // Only removes the panel from the view tree; overlay stays set, so the next attach re-adds
        // the same instance.
        HistoryPanel panel = overlay;
        if (panel != null && layer != null) {
            int next = stepCounter + 111;
            stepRemainder = next % 128;
            layer.removeView(panel);
            if (next % 2 != 0) {
                ((ReportDialog) null).baseHashCode();
            }
        }
    }

    @Override
    public final void onEvent(FeedItem item) {
        // Without an attached activity there is no context for the dialog, so the event is
        // ignored.
        if (!(activity == null)) {
            final KeyValueLists lists = item.getPayload();
            TextPairAdapter adapter = new TextPairAdapter(
                    activity, lists);

            int theme;
            // Material themes exist from API 21, so older devices get the device-default light
            // dialog theme.
            if (Build.VERSION.SDK_INT < 21) {
                theme = android.R.style.Theme_DeviceDefault_Light_Dialog;
            } else {
                int step = stepCounter + 63;
                stepRemainder = step % 128;
                theme = android.R.style.Theme_Material_Light_Dialog_Alert;
            }

            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity, theme);
            // A null click listener plus the list settings below make the rows display-only, with
            // no click action or selection highlight.
            builder.setAdapter(adapter, null);
            AlertDialog builtDialog = builder.create();
            builtDialog.setTitle(decode("").intern());
            builtDialog.setCancelable(true);
            // -1 is DialogInterface.BUTTON_POSITIVE; its listener only dismisses the dialog.
            builtDialog.setButton(-1, decode("").intern(), new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            // 0xffcccccc is an opaque light grey divider drawn 1 pixel high; the selector uses
            // colour 0, which is fully transparent.
            builtDialog.getListView().setDivider(new ColorDrawable(0xffcccccc));
            builtDialog.getListView().setClickable(false);
            builtDialog.getListView().setDividerHeight(1);
            builtDialog.getListView().setItemsCanFocus(false);
            builtDialog.getListView().setSelector(new ColorDrawable(0));
            builtDialog.show();
            int step = stepCounter + 69;
            stepRemainder = step % 128;
        }
    }

    /**
     * Decodes an inline constant: the first char is the key, every other
     * char is XOR-ed with its index times the key and the seed.
     */
    private static String decode(String encoded) {
        char[] chars = null;
        if (encoded != null) {
            int step = stepRemainder + 83;
            stepCounter = step % 128;
            chars = encoded.toCharArray();
        }

        // The first char is the per-string key, so the output is one char shorter than the input.
        char lead = chars[0];
        char[] res = new char[chars.length - 1];

        for (int i = 1; i < chars.length; i++) {
            // Multiplication binds before XOR: for i = 2 with lead L the result is chars[2] ^ (2 *
            // L) ^ decodeSeed, computed as a long and cut to its low 16 bits by the char cast.
            res[i - 1] = (char) (chars[i] ^ i * lead ^ decodeSeed);
        }

        String result = new String(res);

        int step = stepRemainder + 105;
        stepCounter = step % 128;
        if (step % 2 == 0) {
            int fault = 40 / 0;
        }

        return result;
    }

    /**
     * Package-visible, so other classes in the package can restore the fixed seed; the static
     * initializer calls it first.
     */
    static void resetSeed() {
        decodeSeed = 7427753693384301362L;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
