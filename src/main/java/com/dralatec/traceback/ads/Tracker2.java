/*
 * Declares a tracker's name, token, endpoint, key and session accessors plus batch sending,
 * flushing and shutdown, with no behavior of its own.
 */
package com.dralatec.traceback.ads;

import java.util.List;

public interface Tracker2 {
    String getName();

    public String getToken();

    public String getTag();

    public String getEndpoint();

    public String getAppKey();

    public String getSecret();

    public String getSessionId();

    public void sendBatch(String type, List<Object> body);

    public void flush();

    public void shutdown();
}
