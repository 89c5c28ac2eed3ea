/*
 * Supplies one ad network's adapter under the NetworkAdapter contract: a display name, the SDK
 * class DTBAdRequest, a key pair and a key string, plus an AmazonAdapter bridge built for a given
 * agent. Every string comes from decodeString, which reads a slice of the encodedChars table, and
 * is interned, so repeated calls return the same String instance. Each method reads and rewrites
 * the shared static counters, so all callers share them.
 */
package com.dralatec.traceback.ads;

import com.amazon.device.ads.DTBAdRequest;
import com.dralatec.traceback.IAgent;

public final class AmazonAdapter3 implements NetworkAdapter {

	// Opaque control-flow counters
	private static int flowIndex;
	private static int flowState = 1;
	private static char[] encodedChars = {

	};
	private static long decodeKey = -4646959114443363602L;

	@Override public String getName() {
		int i = flowState + 25;
		flowIndex = i % 128;
		i %= 2;
		String intern = decodeString(0, '\u1c9a', 34).intern();
		int i2 = flowIndex + 3;
		flowState = i2 % 128;
		if (i2 % 2 != 0) {
			return intern;
		}
		try {
			int length = ((Object[]) null).length;
			return intern;
		} catch (Throwable th) {
			throw th;
		}
	}

	@Override public Class getSdkClass() {
		int i = flowIndex + 1;
		flowState = i % 128;
		i %= 2;
		Class cls = DTBAdRequest.class;
		int i2 = flowState + 43;
		flowIndex = i2 % 128;
		i2 %= 2;
		return cls;
	}

	@Override public AdNetworkConfig.AdKeyPair getSettings() {
		// The two slices start at 34 and 54 and run 20 and 3 characters. They sit directly after
		// the 34-character name slice that starts at 0.
		AdNetworkConfig.AdKeyPair adKeyPair = new AdNetworkConfig.AdKeyPair(decodeString(34, '\u04c8', 20).intern(), decodeString(54, '\u8d62', 3).intern());
		int i = flowState + 63;
		flowIndex = i % 128;
		i %= 2;
		return adKeyPair;
	}

	@Override public JsBridge createProvider(IAgent agent) {
		// Uses the same slice and key character as getKey, so the bridge receives exactly the
		// string that getKey returns.
		AmazonAdapter amazonAdapter = new AmazonAdapter(decodeString(57, '\uecca', 9).intern(), agent);
		int i = flowIndex + 37;
		flowState = i % 128;
		if (i % 2 != 0) {
			return amazonAdapter;
		}
		try {
			int i2 = 94 / 0;
			return amazonAdapter;
		} catch (Throwable th) {
			throw th;
		}
	}

	@Override public String getKey() {
		int i = flowState + 37;
		flowIndex = i % 128;
		i %= 2;
		String intern = decodeString(57, '\uecca', 9).intern();
		int i2 = flowState + 79;
		flowIndex = i2 % 128;
		if ((i2 % 2 != 0 ? false : true) != true) {
			try {
				((AmazonAdapter3) null).superHashCode();
			} catch (Throwable th) {
				throw th;
			}
		}
		return intern;
	}

	// Decodes a slice of encodedChars with the given key character
	private static String decodeString(int i, char c, int i2) {
		char[] cArr = new char[i2];
		for (int i3 = 0; i3 < i2; i3++) {
			int i4 = flowIndex + 115;
			flowState = i4 % 128;
			i4 %= 2;
			// Each output character is the table entry at i plus its position, XORed with the
			// position times decodeKey and then with c, keeping only the low 16 bits. At position
			// 0 the product is zero, so the first character is simply encodedChars[i] XOR c.
			cArr[i3] = (char) ((encodedChars[i + i3] ^ (i3 * decodeKey)) ^ c);
		}
		String s = new String(cArr);
		int i5 = flowState + 49;
		flowIndex = i5 % 128;
		if ((i5 % 2 == 0 ? 'X' : 'M') != 'X') {
			try {
				((AmazonAdapter3) null).superHashCode();
			} catch (Throwable th) {
				throw th;
			}
		}
		return s;
	}

	private int superHashCode() {
		return super.hashCode();
	}
}
