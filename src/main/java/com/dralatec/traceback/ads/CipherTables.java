package com.dralatec.traceback.ads;

/** The substitution tables of the hidden-string block decoder; their contents are not in the tree, so they are all zero. */
final class CipherTables {
    static final CipherTables INSTANCE = new CipherTables();

    final int[][] sBoxes = new int[4][256];

    private CipherTables() {
    }
}
