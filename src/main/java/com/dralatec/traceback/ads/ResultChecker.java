/*
 * Maps a parsed argument list to an expression through the parser and passes the result on only
 * when it is a text value or a variable. Any other result is handed, with a prefix, to a second
 * parser routine, and null is returned.
 */
package com.dralatec.traceback.ads;

import java.util.List;

final class ResultChecker implements ExpressionParser.Mapper {

	private ExpressionParser parser;

    ResultChecker(ExpressionParser parser) {
		this.parser = parser;
	}

	public final Object map(List args) {

		Expression result = ExpressionParser.access$3500(parser, args);

		if (result instanceof TextValue || result instanceof Variable) {
			return result;
		} else {
            ExpressionParser.access$3700(parser, decode("").intern()+result);
			return null;
		}

	}

    private static String decode(String encrypted) {
        char[] bytes = encrypted != null ? encrypted.toCharArray() : encrypted.toCharArray();
        char firstByte = bytes[0];
        char[] result = new char[bytes.length - 1];

        for (int i = 1; i < bytes.length; i++) {
            // Each character after the first is XORed with its index times the first character and
            // then with key.
            result[i - 1] = ((char) (((bytes[i] ^ (i * firstByte)) ^ key)));
        }

        return new String(result);
    }

    private static long key = 4963530052709339544L;
}
