package com.dralatec.traceback.ads;

/** Keys of the SDK's own JSON; their hidden values are not in the tree, so they are left unset. */
final class JsonKeys {
    static String INTERNAL_KEY;

    private JsonKeys() {
    }
}
