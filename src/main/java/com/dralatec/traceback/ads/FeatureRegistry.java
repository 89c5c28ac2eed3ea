/*
 * Keeps a fixed, ordered table from feature keys to lists of ProbeCheck objects and answers
 * whether a feature's checks can be used in the running process. A check counts as usable when its
 * SDK class can be reached, through getSdkClass when ShrinkCheck.check() is true and otherwise by
 * loading its class name. The table is built once in the static initializer, after initTables
 * fills the character table that every key is rebuilt from, and is then wrapped as unmodifiable.
 * Many keys map to null, which the lookup methods treat exactly like an unknown key.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps feature keys to the checks that detect whether they are present.
 */
final class FeatureRegistry {
    /**
     * Returns a new mutable list in table insertion order, including keys whose check list is
     * null; changing it does not affect the table.
     */
    static List<String> keys() {
        List<String> keys = new ArrayList<String>(checksByName.keySet());
        
        return keys;
    }

    /**
     * True only when at least one check for the key is usable; an unknown key or a null list gives
     * false.
     */
    static boolean isAvailable(String key) {
        List<? extends ProbeCheck> checks = checksByName.get(key);

        if (checks == null) {
            return false;
        }

        // Stops at the first usable check, so later checks in the list are not probed.
        return anyUsable(checks);
    }

    /**
     * Returns only the usable checks, in table order; for example, a key with two checks where
     * only the second one's class loads yields a list of one. Unknown keys and null lists give an
     * empty list.
     */
    static List<ProbeCheck> getChecks(String key) {
        List<ProbeCheck> out = new ArrayList<ProbeCheck>();
        List<? extends ProbeCheck> checks = checksByName.get(key);
        if (checks == null) {
            return out;
        }
        for (ProbeCheck probeCheck : checks) {
            if (isUsable(probeCheck)) {
                out.add(probeCheck);
            }
        }
        return out;
    }

    private static boolean anyUsable(List<? extends ProbeCheck> checks) {
        for (ProbeCheck probeCheck : checks) {
            if (isUsable(probeCheck)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Catches Throwable so that a missing class, ClassNotFoundException or NoClassDefFoundError
     * alike, is reported as false instead of propagating to callers.
     */
    private static boolean isUsable(ProbeCheck probeCheck) {
        try {
            // When ShrinkCheck.check() is true, reachability is tested through the check's
            // getSdkClass instead of a lookup by class name.
            if (ShrinkCheck.check()) {
                probeCheck.getSdkClass();

                return true;
            }

            // Class.forName with one argument also initializes the class, so the SDK class's
            // static initializers run here the first time it is found.
            Class.forName(probeCheck.getSdkName());

            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    private static char[] encodedChars;
    private static long decodeKeyLong;
    /**
     * Assigned only once, at the end of the static initializer, so it is null while the table is
     * being built.
     */
    private static Map<String, List<? extends ProbeCheck>> checksByName;

    /**
     * Must run before any decodeString call; the static block calls it first.
     */
    static void initTables() {
        encodedChars = new char[] {
        };
        decodeKeyLong = 3898961488443404002L;
    }

    // decodes an obfuscated string constant from the encoded table
    private static String decodeString(int length, char key, int offset) {
        // Reads length entries starting at offset; in the static block each call's offset is the
        // previous offset plus the previous length, so the table is read end to end and must hold
        // at least 419 characters.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // i * decodeKeyLong is a long; after the XORs the cast to char keeps only the low 16
            // bits.
            chars[i] = (char) (encodedChars[offset + i] ^ i * decodeKeyLong ^ key);
        }
        return new String(chars);
    }

    static {
        initTables();
        Map<String, List<? extends ProbeCheck>> checksByNameMap;
        // A LinkedHashMap keeps insertion order, which is the order keys() returns; if two rebuilt
        // keys were equal, the later put would replace the earlier entry.
        checksByNameMap = new LinkedHashMap<String, List<? extends ProbeCheck>>();

        checksByNameMap.put(decodeString(8, '\0', 0).intern(), Arrays.asList(new AdColonyProbeCheck()));
        // A null list registers the key with no checks, so isAvailable returns false and getChecks
        // returns an empty list for it.
        checksByNameMap.put(decodeString(8, '\u0a7b', 8).intern(), null);
        checksByNameMap.put(decodeString(5, '\u78d5', 16).intern(), Arrays.asList(new AdMobProbeCheck()));
        checksByNameMap.put(decodeString(7, '\uee1d', 21).intern(), null);
        checksByNameMap.put(decodeString(9, '\0', 28).intern(), Arrays.asList(new AmazonAdsProbeCheck()));
        checksByNameMap.put(decodeString(9, '\0', 37).intern(), Arrays.asList(new AmazonDtbProbeCheck()));
        // When a key has several checks, any single usable one makes the feature available.
        checksByNameMap.put(decodeString(8, '\0', 46).intern(), Arrays.asList(new AppLovinProbeChecks.UpsightAppLovinAdapter(), new AppLovinProbeChecks.AppLovinLegacyAdapter()));
        checksByNameMap.put(decodeString(7, '\u6f54', 54).intern(), null);
        checksByNameMap.put(decodeString(8, '\uf864', 61).intern(), null);
        checksByNameMap.put(decodeString(9, '\0', 69).intern(), Arrays.asList(new PangleProbeCheck()));
        checksByNameMap.put(decodeString(10, '\0', 78).intern(), Arrays.asList(new ChartboostProbeCheck()));
        checksByNameMap.put(decodeString(10, '\ub56e', 88).intern(), null);
        checksByNameMap.put(decodeString(12, '\u7a12', 98).intern(), null);
        checksByNameMap.put(decodeString(11, '\0', 110).intern(), null);
        checksByNameMap.put(decodeString(8, '\0', 121).intern(), Arrays.asList(new FacebookAdsProbeCheck()));
        checksByNameMap.put(decodeString(6, '\0', 129).intern(), Arrays.asList(new FiveAdProbeCheck()));
        checksByNameMap.put(decodeString(6, '\ub037', 135).intern(), Arrays.asList(new FlurryProbeCheck()));
        checksByNameMap.put(decodeString(5, '\0', 141).intern(), Arrays.asList(new FyberProbeCheck()));
        checksByNameMap.put(decodeString(4, '\0', 146).intern(), null);
        checksByNameMap.put(decodeString(6, '\ufbcc', 150).intern(), null);
        checksByNameMap.put(decodeString(6, '\0', 156).intern(), Arrays.asList(new PackageInfoHelper.HyprMXOfferNetwork(), new PackageInfoHelper.HyprMxPlacementNetwork()));
        checksByNameMap.put(decodeString(6, '\u0ab7', 162).intern(), Arrays.asList(new InMobiProbeCheck()));
        checksByNameMap.put(decodeString(11, '\0', 168).intern(), Arrays.asList(new RetryInfo.InneractiveAdapter()));
        checksByNameMap.put(decodeString(10, '\0', 179).intern(), Arrays.asList(new IronSourceProbeCheck()));
        checksByNameMap.put(decodeString(4, '\0', 189).intern(), null);
        checksByNameMap.put(decodeString(8, '\u0987', 193).intern(), null);
        checksByNameMap.put(decodeString(10, '\0', 201).intern(), null);
        checksByNameMap.put(decodeString(4, '\0', 211).intern(), Arrays.asList(new MaioProbeCheck()));
        checksByNameMap.put(decodeString(6, '\0', 215).intern(), null);
        checksByNameMap.put(decodeString(9, '\0', 221).intern(), null);
        checksByNameMap.put(decodeString(10, '\u18b7', 230).intern(), null);
        checksByNameMap.put(decodeString(9, '\ue6f9', 240).intern(), Arrays.asList(new MintegralProbeChecks.MBridgeAdapter(), new MintegralProbeChecks.MIntegralAdapter()));
        checksByNameMap.put(decodeString(7, '\0', 249).intern(), null);
        checksByNameMap.put(decodeString(6, '\0', 256).intern(), null);
        checksByNameMap.put(decodeString(10, '\0', 262).intern(), null);
        checksByNameMap.put(decodeString(8, '\u1580', 272).intern(), null);
        checksByNameMap.put(decodeString(5, '\0', 280).intern(), Arrays.asList(new MoPubProbeCheck()));
        checksByNameMap.put(decodeString(7, '\ua931', 285).intern(), null);
        checksByNameMap.put(decodeString(5, '\u71ad', 292).intern(), Arrays.asList(new PresageProbeCheck()));
        checksByNameMap.put(decodeString(5, '\0', 297).intern(), null);
        checksByNameMap.put(decodeString(9, '\u38ae', 302).intern(), null);
        checksByNameMap.put(decodeString(9, '\0', 311).intern(), Arrays.asList(new HyBidProbeCheck()));
        checksByNameMap.put(decodeString(6, '\u2e9e', 320).intern(), null);
        checksByNameMap.put(decodeString(7, '\ubb5d', 326).intern(), null);
        checksByNameMap.put(decodeString(6, '\u05c0', 333).intern(), Arrays.asList(new SmaatoProbeCheck()));
        checksByNameMap.put(decodeString(4, '\uf9a2', 339).intern(), Arrays.asList(new AdKitProbeCheck()));
        checksByNameMap.put(decodeString(8, '\0', 343).intern(), null);
        checksByNameMap.put(decodeString(6, '\0', 351).intern(), Arrays.asList(new TapjoyProbeCheck()));
        checksByNameMap.put(decodeString(8, '\0', 357).intern(), null);
        checksByNameMap.put(decodeString(8, '\0', 365).intern(), Arrays.asList(new UnityProbeChecks.UnityAdsEntry(), new UnityProbeChecks.UnityServicesEntry(), new UnityProbeChecks.AdUnitEntry()));
        checksByNameMap.put(decodeString(7, '\0', 373).intern(), Arrays.asList(new VerizonAdsProbeCheck()));
        checksByNameMap.put(decodeString(6, '\0', 380).intern(), Arrays.asList(new VungleProbeChecks.VungleApiClientInfo(), new VungleProbeChecks.VungleWarrenClientInfo(), new VungleProbeChecks.VunglePubInfo()));
        checksByNameMap.put(decodeString(5, '\0', 386).intern(), null);
        checksByNameMap.put(decodeString(6, '\0', 391).intern(), null);
        checksByNameMap.put(decodeString(8, '\0', 397).intern(), null);
        checksByNameMap.put(decodeString(7, '\u5139', 405).intern(), null);
        checksByNameMap.put(decodeString(7, '\u4761', 412).intern(), null);

        // Only this unmodifiable view is kept, so the table cannot change after class
        // initialization.
        checksByName = Collections.unmodifiableMap(checksByNameMap);
	}
}
