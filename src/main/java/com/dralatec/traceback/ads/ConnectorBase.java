/*
 * Base for ad-network connectors that holds a shared application context, an agent, a remote JSON
 * config, the JavaScript to inject into web views and a list of ad listeners. Each load method
 * first stores the value passed in, then whatever the agent returns right away, then the agent's
 * later callback result. Synchronized store and read methods guard the config and script fields.
 * shutdown releases every listener and clears the list on the main thread.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.text.TextUtils;

import com.dralatec.traceback.ConnectorAdListener;
import com.dralatec.traceback.IAgent;
import com.dralatec.traceback.SafeRunnable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ConnectorBase implements Tracker2 {
    // tag for logging.
    public static final String TAG = "DralatecConnectorInternal";
    private static char[] encodedChars = {};
    private static long decodeKey = 5302845711113578409L;
    private Context context;
    private IAgent agent;
    private JSONObject remoteConfig;
    private List<ConnectorAdListener> adListeners;
    private String webViewJs;

    public Context getContext() {
        return this.context;
    }

    public IAgent getAgent() {
        return this.agent;
    }

    public void addAdListener(ConnectorAdListener connectorAdListener) {
        this.adListeners.add(connectorAdListener);
    }

    public void loadWebViewJs(String str) {
        storeWebViewJs(str);
    }

    public void loadWebViewJs(String str, String str2, String str3) {
        storeWebViewJs(str);
        final ConnectorBase connectorBase = this;
        // The agent's immediate return value is stored first; listeners hear onWebViewJsReady only
        // from the callback. Empty values are ignored, so an empty immediate return keeps the
        // script already stored.
        this.storeWebViewJs(this.getAgent().getWebViewJs(str2, str3, new StringCallback() {
            @Override
            public final void onResult(String str4) {
                connectorBase.storeWebViewJs(str4);
                for (ConnectorAdListener connectorAdListener : connectorBase.adListeners) {
                    connectorAdListener.onWebViewJsReady();
                }
            }
        }));
    }

    protected final synchronized String getWebViewJs2() {
        return this.webViewJs;
    }

    public void loadRemoteConfig(String str, String str2, String str3) {
        storeRemoteConfig(str);
        final ConnectorBase connectorBase = this;
        // Same three-step order as the script load; an empty or unparsable result leaves the
        // earlier config in place.
        this.storeRemoteConfig(this.getAgent().getConfig(str2, str3, new StringCallback() {
            @Override
            public final void onResult(String str4) {
                connectorBase.storeRemoteConfig(str4);
            }
        }));
    }

    protected final synchronized JSONObject getMergedConfig() {
        // Entries of the remote config are copied into the object made from the agent's common
        // config, so remote keys are added on top of the common ones.
        JSONObject copyJSONObject = getAgent().copyJSONObject(getAgent().getCommonConfig());
        getAgent().copyJSONEntries(copyJSONObject, this.remoteConfig);
        return copyJSONObject;
    }

    @Override
    public void shutdown() {
        final ConnectorBase connectorBase = this;
        for (ConnectorAdListener connectorAdListener : this.adListeners) {
            connectorAdListener.unregisterFromAllEvents();
            connectorAdListener.release();
        }
        // Listeners are released on the calling thread, but the list itself is only emptied later
        // on the main thread.
        HandlerUtils.runOnMainThread(new SafeRunnable() {
            @Override
            public final void safeRun() {
                connectorBase.adListeners.clear();
            }
        });
    }

    protected ConnectorBase(Context context, IAgent iAgent) {
        // The application context is kept rather than the given one, so an activity passed in is
        // not held.
        this.context = context.getApplicationContext();
        this.agent = iAgent;
        this.adListeners = new ArrayList<>();
        // Starts as an empty object so getMergedConfig works before any remote config is loaded.
        this.remoteConfig = new JSONObject();
    }

    public abstract String getSdkVersion();

    public String getFullSdkVersion() {
        return getSdkVersion();
    }

    public List<String> getAdFields() {
        return new ArrayList<>(0);
    }

    private synchronized void storeWebViewJs(String str) {
        if (!TextUtils.isEmpty(str)) {
            this.webViewJs = str;
        }
    }

    private synchronized void storeRemoteConfig(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        try {
            this.remoteConfig = new JSONObject(str);
        } catch (JSONException e) {
            // On a parse failure the error is logged and the previous remoteConfig stays in use.
            TracebackLogger.logQuietly(getString0(23, '\u1fec', 0).intern(), getString0(33, '\u0a28', 23).intern(), e);
        }
    }

    protected final synchronized List<ConnectorAdListener> getAdListeners() {
        List<ConnectorAdListener> arrayList;
        if (this.adListeners != null) {
            // A copy is returned, so callers can iterate while listeners are added or the list is
            // cleared.
            arrayList = new ArrayList<>(this.adListeners);
        } else {
            arrayList = new ArrayList<>();
        }
        return arrayList;
    }

    // Decodes an obfuscated string from the encoded character table.
    private static String getString0(int length, char key, int offset) {
        char[] cArr = new char[length];
        for (int i = 0; i < length; i++) {
            // Each output char is the table char at offset + i, XORed with i times decodeKey and
            // with key, then cut to 16 bits.
            cArr[i] = (char) (int) (encodedChars[offset + i] ^ i * decodeKey ^ key);
        }
        return new String(cArr);
    }
}
