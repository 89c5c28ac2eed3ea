/*
 * Integer helpers for the pair decoder, which reads a char as row (quotient) and column
 * (remainder) in a grid.
 */
package com.dralatec.traceback.ads;

public final class IntOps {
	public static int divide(int dividend, int divisor) {
		return dividend / divisor;
	}

	public static int remainder(int dividend, int divisor) {
		return dividend % divisor;
	}

	public static int previousIndex(int value, int radix) {
		// Steps back one place and wraps: previousIndex(0, 2) is 1.
		return (value + radix - 1) % radix;
	}

	public static int multiplyAdd(int factor, int offset, int multiplier) {
		return factor * multiplier + offset;
	}
}
