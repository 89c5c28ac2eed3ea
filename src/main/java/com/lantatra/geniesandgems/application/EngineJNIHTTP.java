/*
 * Sends HTTP requests on behalf of native code through one OkHttpClient and reports each result
 * back through native callbacks. The constructor builds the client once: it sets up a connection
 * pool and timeouts, and adds an explicit socket factory when the platform's single default X509
 * trust manager can be obtained. sendRequest builds a request from a URL, a header map, a body and
 * a method name, then enqueues it without blocking. OkHttp worker threads collect the status,
 * headers and body, then post onProgress and onSuccess, or onFailed, to the GL thread through the
 * activity. Each of these calls passes the current mHandle and the caller's request id.
 */
package com.lantatra.geniesandgems.application;

import android.util.Log;

import java.io.IOException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class EngineJNIHTTP
{
    private static final String TAG = "EngineJNIHTTP";
    /**
     * Built once per instance, so every request shares its connection pool and timeouts.
     */
    private final OkHttpClient client;

    /**
     * Passed as the first argument of every native callback. Each posted lambda reads it when it
     * runs on the GL thread, not when the request is sent.
     */
    private long mHandle;

    private EngineJNIActivity mActivity;

    EngineJNIHTTP(EngineJNIActivity activity, long inHandle)
    {
        mActivity = activity;

        // Keeps up to 50 idle connections and evicts each one after 5 idle minutes.
        ConnectionPool connectionPool = new ConnectionPool(50, 5, TimeUnit.MINUTES);

        TrustManager[] trustManagers;
        try
        {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trust anchors.
            trustManagerFactory.init((KeyStore)null);
            trustManagers = trustManagerFactory.getTrustManagers();

            if(trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager))
            {
                // Found multiple Trust Managers or is not X509TrustManager
                throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
            }
        }
        catch (Exception e)
        {
            // A null array leaves trustManager null, which later skips the custom socket factory,
            // so the builder keeps OkHttp's own TLS setup.
            trustManagers = null;
        }

        X509TrustManager trustManager = null;
        if (null != trustManagers)
            trustManager = (X509TrustManager) trustManagers[0];

        SSLContext sslContext = null;
        try
        {
            sslContext = SSLContext.getInstance("SSL");
            TrustManager[] trustManagersArray = new TrustManager[] { trustManager };
            sslContext.init(null, trustManagersArray, null);
        }
        catch (Exception e)
        {
            // If getting or initialising the context fails, it is nulled, and that also skips the
            // custom socket factory.
            sslContext = null;
        }

        SSLSocketFactory sslSocketFactory = null;
        if (null != sslContext && null != trustManager)
            sslSocketFactory = sslContext.getSocketFactory();

        // Plain HTTP is allowed alongside modern and compatible TLS. A connection has 10 s to open
        // and 10 s per write, and a read may wait up to 30 s.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectionSpecs(Arrays.asList(ConnectionSpec.CLEARTEXT, ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS))
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .connectionPool(connectionPool);

        // OkHttp takes the factory and its trust manager as a pair, so both must be present before
        // the default is replaced.
        if(null != trustManager && null != sslSocketFactory)
            builder.sslSocketFactory(sslSocketFactory, trustManager);

        client = builder.build();

        mHandle = inHandle;
    }

    /**
     * Only clears the handle. Requests already in flight are not cancelled, and their callbacks
     * that run afterwards pass zero to native code.
     */
    public void done()
    {
        mHandle = 0;
    }

    /**
     * Implemented natively. Each receives the handle and the request id that was given to
     * sendRequest.
     */
    private static native void onProgress(long handle, int requestId, int receivedBytes, int totalBytes);

    private static native void onFailed(long handle, int requestId, String errorMessage);
    private static native void onSuccess(long handle, int requestId, int statusCode, ArrayList<String> headers, byte[] response);

    /**
     * The method throws immediately for an unparsable url, because HttpUrl.parse returns null and
     * newBuilder is then called on null.
     */
    public void sendRequest(final int requestId, final String url, final HashMap<String, String> headers, final byte[] data, final String method) throws Exception
    {
        HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();

        String contentType = "text/plain";
        // The "content-type" key is matched ignoring case. Without it, bodies are sent as
        // text/plain.
        for (String key : headers.keySet())
        {
            if (key.equalsIgnoreCase("content-type"))
                contentType = headers.get(key);
        }
        MediaType mediaType = MediaType.parse(contentType);

        Headers.Builder headerBuilder = new Headers.Builder();

        // Every header is added with its name lowercased in the root locale, so the result does
        // not depend on the device language. The content-type entry is sent here as a header too,
        // in addition to setting the body's media type.
        Iterator<String> iter = headers.keySet().iterator();
        while (iter.hasNext())
        {
            String key = iter.next();
            headerBuilder.add(key.toLowerCase(Locale.ROOT), headers.get(key));
        }
        Headers header = headerBuilder.build();

        Request request = null;
        RequestBody body;

        int methodOrdinal = -1;
        // Matching is case-sensitive, and a null method throws NullPointerException. Any other
        // string, such as "get" or "PATCH", leaves -1 and falls into the GET branch.
        switch (method)
        {
            case "POST":
                methodOrdinal = 0;
                break;
            case "HEAD":
                methodOrdinal = 1;
                break;
            case "DELETE":
                methodOrdinal = 2;
                break;
            case "PUT":
                methodOrdinal = 3;
                break;
            case "GET":
                methodOrdinal = 4;
                break;
        }

        switch (methodOrdinal)
        {
            // POST, DELETE and PUT send data as the body with the chosen media type. HEAD and GET
            // send no body, so data is ignored for them.
            case 0:
                body = RequestBody.create(mediaType, data);
                request = new Request.Builder()
                        .url(builder.build())
                        .post(body)
                        .headers(header)
                        .build();
                break;
            case 1:
                request = new Request.Builder()
                        .url(builder.build())
                        .head()
                        .headers(header)
                        .build();
                break;
            case 2:
                body = RequestBody.create(mediaType, data);
                request = new Request.Builder()
                        .url(builder.build())
                        .delete(body)
                        .headers(header)
                        .build();
                break;
            case 3:
                body = RequestBody.create(mediaType, data);
                request = new Request.Builder()
                        .url(builder.build())
                        .put(body)
                        .headers(header)
                        .build();
                break;
            case 4:
            default:
                request = new Request.Builder()
                        .url(builder.build())
                        .get()
                        .headers(header)
                        .build();
                break;
        }

        // Runs on an OkHttp worker thread, so every native call is posted to the GL thread rather
        // than made here.
        final Callback cb = new Callback()
        {
            @Override
            public void onFailure(Call call, IOException e)
            {
                Log.e(TAG, "HTTP FAILURE with " + e.getMessage() + " on " + call.request().url().toString());
                // Only transport failures such as timeouts or refused connections arrive here.
                // HTTP error statuses go to onResponse with their code.
                mActivity.runOnGLThread(() -> onFailed(mHandle, requestId, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException
            {
                Headers responseHeader = response.headers();
                // Headers are flattened into alternating entries: entry 2i is a name and entry
                // 2i+1 is its value. Three headers give a list of six strings.
                ArrayList<String> headers = new ArrayList<>(responseHeader.size() * 2);
                for (int i = 0; i < responseHeader.size(); i++)
                {
                    headers.add(responseHeader.name(i));
                    headers.add(responseHeader.value(i));
                }

                final byte[] bytes;
                try
                {
                    // Reads the whole body into memory on this worker thread. If the read fails,
                    // the response is closed and the request is reported through onFailed instead.
                    bytes = response.body().bytes();
                }
                catch (IOException e)
                {
                    response.close();
                    Log.e(TAG, "HTTP FAILURE with " + e.getMessage() + " on " + call.request().url().toString());
                    mActivity.runOnGLThread(() -> onFailed(mHandle, requestId, e.getMessage()));
                    return;
                }

                // The response stays open until the posted task runs. It is closed there whether
                // or not the native calls throw.
                mActivity.runOnGLThread(() -> {
                    try
                    {
                        // Progress is reported only once, already complete: for a 512-byte body,
                        // received and total are both 512, just before success.
                        onProgress(mHandle, requestId, bytes.length, bytes.length);
                        onSuccess(mHandle, requestId, response.code(), headers, bytes);
                        response.body().close();
                    }
                    catch (Exception e)
                    {
                        response.body().close();
                    }
                });
            }
        };

        // Returns at once. The outcome arrives later through cb on a worker thread.
        client.newCall(request).enqueue(cb);
    }
}
