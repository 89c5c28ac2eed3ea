/* Stand-in for the Facebook SDK's GraphRequest. The Graph API server is not rebuilt: as on a device that
 * cannot reach it, each request completes on the main thread with a connection error and no body. */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class GraphRequest {

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    private final String graphPath;
    private final HttpMethod httpMethod;
    private final Callback callback;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
        this.graphPath = graphPath;
        this.httpMethod = httpMethod;
        this.callback = callback;
    }

    public void executeAsync() {
        FacebookException error = new FacebookException("Could not connect to the Graph API for " + httpMethod + " " + graphPath);
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(new GraphResponse(null, error)));
    }
}
