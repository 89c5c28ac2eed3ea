/*
 * Stores a token's kind, text and line unchanged, and answers type questions by its kind. It looks
 * at the text only to tell integers from decimals.
 */
package com.dralatec.traceback.ads;

/** One token of a script, with the line it stands on. */
public final class Token {

    public enum TokenKind {
        SYMBOL, OPERATOR, STRING, CHAR, NUMBER, LITERAL, KEYWORD, IDENTIFIER
    }

    private final TokenKind kind;
    private final String text;
    private final int line;

    public Token(TokenKind kind, String text, int line) {
        this.kind = kind;
        this.text = text;
        this.line = line;
    }

    public TokenKind getKind() {
        return kind;
    }

    public String getText() {
        return text;
    }

    public int getLine() {
        return line;
    }

    /**
     * Compares the text exactly and case-sensitively; a null value gives false.
     */
    public boolean matches(String value) {
        return text.equals(value);
    }

    public boolean isIdentifier() {
        return kind == TokenKind.IDENTIFIER;
    }

    public boolean isKeyword() {
        return kind == TokenKind.KEYWORD;
    }

    public boolean isString() {
        return kind == TokenKind.STRING;
    }

    public boolean isOperator() {
        return kind == TokenKind.SYMBOL || kind == TokenKind.OPERATOR;
    }

    public boolean isLiteral() {
        return kind == TokenKind.NUMBER || kind == TokenKind.CHAR || kind == TokenKind.LITERAL;
    }

    public boolean isInteger() {
        // CHAR tokens count as integers. A NUMBER is an integer only if its text has no dot, so
        // "12" is one and "1.5" is not.
        return (kind == TokenKind.NUMBER || kind == TokenKind.CHAR) && text.indexOf('.') < 0;
    }

    public boolean isDouble() {
        // Only NUMBER tokens can be decimals, for example "1.5"; a CHAR token never is.
        return kind == TokenKind.NUMBER && text.indexOf('.') >= 0;
    }

    public boolean isBoolean() {
        return kind == TokenKind.LITERAL;
    }

    /** A map key: a name, quoted or not. */
    public boolean isKey() {
        return kind == TokenKind.IDENTIFIER || kind == TokenKind.STRING;
    }

    @Override
    public String toString() {
        return kind + " " + text + " @" + line;
    }
}
