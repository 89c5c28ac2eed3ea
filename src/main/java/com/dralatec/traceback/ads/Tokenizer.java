/*
 * Turns a script string into an ordered list of Token objects, each with a type, its text and the
 * zero-based line it came from. tokenize walks the text with a cursor and handles newlines, fixed
 * one-character symbols, comparison operators, quoted strings and whitespace by direct character
 * checks. Anything else is tried against precompiled patterns in a fixed order, and the first
 * non-empty match decides the token type. The patterns and reserved-word list are built once in
 * the static initializer from decodeString, which relies on initDecodeTable having run first. Text
 * that no stage accepts is reported through TraceLog and skipped one character at a time.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Tokenizer {
    private static int stateIndex = 1;
    private static int stateCounter = 0;
    // decode fields
    private static char[] decodeTable;
    private static long decodeKey;

    // Fields
    private static final Pattern identifierPattern;
    /**
     * Used only when the cursor sits on a double quote; tokenize strips one character from each
     * end of its match, treating those as the quotes.
     */
    private static final Pattern doubleQuotePattern;
    /**
     * Plays the same role for single-quoted text, where a one-character body becomes a character
     * code instead of a string.
     */
    private static final Pattern singleQuotePattern;
    private static final Pattern numberPattern;
    private static final Pattern wordPattern;
    private static final Pattern keywordPattern;
    private static final Pattern fallbackSymbolPattern;
    private static final Pattern symbolPattern;
    private static final List<String> keywordList;

    static {
        // Must run before any pattern is compiled, because decodeString reads decodeTable and
        // decodeKey, which are set only here.
        initDecodeTable();
        identifierPattern = Pattern.compile(decodeString('\u610e', 84, 25).intern());
        doubleQuotePattern = Pattern.compile(decodeString('\u1eb8', 109, 16).intern());
        singleQuotePattern = Pattern.compile(decodeString('\ucfaa', 125, 16).intern());
        numberPattern = Pattern.compile(decodeString('\ub8b3', 141, 15).intern());
        wordPattern = Pattern.compile(decodeString('\u557e', 156, 7).intern());
        keywordPattern = Pattern.compile(decodeString('\0', 163, 33).intern());
        fallbackSymbolPattern = Pattern.compile(decodeString('\0', 196, 3).intern());
        symbolPattern = Pattern.compile(decodeString('\u92b4', 199, 5).intern());
        // Identifiers found in this fixed-size list are typed RESERVED by tokenize; contains
        // compares with equals, so the check is case-sensitive.
        keywordList = Arrays.asList(new String[]{decodeString('\0', 204, 2).intern(), decodeString('\ucc8a', 206, 4).intern(),
                decodeString('\0', 210, 4).intern(), decodeString('\ue591', 214, 6).intern(), decodeString('\0', 220, 5).intern(),
                decodeString('\ua296', 225, 3).intern(), decodeString('\u2b15', 228, 5).intern()});
        int counter = stateIndex + 1;
        stateCounter = counter % 128;
        if (counter % 2 != 0) {
            // Unreachable guard: dereferences null
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Supplies the table and key that decodeString reads; the static initializer calls it before
     * anything else.
     */
    static void initDecodeTable() {
        decodeTable = new char[]{};
        decodeKey = 3136387496022013290L;
    }

    /**
     * Builds len characters from decodeTable[start] through decodeTable[start + len - 1], so start
     * + len must not exceed the table length or the loop throws ArrayIndexOutOfBoundsException.
     */
    private static String decodeString(char mask, int start, int len) {
        int counter = stateIndex + 43;
        stateCounter = counter % 128;
        int parity = counter % 2;
        char[] bytes = new char[len];
        for (int i = 0; i < len; i++) {
            // Each entry is XORed with i times the key, cut to 16 bits, and then with mask; at i =
            // 0 the key term is zero, so the first character is just the entry XOR mask.
            bytes[i] = (char) (decodeTable[start + i] ^ (((long) i) * decodeKey));
            char c1 = bytes[i];
            bytes[i] = (char) (c1 ^ mask);
            int loopCounter = stateCounter + 77;
            stateIndex = loopCounter % 128;
            int loopParity = loopCounter % 2;
        }
        return new String(bytes);
    }

    /**
     * Splits a text into tokens.
     *
     * @param source   text added to the error log entries
     * @param fileName text added to the error log entries
     * @param script   the text to split
     * @return the tokens found in the text
     */
    public static List<Token> tokenize(String source, String fileName, String script) {
        List<Token> tokens = new ArrayList<Token>();
        // Index of the next unread character; every branch below moves it forward at least one
        // place before continuing, so the loop cannot stall.
        int cursor = 0;
        // Starts at zero and rises only on '\n', so first-line tokens carry 0, and a '\r' before a
        // newline is skipped as whitespace without being counted.
        int lineCount = 0;
        while (cursor < script.length()) {
            int next = cursor + 1;
            // One-character lookahead that is 0 past the end, so an operator in the last position
            // never pairs with a following '='.
            char c1 = (next < script.length()) ? script.charAt(next) : 0;
            char c0 = script.charAt(cursor);

            // If we find a newline, we increment the line count
            if (c0 == '\n') {
                // Checked before the whitespace branch, which would otherwise skip the newline
                // without counting it.
                lineCount++;
                int counter = stateCounter + 11;
                stateIndex = counter % 128;
                int parity = counter % 2;
                cursor = next;
                continue;
            }

            // Tokenize symbols
            if (c0 == ':' || c0 == ';' || c0 == '[' || c0 == ']' || c0 == '{' || c0 == '}' || c0 == '%' || c0 == ',' || c0 == '.' || c0 == '(' || c0 == ')' || c0 == '+' || c0 == '-' || c0 == '/' || c0 == '*') {
                // Each listed character is a token on its own, so "-5" yields SYMBOL "-" then
                // NUMBER "5", and "//" yields two "/" tokens.
                tokens.add(new Token(Token.TokenType.SYMBOL, "" + script.charAt(cursor), lineCount));
                cursor++;
                continue;
            }

            // Tokenize comparison operators, with or without a following '='
            if (c0 == '>' || c0 == '<' || c0 == '=' || c0 == '!') {
                // Two-character form: in "a>=b" with the cursor on '>' at index 1, one token is
                // added and the cursor jumps to 3.
                if (c1 == '=') {
                    tokens.add(new Token(Token.TokenType.SYMBOL, script.charAt(cursor) + decodeString('\u71ca', 0, 1).intern(), lineCount));
                    cursor++;
                    cursor++;
                    continue;
                }
                tokens.add(new Token(Token.TokenType.SYMBOL, "" + script.charAt(cursor), lineCount));
                cursor++;
                continue;
            }

            // Double-quoted strings
            if (c0 == '"') {
                // The pattern runs on the rest of the script from the cursor, so matcher positions
                // are relative to that substring.
                Matcher matcher = doubleQuotePattern.matcher(script.substring(cursor));
                String matchedString = matcher.find() ? script.substring(cursor).substring(matcher.start(), matcher.end()) : null;
                // When nothing matches, the failure is logged and only the quote is skipped, so
                // scanning resumes on the characters after it.
                if (matchedString == null) {
                    TraceLog.logError(decodeString('\0', 1, 6).intern() + source,
                            decodeString('\0', 7, 33).intern() + cursor + decodeString('\0', 40, 4).intern() + fileName, null);
                    cursor = next;
                    continue;
                }
                String tokenWithoutQuotationMark = matchedString.substring(1, matchedString.length() - 1);
                // Return the string without the quotation marks
                tokens.add(new Token(Token.TokenType.STRING, tokenWithoutQuotationMark, lineCount));
                // Body length plus the two quotes equals the matched length: for "ab" in double
                // quotes the body is ab and the cursor moves 4.
                int tokenLength = tokenWithoutQuotationMark.length() + 2;
                cursor += tokenLength;
                continue;
            }

            // Single-quoted strings
            if (c0 == '\'') {
                Matcher matcher = singleQuotePattern.matcher(script.substring(cursor));
                String matchedString = matcher.find() ? script.substring(cursor).substring(matcher.start(), matcher.end()) : null;
                if (matchedString == null) {
                    TraceLog.logError(decodeString('\0', 1, 6).intern() + source,
                            decodeString('\0', 7, 33).intern() + cursor + decodeString('\0', 40, 4).intern() + fileName, null);
                    cursor = next;
                    continue;
                }
                String stringWithoutQuotationMark = matchedString.substring(1, matchedString.length() - 1);
                // For 'A' the body length is 1, so a WORD token with text 65 is added; longer or
                // empty bodies stay STRING tokens.
                if (stringWithoutQuotationMark.length() == 1) {
                    // A single character becomes its character code
                    char charValue = stringWithoutQuotationMark.charAt(0);
                    tokens.add(new Token(Token.TokenType.WORD, String.valueOf((int) charValue), lineCount));
                } else {
                    tokens.add(new Token(Token.TokenType.STRING, stringWithoutQuotationMark, lineCount));
                }
                int tokenLength = stringWithoutQuotationMark.length() + 2;
                cursor += tokenLength;
                continue;
            }

            // Whitespace is skipped
            if (Character.isWhitespace(script.charAt(cursor))) {
                int counter = stateIndex + 105;
                stateCounter = counter % 128;
                int parity = counter % 2;
                // Whitespace other than '\n' produces no token and only separates the tokens on
                // either side of it.
                cursor = next;
                continue;
            }

            // Keywords
            Token.TokenType type = Token.TokenType.KEYWORD;
            // Keywords are tried before identifiers, so text that both patterns accept becomes a
            // KEYWORD token.
            Matcher keywordMatcher = keywordPattern.matcher(script.substring(cursor));
            String matchedString;
            if (keywordMatcher.find()) {
                int counter = stateCounter + 37;
                stateIndex = counter % 128;
                if (counter % 2 == 0) {
                    matchedString = script.substring(cursor).substring(keywordMatcher.start(), keywordMatcher.end());
                    // Unreachable guard: dereferences null
                    try {
                        ((Tokenizer) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    matchedString = script.substring(cursor).substring(keywordMatcher.start(), keywordMatcher.end());
                }
            } else {
                matchedString = null;
            }

            // Identifiers
            if (TextUtils.isEmpty(matchedString)) {
                int counter = stateCounter + 89;
                stateIndex = counter % 128;
                int parity = counter % 2;
                // TextUtils.isEmpty treats null and an empty match alike, so a zero-length match
                // falls through instead of adding an empty token that would not move the cursor.
                type = Token.TokenType.IDENTIFIER;
                Matcher matcher = identifierPattern.matcher(script.substring(cursor));
                matchedString = matcher.find() ? script.substring(cursor).substring(matcher.start(), matcher.end()) : null;

                if (!TextUtils.isEmpty(matchedString)) {
                    // An identifier equal to either string from decodeString becomes
                    // LOGICAL_OPERATOR. Otherwise it is RESERVED when keywordList holds it, and it
                    // stays IDENTIFIER if not.
                    if (matchedString.equals(decodeString('\0', 44, 4).intern()) || matchedString.equals(decodeString('\0', 48, 5).intern())) {
                        type = Token.TokenType.LOGICAL_OPERATOR;
                    } else if (keywordList.contains(matchedString)) {
                        type = Token.TokenType.RESERVED;
                    }
                }
            }

            // Numbers
            if (TextUtils.isEmpty(matchedString)) {
                // Numbers are reached only after both the keyword and the identifier patterns gave
                // nothing at this position.
                type = Token.TokenType.NUMBER;
                Matcher matcher = numberPattern.matcher(script.substring(cursor));
                if (matcher.find()) {
                    int counter = stateCounter + 25;
                    stateIndex = counter % 128;
                    int parity = counter % 2;
                    matchedString = script.substring(cursor).substring(matcher.start(), matcher.end());
                } else {
                    matchedString = null;
                }
            }

            // Words
            if (TextUtils.isEmpty(matchedString)) {
                int counter = stateIndex + 9;
                stateCounter = counter % 128;
                if (counter % 2 != 0) {
                    type = Token.TokenType.WORD;
                    Matcher matcher = wordPattern.matcher(script.substring(cursor));
                    boolean found = matcher.find();
                    // Unreachable guard: divides by zero
                    try {
                        int trap = 14 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    matchedString = found ? script.substring(cursor).substring(matcher.start(), matcher.end()) : null;
                } else {
                    // The word pattern is the last try before the two symbol patterns.
                    type = Token.TokenType.WORD;
                    Matcher matcher = wordPattern.matcher(script.substring(cursor));
                    matchedString = matcher.find() ? script.substring(cursor).substring(matcher.start(), matcher.end()) : null;
                }
            }

            // Remaining symbols
            if (TextUtils.isEmpty(matchedString)) {
                int counter = stateCounter + 65;
                stateIndex = counter % 128;
                int parity = counter % 2;
                // Reached only for a character outside the fixed symbol, operator, quote and
                // whitespace checks, and only after every earlier pattern failed; symbolPattern is
                // tried before fallbackSymbolPattern.
                type = Token.TokenType.SYMBOL;
                Matcher matcher = symbolPattern.matcher(script.substring(cursor));
                if (matcher.find()) {
                    int innerCounter = stateCounter + 7;
                    stateIndex = innerCounter % 128;
                    int innerParity = innerCounter % 2;
                    matchedString = script.substring(cursor).substring(matcher.start(), matcher.end());
                } else {
                    matchedString = null;
                }
            }

            if (TextUtils.isEmpty(matchedString)) {
                type = Token.TokenType.SYMBOL;
                Matcher matcher = fallbackSymbolPattern.matcher(script.substring(cursor));
                if (matcher.find()) {
                    int counter = stateIndex + 23;
                    stateCounter = counter % 128;
                    int parity = counter % 2;
                    matchedString = script.substring(cursor).substring(matcher.start(), matcher.end());
                } else {
                    matchedString = null;
                }
            }

            // The cursor moves by the match length, so a three-character number advances it by
            // three.
            if (!TextUtils.isEmpty(matchedString)) {
                tokens.add(new Token(type, matchedString, lineCount));
                cursor += matchedString.length();
                continue;
            }

            // Nothing matched: log the character and skip it
            TraceLog.logError(decodeString('\0', 1, 6).intern() + source,
                    decodeString('\0', 53, 18).intern() + script.charAt(cursor) + decodeString('\u70f6', 71, 13).intern()
                            + cursor + decodeString('\0', 40, 4).intern() + fileName, null);
            // After logging, one character is skipped, so each unrecognised character gets its own
            // log entry and tokenizing carries on.
            cursor = next;
        }
        // An empty script gives an empty list; a null script throws NullPointerException at the
        // first length check.
        return tokens;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
