/*
 * Subtraction node: combine picks double, long or int arithmetic from the runtime types of its two
 * Numbers, and label builds its display text with a table-driven char generator. stepCounter and
 * stateIndex are static, shared by every instance, and kept within 0 to 127; they decide which arm
 * of each parity test runs.
 */
package com.dralatec.traceback.ads;

public final class SubtractionOperator extends ArithmeticOperator
{
	private static int stepCounter = 1;

	public SubtractionOperator(Expression left, Expression right,
				   Counter marker) {
		super(left, right, marker);
	}

	@Override
	public final Number combine(Number number, Number subtrahend) {
		if (!(number instanceof Double)) {
			int step = stepCounter + 101;
			int state = step % 128;
			stateIndex = state;
			if (step % 2 == 0) {
				if (subtrahend instanceof Double)
					return number.doubleValue() - subtrahend.doubleValue();
			} else {
				boolean subtrahendIsDouble = subtrahend instanceof Double;
				int branch;
				try {
					int crash = 94 / 0;
					branch = subtrahendIsDouble ? 23 : 38;
				} catch (Throwable throwable) {
					throw throwable;
				}
				if (branch != 38)
					return number.doubleValue() - subtrahend.doubleValue();
			}
			if (!(number instanceof Long)) {
				state += 111;
				stepCounter = state % 128;
				if (state % 2 == 0) {
					boolean subtrahendIsLong = subtrahend instanceof Long;
					int branch;
					try {
						int crash = 29 / 0;
						branch = subtrahendIsLong ? 0 : 1;
					} catch (Throwable throwable) {
						throw throwable;
					}
					if (branch != 0)
						return number.intValue() - subtrahend.intValue();
				} else if (!(subtrahend instanceof Long))
					return number.intValue() - subtrahend.intValue();
			}
			// Reached when either operand is a Long and neither is a Double.
			return number.longValue() - subtrahend.longValue();
		}
		return number.doubleValue() - subtrahend.doubleValue();
	}

	@Override
	public final String label() {
		int sc = stateIndex + 31;
		stepCounter = sc % 128;
		int ordinal;
		int decodeByte;
		if (sc % 2 == 0) {
			ordinal = 100;
			decodeByte = 124;
		} else {
			ordinal = -64;
			decodeByte = -16;
		}
		return decodeString3
		(-1586282572, -258549204, (byte) 0, ordinal, (short) decodeByte).intern();
	}

	/**
	 * Emits l chars, where l = ordinal + shortTableValue; when that sum is -1, l is instead read
	 * from the byte or short table at shortKey + bytekey. An l of zero or less returns an empty
	 * string. The first char is shortkey + decode_byte2 cut to 16 bits. Each later char adds
	 * (table entry + decode_byte1) XOR mask to the one before it, while position steps down by
	 * one.
	 */
	private static String decodeString3
	(int bytekey, int shortkey, byte mask, int ordinal, short decode_byte1) {
		StringBuilder sb = new StringBuilder();
		int base = shortTableValue;
		int l = ordinal + base;

		boolean byteShortTable;
		if (l == -1) {
			int sc = stateIndex + 73;
			stepCounter = sc % 128;
			byteShortTable = true;
		} else {
			byteShortTable = false;
		}

		if (byteShortTable) {
			byte[] bytes = byteTable;
			if (bytes != null) {
				// The entry plus base is narrowed to the table's element type, so a length taken
				// from the byte table lies in -128 to 127.
				l = (byte) (bytes[shortKey + bytekey] + base);
			} else {
				l = (short) (shortTable[shortKey + bytekey] + base);
			}
		}
		if (l > 0) {
			int sc = stepCounter + 29;
			stateIndex = sc % 128;
			int position;
			if (sc % 2 != 0) {
				position = (bytekey - l) / 3 >>> shortKey;
			} else {
				position = bytekey + l - 2 + shortKey;
			}
			// Reading starts one slot further on when the length itself came from a table.
			position += byteShortTable ? 1 : 0;
			char offset = (char) (shortkey + decode_byte2);
			sb.append(offset);
			int index = 1;
			while (index < l) {
				int step = stepCounter + 11;
				int stepState = step % 128;
				stateIndex = stepState;
				int next;
				short delta;
				// Reads from the short table when no byte table is set.
				read: {
					if (step % 2 != 0) {
						byte[] bytes = byteTable;
						try {
							int length = ((Object[]) null).length;
						} catch (Throwable throwable) {
							throw throwable;
						}
						if (bytes == null) {
							next = position - 1;
							delta = (short) (shortTable[position] + decode_byte1);
							break read;
						}
					} else if (byteTable == null) {
						next = position - 1;
						delta = (short) (shortTable[position] + decode_byte1);
						break read;
					}
					stepState += 111;
					stepCounter = stepState % 128;
					byte[] bytes = byteTable;
					next = position - 1;
					delta = (byte) (bytes[position] + decode_byte1);
				}
				offset += delta ^ mask;
				position = next;
				sb.append(offset);
				index++;
				int tail = stepCounter + 33;
				stateIndex = tail % 128;
			}
		}
		return sb.toString();
	}

	private static byte[] byteTable = { 0 };

	private static int shortKey = 1586282572;

	private static short[] shortTable = null;

	private static int shortTableValue = 65;
	private static int decode_byte2 = 258549249;
	private static int stateIndex;
}
