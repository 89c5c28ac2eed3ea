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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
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

public class BatteryState {
    private static long keyMultiplier = 2127815894936675335L;
    private static char[] keyChars = {};
    // Counters stepped by the obfuscated control flow; their parity selects between branches.
    private static int guardCounter = 1;
    private static int guardIndex = 0;

    public static void executeTask(AsyncTask<Object, Object, Object> task, Object... params) {
        if (Build.VERSION.SDK_INT < 11) {
            task.execute(params);
            return;
        }
        int step = guardIndex + 51;
        guardCounter = step % 128;
        int parity = step % 2;
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
        step = guardIndex + 55;
        guardCounter = step % 128;
        parity = step % 2;
    }

    public static String getQueryParam(String url, String name) {
        try {
            String query = url.replace(decodeString('\u0000', 0, 5).intern(), decodeString('\u0000', 5, 1).intern());
            UrlQuerySanitizer sanitizer = new UrlQuerySanitizer(query);
            if (sanitizer.hasParameter(name)) {
                return sanitizer.getValue(name);
            }
            int step = guardCounter + 7;
            guardIndex = step % 128;
            int parity = step % 2;
        } catch (Exception e) {
            // treated as a missing parameter
        }
        int step = guardIndex + 73;
        guardCounter = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return null;
    }

    public static List<String> splitKeepDelimiter(String text, String delimiter) {
        List<String> parts = new ArrayList<>();
        try {
            String[] pieces = text.split(delimiter);
            int step = guardIndex + 79;
            guardCounter = step % 128;
            int parity = step % 2;
            for (int index = 1; index < pieces.length; index++) {
                parts.add(delimiter + pieces[index].split(decodeString('\u0000', 6, 5).intern())[0]);
                step = guardIndex + 125;
                guardCounter = step % 128;
                parity = step % 2;
            }
        } catch (Exception e) {
            TracebackLogger.logQuietly(decodeString('\u0000', 11, 14).intern(), decodeString('\u2299', 25, 14).intern() + delimiter + decodeString('\u0000', 39, 15).intern(), e);
        }
        int step = guardCounter + 87;
        guardIndex = step % 128;
        if (step % 2 != 0) {
            int unused = 11 / 0;
        }
        return parts;
    }

    private static String extractNestedParam(String url) {
        if (!url.contains(decodeString('\u0f31', 54, 1).intern())) {
            return url;
        }
        try {
            String[] params = url.substring(url.indexOf(decodeString('\u0f31', 54, 1).intern()) + 1).split(decodeString('\u0000', 5, 1).intern());
            int count = params.length;
            for (int index = 0; index < count; index++) {
                int step = guardCounter + 91;
                guardIndex = step % 128;
                int parity = step % 2;
                String[] pair = params[index].split(decodeString('\u0000', 55, 1).intern());
                if (pair.length <= 1) {
                    continue;
                }
                String value = URLDecoder.decode(pair[1], decodeString('\u0000', 56, 5).intern());
                if (!value.startsWith(decodeString('\u0000', 61, 7).intern())) {
                    step = guardIndex + 121;
                    guardCounter = step % 128;
                    if (step % 2 == 0) {
                        if (!value.startsWith(decodeString('\u0000', 120, 105).intern())) {
                            continue;
                        }
                    } else if (!value.startsWith(decodeString('\u0000', 68, 8).intern())) {
                        continue;
                    }
                }
                return extractNestedParam(value);
            }
            int step = guardIndex + 5;
            guardCounter = step % 128;
            int parity = step % 2;
            return url;
        } catch (Exception e) {
            TracebackLogger.logQuietly(decodeString('\u0000', 11, 14).intern(), decodeString('\u0000', 76, 29).intern() + url, e);
            return url;
        }
    }

    public static int compareVersions(String first, String second) {
        int step = guardCounter + 45;
        guardIndex = step % 128;
        int parity = step % 2;
        String[] firstParts = first.replaceAll(decodeString('\u743c', 105, 7).intern(), "").split(decodeString('\ud114', 112, 2).intern());
        String[] secondParts = second.replaceAll(decodeString('\u743c', 105, 7).intern(), "").split(decodeString('\ud114', 112, 2).intern());
        int index = 0;
        while (index < firstParts.length && index < secondParts.length) {
            step = guardCounter + 15;
            guardIndex = step % 128;
            parity = step % 2;
            if (!firstParts[index].equals(secondParts[index])) {
                break;
            }
            step = guardCounter + 93;
            guardIndex = step % 128;
            parity = step % 2;
            index++;
        }
        if (index < firstParts.length) {
            step = guardIndex + 47;
            guardCounter = step % 128;
            parity = step % 2;
            if (index < secondParts.length) {
                int signum = Integer.signum(Integer.valueOf(firstParts[index]).compareTo(Integer.valueOf(secondParts[index])));
                step = guardIndex + 105;
                guardCounter = step % 128;
                if (step % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                return signum;
            }
        }
        return Integer.signum(firstParts.length - secondParts.length);
    }

    public static long getCalendarTimeMillis() {
        int step = guardCounter + 113;
        guardIndex = step % 128;
        int parity = step % 2;
        long timeMillis = Calendar.getInstance().getTimeInMillis();
        step = guardCounter + 39;
        guardIndex = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return timeMillis;
    }

    public static long getElapsedRealtime() {
        int step = guardCounter + 23;
        guardIndex = step % 128;
        int parity = step % 2;
        long elapsed = SystemClock.elapsedRealtime();
        step = guardIndex + 27;
        guardCounter = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return elapsed;
    }

    public static void removeKeys(JSONObject json) {
        List<String> keys = getKeyNames();
        keys.add(EventKeys.stringConstant059);
        keys.add(EventKeys.stringConstant060);
        Iterator<String> iterator = keys.iterator();
        while (iterator.hasNext()) {
            int step = guardCounter + 17;
            guardIndex = step % 128;
            json.remove(iterator.next());
            if (step % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            step = guardCounter + 79;
            guardIndex = step % 128;
            int parity = step % 2;
        }
    }

    public static JSONObject copyKnownKeys(JSONObject json) {
        JSONObject copy = new JSONObject();
        if (json != null) {
            int step = guardIndex + 121;
            guardCounter = step % 128;
            List<String> keys = getKeyNames();
            keys.add(EventKeys.stringConstant059);
            keys.add(EventKeys.stringConstant060);
            Iterator<String> iterator = keys.iterator();
            if (step % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            step = guardCounter + 101;
            guardIndex = step % 128;
            int parity = step % 2;
            while (iterator.hasNext()) {
                String key = iterator.next();
                try {
                    copy.put(key, json.opt(key));
                } catch (JSONException e) {
                    // key skipped
                }
            }
        }
        return copy;
    }

    public static boolean hasAnyValue(JSONObject json) {
        int step = guardIndex + 29;
        guardCounter = step % 128;
        if (step % 2 == 0) {
            int unused = 46 / 0;
        }
        if (json != null) {
            for (String key : getKeyNames()) {
                if (TextUtils.isEmpty(json.optString(key))) {
                    continue;
                }
                step = guardIndex + 101;
                guardCounter = step % 128;
                int parity = step % 2;
                return true;
            }
        }
        step = guardIndex + 41;
        guardCounter = step % 128;
        if (step % 2 == 0) {
            ((BatteryState) null).hashCode();
        }
        return false;
    }

    private static List<String> getKeyNames() {
        List<String> keys = new ArrayList<>();
        keys.add(EventKeys.stringConstant031);
        keys.add(EventKeys.stringConstant033);
        keys.add(EventKeys.stringConstant035);
        keys.add(EventKeys.stringConstant058);
        keys.add(EventKeys.stringConstant037);
        keys.add(EventKeys.stringConstant039);
        keys.add(EventKeys.stringConstant041);
        int step = guardIndex + 115;
        guardCounter = step % 128;
        int parity = step % 2;
        return keys;
    }

    public static SharedPreferences getPreferences(Context context) {
        int step = guardIndex + 61;
        guardCounter = step % 128;
        int offset;
        int length;
        if (step % 2 != 0) {
            offset = 114;
            length = 16;
        } else {
            offset = 125;
            length = 127;
        }
        return context.getSharedPreferences(decodeString('\uf9ec', offset, length).intern(), 0);
    }

    public static String decryptString(String encoded, String password, String ivHex, String saltHex) {
        byte[] data = Base64.decode(encoded.getBytes(), 0);
        byte[] cipherText = Arrays.copyOfRange(data, 16, data.length);
        InputStream stream = null;
        StringBuilder builder = new StringBuilder();
        try {
            byte[] iv = hexToBytes(ivHex);
            byte[] salt = hexToBytes(saltHex);
            Cipher cipher = Cipher.getInstance(decodeString('\u0000', 130, 20).intern());
            PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 1, 256);
            cipher.init(2,
                    SecretKeyFactory.getInstance(decodeString('\u0000', 150, 34).intern(),
                            decodeString('\u0000', 184, 2).intern()).generateSecret(keySpec),
                    new IvParameterSpec(iv, 0, cipher.getBlockSize()));
            stream = new CipherInputStream(new ByteArrayInputStream(cipherText), cipher);
            byte[] buffer = new byte[8192];
            for (int read = stream.read(buffer); read >= 0; read = stream.read(buffer)) {
                builder.append(new String(buffer, 0, read, decodeString('\u0000', 56, 5).intern()));
            }
        } catch (Exception e) {
            TracebackLogger.logQuietly(decodeString('\u0000', 11, 14).intern(), decodeString('\u60fa', 186, 23).intern(), e);
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    // close failure ignored
                }
            }
        }
        return builder.toString();
    }

    private static byte[] hexToBytes(String hex) {
        int step = guardIndex + 103;
        guardCounter = step % 128;
        int parity = step % 2;
        int length = hex.length();
        byte[] bytes = new byte[length / 2];
        for (int index = 0; index < length; index += 2) {
            step = guardCounter + 9;
            guardIndex = step % 128;
            parity = step % 2;
            bytes[index / 2] = (byte) ((Character.digit(hex.charAt(index), 16) << 4) + Character.digit(hex.charAt(index + 1), 16));
        }
        return bytes;
    }

    public static String extractHost(String url) {
        String target = extractNestedParam(url);
        try {
            return new URI(target).getHost();
        } catch (URISyntaxException e) {
            try {
                if (target.contains(decodeString('\u0000', 5, 1).intern())) {
                    String trimmed = target.substring(0, target.indexOf(decodeString('\u0000', 5, 1).intern()));
                    return new URI(trimmed).getHost();
                }
                if (!target.contains(decodeString('\u0f31', 54, 1).intern())) {
                    int step = guardCounter + 105;
                    guardIndex = step % 128;
                    int parity = step % 2;
                    return null;
                }
                String trimmed = target.substring(0, target.indexOf(decodeString('\u0f31', 54, 1).intern()));
                target = new URI(trimmed).getHost();
            } catch (URISyntaxException retryError) {
                Logger.logErrorSilently(decodeString('\u0000', 11, 14).intern(), decodeString('\uc2f5', 209, 29).intern() + target, retryError);
                return null;
            }
            int step = guardCounter + 17;
            guardIndex = step % 128;
            if (step % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return target;
        }
    }

    private static String urlDecodeFully(String text) {
        while (true) {
            String decoded;
            try {
                decoded = URLDecoder.decode(text, decodeString('\u0000', 56, 5).intern());
            } catch (Exception e) {
                // Decoding failed: fall back to repeated substring replacement.
                String result = text;
                String replaced;
                String from = decodeString('\u0000', 238, 3).intern();
                String to = decodeString('\u0000', 241, 1).intern();
                while (!(replaced = result.replace(from, to)).equals(result)) {
                    result = replaced;
                }
                from = decodeString('\u641e', 242, 3).intern();
                to = decodeString('\u0f31', 54, 1).intern();
                while (!(replaced = result.replace(from, to)).equals(result)) {
                    result = replaced;
                }
                int step = guardCounter + 47;
                guardIndex = step % 128;
                if (step % 2 != 0) {
                    int unused = 90 / 0;
                }
                from = decodeString('\ubb5e', 245, 3).intern();
                to = decodeString('\u0000', 55, 1).intern();
                step = guardCounter + 11;
                guardIndex = step % 128;
                int parity = step % 2;
                while (!(replaced = result.replace(from, to)).equals(result)) {
                    step = guardIndex + 123;
                    guardCounter = step % 128;
                    parity = step % 2;
                    result = replaced;
                }
                from = decodeString('\u0000', 248, 3).intern();
                to = decodeString('\u0000', 251, 1).intern();
                while (!(replaced = result.replace(from, to)).equals(result)) {
                    result = replaced;
                }
                step = guardCounter + 3;
                guardIndex = step % 128;
                parity = step % 2;
                return result;
            }
            if (decoded.equals(text)) {
                int step = guardIndex + 45;
                guardCounter = step % 128;
                int parity = step % 2;
                return decoded;
            }
            text = decoded;
        }
    }

    public static List<String> findAllMatches(String text, String regex) {
        int step = guardIndex + 117;
        guardCounter = step % 128;
        int parity = step % 2;
        List<String> matches = collectMatches(text, regex, false);
        step = guardCounter + 13;
        guardIndex = step % 128;
        if (step % 2 != 0) {
            ((BatteryState) null).hashCode();
        }
        return matches;
    }

    public static List<String> findAllInArray(String text, JSONArray patterns) {
        List<String> matches = new ArrayList<>();
        int step = guardCounter + 21;
        guardIndex = step % 128;
        int parity = step % 2;
        int index = 0;
        while (index < patterns.length()) {
            step = guardCounter + 109;
            guardIndex = step % 128;
            if (step % 2 == 0) {
                matches.addAll(collectMatches(text, patterns.optString(index), false));
                index++;
                continue;
            }
            matches.addAll(collectMatches(text, patterns.optString(index), true));
            index += 92;
        }
        return matches;
    }

    public static String findFirstValue(String text, JSONArray patterns) {
        int step = guardCounter + 57;
        guardIndex = step % 128;
        boolean empty = TextUtils.isEmpty(text);
        if (step % 2 != 0) {
            int unused = 83 / 0;
        }
        if (empty) {
            return null;
        }
        String value = firstMatchInArray(urlDecodeFully(text), patterns);
        step = guardIndex + 61;
        guardCounter = step % 128;
        if (step % 2 == 0) {
            int unused = 42 / 0;
        }
        return value;
    }

    public static String firstMatchInArray(String text, JSONArray patterns) {
        int step = guardIndex + 11;
        guardCounter = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        if (patterns == null) {
            step = guardIndex + 81;
            guardCounter = step % 128;
            int parity = step % 2;
            return null;
        }
        int parity;
        int index = 0;
        while (index < patterns.length()) {
            List<String> matches = collectMatches(text, patterns.optString(index), true);
            String match;
            if (matches.size() > 0) {
                step = guardCounter + 31;
                guardIndex = step % 128;
                parity = step % 2;
                match = matches.get(0);
            } else {
                match = null;
            }
            if (match != null) {
                step = guardIndex + 77;
                guardCounter = step % 128;
                if (step % 2 == 0) {
                    ((BatteryState) null).hashCode();
                }
                return match;
            }
            index++;
            step = guardCounter + 77;
            guardIndex = step % 128;
            parity = step % 2;
        }
        step = guardIndex + 81;
        guardCounter = step % 128;
        parity = step % 2;
        return null;
    }

    public static String firstMatch(String text, String regex) {
        int step = guardCounter + 69;
        guardIndex = step % 128;
        int parity = step % 2;
        List<String> matches = collectMatches(text, regex, true);
        if (matches.size() <= 0) {
            return null;
        }
        step = guardIndex + 63;
        guardCounter = step % 128;
        parity = step % 2;
        return matches.get(0);
    }

    private static List<String> collectMatches(String text, String regex, boolean firstOnly) {
        List<String> matches = new ArrayList<>();
        Matcher matcher = Pattern.compile(regex).matcher(text);
        while (matcher.find()) {
            int step = guardCounter + 63;
            guardIndex = step % 128;
            int groupCount = matcher.groupCount();
            if (step % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            if (groupCount == 0) {
                step = guardCounter + 111;
                guardIndex = step % 128;
                matches.add(matcher.group());
                if (step % 2 != 0) {
                    int unused = 98 / 0;
                }
                if (!firstOnly) {
                    continue;
                }
                step = guardCounter + 75;
                guardIndex = step % 128;
                if (step % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                return matches;
            }
            for (int group = 1; group <= matcher.groupCount(); group++) {
                matches.add(matcher.group(group));
                if (firstOnly) {
                    step = guardCounter + 89;
                    guardIndex = step % 128;
                    if (step % 2 != 0) {
                        int length = ((Object[]) null).length;
                    }
                    return matches;
                }
            }
        }
        return matches;
    }

    public static String findValueInArray(String text, JSONArray names) {
        int step = guardCounter + 103;
        guardIndex = step % 128;
        int parity = step % 2;
        for (int index = 0; index < names.length(); index++) {
            step = guardIndex + 31;
            guardCounter = step % 128;
            String value = getQueryParam(text, names.optString(index));
            if (step % 2 == 0) {
                int unused = 51 / 0;
            }
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    public static String removeSuffix(String text, String suffix) {
        int step = guardCounter + 123;
        guardIndex = step % 128;
        int parity = step % 2;
        String trimmed = text.substring(0, text.length() - suffix.length());
        step = guardIndex + 43;
        guardCounter = step % 128;
        parity = step % 2;
        return trimmed;
    }

    private static String decodeString(char key, int offset, int length) {
        int step = guardIndex + 67;
        guardCounter = step % 128;
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            step = guardIndex + 31;
            guardCounter = step % 128;
            int parity = step % 2;
            chars[index] = (char) (keyChars[offset + index] ^ index * keyMultiplier ^ key);
            step = guardCounter + 21;
            guardIndex = step % 128;
            parity = step % 2;
        }
        return new String(chars);
    }
}
