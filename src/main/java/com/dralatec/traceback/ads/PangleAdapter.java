package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * The Pangle adapter that PangleProbeCheck creates. The first commit holds none of its handlers or class names,
 * so it registers only the base handlers.
 */
final class PangleAdapter extends AgentBridge {
    PangleAdapter(String name, IAgent agent) {
        super(name, agent);
    }

    @Override
    public String getKind() {
        return null;
    }

    @Override
    Class loadType(String name) {
        return null;
    }

    @Override
    Map<String, Handler2> createHandlers() {
        return new HashMap<>();
    }
}
