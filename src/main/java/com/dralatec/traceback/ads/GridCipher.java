/*
 * Static int helpers with no instances. cell, cellAt, cellIndex, indexAt, next, shift and wrapNext
 * return their first argument, while row, rowOf, column and columnOf return 0. Every other
 * argument is ignored.
 */
package com.dralatec.traceback.ads;

/** Helper of the hidden-string decoders: it compiles and hands its input on undecoded. */
final class GridCipher {

    private GridCipher() {
    }

    static int cell(int a, int b, char c) {
        return a;
    }

    static int cellAt(int a, int b, char c) {
        return a;
    }

    static int cellIndex(int a, int b, char c) {
        return a;
    }

    static int column(char a, char b) {
        return 0;
    }

    static int columnOf(char a, char b) {
        return 0;
    }

    static int indexAt(int a, int b, char c) {
        return a;
    }

    static int next(int a, char b) {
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

    static int wrapNext(int a, char b) {
        return a;
    }
}
