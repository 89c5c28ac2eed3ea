package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

/** An ad-network adapter whose functions take an EventDispatcher3. */
public abstract class AdapterBase extends AgentBridge {

    public AdapterBase(String name, IAgent agent) {
        super(name, agent);
    }
}
