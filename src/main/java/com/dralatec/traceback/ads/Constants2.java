package com.dralatec.traceback.ads;

/** String constants of the SDK; their hidden values are not in the tree, so they are left unset. */
final class Constants2 {
    static String decodedString8;
    static String decodedString17;
    static String decodedString18;
    static String decodedString21;
    static String decodedString31;
    static String decodedString33;
    static String decodedString35;
    static String decodedString37;
    static String decodedString39;
    static String decodedString41;
    static String decodedString50;
    static String decodedString58;
    static String decodedString59;
    static String decodedString60;

    private Constants2() {
    }
}
