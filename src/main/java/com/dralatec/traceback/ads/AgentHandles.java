package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * The Unity adapters that UnityProbeChecks creates. The first commit holds none of their handlers or
 * class names, so they register only the base handlers.
 */
final class AgentHandles {
    static final class ServicesHandle extends AgentBridge {
        ServicesHandle(String name, IAgent agent) {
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

    static final class AdUnitHandle extends AgentBridge {
        AdUnitHandle(String name, IAgent agent) {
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
}
