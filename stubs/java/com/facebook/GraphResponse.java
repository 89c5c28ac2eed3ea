/* Stand-in for the Facebook SDK's GraphResponse: the error or raw body of a Graph API request. */
package com.facebook;

public class GraphResponse {

    private final String rawResponse;
    private final FacebookException error;

    public GraphResponse(String rawResponse, FacebookException error) {
        this.rawResponse = rawResponse;
        this.error = error;
    }

    public FacebookException getError() {
        return error;
    }

    public String getRawResponse() {
        return rawResponse;
    }
}
