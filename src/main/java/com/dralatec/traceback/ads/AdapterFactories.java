/*
 * Supplies two NetworkAdapter implementations, one tied to SmaatoSdk and one to the Values class,
 * each giving a name, display name, SDK class, key pair and a new adapter bound to an IAgent.
 * Every string they return is rebuilt at call time by that class's private decodeString from
 * static tables and numeric arguments, then interned. Each method also steps two unsynchronized
 * static counters, branchToggle and branchCounter, modulo 128, and branches on their parity, so in
 * SmaatoAdapterFactory the arguments getName and getDisplayName pass to decodeString depend on
 * earlier calls.
 */
package com.dralatec.traceback.ads;

import com.smaato.sdk.core.SmaatoSdk;
import com.smaato.soma.bannerutilities.constant.Values;
import com.dralatec.traceback.IAgent;

/**
 * Factories that supply the SDK class, key pair and adapter for each supported ad network.
 */
public final class AdapterFactories {

	public static final class SmaatoAdapterFactory implements NetworkAdapter {
		private static int branchToggle = 1;
		private static int branchCounter;
		/**
		 * Added to the length argument of decodeString, so getInfo's first key with length -70
		 * yields a count of 21 characters.
		 */
		private static int lengthOffset = 91;
		private static short[] shortTable;
		private static byte[] byteTable = {};
		/**
		 * Summed with each offset argument to index the tables, so getInfo's offsets -909468919
		 * and -909468899 start at indices 28 and 48.
		 */
		private static int tableOffset = 909468947;
		/**
		 * Added to decodeString's firstChar argument to form the code of the first character.
		 */
		private static int charOffset = 1608247286;

		@Override
		public final String getName() {
			int next = branchCounter + 107;
			branchToggle = next % 128;
			int n;
			int m;
			int b;
			// The parity of branchCounter + 107 picks one of two argument sets, so the decoded
			// name can differ between calls.
			if ((next % 2 == 0 ? 87 : 70) != 87) {
				n = 37; m = -62; b = -25;
			} else {
				n = 76; m = 88; b = 63;
			}
			return decodeString(
					(short) n, m, (byte) b,
					-1608247187, -909468947
			).intern();
		}

		@Override
		public final Class getSdkClass() {
			int toggle = branchToggle;
			int next = toggle + 89;
			// Overwritten at 48 from the same toggle value, so only toggle + 45 survives in
			// branchCounter.
			branchCounter = next % 128;
			int parity = next % 2;
			Class<SmaatoSdk> clazz = SmaatoSdk.class;
			int next2 = toggle + 45;
			branchCounter = next2 % 128;
			if ((next2 % 2 != 0 ? 0 : 1) != 1) {
				try {
					((SmaatoAdapterFactory) null).__superHashcode();
					return clazz;
				} catch (Throwable ex) {
					throw ex;
				}
			}
			return clazz;
		}

		@Override
		public final AdInfo.AdKeyPair getInfo() {
			AdInfo.AdKeyPair pair = new AdInfo.AdKeyPair(
					decodeString((short) -46, -70, (byte) -72, -1608247187, -909468919).intern(),
					decodeString((short) -12, -88, (byte) -118, -1608247237, -909468899).intern());
			int next = branchCounter + 101;
			branchToggle = next % 128;
			if ((next % 2 == 0 ? 31 : 29) != 29) {
				try {
					((SmaatoAdapterFactory) null).__superHashcode();
					return pair;
				} catch (Throwable ex) {
					throw ex;
				}
			}
			return pair;
		}

		@Override
		public final AdNetworkAdapter createAdapter(IAgent agent) {
			// These decode arguments match getDisplayName's first branch, so when branchToggle +
			// 71 is even the display name equals the string given to the adapter.
			Adapters.SmaatoAdapter adapter = new Adapters.SmaatoAdapter(
					decodeString((short) -6, -85, (byte) -13, -1608247171, -909468897).intern(), agent
			);
			int next = branchToggle + 3;
			branchCounter = next % 128;
			if ((next % 2 != 0 ? 25 : 73) != 25) {
				return adapter;
			}
			try {
				((SmaatoAdapterFactory) null).__superHashcode();
				return adapter;
			} catch (Throwable ex) {
				throw ex;
			}
		}

		/**
		 * Return display name.
		 *
		 * @return Network adapter display name
		 */
		@Override
		public final String getDisplayName() {
			int next = branchToggle + 71;
			branchCounter = next % 128;
			int n;
			int m;
			int b;
			if ((next % 2 != 0 ? 8 : 70) != 8) {
				n = -6; m = -85; b = -13;
			} else {
				n = 10; m = 85; b = 33;
			}
			String appId = decodeString(
					(short) n, m, (byte) b, -1608247171, -909468897
			).intern();
			int next2 = branchToggle + 77;
			branchCounter = next2 % 128;
			if ((next2 % 2 != 0 ? 1 : 0) != 1) {
				return appId;
			}
			try {
				int errPurge = 63 / 0;
				return appId;
			} catch (Throwable ex) {
				throw ex;
			}
		}

		// Decodes a string from the lookup tables: first char, then running xor-ed deltas.
		private static String decodeString(short addend, int length, byte xorKey, int firstChar, int offset) {
			StringBuilder sb = new StringBuilder();
			int lenOffset = lengthOffset;
			// The count of characters to produce comes from the length argument plus lengthOffset
			// unless that sum is exactly -1.
			int count = length + lenOffset;
			int fromTable;
			if ((count == -1 ? 50 : 19) != 50) {
				fromTable = 0;
			} else {
				int next = branchToggle + 23;
				branchCounter = next % 128;
				int parity = next % 2;
				fromTable = 1;
			}
			// With a count of -1 the real count is read from the table at tableOffset + offset,
			// from byteTable if present and otherwise from shortTable.
			if (fromTable != 0) {
				int next = branchToggle + 9;
				int counter = next % 128;
				branchCounter = counter;
				int parity = next % 2;
				byte[] bytes = byteTable;
				if ((bytes != null ? 34 : 89) != 89) {
					count = (byte) (bytes[tableOffset + offset] + lenOffset);
					counter += 73;
					branchToggle = counter % 128;
					int parity2 = counter % 2;
				} else {
					count = (short) (shortTable[tableOffset + offset] + lenOffset);
				}
			}
			// A count of zero or less appends nothing, so the result is an empty string.
			if ((count > 0 ? 71 : 90) != 90) {
				int next = branchToggle + 101;
				branchCounter = next % 128;
				int parity = next % 2;
				// Reading starts at the end of the run and walks toward lower indices; for
				// getInfo's first key, index 28 and count 21 give a start of 47, with one more
				// when the count came from the table.
				int position = offset + count - 2 + tableOffset + ((fromTable != 0 ? 47 : 6) != 6 ? 1 : 0);
				char cc = (char) (firstChar + charOffset);
				sb.append(cc);
				for (int n4 = 1; n4 < count; n4++) {
					byte[] bytes = byteTable;
					int nextPosition;
					short delta;
					if ((bytes != null ? 1 : 0) != 0) {
						int p = branchCounter + 79;
						branchToggle = p % 128;
						byte value;
						// The parity of branchCounter + 79 decides the next read position:
						// position - 1 on odd, position + 54 on even.
						if (p % 2 == 0) {
							nextPosition = position + 54;
							value = bytes[position];
						} else {
							nextPosition = position - 1;
							value = bytes[position];
						}
						delta = (byte) (value + addend);
					} else {
						short[] shorts = shortTable;
						nextPosition = position - 1;
						delta = (short) (shorts[position] + addend);
					}
					// Each further character is the previous one plus (table value + addend) xor
					// xorKey, so one wrong value shifts every later character; char arithmetic
					// wraps modulo 65536.
					cc += delta ^ xorKey;
					position = nextPosition;
					sb.append(cc);
				}
			}
			return sb.toString();
		}

		private int __superHashcode() {
			return super.hashCode();
		}
	}

	public static final class BannerAdapterFactory implements NetworkAdapter {
		private static int branchCounter;
		private static int branchToggle = 1;
		private static char[] charTable = {};

		/**
		 * Returns network name.
		 *
		 * @return Network name
		 */
		@Override
		public final String getName() {
			int next = branchToggle + 109;
			branchCounter = next % 128;
			int p = next % 2;
			String appId = decodeString(
					new int[]{},
					"", true
			).intern();
			// Only getName decodes with reverse set; the other methods pass false.
			int next2 = branchToggle + 59;
			branchCounter = next2 % 128;
			p = next2 % 2;
			return appId;
		}

		/**
		 * Returns Sdk class for the network.
		 *
		 * @return Sdk main class
		 */
		@Override
		public final Class getSdkClass() {
			int next = branchToggle + 11;
			int counter = branchCounter = next % 128;
			int p = next % 2;
			// The SDK class reported is Values, not an ad SDK entry point.
			Class<Values> appId = Values.class;
			int next2 = counter + 29;
			branchToggle = next2 % 128;
			if ((next2 % 2 == 0 ? 84 : 64) != 64) {
				try {
					int zero = 86 / 0;
					return appId;
				} catch (Throwable ex) {
					throw ex;
				}
			}
			return appId;
		}

		/**
		 * Get network adapter info.
		 *
		 * @return Network adapter info
		 */
		@Override
		public final AdInfo.AdKeyPair getInfo() {
			AdInfo.AdKeyPair pair = new AdInfo.AdKeyPair(
					decodeString(new int[]{}, "", false).intern(),
					decodeString(new int[]{}, "", false).intern());
			int p = branchCounter + 1;
			branchToggle = p % 128;
			if ((p % 2 == 0 ? 0 : 1) != 0) {
				return pair;
			}
			try {
				int zero = 87 / 0;
				return pair;
			} catch (Throwable ex) {
				throw ex;
			}
		}

		/**
		 * Create an instance of AdNetworkAdapter.
		 *
		 * @return Ad network adapter
		 */
		@Override
		public final AdNetworkAdapter createAdapter(IAgent agent) {
			// Builds a BannerAdapter2 from one decoded string and the agent.
			Adapters.BannerAdapter2 adapter = new Adapters.BannerAdapter2(
					decodeString(new int[]{}, "", false).intern(),
					agent
			);
			int next = branchToggle + 5;
			branchCounter = next % 128;
			int p = next % 2;
			return adapter;
		}

		/**
		 * Return display name.
		 *
		 * @return Network adapter display name
		 */
		@Override
		public final String getDisplayName() {
			int next = branchCounter + 69;
			branchToggle = next % 128;
			int p = next % 2;
			String appId = decodeString(new int[]{}, "", false).intern();
			int m = branchCounter + 25;
			branchToggle = m % 128;
			if ((m % 2 == 0 ? 0 : 1) != 1) {
				try {
					int zero = 15 / 0;
					return appId;
				} catch (Throwable ex) {
					throw ex;
				}
			}
			return appId;
		}

		// Decodes a string from the char table: bit-unpacking, rotation, optional reversal and subtraction.
		private static String decodeString(
				int[] checksum, String token, boolean reverse
		) {
			try {
				Object source = token;
				int counter = branchCounter;
				int next = counter + 27;
				branchToggle = next % 128;
				int parity = next % 2;
				if (token != null) {
					counter += 59;
					branchToggle = counter % 128;
					if ((counter % 2 == 0 ? 56 : 20) != 20) {
						source = token.getBytes("");
						try {
							int nullLength = ((Object[]) null).length;
						} catch (Throwable ex) {
							throw ex;
						}
					} else {
						source = token.getBytes("");
					}
				}
				byte[] bits = (byte[]) source;
				int index = 0;
				// checksum needs at least four entries: start in charTable, length, value to
				// subtract, and rotation.
				int start = checksum[0];
				int length = checksum[1];
				int subtrahend = checksum[2];
				int rotation = checksum[3];
				char[] table = charTable;
				char[] chars = new char[length];
				// Requires start + length to lie within charTable, or arraycopy throws and the
				// failure is rethrown.
				System.arraycopy(table, start, chars, 0, length);
				// With flags present, each char becomes twice the table char, plus one when its
				// flag byte is 1, minus the previous output char; table chars 50 and 60 with flags
				// 1 and 0 give 101, then 120 - 101 = 19.
				if (bits != null) {
					char[] decoded = new char[length];
					char previous = '\0';
					for (int i1 = 0; (i1 < length ? 0 : 1) == 0; i1++) {
						if ((bits[i1] == 1 ? 84 : 91) != 91) {
							decoded[i1] = (char) ((chars[i1] << 1) + 1 - previous);
						} else {
							decoded[i1] = (char) ((chars[i1] << 1) - previous);
						}
						previous = decoded[i1];
					}
					int next2 = branchCounter + 9;
					branchToggle = next2 % 128;
					int parity2 = next2 % 2;
					chars = decoded;
				}
				// Moves the first rotation chars to the end: length 5 and rotation 2 turn "abcde"
				// into "cdeab"; rotation above length makes split negative and arraycopy throws.
				if ((rotation > 0 ? 1 : 0) == 1) {
					char[] copy = new char[length];
					System.arraycopy(chars, 0, copy, 0, length);
					int split = length - rotation;
					System.arraycopy(copy, 0, chars, split, rotation);
					System.arraycopy(copy, rotation, chars, 0, split);
				}
				// Reversal runs after rotation, so swapping these two steps would change the
				// output.
				if (reverse) {
					int next3 = branchToggle + 17;
					branchCounter = next3 % 128;
					int parity3 = next3 % 2;
					char[] reversed = new char[length];
					for (int i1 = 0; (i1 < length ? 63 : 57) == 63; i1++) {
						reversed[i1] = chars[length - i1 - 1];
					}
					chars = reversed;
				}
				// branchToggle is not changed inside the loop, so every step takes the same
				// branch; on the even path each char loses checksum[2], e.g. 120 with 3 becomes
				// 117.
				if (subtrahend > 0) {
					while (index < length) {
						int next4 = branchToggle + 5;
						branchCounter = next4 % 128;
						if (next4 % 2 != 0) {
							chars[index] *= checksum[2];
							index += 115;
							continue;
						}
						chars[index] -= checksum[2];
						index++;
					}
				}
				return new String(chars);
			} catch (Throwable undeclared) {
				throw sneakyThrow(undeclared);
			}
		}

		// Rethrows any throwable without declaring it.
		private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
			// The cast to T is erased at run time, so the original throwable propagates unwrapped
			// and the declared RuntimeException is never returned.
			throw (T) thrown;
		}
	}
}
