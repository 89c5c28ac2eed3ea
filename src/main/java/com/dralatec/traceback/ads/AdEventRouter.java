package com.dralatec.traceback.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.dralatec.traceback.ConnectorAdListener;
import com.dralatec.traceback.DralatecConnector;
import com.dralatec.traceback.IAgent;
import com.dralatec.traceback.SafeRunnable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Runs one item of a connector's script: its functions get the router as their context, calls that the script
 * does not define go to the SDK's own functions, then to the network's adapter.
 */
public final class AdEventRouter implements ConnectorAdListener, CallContext, EventDispatcher3, FunctionProvider {
    private final DralatecConnector connector;
    private JsBridgeDispatcher builtIns;
    private AgentHandle adapter;
    private AdNode node;
    private Scope scope;
    private JSONObject currentJson = new JSONObject();

    AdEventRouter(DralatecConnector connector, JsBridgeDispatcher builtIns, AgentHandle adapter, AdNode node, Scope root) {
        this.connector = connector;
        this.builtIns = builtIns;
        this.adapter = adapter;
        this.node = node;
        this.scope = new Scope(root);
    }

    public DralatecConnector getConnector() {
        return connector;
    }

    public Context getContext() {
        return connector.getContext();
    }

    public IAgent getAgent() {
        return connector.getAgent();
    }

    /** The ad data that the item's functions built so far. */
    public synchronized JSONObject getCurrentJson() {
        return currentJson;
    }

    /** Runs the task on the connector thread: now, when called on it. */
    public void runOnConnectorThread(SafeRunnable task) {
        if (Looper.myLooper() == getAgent().getConnectorHandler().getLooper()) {
            task.run();
        } else {
            getAgent().getConnectorHandler().post(task);
        }
    }

    public String getLogTag() {
        return getConnector().getSdkName();
    }

    /** The item's script functions. */
    public AdNode getConfig() {
        return node;
    }

    public ActionDefinition getAdUnit(String name) {
        return node.获取配置(name);
    }

    public ActionDefinition getHandler(String name) {
        return node.获取配置(name);
    }

    /** The scope that the item's functions run in. */
    public Scope getDataSource() {
        return scope;
    }

    public FunctionProvider getProvider() {
        return this;
    }

    /** A call that the script does not define: the SDK's functions first, then the adapter's. */
    @Override
    public Object invoke(AdEventRouter router, String name, List<Object> args, Scope scope) {
        if (builtIns.has(name)) {
            return builtIns.invoke(router, name, args, scope);
        }
        return adapter.invoke(router, name, args, scope);
    }

    /** A call goes out on the connector thread. */
    public void prepareInvoke() {
        if (Looper.myLooper() != getAgent().getConnectorHandler().getLooper()) {
            TraceLogger.logError(getLogTag(), Thread.currentThread().getName(), (Throwable) null);
        }
    }

    /** The class of the name, as the network's adapter knows it. */
    public AdEventRouter getResolver() {
        return this;
    }

    public AdEventRouter getClassResolver() {
        return this;
    }

    public Class resolve(String name) {
        return adapter.loadClass(name);
    }

    public Class lookup(String name) {
        return adapter.loadClass(name);
    }

    /**
     * Runs the item's function of the name, with the arguments; when it is required and missing, says so.
     * The item's functions run on the connector thread: a listener tells the router of its event on the main
     * thread first, and again on the connector thread, where the function runs.
     */
    void dispatchAd(String name, boolean onMainThread, boolean required, List<Object> args) {
        if (onMainThread) {
            return;
        }
        ActionDefinition function = node.获取配置(name);
        if (function == null) {
            if (required) {
                TraceLogger.logError(getLogTag(), name, (Throwable) null);
            }
            return;
        }
        function.execute(scope, this, new ArrayList<>(args));
    }

    void dispatchEvent(String name, boolean onMainThread, boolean required, List<Object> args) {
        dispatchAd(name, onMainThread, required, args);
    }

    static boolean isActivityListed(Activity activity, List<String> names) {
        return names != null && names.contains(activity.getClass().getName());
    }

    /** A callback of an adapter's listener: its function runs on the connector thread. */
    @Override
    public void dispatch(final String functionName, final List<Object> args) {
        runOnConnectorThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                dispatchAd(functionName, false, true, args);
            }
        });
    }

    @Override
    public void dispatchEvent(String functionName, List<Object> args) {
        dispatch(functionName, args);
    }

    /** The script reads the connector's web view script when it needs it. */
    @Override
    public void onWebViewJsReady() {
    }

    /** The router holds no registrations: the listeners that its functions set go with their views and players. */
    @Override
    public void unregisterFromAllEvents() {
    }

    @Override
    public void broadcastEvent(String eventName, List<Object> args) {
        dispatch(eventName, args);
    }

    @Override
    public void release() {
        adapter = null;
        node = null;
    }
}
