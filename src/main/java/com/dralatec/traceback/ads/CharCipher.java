/*
 * Static helpers with the signatures the string decoders call, each returning without changing
 * anything: int methods give back their first argument, methods taking two chars give 0, array
 * methods return the array they were passed, and void methods do nothing.
 */
package com.dralatec.traceback.ads;

/** Helper of the hidden-string decoders: it compiles and hands its input on undecoded. */
final class CharCipher {

    /**
     * Private, so the class cannot be instantiated from outside.
     */
    private CharCipher() {
    }

    static void advance(char[] a, char[] b, int c) {
    }

    /**
     * Returns a as is, so a caller's index does not move.
     */
    static int cell(int a, int b, char c) {
        return a;
    }

    static int cellIndex(int a, int b, char c) {
        return a;
    }

    /**
     * Gives 0 whatever the two chars are.
     */
    static int colOf(char a, char b) {
        return 0;
    }

    static int column(char a, char b) {
        return 0;
    }

    static int columnOf(char a, char b) {
        return 0;
    }

    static int combine(int a, int b, char c) {
        return a;
    }

    /**
     * Returns b itself, not a copy, so the caller keeps the very array it passed in.
     */
    static char[] decrypt(long a, char[] b) {
        return b;
    }

    static int index(int a, char b) {
        return a;
    }

    static int indexAt(int a, int b, char c) {
        return a;
    }

    static int indexOf(int a, int b, char c) {
        return a;
    }

    static int inverse(int a, char b) {
        return a;
    }

    static int keyIndexA(char a, char b) {
        return 0;
    }

    static int keyIndexB(char a, char b) {
        return 0;
    }

    static int lookup(int a, int b, char c) {
        return a;
    }

    static int mirror(int a, char b) {
        return a;
    }

    static int next(int a, char b) {
        return a;
    }

    static int nextIndex(int a, char b) {
        return a;
    }

    static int otherIndex(int a, char b) {
        return a;
    }

    static int row(char a, char b) {
        return 0;
    }

    static int rowOf(char a, char b) {
        return 0;
    }

    static int shift(int a, char b) {
        return a;
    }

    static int shift(int a, int b, char c) {
        return a;
    }

    static int shiftIndex(int a, char b) {
        return a;
    }

    static void transform(char[] a, char b, char c, char d, char e) {
    }

    static int wrap(int a, char b) {
        return a;
    }

    /**
     * Like decrypt, b comes back as the same array.
     */
    static char[] decode(long a, char[] b) {
        return b;
    }
}
