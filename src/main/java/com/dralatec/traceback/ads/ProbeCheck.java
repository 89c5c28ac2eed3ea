/*
 * Contract every SDK probe fulfils: identify an ad SDK by name, class and provider info, and wrap
 * an IAgent in an AgentHandle.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

import java.io.UnsupportedEncodingException;

public interface ProbeCheck {
    String getSdkName() throws UnsupportedEncodingException;

    Class getSdkClass();

    ProviderInfo getProviderInfo();

    AgentHandle createAgent(IAgent agent);

    String getAgentName();
}
