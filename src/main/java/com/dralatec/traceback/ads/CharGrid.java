package com.dralatec.traceback.ads;

/**
 * String-table helper of the hidden strings: hands its input on undecoded.
 */
final class CharGrid {
    static int rowOf(char a, char b) {
        return a;
    }

    static int columnOf(char a, char b) {
        return a;
    }

    static int shift(int a, char b) {
        return a;
    }

    static int cellAt(int a, int b, char c) {
        return a;
    }
}
