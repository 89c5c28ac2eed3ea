package com.dralatec.traceback.ads;

import org.json.JSONObject;

/** A part of the remote config: its JSON, read through the config it came with. */
public abstract class JsonConfigBase {
    private RemoteConfig remote;
    private JSONObject json = new JSONObject();

    final void bind(RemoteConfig remote) {
        this.remote = remote;
    }

    final RemoteConfig getRemote() {
        return remote;
    }

    public synchronized void loadFromJson(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }

    final synchronized JSONObject getJson() {
        return json;
    }
}
