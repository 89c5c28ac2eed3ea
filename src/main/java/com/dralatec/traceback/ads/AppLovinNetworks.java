package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.upsight.mediation.al.sdk.AppLovinSdk;

/** The AppLovin descriptors of the second, unreferenced descriptor set, moved out of JsonValueMatcher.java. */
final class AppLovinNetworks {

	@SuppressWarnings("WeakerAccess") public static final class UpsightAppLovinAdapter implements NetworkAdapter {

		// Opaque control-flow counters
		private static int flowState = 1;
		private static int flowIndex;
		private static long decodeKey = -2684443356997189813L;

		@Override public String getName() {
			int i = flowIndex + 35;
			flowState = i % 128;
			String intern;
			if (i % 2 != 0) {
				intern = decode("").intern();
			} else {
				intern = decode("").intern();
				try {
					int length = ((Object[]) null).length;
				} catch (Throwable th) {
					throw th;
				}
			}
			int i2 = flowState + 25;
			flowIndex = i2 % 128;
			if (i2 % 2 != 0) {
				try {
					((UpsightAppLovinAdapter) null).superHashCode();
				} catch (Throwable th2) {
					throw th2;
				}
			}
			return intern;
		}

		@Override public Class getSdkClass() {
			int i = flowIndex + 89;
			flowState = i % 128;
			i %= 2;
			Class cls = AppLovinSdk.class;
			int i2 = flowIndex + 9;
			flowState = i2 % 128;
			i2 %= 2;
			return cls;
		}

		@Override public AdNetworkConfig.AdKeyPair getSettings() {
			int i = flowState + 65;
			flowIndex = i % 128;
			if (i % 2 != 0) {
				try {
					int i2 = 40 / 0;
				} catch (Throwable th) {
					throw th;
				}
			}
			return null;
		}

		@Override public JsBridge createProvider(IAgent agent) {
			int i = flowState + 121;
			flowIndex = i % 128;
			if (i % 2 != 0) {
				try {
					int i2 = 80 / 0;
				} catch (Throwable th) {
					throw th;
				}
			}
			i = flowIndex + 77;
			flowState = i % 128;
			i %= 2;
			return null;
		}

		@Override public String getKey() {
			int i = flowIndex + 7;
			flowState = i % 128;
			i %= 2;
			int i2 = flowIndex + 53;
			flowState = i2 % 128;
			if ((i2 % 2 == 0 ? 'I' : '\t') != '\t') {
				try {
					int length = ((Object[]) null).length;
				} catch (Throwable th) {
					throw th;
				}
			}
			return null;
		}

		// Decodes an obfuscated string keyed by its first character
		private static String decode(String s) {
			char[] c = null;
			int i = flowState + 79;
			flowIndex = i % 128;
			if (i % 2 != 0) {
				boolean notNull;
				try {
					int i2 = 71 / 0;
					notNull = s != null;
				} catch (Throwable th) {
					throw th;
				}
				if (notNull) {
					c = s.toCharArray();
				}
			} else if (s != null) {
				c = s.toCharArray();
			}
			char first = c[0];
			char[] cArr = new char[c.length - 1];
			for (int i2 = 1; i2 < c.length; i2++) {
				int i3 = flowIndex + 1;
				flowState = i3 % 128;
				i3 %= 2;
				cArr[i2 - 1] = (char) ((c[i2] ^ (i2 * first)) ^ decodeKey);
			}
			return new String(cArr);
		}

		private int superHashCode() {
			return super.hashCode();
		}
	}

	@SuppressWarnings("WeakerAccess") public static final class AppLovinLegacyAdapter implements NetworkAdapter {

		// Opaque control-flow counters
		private static int flowState = 1;
		private static int flowIndex;
		private static char[] encodedChars = {};

		@Override public String getName() {
			int i = flowState + 115;
			flowIndex = i % 128;
			String intern;
			if ((i % 2 != 0 ? '8' : 'C') != '8') {
				intern = decodeString(new int[]{}, "", false).intern();
			} else {
				intern = decodeString(new int[]{}, "", false).intern();
			}
			return intern;
		}

		@Override public Class getSdkClass() {
			int i = flowState + 13;
			flowIndex = i % 128;
			i %= 2;
			Class cls = com.applovin.sdk.AppLovinSdk.class;
			int i2 = flowState + 5;
			flowIndex = i2 % 128;
			if (i2 % 2 == 0) {
				return cls;
			}
			try {
				int length = ((Object[]) null).length;
				return cls;
			} catch (Throwable th) {
				throw th;
			}
		}

		@Override public AdNetworkConfig.AdKeyPair getSettings() {
			AdNetworkConfig.AdKeyPair adKeyPair = new AdNetworkConfig.AdKeyPair(decodeString(new int[]{}, "", false).intern(),
					decodeString(new int[]{}, "", false).intern());
			int i = flowState + 83;
			flowIndex = i % 128;
			if ((i % 2 != 0 ? 29 : 4) != 4) {
				try {
					((AppLovinLegacyAdapter) null).superHashCode();
				} catch (Throwable th) {
					throw th;
				}
			}
			return adKeyPair;
		}

		@Override public JsBridge createProvider(IAgent agent) {
			AppLovinAdapter appLovinAdapter = new AppLovinAdapter(
					decodeString(new int[]{}, "", false).intern(), agent);
			int i = flowState + 15;
			flowIndex = i % 128;
			if (i % 2 == 0) {
				return appLovinAdapter;
			}
			try {
				((AppLovinLegacyAdapter) null).superHashCode();
				return appLovinAdapter;
			} catch (Throwable th) {
				throw th;
			}
		}

		@Override public String getKey() {
			int i = flowIndex + 111;
			flowState = i % 128;
			i %= 2;
			String intern = decodeString(new int[]{}, "", false).intern();
			int i2 = flowState + 43;
			flowIndex = i2 % 128;
			i2 %= 2;
			return intern;
		}

		// Decodes a slice of encodedChars: offset, length, shift and rotation come from iArr
		private static String decodeString(int[] iArr, String s, boolean z) {
			try {
				byte[] bytes = null;
				int i = flowIndex + 111;
				flowState = i % 128;
				if (i % 2 == 0) {
					boolean notNull;
					try {
						int i4 = 5 / 0;
						notNull = s != null;
					} catch (Throwable th) {
						throw th;
					}
					if (notNull) {
						bytes = s.getBytes("");
					}
				} else if (s != null) {
					bytes = s.getBytes("");
				}
				int offset = iArr[0];
				int length = iArr[1];
				int shift = iArr[2];
				int rotation = iArr[3];
				char[] cArr = encodedChars;
				char[] chars = new char[length];
				System.arraycopy(cArr, offset, chars, 0, length);
				if (bytes != null) {
					char[] cArr2 = new char[length];
					char c = '\u0000';
					for (int i6 = 0; i6 < length; i6++) {
						if (bytes[i6] == 1) {
							cArr2[i6] = (char) ((chars[i6] << 1) + 1 - c);
						} else {
							cArr2[i6] = (char) ((chars[i6] << 1) - c);
						}
						c = cArr2[i6];
					}
					chars = cArr2;
				}
				if (rotation > 0) {
					int i7 = flowState + 75;
					flowIndex = i7 % 128;
					i7 %= 2;
					char[] copy = new char[length];
					System.arraycopy(chars, 0, copy, 0, length);
					int i5 = length - rotation;
					System.arraycopy(copy, 0, chars, i5, rotation);
					System.arraycopy(copy, rotation, chars, 0, i5);
				}
				if (z) {
					char[] reversed = new char[length];
					int i6 = 0;
					while (i6 < length) {
						int i7 = flowIndex + 9;
						flowState = i7 % 128;
						if (i7 % 2 != 0) {
							reversed[i6] = chars[(length - i6) - 1];
							i6++;
							continue;
						}
						reversed[i6] = chars[(length >>> i6) % 0];
						i6 += 126;
					}
					chars = reversed;
				}
				if (shift > 0) {
					int i8 = flowIndex + 55;
					int i9 = i8 % 128;
					flowState = i9;
					int start = 1;
					if (i8 % 2 != 0) {
						start = 0;
					}
					i9 += 97;
					flowIndex = i9 % 128;
					i9 %= 2;
					for (; start < length; start++) {
						chars[start] -= iArr[2];
					}
				}
				return new String(chars);
			} catch (Throwable th2) {
				throw rethrow(th2);
			}
		}

		// Rethrows any throwable without declaring it
		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			throw (T) thrown;
		}

		private int superHashCode() {
			return super.hashCode();
		}
	}
}
