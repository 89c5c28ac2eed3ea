/*
 * Checks whether a JSON object holds one of a configured set of values under a configured key, and
 * holds two AppLovin probe checks that report SDK name, SDK class, provider key, agent and agent
 * name. The outer class copies key, tags and enabled flag from an ItemConfig once, and matches
 * then reads them. The Upsight check gives a decoded name and its SDK class but null for the rest,
 * while the legacy check builds a PrimaryKey and an AppLovinAdapter from strings its own decode
 * produces. Each nested class keeps static counters that its methods step and test to pick
 * branches.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.upsight.mediation.al.sdk.AppLovinSdk;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONObject;

/**
 * 探测器检查器
 */
public final class AppLovinProbeChecks {
	// 属性键名
	private String key;
	// 属性键名对应的属性值
	private List<String> values;
	// 是否启用
	private boolean enabled;

	/**
	 * Leaves key and values null and enabled false.
	 */
	public AppLovinProbeChecks() {
	}

	/**
	 * Keeps the list that getTags returns as is, so matches sees whatever that list holds when it
	 * runs.
	 */
	public AppLovinProbeChecks(ItemConfig aItemConfig) {
		this.key = aItemConfig.getName();
		this.values = aItemConfig.getTags();
		this.enabled = aItemConfig.isEnabled();
	}
	
	/**
	 * 匹配参数
	 */
	public final boolean matches(JSONObject that) {
		// opt gives null for an absent key, and contains compares by equals, so types must agree:
		// with values ["a", "b"] and key k, {"k": "a"} matches but {"k": 1} does not.
		Object value = that.opt(key);
		return values.contains(value);
	}

	/**
	 * 是否启用
	 */
	public final boolean isEnabled() {
		return enabled;
	}

	/**
	 * AppLovin 探测检查器
	 */
	public static final class UpsightAppLovinAdapter implements ProbeCheck {
		/**
		 * Static counters shared by all instances; each method rewrites one or both of them to
		 * choose its branch.
		 */
		private static int flowIndex = 1;
		private static boolean useChars = true;
		private static boolean useBytes = true;
		private static int flowOffset;
		private static int charShift = 144;
		private static char[] alphabet = {};

		@Override
		public final String getSdkName() throws UnsupportedEncodingException {
			// With flowIndex at its start value 1, next is 104, which is even, so decode gets
			// offset 127; an odd next gives 34.
			int next = flowIndex + 103;
			flowOffset = next % 128;
			return decode(null, null, (next % 2 != 0 ? 74 : 85) != 74 ? 127 : 34,
					"")
					.intern();
		}
		
		/**
		 * 利用检查器的 AppLovin Class 对象
		 */
		@Override
		public final Class getSdkClass() {
			int offset = flowOffset;
			int next = offset + 83;
			flowIndex = next % 128;
			int parity = next % 2;
			Class<AppLovinSdk> sdkClass = AppLovinSdk.class;
			int after = offset + 115;
			flowIndex = after % 128;
			int afterParity = after % 2;
			return sdkClass;
		}
		
		/**
		 * 返回 ProviderInfo 对象
		 */
		@Override
		public final ProviderInfo.PrimaryKey getProviderInfo() {
			int offset = flowOffset;
			int next = offset + 35;
			flowIndex = next % 128;
			int parity = next % 2;
			int after = offset + 121;
			flowIndex = after % 128;
			int afterParity = after % 2;
			return null;
		}

		@Override
		public final AgentHandle createAgent(IAgent aAgent) {
			int next = flowOffset + 87;
			int index = flowIndex = next % 128;
			int parity = next % 2;
			int after = index + 101;
			flowOffset = after % 128;
			// An even value of after returns null straight away.
			if ((after % 2 != 0 ? 75 : 50) != 75) {
				return null;
			}
			try {
				int length = ((Object[]) null).length;
				return null;
			} catch (Throwable t) {
				throw t;
			}
		}

		@Override
		public final String getAgentName() {
			int next = flowOffset + 53;
			flowIndex = next % 128;
			if ((next % 2 == 0 ? 23 : 1) != 1) {
				try {
					int quotient = 20 / 0;
				} catch (Throwable t) {
					throw t;
				}
			}
			return null;
		}

		// 解码内嵌字符串：按字节、字符或整数数组查表并减去偏移
		private static String decode(int[] codes, String text, int offset, String bytesText) throws UnsupportedEncodingException {
			// One mode runs per call: byte mode reads bytesText while useBytes is true, char mode
			// reads text, and codes is used only when both flags are false; the loops read their
			// input from the end, so output comes out reversed.
			Object bytesSource = bytesText;
			Object charsSource = text;
			if (bytesText != null) {
				int next = flowIndex + 103;
				flowOffset = next % 128;
				int parity = next % 2;
				bytesSource = bytesText.getBytes("");
				int after = flowIndex + 107;
				flowOffset = after % 128;
				int afterParity = after % 2;
			}
			byte[] bytes = (byte[]) bytesSource;
			char[] chars = (char[]) (text != null ? text.toCharArray() : charsSource);
			char[] table = alphabet;
			int shift = charShift;
			boolean bytesMode = useBytes;
			int pos = 0;
			if (bytesMode) {
				int length = bytes.length;
				char[] result = new char[length];
				for (; pos < length; pos++) {
					// Byte b maps to table[b + offset] minus shift; bytes {2, 5} with offset 34
					// and shift 144 give table[39] - 144, then table[36] - 144. Bytes are signed,
					// so values above 127 lower the index.
					result[pos] = (char) (table[bytes[length - 1 - pos] + offset] - shift);
				}
				return new String(result);
			}
			if ((useChars ? 87 : 76) != 76) {
				int next = flowOffset + 49;
				flowIndex = next % 128;
				int parity = next % 2;
				int length = chars.length;
				char[] result = new char[length];
				while ((pos < length ? 68 : 88) != 88) {
					int step = flowIndex + 17;
					flowOffset = step % 128;
					if ((step % 2 != 0 ? 89 : 79) != 79) {
						result[pos] = (char) (table[chars[(length + 0) % pos] % offset] - shift);
						pos += 100;
						continue;
					}
					// Char and code modes subtract offset before the lookup, where byte mode adds
					// it.
					result[pos] = (char) (table[chars[length - 1 - pos] - offset] - shift);
					pos++;
				}
				return new String(result);
			}
			int length = codes.length;
			char[] result = new char[length];
			for (; pos < length; pos++) {
				result[pos] = (char) (table[codes[length - 1 - pos] - offset] - shift);
			}
			return new String(result);
		}
	}

	/**
	 * AppLovin Legacy 探测检查器
	 */
	public static final class AppLovinLegacyAdapter implements ProbeCheck {
		private static char charKey;
		private static int flowIndex = 1;
		private static long longKey;
		/**
		 * intKey, longKey and charKey are XORed into every output char of decode, so changing one
		 * changes every decoded string.
		 */
		private static int intKey = -49341014;
		private static int flowOffset;

		@Override
		public final String getSdkName() {
			int next = flowIndex + 27;
			flowOffset = next % 128;
			int parity = next % 2;
			String name = decode("",
					"\0\0\0\0", 0, "", '\u5188').intern();
			int after = flowOffset + 57;
			flowIndex = after % 128;
			if ((after % 2 != 0 ? 1 : 0) != 1) {
				try {
					((AppLovinLegacyAdapter) null).superHashCode();
					return name;
				} catch (Throwable t) {
					throw t;
				}
			}
			return name;
		}

		@Override
		public final Class getSdkClass() {
			int next = flowIndex + 35;
			flowOffset = next % 128;
			if ((next % 2 != 0 ? 59 : 3) != 3) {
				try {
					((AppLovinLegacyAdapter) null).superHashCode();
				} catch (Throwable t) {
					throw t;
				}
			}
			return com.applovin.sdk.AppLovinSdk.class;
		}

		@Override
		public final ProviderInfo.PrimaryKey getProviderInfo() {
			// Both strings are decoded before any counter moves, each with its own keyShift and
			// seed mask.
			ProviderInfo.PrimaryKey providerKey = new ProviderInfo.PrimaryKey(decode("",
					"\0\0\0\0", 1863650195, "", '\uf71a').intern(),
					decode("", "\0\0\0\0", -551747673, "", '\u0169').intern());
			int next = flowIndex + 73;
			flowOffset = next % 128;
			if ((next % 2 != 0 ? 94 : 29) != 94) {
				return providerKey;
			}
			try {
				int quotient = 88 / 0;
				return providerKey;
			} catch (Throwable t) {
				throw t;
			}
		}

		@Override
		public final AgentHandle createAgent(IAgent aAgent) {
			// The agent is passed to the adapter, which is the returned AgentHandle; getAgentName
			// decodes with the same arguments as this name.
			com.dralatec.traceback.ads.AppLovinAdapter adapter = new com.dralatec.traceback.ads.AppLovinAdapter(decode("", "\0\0\0\0", 0,
					"", '\0').intern(), aAgent);
			int next = flowIndex + 1;
			flowOffset = next % 128;
			if ((next % 2 == 0 ? 17 : 2) != 17) {
				try {
					int length = ((Object[]) null).length;
					return adapter;
				} catch (Throwable t) {
					throw t;
				}
			}
			return adapter;
		}

		@Override
		public final String getAgentName() {
			int next = flowIndex + 1;
			flowOffset = next % 128;
			int parity = next % 2;
			String name = decode("", "\0\0\0\0", 0,
					"", '\0').intern();
			int after = flowIndex + 89;
			flowOffset = after % 128;
			int afterParity = after % 2;
			return name;
		}

		// 解码内嵌字符串：以种子和密钥数组生成的流与输入字符异或
		private static String decode(String input, String keyText, int keyShift, String seedText, char seedMask) {
			Object seedSource = seedText;
			Object keySource = keyText;
			Object inputSource = input;
			if (seedText != null) {
				seedSource = seedText.toCharArray();
				int next = flowOffset + 91;
				flowIndex = next % 128;
				int parity = next % 2;
			}
			char[] seed = (char[]) seedSource;
			int pos = 0;
			if (keyText != null) {
				int next = flowIndex + 19;
				flowOffset = next % 128;
				if ((next % 2 != 0 ? 0 : 1) != 0) {
					keySource = keyText.toCharArray();
				} else {
					keySource = keyText.toCharArray();
					try {
						((AppLovinLegacyAdapter) null).superHashCode();
					} catch (Throwable t) {
						throw t;
					}
				}
			}
			char[] keyChars = (char[]) keySource;
			if (input != null) {
				int next = flowOffset + 77;
				flowIndex = next % 128;
				if (next % 2 == 0) {
					inputSource = input.toCharArray();
					try {
						int length = ((Object[]) null).length;
					} catch (Throwable t) {
						throw t;
					}
				} else {
					inputSource = input.toCharArray();
				}
			}
			char[] chars = (char[]) inputSource;
			// Working copies, so KeyStream.advance and the two setup steps below change these
			// clones, not the arrays built from the arguments.
			char[] state = (char[]) seed.clone();
			char[] keyState = (char[]) keyChars.clone();
			state[0] = (char) (seedMask ^ state[0]);
			// Only the third key char takes keyShift, so keyText needs at least three chars; the
			// cast keeps keyShift's low 16 bits, so 1863650195 adds 2963.
			keyState[2] += (char) keyShift;
			int length = chars.length;
			char[] result = new char[length];
			while ((pos < length ? 80 : 53) == 80) {
				int next = flowIndex + 87;
				flowOffset = next % 128;
				if (next % 2 != 0) {
					KeyStream.advance(state, keyState, pos);
					result[pos] = (char) (int) (((chars[pos] & state[pos / 3 << 3] ^ longKey) - intKey) * charKey);
					pos += 41;
					continue;
				}
				KeyStream.advance(state, keyState, pos);
				// Positions 0, 1, 2, 3 read state[3], state[0], state[1], state[2], so state needs
				// four chars; advance runs first for each position, and the char cast cuts the
				// long XOR to 16 bits.
				result[pos] = (char) (int) (chars[pos] ^ state[(pos + 3) % 4] ^ longKey ^ intKey ^ charKey);
				pos++;
			}
			return new String(result);
		}

		private int superHashCode() {
			return super.hashCode();
		}
	}
}
