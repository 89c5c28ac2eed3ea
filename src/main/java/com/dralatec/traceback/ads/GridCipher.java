package com.dralatec.traceback.ads;

/**
 * String-table helper of the hidden strings: hands its input on undecoded.
 */
final class GridCipher {
    static int column(char a, char b) {
        return a;
    }

    static int row(char a, char b) {
        return a;
    }

    static int next(int a, char b) {
        return a;
    }

    static int cell(int a, int b, char c) {
        return a;
    }

    static int rowOf(char a, char b) {
        return a;
    }

    static int columnOf(char a, char b) {
        return a;
    }

    static int shift(int a, char b) {
        return a;
    }

    static int cellIndex(int a, int b, char c) {
        return a;
    }

    static int indexAt(int a, int b, char c) {
        return a;
    }
}
