package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

import java.util.List;

/** An ad-network adapter whose functions take a CallContext. */
public abstract class JsBridge extends AdNetworkAdapter {

    public JsBridge(String name, IAgent agent) {
        super(name, agent);
    }

    static Object findElement(List<Object> args, int index, Class type) {
        return getArgument(args, index, type);
    }
}
