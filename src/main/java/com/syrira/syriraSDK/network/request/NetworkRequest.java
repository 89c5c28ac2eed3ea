/*
 * Builds, sends and answers one HTTP call. execute hands call to a shared thread pool. call reads
 * the syrira id, builds the URI, opens an HttpURLConnection, writes any POST body and reads the
 * reply into a NetworkResponse; on failure it sets the response's error. deliver then posts to the
 * main thread and picks onSuccess or onError by the response code. The public fields are set by
 * the caller before execute and are read on the pool thread, so they must not change while the
 * call runs.
 */
package com.syrira.syriraSDK.network.request;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.syrira.syriraSDK.Syrira;
import com.syrira.syriraSDK.log.Logger;
import com.syrira.syriraSDK.network.NetworkResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One call to the SDK's server: baseUrl + path, params as the query, body sent as JSON. It runs
 * on a background thread and tells the callback on the main thread. Once the session has a
 * syrira id, every call names the user by Basic authorization (syrira id : app token); an
 * authenticated call without one fails with 401 unsent.
 */
public final class NetworkRequest {

    /** Code of a call that never reached the server, the one the loyalty dialogs show as offline. */
    public static final int NO_CONNECTION = 105;

    /**
     * A cached pool creates threads as needed and reuses idle ones, so calls run side by side
     * rather than queuing.
     */
    private static final ExecutorService IO = Executors.newCachedThreadPool();

    public String baseUrl;
    public String path;
    public HttpMethod method = HttpMethod.GET;
    public RequestType requestType = RequestType.DEFAULT;
    public Object body;
    /**
     * Entries with a null value are skipped when the query is built.
     */
    public HashMap<String, String> params;
    /**
     * May be null, in which case the result is dropped.
     */
    public RequestCallback2 callback;
    public boolean authenticated;

    public void execute() {
        IO.execute(new Runnable() {
            @Override
            public void run() {
                deliver(call());
            }
        });
    }

    private NetworkResponse call() {
        // The id is read once, so the authentication check and the header agree.
        String syriraId = Syrira.sSessionHandler == null ? null : Syrira.sSessionHandler.getString("syrira_id");
        if (authenticated && syriraId == null) {
            // No connection is opened; the callback gets onError with code 401 and no body.
            return failure(401, null, "No syrira id yet");
        }
        Uri.Builder uri = Uri.parse(baseUrl + path).buildUpon();
        if (params != null) {
            // HashMap order is unspecified, so the order of query parameters can vary between
            // calls.
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (param.getValue() != null) {
                    uri.appendQueryParameter(param.getKey(), param.getValue());
                }
            }
        }
        Logger.debug("Request " + requestType + ": " + method + " " + uri);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            // 15 s each for connecting and for reading; a timeout is an IOException and ends as
            // NO_CONNECTION.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod(method.name());
            connection.setRequestProperty("Accept", "application/json");
            if (Syrira.sUserAgent != null) {
                connection.setRequestProperty("User-Agent", Syrira.sUserAgent);
            }
            if (syriraId != null) {
                // Example: id "u1" with token "t" gives "u1:t", which is sent Base64-encoded after
                // "Basic "; a missing token sends "u1:".
                String credentials = syriraId + ":" + Syrira.sSessionHandler.getStringOrDefault("app token", "");
                connection.setRequestProperty("Authorization", "Basic "
                        + Base64.encodeToString(credentials.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
            }
            if (method == HttpMethod.POST) {
                // A null body sends "{}"; any other object is sent as its toString, so a
                // JSONObject body goes out as its JSON text.
                byte[] data = String.valueOf(body == null ? "{}" : body).getBytes(StandardCharsets.UTF_8);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(data);
                }
            }
            int code = connection.getResponseCode();
            // For codes of 400 and up, the text is on the error stream, because getInputStream
            // throws for those codes.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            String text = read(in);
            connection.disconnect();
            if (code >= 200 && code < 300) {
                return new NetworkResponse(code, text);
            }
            // Any code outside 2xx fails. The error is the body, or the status message when the
            // body is empty; for example, a 404 with no body carries the reason phrase.
            return failure(code, text, text.isEmpty() ? connection.getResponseMessage() : text);
        } catch (IOException e) {
            // Any IO failure, such as an unreachable host or a timeout, becomes code NO_CONNECTION
            // with the exception text as the error.
            return failure(NO_CONNECTION, null, e.toString());
        }
    }

    private static NetworkResponse failure(int code, String text, String error) {
        NetworkResponse response = new NetworkResponse(code, text);
        response.error = error;
        return response;
    }

    private static String read(InputStream in) throws IOException {
        // getErrorStream can return null, and a null stream reads as empty text.
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // read returns -1 at end of stream, which ends the loop.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        // The text is decoded as UTF-8 whatever charset the server declared.
        return out.toString("UTF-8");
    }

    private void deliver(final NetworkResponse response) {
        if (callback == null) {
            return;
        }
        // The Handler is bound to the main looper, so callbacks run on the UI thread whichever
        // pool thread finished the call.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // This uses the same 2xx test as call, so the unsent 401 and NO_CONNECTION
                // responses go to onError.
                if (response.code >= 200 && response.code < 300) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            }
        });
    }
}
