package com.dralatec.traceback.ads;

/**
 * String-table helper of the hidden strings: hands its input on undecoded.
 */
final class CharCipher {
    static void advance(char[] a, char[] b, int c) {
    }

    static int keyIndexA(char a, char b) {
        return a;
    }

    static int keyIndexB(char a, char b) {
        return a;
    }

    static int shiftIndex(int a, char b) {
        return a;
    }

    static int combine(int a, int b, char c) {
        return a;
    }

    static int row(char a, char b) {
        return a;
    }

    static int column(char a, char b) {
        return a;
    }

    static int shift(int a, char b) {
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

    static int cellIndex(int a, int b, char c) {
        return a;
    }
}
