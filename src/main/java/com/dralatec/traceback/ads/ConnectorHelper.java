/*
 * Static helpers that let callers reach an AdEventRouter's connector, its context, and its agent's
 * time, last touch and current activity. Other helpers create an empty TargetingParams, return the
 * AppContext JSON info, and pass events to the Registry's EventDispatcher. The private
 * decryptString rebuilds strings pair by pair from the CharCipher positions and the class's key
 * table.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;

import java.util.List;

import org.json.JSONObject;

public final class ConnectorHelper extends BaseBridge {

    public static Object getConnector(AdEventRouter adEventRouter) {
        return adEventRouter.getConnector();
    }

    public static Object getContext(AdEventRouter adEventRouter) {
        return adEventRouter.getContext();
    }

    public static long getCurrentTime(AdEventRouter adEventRouter) {
        return adEventRouter.getAgent().currentTimeInMilis();
    }

    public static JSONObject getLastTouch2(AdEventRouter adEventRouter) {
        return adEventRouter.getAgent().getLastTouch();
    }

    public static Activity getCurrentActivity2(AdEventRouter adEventRouter) {
        return adEventRouter.getAgent().getCurrentActivity();
    }

    public static TargetingParams createEventData() {
        return new TargetingParams();
    }

    public static String getConnectorName(AdEventRouter adEventRouter) {
        return adEventRouter.getConnector().getConnectorName();
    }

    public static String getSdkVersion(AdEventRouter adEventRouter) {
        return adEventRouter.getConnector().getFullSdkVersion();
    }

    public static String getKeyString() {
        return decryptString("", 6, (byte) 9).intern();
    }

    public static JSONObject getAgentInfo() {
        return AppContext.getInstance().getJsonInfo();
    }

    public static Object dispatchEvent(List<Object> args) {
        // Argument 0 is read as the namespace alias, and argument 1 is read as the list of data.
        String nsAlias = getArgument(args, 0, String.class);
        List<Object> dataList = getListArgument(args, 1);
        EventDispatcher eventDispatcher = Registry.getInstance().getEventDispatcher();
        // When no dispatcher is registered, the event is dropped without an error. The method
        // returns null in both cases.
        if (eventDispatcher != null) {
            eventDispatcher.dispatch(nsAlias, dataList);
        }
        return null;
    }

    // Decodes an obfuscated string of the given length
    private static String decryptString(String s, int length, byte seed) {
        // A null source is only safe when length is 0; otherwise the reads below throw.
        char[] src = s != null ? s.toCharArray() : null;
        char[] en = keyTable;
        char vector = KeyChar;
        char[] sDst = new char[length];
        // For an odd length, the last char is decoded alone by subtracting the seed, and the loop
        // covers the even prefix. For example, length 5 decodes index 4 this way and the pairs
        // (0,1) and (2,3) in the loop. getKeyString's length of 6 gives three pairs and no tail.
        if (length % 2 != 0) {
            length--;
            sDst[length] = (char) (src[length] - seed);
        }
        if (length > 1) {
            for (int i = 0; i < length; i += 2) {
                char c1 = src[i];
                char c2 = src[i + 1];
                // An identical pair cannot be placed in the table, so both chars just have the
                // seed subtracted. With seed 9, two chars of value 74 each become 65.
                if (c1 == c2) {
                    sDst[i] = (char) (c1 - seed);
                    sDst[i + 1] = (char) (c2 - seed);
                } else {
                    int r1 = CharCipher.row(c1, vector);
                    int col1 = CharCipher.column(c1, vector);
                    int r2 = CharCipher.row(c2, vector);
                    int col2 = CharCipher.column(c2, vector);
                    // Chars in the same column have their rows mirrored, and chars in the same row
                    // have their columns mirrored. The new positions are combined into indexes
                    // into keyTable.
                    if (col1 == col2) {
                        r1 = CharCipher.mirror(r1, vector);
                        r2 = CharCipher.mirror(r2, vector);
                        col1 = CharCipher.combine(r1, col1, vector);
                        col2 = CharCipher.combine(r2, col2, vector);
                        sDst[i] = en[col1];
                        sDst[i + 1] = en[col2];
                    } else if (r1 == r2) {
                        col1 = CharCipher.mirror(col1, vector);
                        col2 = CharCipher.mirror(col2, vector);
                        col1 = CharCipher.combine(r1, col1, vector);
                        col2 = CharCipher.combine(r2, col2, vector);
                        sDst[i] = en[col1];
                        sDst[i + 1] = en[col2];
                    } else {
                        // For chars in different rows and columns, each takes the other's column,
                        // swapping the corners of their rectangle.
                        int index1 = CharCipher.combine(r1, col2, vector);
                        int index2 = CharCipher.combine(r2, col1, vector);
                        sDst[i] = en[index1];
                        sDst[i + 1] = en[index2];
                    }
                }
            }
        }
        return new String(sDst);
    }

    /**
     * KeyChar is passed as the vector to every CharCipher call. keyTable is the output alphabet
     * indexed by the combined positions.
     */
    private static char KeyChar = 2;
    private static char[] keyTable = {};
}
