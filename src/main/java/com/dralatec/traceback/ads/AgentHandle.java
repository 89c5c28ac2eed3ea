package com.dralatec.traceback.ads;

/** The adapter of one ad network that the registry's descriptors create and the network's scripts call. */
public interface AgentHandle extends FunctionProvider {
    void registerHandlers();

    /** The network SDK's version, as the SDK gives it. */
    String getDefaultName();

    /** The version that the scripts named, else the SDK's own. */
    String getDecodeKey();

    /** A class of the network's SDK by its name. */
    Class loadClass(String name);
}
