/*
 * Sends a JSON body or a plain request over HttpURLConnection and wraps each result in an
 * HttpResponse holding the body, status code, status message and elapsed time. For the JSON path,
 * buildRequestBody serializes the data, splices a signature from HmacEncoder in place of the
 * closing brace, encodes it, and gzips it when the text exceeds 256 characters. Both request
 * methods read the body through readBody, then the status, and log and return null if anything
 * throws. Request settings, header text and log text all come from decodeString.
 */
package com.dralatec.traceback.ads;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public final class HttpClient {

    /**
     * Returns null instead of throwing when any step fails, including gzip errors that gzip
     * rethrows unchecked; connect and read timeouts are both 60000 ms.
     */
    public static HttpResponse postJson(JSONObject data, String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(decodeString(88, (char)0, 4).intern());
            connection.setRequestProperty(decodeString(92, (char)0, 12).intern(),
                                          decodeString(104, (char)0, 31).intern());
            connection.setUseCaches(false);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setConnectTimeout(60000);
            connection.setReadTimeout(60000);

            // Must run before connect(), because it may set a request header and HttpURLConnection
            // rejects header changes once connected.
            byte[] requestBody = buildRequestBody(connection, data);

            long requestTimestamp;

            DataOutputStream dataOutputStream = null;

            try {
                // Timing starts just before connect, so the reported duration covers connecting,
                // writing and reading the response.
                requestTimestamp = UrlHelper.getElapsedRealtime();

                // Start the query
                connection.connect();

                // Write the data
                dataOutputStream = new DataOutputStream(connection.getOutputStream());
                dataOutputStream.write(requestBody);
                dataOutputStream.flush();
            }
            finally {
                // If getOutputStream threw, dataOutputStream is still null; the resulting
                // NullPointerException is swallowed here and the original exception carries on to
                // the outer catch.
                try { dataOutputStream.close(); } catch (Exception ignore) { }
            }

            // On error statuses getInputStream throws, so readBody logs it and returns null while
            // the code and message below are still filled in.
            String body = readBody(connection);
            int code = connection.getResponseCode();
            String message = connection.getResponseMessage();

            // Only failed requests are disconnected
            if (code >= 400) {
                connection.disconnect();
            }
            // The last argument is a duration, the difference of two getElapsedRealtime readings,
            // even though HttpResponse stores it as timestamp.
            return new HttpResponse(body, code, message,
                                    UrlHelper.getElapsedRealtime() - requestTimestamp);

        } catch (Exception e) {
            Logger.error(decodeString(0, '\u38f8', 8).intern(),
                     decodeString(8, '\u717b', 28).intern() +
                     e.getLocalizedMessage(), e);
        }
        return null;
    }

    public static HttpResponse get(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // No timeouts are set on this path, so the connection's defaults apply, and no body is
            // written.
            connection.setRequestMethod(decodeString(135, '\u5412', 3).intern());

            // Timing starts before readBody, whose getInputStream call is what implicitly opens
            // the connection here.
            long elapsedRealTime = UrlHelper.getElapsedRealtime();
            String body = readBody(connection);
            int code = connection.getResponseCode();
            String message = connection.getResponseMessage();

            // Only failed requests are disconnected
            if (code >= 400) {
                connection.disconnect();
            }
            return new HttpResponse(body, code, message,
                                    UrlHelper.getElapsedRealtime() - elapsedRealTime);

        } catch (Exception e) {
            Logger.error(decodeString(0, '\u38f8', 8).intern(),
                     decodeString(36, (char)0, 27).intern() +
                     e.getLocalizedMessage(), e);
        }
        return null;
    }

    private static byte[] buildRequestBody(HttpURLConnection connection, JSONObject data)
            throws JSONException, UnsupportedEncodingException {

        String dataJSON = data.toString();
        // The signature covers dataJSON exactly as serialized, before anything is spliced into it.
        String dataSig = HmacEncoder.encryptToBase64(dataJSON);

        // JSONObject.toString always ends with '}', which is cut off and replaced by a fragment,
        // the signature and a closing fragment; for {"a":1} the result begins with {"a":1 followed
        // directly by the first fragment.
        String payload = dataJSON.substring(0, dataJSON.lastIndexOf('}')) +
                         decodeString(160, (char)0, 7).intern() + dataSig +
                         decodeString(167, '\u5f5a', 2).intern();

        // Throws UnsupportedEncodingException if the named charset is unavailable, which postJson
        // catches.
        byte[] requestBody = payload.getBytes(decodeString(63, '\u73cc', 5).intern());

        // The extra header is set only on the compressed path, so uncompressed bodies go out
        // without it.
        if (shouldCompress(payload)) {
            connection.setRequestProperty(decodeString(68, (char)0, 16).intern(),
                                          decodeString(84, '\u8ae7', 4).intern());
            requestBody = gzip(requestBody);
        }
        return requestBody;
    }

    /**
     * Returns null on any read failure, including error statuses where getInputStream throws.
     */
    private static String readBody(HttpURLConnection connection) {
        InputStream inputStream = null;
        BufferedReader bufferedReader = null;
        try {
            StringBuffer buffer = new StringBuffer();
            inputStream = connection.getInputStream();
            // InputStreamReader without a charset decodes with the platform default.
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // Lines are rejoined with '\r' only between them, so "a\nb\n" becomes "a\rb" and
                // the original terminators and any trailing newline are lost.
                if (buffer.length() > 0) {
                    buffer.append('\r');
                }
                buffer.append(line);
            }
            String body = buffer.toString();
            return body;
        } catch (Exception e) {
            Logger.error(decodeString(0, '\u38f8', 8).intern(),
                     decodeString(138, (char)0, 22).intern(), e);
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ignore) {
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    private static boolean shouldCompress(String payload) {
        // Counts characters, not encoded bytes: a 256-character payload is sent plain, a
        // 257-character one is gzipped.
        return payload.length() > 256;
    }

    private static byte[] gzip(byte[] data) {
        GZIPOutputStream gzipOutputStream = null;
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gzipOutputStream.write(data);
            gzipOutputStream.flush();
            // close() writes the gzip trailer, so it must come before toByteArray; nulling the
            // reference keeps the finally block from closing it a second time.
            gzipOutputStream.close();
            gzipOutputStream = null;
            return byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            // Rethrown unchecked so callers need not declare IOException; postJson's catch still
            // handles it.
            throw new RuntimeException(e);
        } finally {
            if (gzipOutputStream != null) {
                try {
                    gzipOutputStream.close();
                } catch (Exception ignore) {
                }
            }
        }
    }

    public static String extractBody(HttpResponse httpResponse) {
        // Lets callers pass the possibly null result of postJson or get without checking it first.
        return (httpResponse == null) ? null : httpResponse.getBody();
    }

    // Decodes an obfuscated string from the shared character table
    private static String decodeString(int base, char key, int len) {
        char[] buf = new char[len];
        for (int i = 0; i < len; ++i) {
            // The long product i * decodeKey is XORed with the table char and key, and the char
            // cast keeps only its low 16 bits, so each position gets a different mask.
            buf[i] = (char) (decodeTable[base + i] ^ i * decodeKey ^ key);
        }
        return new String(buf);
    }


    private static char[] decodeTable = "".toCharArray();
    private static long decodeKey = -7271085067735234019L;
}
