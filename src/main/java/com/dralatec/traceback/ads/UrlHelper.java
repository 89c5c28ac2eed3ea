/*
 * Provides static helpers for URLs and text: reading query parameters, following URLs nested in
 * parameter values to find a host, repeated URL decoding, regex extraction, numeric version
 * comparison, JSON key filtering, and AES decryption of Base64 payloads. Every literal string is
 * rebuilt at call time by xorDecode from the encodedChars table and keyMultiplier, so almost every
 * method depends on those two static fields. The regex helpers all go through matchGroups, and the
 * JSON helpers share one key list from getKnownKeys. There is no instance state.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.UrlQuerySanitizer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.security.Key;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UrlHelper {

    /**
     * Runs the task with the given params; on API 11 and later it uses the shared thread pool, so
     * several tasks can run in parallel instead of going through the default executor.
     */
    public static void executeTask(AsyncTask<Object, Object, Object> task, Object... params) {
        if (Build.VERSION.SDK_INT >= 11) {
            task.executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR, params);
        } else {
            task.execute(params);
        }
    }

    /**
     * Returns the value of key after one literal replacement over the whole URL, or null when the
     * key is absent or anything throws, including a null url.
     */
    public static String getQueryParam(String url, String key) {
        try {
            String token = xorDecode(0, '\0', 5).intern();
            String replacement = xorDecode(5, '\0', 1).intern();
            String normalized = url.replace(token, replacement);
            UrlQuerySanitizer sanitizer = new UrlQuerySanitizer(normalized);
            if (sanitizer.hasParameter(key)) {
                return sanitizer.getValue(key);
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Returns one entry for each piece of input that follows an occurrence of delimiter. Each
     * piece is cut at a second separator, and only the text before that separator is kept, with
     * delimiter put back in front. delimiter is split on as a regex but prepended literally. On
     * failure the error is logged and the entries collected so far are returned.
     */
    public static List<String> splitWithDelimiter(String input, String delimiter) {
        List<String> result = new ArrayList<>();
        try {
            String[] parts = input.split(delimiter);
            // Index 0 holds the text before the first delimiter, which follows no occurrence and
            // is skipped.
            for (int i = 1; i < parts.length; i++) {
                String[] tokens = parts[i].split(xorDecode(6, '\ub584', 5).intern());
                result.add(delimiter + tokens[0]);
            }
        } catch (Exception e) {
            TraceLogger.logThrowable(xorDecode(11, '\u8fc8', 14).intern(),
                    xorDecode(25, '\0', 14).intern() + delimiter + xorDecode(39, '\0', 15).intern(),
                    e);
        }
        return result;
    }

    // Follows a URL carried in a parameter value, recursing into it
    private static String unwrapUrl(String url) {
        // A url without the marker character that starts its parameter section cannot carry a
        // nested URL, so it is returned unchanged.
        if (!url.contains(xorDecode(54, '\u6585', 1).intern())) {
            return url;
        }
        try {
            String prefix = xorDecode(54, '\u6585', 1).intern();
            String separator = xorDecode(5, '\0', 1).intern();
            // Only the text after the first marker is scanned. Each segment is split into a name
            // and a value, and segments without a second field are ignored.
            String[] segments = url.substring(url.indexOf(prefix) + 1).split(separator);
            for (String segment : segments) {
                String[] pair = segment.split(xorDecode(55, '\0', 1).intern());
                if (pair.length > 1) {
                    String decoded = URLDecoder.decode(pair[1], xorDecode(56, '\0', 5).intern());
                    if (decoded.startsWith(xorDecode(61, '\0', 7).intern())
                            || decoded.startsWith(xorDecode(68, '\u3968', 8).intern())) {
                        // The recursion depth follows the nesting in the input. It stops at a
                        // decoded value that has no marker or whose parameter values start with
                        // neither prefix.
                        return unwrapUrl(decoded);
                    }
                }
            }
        } catch (Exception e) {
            // A malformed escape makes URLDecoder throw; the error is logged and this level's url
            // is returned as it stands.
            TraceLogger.logThrowable(xorDecode(11, '\u8fc8', 14).intern(),
                    xorDecode(76, '\0', 29).intern() + url, e);
        }
        return url;
    }

    /**
     * Removes matches of a cleanup regex, splits both strings into segments and returns -1, 0 or
     * 1.
     */
    public static int compareVersions(String leftVersion, String rightVersion) {
        String cleanLeft = leftVersion.replaceAll(xorDecode(105, '\0', 7).intern(), "");
        String cleanRight = rightVersion.replaceAll(xorDecode(105, '\0', 7).intern(), "");
        String[] leftSegments = cleanLeft.split(xorDecode(112, '\u5894', 2).intern());
        String[] rightSegments = cleanRight.split(xorDecode(112, '\u5894', 2).intern());
        int index = 0;
        while (index < leftSegments.length && index < rightSegments.length &&
                leftSegments[index].equals(rightSegments[index])) {
            index++;
        }
        // The first unequal pair is compared as integers, so [1,2,10] against [1,2,9] stops at
        // index 2 and gives 1. When one list is a prefix of the other, the longer list wins, so
        // [1,2] against [1,2,0] gives -1. A non-numeric differing segment makes Integer.valueOf
        // throw NumberFormatException to the caller.
        return (index < leftSegments.length && index < rightSegments.length)
                ? Integer.signum(Integer.valueOf(leftSegments[index]).compareTo(Integer.valueOf(rightSegments[index])))
                : Integer.signum(leftSegments.length - rightSegments.length);
    }

    /**
     * Wall-clock time, which jumps if the device clock is changed; getElapsedRealtime suits
     * interval measurement.
     */
    public static long currentTimeMillis() {
        return Calendar.getInstance().getTimeInMillis();
    }

    /**
     * Milliseconds since boot, including deep sleep. The value is monotonic but cannot be compared
     * across reboots.
     */
    public static long getElapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Removes the seven base keys and two extra keys from data in place. getKnownKeys builds a new
     * list on each call, so the adds here do not reach hasNonEmptyParam.
     */
    public static void removeKnownKeys(JSONObject data) {
        List<String> known = getKnownKeys();
        known.add(Constants2.decodedString59);
        known.add(Constants2.decodedString60);
        for (String key : known) {
            data.remove(key);
        }
    }

    /**
     * Builds a new object holding only the nine keys taken from body; a null body gives an empty
     * object. For a key missing from body, opt returns null, and Android's JSONObject.put with a
     * null value removes the mapping, so the key is left out rather than stored.
     */
    public static JSONObject copyKnownKeys(JSONObject body) {
        JSONObject result = new JSONObject();
        if (body != null) {
            List<String> known = getKnownKeys();
            known.add(Constants2.decodedString59);
            known.add(Constants2.decodedString60);
            for (String key : known) {
                try {
                    result.put(key, body.opt(key));
                } catch (JSONException ignored) {
                }
            }
        }
        return result;
    }

    /**
     * True when any of the seven base keys has a non-empty string value. The two extra keys are
     * not checked, and a null object gives false.
     */
    public static boolean hasNonEmptyParam(JSONObject params) {
        if (params == null) {
            return false;
        }
        for (String key : getKnownKeys()) {
            if (!TextUtils.isEmpty(params.optString(key))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The list order sets the order in which callers visit keys. The list is mutable and new on
     * every call.
     */
    private static List<String> getKnownKeys() {
        List<String> keys = new ArrayList<>();
        keys.add(Constants2.decodedString31);
        keys.add(Constants2.decodedString33);
        keys.add(Constants2.decodedString35);
        keys.add(Constants2.decodedString58);
        keys.add(Constants2.decodedString37);
        keys.add(Constants2.decodedString39);
        keys.add(Constants2.decodedString41);
        return keys;
    }

    /**
     * Opens a named preference file with mode 0, which is Context.MODE_PRIVATE.
     */
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(xorDecode(114, '\u79ac', 16).intern(), 0);
    }

    /**
     * Derives a key from passphrase and the hex salt, decrypts with the hex IV, and returns the
     * plaintext decoded with a fixed charset. If any step inside the try fails, the error is
     * logged and whatever text was built so far is returned, often an empty string. Decoded data
     * shorter than 16 bytes makes copyOfRange throw before the try, so that exception reaches the
     * caller.
     */
    public static String decryptAes(String encryptedData, String passphrase, String ivHex, String saltHex) {
        // The first 16 bytes of the decoded data are not part of the ciphertext
        byte[] allData = Base64.decode(encryptedData.getBytes(), Base64.DEFAULT);
        byte[] cipherData = Arrays.copyOfRange(allData, 16, allData.length);
        InputStream input = null;
        StringBuilder result = new StringBuilder();
        try {
            byte[] iv = hexToBytes(ivHex);
            byte[] salt = hexToBytes(saltHex);

            Cipher cipher = Cipher.getInstance(xorDecode(130, '\u6517', 20).intern());
            // Key derivation uses one iteration and a 256-bit key length, so both must match the
            // settings that produced the ciphertext.
            PBEKeySpec keySpec = new PBEKeySpec(passphrase.toCharArray(), salt, 1, 256);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(
                    xorDecode(150, '\u446c', 34).intern(),
                    xorDecode(184, '\ua461', 2).intern());
            Key secretKey = keyFactory.generateSecret(keySpec);
            // Only the first block-size bytes of iv are used, and an iv shorter than that makes
            // the IvParameterSpec constructor throw.
            cipher.init(Cipher.DECRYPT_MODE, secretKey,
                    new IvParameterSpec(iv, 0, cipher.getBlockSize()));

            input = new CipherInputStream(new ByteArrayInputStream(cipherData), cipher);
            String standardEncoding = xorDecode(56, '\0', 5).intern();
            byte[] buffer = new byte[8192];
            // Reads in 8 KB chunks until read returns -1 at end of stream.
            int bytesRead = input.read(buffer);
            while (bytesRead >= 0) {
                result.append(new String(buffer, 0, bytesRead, standardEncoding));
                bytesRead = input.read(buffer);
            }
        } catch (Exception e) {
            TraceLogger.logThrowable(xorDecode(11, '\u8fc8', 14).intern(),
                    xorDecode(186, '\u99da', 23).intern(), e);
        } finally {
            // The stream is closed on both the success and the failure path; a failure in close is
            // ignored because the result has already been built.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ignored) {
                }
            }
        }
        return result.toString();
    }

    /**
     * Turns each pair of hex digits into one byte, so "0aff" gives {0x0a, (byte) 0xff}. An odd
     * length makes charAt(i + 1) throw StringIndexOutOfBoundsException on the last digit.
     */
    private static byte[] hexToBytes(String hex) {
        int length = hex.length();
        byte[] data = new byte[length / 2];
        int i = 0;
        while (i < length) {
            data[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4)
                    + Character.digit(hex.charAt(i + 1), 16));
            i += 2;
        }
        return data;
    }

    /**
     * Returns the host of the innermost nested URL, or null. If the string does not parse as a
     * URI, it is cut before the first separator, or failing that before the marker character, and
     * parsed again. With neither present, null is returned. URI.getHost itself returns null when
     * there is no authority.
     */
    public static String extractHost(String rawUrl) {
        String processed = unwrapUrl(rawUrl);
        try {
            return new URI(processed).getHost();
        } catch (URISyntaxException e) {
            try {
                String sep;
                if (processed.contains(xorDecode(5, '\0', 1).intern())) {
                    sep = xorDecode(5, '\0', 1).intern();
                } else {
                    if (!processed.contains(xorDecode(54, '\u6585', 1).intern())) {
                        return null;
                    }
                    sep = xorDecode(54, '\u6585', 1).intern();
                }
                // indexOf cannot return -1 here because the contains check above found sep.
                String truncated = processed.substring(0, processed.indexOf(sep));
                return new URI(truncated).getHost();
            } catch (URISyntaxException uriException) {
                Logger.logThrowable(xorDecode(11, '\u8fc8', 14).intern(),
                        xorDecode(209, '\u4379', 29).intern() + processed, uriException);
                return null;
            }
        }
    }

    /**
     * Decodes again and again until a pass changes nothing, so a value encoded twice comes back
     * after two passes. If a pass throws, decoded still holds the last good result, and the
     * fallback replaces four fixed sequences literally.
     */
    private static String fullyUrlDecode(String url) {
        String decoded = url;
        try {
            while (true) {
                String next = URLDecoder.decode(decoded, xorDecode(56, '\0', 5).intern());
                if (next.equals(decoded)) {
                    return next;
                }
                decoded = next;
            }
        } catch (Exception e) {
            // Fall back to replacing each encoded sequence until nothing changes
            String token = xorDecode(238, '\0', 3).intern();
            String token2 = xorDecode(241, '\0', 1).intern();
            String replaced = decoded.replace(token, token2);
            // Each loop repeats the replacement until the string stops changing, so sequences that
            // only appear after an earlier replacement are also replaced.
            while (!replaced.equals(decoded)) {
                decoded = replaced;
                replaced = decoded.replace(token, token2);
            }

            String t3 = xorDecode(242, '\uaf55', 3).intern();
            String t4 = xorDecode(54, '\u6585', 1).intern();
            replaced = decoded.replace(t3, t4);
            while (!replaced.equals(decoded)) {
                decoded = replaced;
                replaced = decoded.replace(t3, t4);
            }

            String t5 = xorDecode(245, '\0', 3).intern();
            String t6 = xorDecode(55, '\0', 1).intern();
            replaced = decoded.replace(t5, t6);
            while (!replaced.equals(decoded)) {
                decoded = replaced;
                replaced = decoded.replace(t5, t6);
            }

            String t7 = xorDecode(248, '\udf66', 3).intern();
            String t8 = xorDecode(251, '\u7974', 1).intern();
            replaced = decoded.replace(t7, t8);
            while (!replaced.equals(decoded)) {
                decoded = replaced;
                replaced = decoded.replace(t7, t8);
            }
            return decoded;
        }
    }

    /**
     * Returns every match in order. When the regex has no groups, each whole match is returned;
     * otherwise every group value is returned, which can include null for a group that did not
     * take part.
     */
    public static List<String> findAllMatches(String content, String pattern) {
        return matchGroups(content, pattern, false);
    }

    /**
     * Concatenates the results for each pattern in array order; the matches of one pattern are
     * never merged with those of another.
     */
    public static List<String> findAllForKeys(String content, JSONArray keyPatterns) {
        List<String> results = new ArrayList<>();
        for (int i = 0; i < keyPatterns.length(); i++) {
            results.addAll(matchGroups(content, keyPatterns.optString(i), false));
        }
        return results;
    }

    /**
     * Fully decodes url first, so percent-encoded text can match the patterns; a null or empty url
     * gives null.
     */
    public static String getParamFromUrl(String url, JSONArray keys) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return findFirstForKeys(fullyUrlDecode(url), keys);
    }

    public static String findFirstForKeys(String content, JSONArray keyPatterns) {
        if (keyPatterns != null) {
            for (int i = 0; i < keyPatterns.length(); i++) {
                List<String> matches = matchGroups(content, keyPatterns.optString(i), true);
                // A first entry of null, from a group that did not take part, falls through to the
                // next pattern instead of being returned.
                String first = matches.size() > 0 ? matches.get(0) : null;
                if (first != null) {
                    return first;
                }
            }
        }
        return null;
    }

    public static String findFirstPattern(String content, String pattern) {
        List<String> matches = matchGroups(content, pattern, true);
        if (matches.size() > 0) {
            return matches.get(0);
        }
        return null;
    }

    /**
     * With stopAtFirst set, the list holds at most one entry. The pattern is compiled on every
     * call, and an invalid pattern throws PatternSyntaxException to the caller.
     */
    private static List<String> matchGroups(String content, String pattern, boolean stopAtFirst) {
        List<String> matches = new ArrayList<>();
        Matcher matcher = Pattern.compile(pattern).matcher(content);
        while (matcher.find()) {
            if (matcher.groupCount() == 0) {
                matches.add(matcher.group());
                if (stopAtFirst) {
                    return matches;
                }
            }
            for (int i = 1; i <= matcher.groupCount(); i++) {
                matches.add(matcher.group(i));
                if (stopAtFirst) {
                    return matches;
                }
            }
        }
        return matches;
    }

    /**
     * Tries each key in array order with getQueryParam and returns the first non-null value, or
     * null when no key is found.
     */
    public static String findFirstKey(String url, JSONArray keys) {
        for (int i = 0; i < keys.length(); i++) {
            String val = getQueryParam(url, keys.optString(i));
            if (val != null) {
                return val;
            }
        }
        return null;
    }

    /**
     * Cuts suffix.length() characters from the end without checking that they equal suffix. A
     * suffix longer than fullUrl gives a negative end index and throws
     * StringIndexOutOfBoundsException.
     */
    public static String removeSuffix(String fullUrl, String suffix) {
        return fullUrl.substring(0, fullUrl.length() - suffix.length());
    }

    /**
     * Character table read by xorDecode; each call reads length entries starting at startIndex.
     */
    private static char[] encodedChars = {};
    static private long keyMultiplier = 2085032794311961921L;

    /**
     * Character i of the result is xorKey XOR (keyMultiplier times i) XOR table entry startIndex
     * plus i, cut to 16 bits. The same arguments always give the same text, and the interning at
     * call sites makes equal results share one instance.
     */
    private static String xorDecode(int startIndex, char xorKey, int length) {
        char[] result;
        int i;
        int size;
        for (i = 0, size = length, result = new char[size]; i < size; ++i) {
            result[i] = (char) (xorKey ^ keyMultiplier * i ^
                    (long) encodedChars[startIndex + i]);
        }
        return new String(result);
    }
}
