/*
 * Encrypts or decrypts one 64-bit block held as four chars, using a 16-round Feistel network with
 * 18 subkeys and a round function built from four S-box lookups. The result overwrites the block
 * array and is also returned as two ints.
 */
package com.dralatec.traceback.ads;

public final class BlockCipher2 {

    public static int[] cipherBlock(char[] block, int[] key, boolean forEncryption) {
        // Chars are unsigned 16-bit values, so adding the shifted high char equals OR; chars
        // 0x0001 and 0x0002 give 0x00010002.
        int xorKey1 = (block[0] << 16) + block[1];
        int xorKey2 = (block[2] << 16) + block[3];

		/*
		 * Encrypting or decrypting
		 */
        if (!forEncryption) {
            // Reverses the caller's key array in place so the rounds take subkeys from the end;
            // the array is reversed back before returning.
            BlockCipher2.reverseKeys(key);
        }

        int l = xorKey1;
        int r = xorKey2;
        for (int i = 0; i < 16; i++) {
            l = l ^ key[i];
            r = BlockCipher2.roundFunction(l) ^ r;

			/*
			 * Swapping l and r
			 */
            int t = r;
            r = l;
            l = t;
        }

		/*
		 * Swapping l and r
		 */
        int t = r;
        r = l;
        l = t;

        r = r ^ key[16];
        l = l ^ key[17];

        int[] newBlock = new int[2];
        newBlock[0] = l;
        newBlock[1] = r;


        block[0] = (char) (l >>> 16);
        block[1] = (char) l;
        block[2] = (char) (r >>> 16);
        block[3] = (char) r;


        if (!forEncryption) {
            BlockCipher2.reverseKeys(key);
        }

        return newBlock;
    }

    public static void reverseKeys(int[] key) {
        for (int i = 0; i < key.length / 2; i++) {
            int t = key[i];
            key[i] = key[key.length - i - 1];
            key[key.length - i - 1] = t;
        }
    }

    public static int roundFunction(int r) {
        CipherTables dh = CipherTables.INSTANCE;

        // Each byte of r indexes its own S-box; for 0x12345678 the indices are 0x12, 0x34, 0x56
        // and 0x78.
        int t1 = dh.sBoxes[0][r >>> 24];
        int t2 = dh.sBoxes[1][r >>> 16 & 0xff];
        int t3 = dh.sBoxes[2][r >>> 8 & 0xff];
        int t4 = dh.sBoxes[3][r & 0xff];

        // Addition binds tighter than XOR, so this computes ((t1 + t2) ^ t3) + t4.
        return (t1 + t2 ^ t3) + t4;
    }

}
