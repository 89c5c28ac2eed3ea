/*
 * Builds one network request per call and routes its reply to the caller's listener according to
 * the listener's type. sendRequest logs the endpoint and body, fills the NetworkRequest obtained
 * from Syrira with path, method, params, body and a callback, and then executes it. On success the
 * callback gives a JSONEventListener a JSONObject, a StringListener the raw text, and a
 * ResponseListener either a model parsed into responseClass or null when no class is given. On
 * error only a ResponseListener is told.
 */
package com.syrira.syriraSDK.network;

import com.syrira.syriraSDK.Syrira;
import com.syrira.syriraSDK.api.EventListener;
import com.syrira.syriraSDK.api.JSONEventListener;
import com.syrira.syriraSDK.api.ResponseListener;
import com.syrira.syriraSDK.api.StringListener;
import com.syrira.syriraSDK.json.JsonParseException;
import com.syrira.syriraSDK.json.JsonParser;
import com.syrira.syriraSDK.log.Logger;
import com.syrira.syriraSDK.network.request.HttpMethod;
import com.syrira.syriraSDK.network.request.NetworkRequest;
import com.syrira.syriraSDK.network.request.RequestCallback2;
import com.syrira.syriraSDK.network.request.RequestType;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseRequest {

    /**
     * responseClass may be null when no model is expected, and a null listener means the reply is
     * logged and otherwise ignored.
     */
    protected final <T> void sendRequest(final Class<T> responseClass, final String endpoint, Object body,
                                         HashMap<String, String> params, HttpMethod method, final EventListener listener) {
        Logger.debug("Request : EndPoint /" + endpoint + " with Params " + params);
        Logger.debug("Request : Body : " + body);
        NetworkRequest request = Syrira.getNetworkRequest();
        request.path = endpoint;
        request.method = method;
        request.params = params;
        request.requestType = RequestType.DEFAULT;
        request.body = body;
        // endpoint, responseClass and listener are declared final so this anonymous callback can
        // capture them.
        request.callback = new RequestCallback2() {
            @Override
            public void onSuccess(NetworkResponse response) {
                Logger.debug("Response : EndPoint /" + endpoint);
                Logger.debug("Response : Response /" + response.response.toString());

                if (listener != null) {
                    try {
                        if (listener instanceof JSONEventListener) {
                            ((JSONEventListener) listener).onSuccess(new JSONObject(response.response.toString()));
                        } else if (listener instanceof StringListener) {
                            ((StringListener) listener).onSuccess(response.response.toString());
                        } else if (listener instanceof ResponseListener) {
                            // With no model class, the ResponseListener gets a null model together
                            // with the raw NetworkResponse, as happens for the sdk/start call made
                            // by ApiClient.
                            if (responseClass == null) {
                                ((ResponseListener) listener).onSuccess(null, response);
                            } else {
                                // If parsing into the model fails, the stack trace is printed and
                                // the listener is told of the failure.
                                try {
                                    ((ResponseListener) listener).onSuccess(JsonParser.parse(responseClass, new JSONObject(response.response.toString())), response);
                                } catch (JsonParseException e) {
                                    e.printStackTrace();
                                    ((ResponseListener) listener).onFailure(response);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // A body that is not a JSON object is reported as a failure, as
                        // onError to a JSONEventListener and onFailure to a ResponseListener.
                        e.printStackTrace();
                        if (listener instanceof JSONEventListener) {
                            ((JSONEventListener) listener).onError();
                        } else if (listener instanceof ResponseListener) {
                            ((ResponseListener) listener).onFailure(response);
                        }
                    }
                }
            }

            // Errors reported here reach only a ResponseListener; JSON and string listeners
            // receive no call at all.
            @Override
            public void onError(NetworkResponse response) {
                Logger.debug("Response : EndPoint /" + endpoint);
                Logger.debug("Response : Response /" + response.toString());
                if (listener != null) {
                    if (listener instanceof ResponseListener) {
                        ((ResponseListener) listener).onFailure(response);
                    }
                }
            }
        };
        request.execute();
    }
}
