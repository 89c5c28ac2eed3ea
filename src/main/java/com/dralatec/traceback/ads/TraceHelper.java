package com.dralatec.traceback.ads;

import android.app.Activity;
import android.content.Context;

import com.dralatec.traceback.IAgent;
import com.dralatec.traceback.DralatecConnector;

import java.util.List;

import org.json.JSONObject;

public final class TraceHelper extends BaseAction {

    // Counters that drive the opaque branches below.
    private static int branchKey = 1;
    private static int branchIndex = 0;
    private static char[] alphabet = {'$', 'H', 'F', 'G', 'K', 'G'};

    public static Object getConnector(AdEventRouter connectorContext) {
        int i = branchKey + 123;
        branchIndex = i % 128;
        int i2 = i % 2;
        DralatecConnector connector = connectorContext.getConnector();
        int i3 = branchKey + 117;
        branchIndex = i3 % 128;
        int i4 = i3 % 2;
        return connector;
    }

    public static Object getContext(AdEventRouter connectorContext) {
        int i = branchIndex + 15;
        branchKey = i % 128;
        int i2 = i % 2 == 0 ? 1 : 38;
        Context context = connectorContext.getContext();
        if (i2 != 38) {
            int length = ((Object[]) null).length;
        }
        int i3 = branchKey + 61;
        branchIndex = i3 % 128;
        int i4 = i3 % 2;
        return context;
    }

    public static long getCurrentTime(AdEventRouter connectorContext) {
        int i = branchKey + 123;
        branchIndex = i % 128;
        int i2 = i % 2 != 0 ? 1 : 0;
        IAgent agent = connectorContext.getAgent();
        long j2;
        if (i2 != 1) {
            j2 = agent.currentTimeInMilis();
        } else {
            j2 = agent.currentTimeInMilis();
            int length = ((Object[]) null).length;
        }
        return j2;
    }

    public static JSONObject getLastTouch2(AdEventRouter connectorContext) {
        int i = branchKey + 77;
        branchIndex = i % 128;
        int i2 = i % 2;
        JSONObject lastTouch = connectorContext.getAgent().getLastTouch();
        int i3 = branchIndex + 41;
        branchKey = i3 % 128;
        if (i3 % 2 != 0) {
            return lastTouch;
        }
        ((TraceHelper) null).superHashCode();
        return lastTouch;
    }

    public static Activity getCurrentActivity2(AdEventRouter connectorContext) {
        int i = branchIndex + 59;
        branchKey = i % 128;
        int i2 = i % 2 == 0 ? 1 : 0;
        Activity activity = connectorContext.getAgent().getCurrentActivity();
        if (i2 != 0) {
            int length = ((Object[]) null).length;
        }
        int i3 = branchIndex + 11;
        branchKey = i3 % 128;
        int i4 = i3 % 2;
        return activity;
    }

    public static AdTargeting createDataHolder() {
        AdTargeting adTargeting = new AdTargeting();
        int i = branchKey + 49;
        branchIndex = i % 128;
        int i2 = i % 2;
        return adTargeting;
    }

    public static String getConnectorName(AdEventRouter connectorContext) {
        int i = branchKey + 9;
        branchIndex = i % 128;
        int i2 = i % 2;
        String name = connectorContext.getConnector().getName();
        int i3 = branchKey + 111;
        branchIndex = i3 % 128;
        int i4 = i3 % 2;
        return name;
    }

    public static String getFullSdkVersion2(AdEventRouter connectorContext) {
        int i = branchKey + 7;
        branchIndex = i % 128;
        int i2 = i % 2 != 0 ? 10 : 98;
        String fullSdkVersion = connectorContext.getConnector().getFullSdkVersion();
        if (i2 != 98) {
            int i3 = 46 / 0;
        }
        int i4 = branchKey + 25;
        branchIndex = i4 % 128;
        int i5 = i4 % 2;
        return fullSdkVersion;
    }

    public static String getDecodedString() {
        int i = branchKey + 89;
        branchIndex = i % 128;
        int i2 = i % 2;
        String decode = decode("\0\u0001\u0001\u0001\0\u0001", new int[]{0, 6, 22, 4}, false).intern();
        int i3 = branchIndex + 125;
        branchKey = i3 % 128;
        if (i3 % 2 != 0) {
            return decode;
        }
        int i4 = 31 / 0;
        return decode;
    }

    public static JSONObject getSystemInfo() {
        int i = branchKey + 33;
        branchIndex = i % 128;
        int i2 = i % 2;
        JSONObject json = Config.getInstance().getJson();
        int i3 = branchKey + 23;
        branchIndex = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 4 / 0;
            return json;
        }
        return json;
    }

    public static Object dispatchEvent(List<Object> list) {
        int i = branchKey + 101;
        branchIndex = i % 128;
        int i2 = i % 2;
        String str = getArg(list, 0, String.class);
        List<Object> argList = getArgList(list, 1);
        AdManager adsManager = DralatecTracebackImpl.getInstance().getAdsManager();
        if (adsManager == null) {
            int i3 = branchKey + 85;
            branchIndex = i3 % 128;
            int i4 = i3 % 2;
            return null;
        }
        int i5 = branchIndex + 75;
        branchKey = i5 % 128;
        int i6 = i5 % 2;
        adsManager.dispatchEvent(str, argList);
        int i7 = branchKey + 85;
        branchIndex = i7 % 128;
        int i8 = i7 % 2;
        return null;
    }

    // Rebuilds a string from a slice of the alphabet, the bit string, a rotation, an optional reversal and a shift.
    private static String decode(String str, int[] iArr, boolean z) {
        try {
            byte[] bArr = null;
            if (str != null) {
                int i5 = branchIndex + 53;
                branchKey = i5 % 128;
                if (i5 % 2 == 0) {
                    bArr = str.getBytes("ISO-8859-1");
                    ((TraceHelper) null).superHashCode();
                } else {
                    bArr = str.getBytes("ISO-8859-1");
                }
            }
            int i = iArr[0];
            int i2 = iArr[1];
            int i3 = iArr[2];
            int i4 = iArr[3];
            char[] chars = new char[i2];
            System.arraycopy(alphabet, i, chars, 0, i2);
            if (bArr != null) {
                char[] cArr = new char[i2];
                char c = 0;
                int i7 = 0;
                while (i7 < i2) {
                    int i8 = branchIndex + 25;
                    int i9 = i8 % 128;
                    branchKey = i9;
                    if (bArr[i7] == 1) {
                        cArr[i7] = (char) (((chars[i7] << 1) + 1) - c);
                    } else {
                        cArr[i7] = (char) ((chars[i7] << 1) - c);
                    }
                    c = cArr[i7];
                    i7++;
                    int i10 = i9 + 55;
                    branchIndex = i10 % 128;
                    int i11 = i10 % 2;
                }
                chars = cArr;
            }
            if (i4 > 0) {
                char[] copy = new char[i2];
                System.arraycopy(chars, 0, copy, 0, i2);
                System.arraycopy(copy, 0, chars, i2 - i4, i4);
                System.arraycopy(copy, i4, chars, 0, i2 - i4);
            }
            if (z) {
                int i12 = branchIndex + 117;
                branchKey = i12 % 128;
                int i13 = i12 % 2;
                char[] reversed = new char[i2];
                for (int i14 = 0; i14 < i2; i14++) {
                    reversed[i14] = chars[(i2 - i14) - 1];
                }
                chars = reversed;
            }
            if (i3 > 0) {
                int i15 = branchIndex + 25;
                branchKey = i15 % 128;
                int i16 = i15 % 2;
                for (int i17 = 0; i17 < i2; i17++) {
                    chars[i17] = (char) (chars[i17] - iArr[2]);
                }
            }
            return new String(chars);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
