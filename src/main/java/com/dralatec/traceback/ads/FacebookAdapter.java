/*
 * Supplies an adapter for the com.facebook.ads SDK under NetworkAdapter: its SDK class AdSettings,
 * a name, a key and a key pair, plus a FacebookAdsBridge built for a given agent. Every string
 * comes from decode, which first passes the input through CharMixer2.mix with decodeKey. It then
 * unmasks the remainder using the first four mixed characters. Each method reads and rewrites the
 * shared static counters.
 */
package com.dralatec.traceback.ads;

import com.facebook.ads.AdSettings;
import com.dralatec.traceback.IAgent;

public final class FacebookAdapter implements NetworkAdapter {

	private static long decodeKey = 6000521047034803292L;
	// Opaque control-flow counters
	private static int flowIndex;
	private static int flowState = 1;

	@Override public String getName() {
		int i = flowIndex + 15;
		flowState = i % 128;
		String decode;
		if ((i % 2 == 0 ? '8' : 'A') != 'A') {
			decode = decode("").intern();
			try {
				((FacebookAdapter) null).superHashCode();
			} catch (Throwable th) {
				throw th;
			}
		} else {
			decode = decode("").intern();
		}
		return decode;
	}

	@Override public Class getSdkClass() {
		int i = flowIndex + 95;
		flowState = i % 128;
		i %= 2;
		int i2 = flowIndex + 67;
		flowState = i2 % 128;
		if ((i2 % 2 == 0 ? 'n' : '\b') != '\b') {
			try {
				int length = ((Object[]) null).length;
			} catch (Throwable th) {
				throw th;
			}
		}
		return AdSettings.class;
	}

	@Override public AdNetworkConfig.AdKeyPair getSettings() {
		AdNetworkConfig.AdKeyPair adKeyPair = new AdNetworkConfig.AdKeyPair(decode("").intern(), decode("").intern());
		int i = flowState + 117;
		flowIndex = i % 128;
		if (i % 2 == 0) {
			return adKeyPair;
		}
		try {
			int i2 = 10 / 0;
			return adKeyPair;
		} catch (Throwable th) {
			throw th;
		}
	}

	@Override public JsBridge createProvider(IAgent agent) {
		FacebookAdsBridge facebookAdsBridge = new FacebookAdsBridge(decode("").intern(), agent);
		int i = flowIndex + 109;
		flowState = i % 128;
		i %= 2;
		return facebookAdsBridge;
	}

	@Override public String getKey() {
		int i = flowIndex + 17;
		flowState = i % 128;
		String decode;
		if (i % 2 == 0) {
			decode = decode("").intern();
			try {
				int i2 = 60 / 0;
			} catch (Throwable th) {
				throw th;
			}
		} else {
			decode = decode("").intern();
		}
		return decode;
	}

	// Decodes an obfuscated string; the first four mixed characters form the key
	private static String decode(String s) {
		char[] charArray = null;
		// A null input leaves charArray null, and that null is handed to mix.
		if (s != null) {
			int i = flowState + 9;
			flowIndex = i % 128;
			i %= 2;
			if (i == 0) {
				charArray = s.toCharArray();
			} else {
				charArray = s.toCharArray();
				try {
					int i2 = 25 / 0;
				} catch (Throwable th) {
					throw th;
				}
			}
		}
		char[] chars = CharMixer2.mix(decodeKey, charArray);
		for (int i2 = 4; i2 < chars.length; i2++) {
			int i3 = flowIndex + 85;
			flowState = i3 % 128;
			i3 %= 2;
			// Each position p from 4 on is XORed with chars[p % 4] and with decodeKey times (p -
			// 4). The four key characters are never changed, so position 4 uses chars[0] alone and
			// position 5 uses chars[1] XOR decodeKey.
			chars[i2] = (char) (chars[i2] ^ (chars[i2 % 4] ^ (decodeKey * (i2 - 4))));
		}
		// The four key characters are dropped from the result. mix must return at least four
		// characters, otherwise this constructor throws IndexOutOfBoundsException.
		String result = new String(chars, 4, chars.length - 4);
		int i4 = flowState + 1;
		flowIndex = i4 % 128;
		i4 %= 2;
		return result;
	}

	private int superHashCode() {
		return super.hashCode();
	}
}
