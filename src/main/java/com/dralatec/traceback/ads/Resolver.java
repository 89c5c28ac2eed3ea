/*
 * Splits a source string into a list of tokens in one left-to-right pass, holding an index and a
 * line counter. Fixed punctuation and comparison characters are handled directly in a switch;
 * quoted literals, numbers, words, operators and other characters are matched with regular
 * expressions. Characters that match nothing are logged and skipped, so the pass always moves
 * forward. The class's static setup first fills the decode table and seed through initTables, and
 * only then compiles the patterns and keyword list from decoded strings, so the two static blocks
 * must stay in this order.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Resolver {

    /**
     * Only source is scanned; name and text appear only in error log messages. An empty source
     * gives an empty list.
     */
    public static List<Token> tokenize(String name, String text, String source) {
        List<Token> tokens = new ArrayList<>();
        int i = 0;
        char currentCh;
        char nextCh;

        int textLength = source.length();
        // Lines count from zero and grow only in the newline case, so each token records how many
        // newlines came before it.
        int lineNumber = 0;

        while (i < textLength) {

            boolean hasNext = i + 1 < source.length();
            // Past the last character nextCh is zero, which never equals '=', so the two-character
            // checks below need no extra bounds test.
            nextCh = hasNext ? source.charAt(i + 1) : (char)0;

            Matcher matcher;
            String tokenStr;
            Token.TokenKind tokenKind = Token.TokenKind.IDENTIFIER;

            currentCh = source.charAt(i);
            switch (currentCh) {
                case '/':
                case ',':
                case ';':
                case '[':
                case '%':
                    tokens.add(new Token(Token.TokenKind.SYMBOL, "" + source.charAt(i), lineNumber));
                    i += 1;
                    break;
                case ']':
                case '{':
                case '}':
                case '(':
                case ')':
                case '+':
                case '-':
                case '*':
                case ':':
                case '.':
                    tokens.add(new Token(Token.TokenKind.SYMBOL, "" + source.charAt(i), lineNumber));
                    i += 1;
                    break;
                case '=':
                case '!':
                    // When '=' follows, the current char is joined with a one-character decoded
                    // string and i moves by two, so the '=' is consumed here and never becomes a
                    // token of its own.
                    if (nextCh == '=') {
                        tokens.add(new Token(Token.TokenKind.SYMBOL,
                                "" + source.charAt(i) + decodeString(0, (char) 0, 1).intern(), lineNumber));
                        i += 2;
                    } else {
                        tokens.add(new Token(Token.TokenKind.SYMBOL, "" + source.charAt(i), lineNumber));
                        i += 1;
                    }
                    break;
                case '<':
                case '>':
                    if (nextCh == '=') {
                        tokens.add(new Token(Token.TokenKind.SYMBOL,
                                "" + source.charAt(i) + decodeString(0, (char) 0, 1).intern(), lineNumber));
                        i += 2;
                    } else {
                        tokens.add(new Token(Token.TokenKind.SYMBOL, "" + source.charAt(i), lineNumber));
                        i += 1;
                    }
                    break;
                case '"':
                    // The first match found in the rest of the source is taken as the literal,
                    // quotes included.
                    matcher = stringLiteralPattern.matcher(source.substring(i));
                    tokenStr = matcher.find() ? source.substring(i).substring(matcher.start(), matcher.end()) : null;

                    // With no match, the error log gets a tag ending in name and a message with
                    // position i and the whole text; i then moves on by one char so the loop
                    // cannot stall on the same quote.
                    if(tokenStr == null) {
                        LogHelper.logError(decodeString(1, (char) 0x6152, 6).intern() + name,
                                decodeString(7, (char) 0xe96c, 33).intern() + i
                                        + decodeString(40, (char) 0, 4).intern() + text,
                                null);
                        i++;
                        continue;
                    }

                    // we remove the quotes
                    tokenStr = tokenStr.substring(1, tokenStr.length() - 1);

                    tokens.add(new Token(Token.TokenKind.STRING, tokenStr, lineNumber));
                    // Adding the two stripped quotes back makes the step equal the matched length,
                    // e.g. "ab" spans four chars and moves i by four.
                    i += tokenStr.length() + 2; // 2 = quotes at the beginning and end
                    break;
                case '\'':
                    matcher = charLiteralPattern.matcher(source.substring(i));
                    tokenStr = matcher.find() ? source.substring(i).substring(matcher.start(), matcher.end()) : null;

                    if(tokenStr == null) {
                        LogHelper.logError(decodeString(1, (char) 0x6152, 6).intern() + name,
                                decodeString(7, (char) 0xe96c, 33).intern() + i
                                        + decodeString(40, (char) 0, 4).intern() + text,
                                null);
                        i++;
                        continue;
                    }

                    // we remove the quotes
                    tokenStr = tokenStr.substring(1, tokenStr.length() - 1);

                    // For example 'A' becomes a CHAR token with text "65", while 'ab' stays a
                    // STRING token "ab".
                    if (tokenStr.length() == 1) {
                        // a single character is stored as its numeric code
                        tokens.add(new Token(Token.TokenKind.CHAR, String.valueOf((int) tokenStr.charAt(0)), lineNumber));
                    } else {
                        tokens.add(new Token(Token.TokenKind.STRING, tokenStr, lineNumber));
                    }

                    i += tokenStr.length() + 2; // 2 = quotes at the beginning and end
                    break;
                // Newline is caught before the default branch so that the whitespace skip there
                // cannot swallow it and miss the line count.
                case '\n':
                    lineNumber++;
                    i++;
                    break;
                default:
                    if (Character.isWhitespace(source.charAt(i))) {
                        i++;
                        break;
                    }
                    // middle records whether any pattern below produced a token; if none did, the
                    // char is reported and skipped.
                    boolean middle = false;
                    // Patterns are tried in a fixed order (number, identifier, operator, char,
                    // symbol, punctuation), and the first one giving a non-empty match wins, so
                    // digits are claimed as numbers before the identifier pattern sees them.
                    tokenKind = Token.TokenKind.NUMBER;
                    matcher = numberPattern.matcher(source.substring(i));
                    tokenStr = matcher.find() ? source.substring(i).substring(matcher.start(), matcher.end()) : null;
                    if (TextUtils.isEmpty(tokenStr)) {
                        tokenKind = Token.TokenKind.IDENTIFIER;
                        matcher = identifierPattern.matcher(source.substring(i));
                        tokenStr = matcher.find() ? source.substring(i).substring(matcher.start(), matcher.end()) : null;
                        if (!TextUtils.isEmpty(tokenStr)) {
                            // Two specific words are marked LITERAL before the keyword list is
                            // checked, so they are never classed as keywords.
                            if (tokenStr.equals(decodeString(44, (char) 0, 4).intern())
                                    || tokenStr.equals(decodeString(48, (char) 0xc591, 5).intern())) {
                                tokenKind = Token.TokenKind.LITERAL;
                            } else if (keywords.contains(tokenStr)) {
                                tokenKind = Token.TokenKind.KEYWORD;
                            }
                        }
                    }

                    // TextUtils.isEmpty treats null and an empty match alike, so a pattern that
                    // matches nothing, or matches zero characters, passes the turn to the next
                    // one.
                    if (TextUtils.isEmpty(tokenStr)) {
                        tokenKind = Token.TokenKind.OPERATOR;
                        matcher = operatorPattern.matcher(source.substring(i));
                        tokenStr = matcher.find() ? source.substring(i).substring(matcher.start(), matcher.end()) : null;
                    }

                    if (TextUtils.isEmpty(tokenStr)) {
                        tokenKind = Token.TokenKind.CHAR;
                        matcher = charPattern.matcher(source.substring(i));
                        tokenStr = matcher.find() ? source.substring(i).substring(matcher.start(), matcher.end()) : null;
                    }

                    if (TextUtils.isEmpty(tokenStr)) {
                        tokenKind = Token.TokenKind.SYMBOL;
                        matcher = symbolPattern.matcher(source.substring(i));
                        tokenStr = matcher.find() ? source.substring(i).substring(matcher.start(), matcher.end()) : null;
                    }

                    if (TextUtils.isEmpty(tokenStr)) {
                        tokenKind = Token.TokenKind.SYMBOL;
                        matcher = punctuationPattern.matcher(source.substring(i));
                        tokenStr = matcher.find() ? source.substring(i).substring(matcher.start(), matcher.end()) : null;
                    }

                    if (!TextUtils.isEmpty(tokenStr)) {
                        tokens.add(new Token(tokenKind, tokenStr, lineNumber));

                        // i moves by the match length, so the next pass starts right after the
                        // consumed token.
                        i += tokenStr.length();
                        middle = true;
                    }

                    if (!middle) {
                        LogHelper.logError(decodeString(1, (char) 0x6152, 6).intern() + name,
                                decodeString(53, (char) 0xe90c, 18).intern() + source.charAt(i)
                                        + decodeString(71, (char) 0x23c8, 13).intern() + i
                                        + decodeString(40, (char) 0, 4).intern() + text,
                                null);
                        i++;
                    }
            }
        }

        return tokens;
    }

    static {
        // this is to force loading of obfuscation data before the static fields below are initialized
        initTables();
    }

    /**
     * Runs from the first static block, before the pattern fields are set, because their
     * initializers call decodeString, which reads table and seed.
     */
    static void initTables() {
        table = new char[]{};
        seed = 5547503793734258574L;
    }

    /**
     * These are declared without initializers, so the values already set by initTables earlier in
     * class initialization are kept.
     */
    private static char[] table;
    private static long seed;

    // Decodes an obfuscated string from the character table.
    private static String decodeString(int offset, char character, int length) {

        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            char currentCh = table[offset + i];

            // The compound XOR works in long and narrows back to char, keeping only the low 16
            // bits of i times seed XOR character.
            currentCh ^= i * seed ^ character;

            chars[i] = currentCh;
        }

        return new String(chars);
    }

    /**
     * All eight patterns and the keyword list are final and set once in the static block below,
     * after the table is ready.
     */
    private static final Pattern identifierPattern;
    private static final Pattern stringLiteralPattern;
    private static final Pattern charLiteralPattern;
    private static final Pattern operatorPattern;
    private static final Pattern charPattern;
    private static final Pattern numberPattern;
    private static final Pattern punctuationPattern;
    private static final Pattern symbolPattern;
    private static final List<String> keywords;

    static {
        identifierPattern = Pattern
                .compile(decodeString(84, (char) 0, 25).intern());
        stringLiteralPattern = Pattern
                .compile(decodeString(109, (char) 0, 16).intern());
        charLiteralPattern = Pattern
                .compile(decodeString(125, (char) 0, 16).intern());
        operatorPattern = Pattern
                .compile(decodeString(141, (char) 53280, 15).intern());
        charPattern = Pattern
                .compile(decodeString(156, (char) 7238, 7).intern());
        numberPattern = Pattern
                .compile(decodeString(163, (char) 0, 33).intern());
        punctuationPattern = Pattern
                .compile(decodeString(196, (char) 50618, 3).intern());
        symbolPattern = Pattern
                .compile(decodeString(199, (char) 0, 5).intern());
        // Arrays.asList gives a fixed-size list of seven decoded words; tokenize only reads it,
        // through contains.
        keywords = Arrays.asList(decodeString(204, (char) 0, 2).intern(),
                decodeString(206, (char) 0, 4).intern(),
                decodeString(210, (char) 0, 4).intern(), decodeString(214,
                                (char) 48750, 6).intern(),
                decodeString(220, (char) 0, 5).intern(),
                decodeString(225, (char) 0, 3).intern(), decodeString(228,
                                (char) 0xd18c, 5).intern());
    }
}
