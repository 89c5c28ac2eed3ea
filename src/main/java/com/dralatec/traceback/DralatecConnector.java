package com.dralatec.traceback;

import android.content.Context;

import com.dralatec.traceback.ads.ConnectorBase;

import java.util.List;

/**
 * A connector to one ad network, run by the SDK's scripts: what the network's script says of it, and the
 * names that the ad manager and the listeners ask it by.
 */
public abstract class DralatecConnector extends ConnectorBase {
    private DralatecAdsCustomData adsCustomData;

    protected DralatecConnector(Context context, IAgent agent) {
        super(context, agent);
    }

    /** Starts the connector's listeners. */
    public abstract void setupAds();

    /** The network's name, as its script gives it. */
    public abstract String getSdkName();

    public abstract String getAdType();

    public abstract String getAdUrl();

    /** The version of the network's script. */
    public abstract String getAdVersion();

    /** The network SDK's version, as its adapter finds it. */
    public abstract String getConnectorName();

    public abstract String getSdkKey();

    public abstract String getSdkHash();

    /** Tells the connector's listeners of an event of the SDK. */
    public abstract void broadcastEvent(String eventName, List<Object> args);

    public String getAdId() {
        return getSdkName();
    }

    public String getSdkVersion() {
        return getConnectorName();
    }

    /** The least SDK version that the network's script needs. */
    public String getMinVersion() {
        return getAdVersion();
    }

    public String getWebViewJs() {
        return getWebViewJs2();
    }

    public void setAdsCustomData(DralatecAdsCustomData adsCustomData) {
        this.adsCustomData = adsCustomData;
    }

    // The connector as the ad manager tracks it.
    @Override
    public String getName() {
        return getSdkName();
    }

    @Override
    public String getToken() {
        return getAdId();
    }

    @Override
    public String getTag() {
        return getAdType();
    }

    @Override
    public String getEndpoint() {
        return getSdkVersion();
    }

    @Override
    public String getAppKey() {
        return getSdkKey();
    }

    @Override
    public String getSecret() {
        return getSdkHash();
    }

    @Override
    public String getSessionId() {
        return getAdUrl();
    }

    @Override
    public void sendBatch(String type, List<Object> body) {
        broadcastEvent(type, body);
    }

    @Override
    public void flush() {
        setupAds();
    }
}
