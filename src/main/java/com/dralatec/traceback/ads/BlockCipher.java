/*
 * Runs n3 Feistel rounds on one block held as two ints, using a key array and four lookup tables,
 * and writes the result into a two-element array. Every other method in this class has an empty
 * body.
 */
package com.dralatec.traceback.ads;

public final class BlockCipher {
    // Feistel rounds over four S-boxes; the key array is reversed while b is false.
    public static void decryptBlock(int n, int n2, final boolean b, final int n3, final int[] array, final int[][] array2, final int[] array3) {
        // When b is false, the key array is reversed back before returning. This way the rounds
        // take key words from the far end, and the caller's array ends as it began.
        if (!b) {
            reverse(array);
        }
        for (int i = 0; i < n3; ++i) {
            final int n4 = n ^ array[i];
            // F is ((S0 + S1) ^ S2) + S3, because + binds tighter than ^. S0 takes the top byte of
            // n4 and S3 the low byte, so each of the four tables needs 256 entries.
            n = n2 ^ (array2[2][n4 >>> 8 & 0xFF] ^ array2[0][n4 >>> 24] + array2[1][n4 >>> 16 & 0xFF]) + array2[3][n4 & 0xFF];
            n2 = n4;
        }
        final int n5 = n ^ array[array.length - 2];
        final int n6 = n2 ^ array[array.length - 1];
        if (!b) {
            reverse(array);
        }
        // The halves are swapped on output: slot 0 gets the right half XORed with the last key
        // word.
        array3[0] = n6;
        array3[1] = n5;
    }
    
    private static void reverse(final int[] array) {
        for (int i = 0; i < array.length / 2; ++i) {
            final int n = array[i];
            array[i] = array[array.length - i - 1];
            array[array.length - i - 1] = n;
        }
    }

    static void apply(char[] a, int[] b, boolean c) {
    }

    static void cipherBlock(char[] a, int[] b, boolean c) {
    }

    static void decipher(char[] a, int[] b, boolean c) {
    }

    static void decode(char[] a, int[] b, boolean c) {
    }

    static void decrypt(char[] a, char b, char c, char d, char e) {
    }

    static void mix(char[] a, int[] b, boolean c) {
    }

    static void process(char[] a, int[] b, boolean c) {
    }

    static void processBlock(char[] a, int[] b, boolean c) {
    }

    static void transform(char[] a, int[] b, boolean c) {
    }
}
