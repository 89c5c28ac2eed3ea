package com.dralatec.traceback.ads;

import java.util.ArrayList;

/**
 * This class represents a pair of string lists, that are matched by index
 * The pair may be converted to a formatted string
 */
public final class ListPair {
    private ArrayList<String> firstList;
    private ArrayList<String> secondList;

    private static char[] alphabet = {};
    private static char separator = 2;
    private static int parseCounter = 1;
    private static int stateCounter = 0;

    public ListPair(ArrayList<String> firstList, ArrayList<String> secondList) {
        this.firstList = firstList;
        this.secondList = secondList;
    }

    /*
     * Accessors
     */

    public final ArrayList<String> getFirstList() {
        int rand = parseCounter + 75;
        stateCounter = rand % 128;
        if (rand % 2 != 0) {
            throw new NullPointerException();
        }
        ArrayList<String> list = this.firstList;
        rand = stateCounter + 37;
        parseCounter = rand % 128;
        return list;
    }

    public final ArrayList<String> getSecondList() {
        int rand = parseCounter + 85;
        stateCounter = rand % 128;
        rand = stateCounter + 91;
        parseCounter = rand % 128;
        return this.secondList;
    }

    /*
     * Data transformation
     */

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();

        int i = 0;
        while (i < firstList.size()) {
            int rand = parseCounter + 15;
            stateCounter = rand % 128;
            rand %= 2;
            builder.append(firstList.get(i)); // Appends the first list item
            builder.append(unscramble("",3,(byte)35).intern());
            builder.append(secondList.get(i)); // Appends the second list item
            builder.append(unscramble("0",1,(byte)38).intern());
            i++;
        }

        String result = builder.toString();
        int rand = parseCounter + 25;
        stateCounter = rand % 128;
        return result;
    }

    /*
     * Helpers
     */

    // Unscramble input string
    private static String unscramble(String scrambledInput, int length, byte outputShift) {
        char[] input = null;
        if (scrambledInput != null) {
            int rand = parseCounter + 27;
            stateCounter = rand % 128;
            if (rand % 2 != 0) {
                input = scrambledInput.toCharArray();
                int array = 50 / 0;
            } else {
                input = scrambledInput.toCharArray();
            }
        }
        char[] alphabet = ListPair.alphabet;
        char side = ListPair.separator;

        char[] output = new char[length];
        int end = length;

        // Check if input length is odd
        if (end % 2 != 0) {
            end--;
            output[end] = (char) (input[end] - outputShift); // Inserts the last character (odd length)
            int mortgage = stateCounter + 31;
            parseCounter = mortgage % 128;
            mortgage %= 2;
        }

        // Check for trivial case (length < 2)
        if (end <= 1) {
            return new String(output);
        }

        for (int i = 0; i < end; i += 2) {
            char first = input[i];
            char second = input[i + 1];
            // Check if chars match
            if (first == second) {
                output[i] = (char) (first - outputShift);
                output[i + 1] = (char) (second - outputShift); // Shifts both characters back
            } else {
                int firstRow = CharCipher.rowOf(first, side);
                int firstCol = CharCipher.colOf(first, side);
                int secondRow = CharCipher.rowOf(second, side);
                int secondCol = CharCipher.colOf(second, side);

                if (firstCol == secondCol) { // Columns are equal
                    // Retrieve original row indexes
                    firstRow = CharCipher.inverse(firstRow, side);
                    secondRow = CharCipher.inverse(secondRow, side);

                    // Retrieve original characters
                    firstRow = CharCipher.shift(firstRow, firstCol, side);
                    secondRow = CharCipher.shift(secondRow, secondCol, side);

                    output[i] = alphabet[firstRow]; // Translate from index to char
                    output[i + 1] = alphabet[secondRow]; // Translate from index to char
                } else if (firstRow == secondRow) { // Rows are equal
                    // Retrieve original column indexes
                    firstCol = CharCipher.inverse(firstCol, side);
                    secondCol = CharCipher.inverse(secondCol, side);

                    // Retrieve original characters
                    firstCol = CharCipher.shift(firstRow, firstCol, side);
                    secondCol = CharCipher.shift(secondRow, secondCol, side);

                    output[i] = alphabet[firstCol]; // Translate from index to char
                    output[i + 1] = alphabet[secondCol]; // Translate from index to char

                    int pair = stateCounter + 7;
                    parseCounter = pair % 128;
                    pair %= 2;
                } else {
                    // Retrieve original characters
                    firstRow = CharCipher.shift(firstRow, secondCol, side);
                    secondRow = CharCipher.shift(secondRow, firstCol, side);

                    output[i] = alphabet[firstRow]; // Translate from index to char
                    output[i + 1] = alphabet[secondRow]; // Translate from index to char
                }
            }

            int request = parseCounter + 49;
            stateCounter = request % 128;
            request %= 2;
        }

        return new String(output);
    }
}
