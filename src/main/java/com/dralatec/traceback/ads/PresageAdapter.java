package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

import io.presage.Presage;
import io.presage.common.AdConfig;
import io.presage.common.PresageSdk;
import io.presage.common.network.models.RewardItem;
import io.presage.interstitial.InterstitialActivity;
import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.PresageInterstitialCallback;
import io.presage.interstitial.optinvideo.PresageOptinVideo;
import io.presage.interstitial.optinvideo.PresageOptinVideoCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PresageAdapter extends JsBridge {
	// Counters driving the opaque predicates in this class.
	static int lastIndex;
	static int nextIndex = 1;
	private static char[] stringTable = {};
	private static long stringKey = 6310080163136793497L;

	public PresageAdapter(String version, IAgent agent) {
		super(version, agent);
	}

	// Maps a bridged class name to the Presage class it stands for.
	@Override
	final Class findClassInternal(String className) {
		int interResult = -1;
		switch (className.hashCode()) {

			case -2101347995:
				if (className.equals(decodeString17(304, '\u35a4', 8).intern())) {
					interResult = 13;
				}
				break;

			case -1907784110:
				if (className.equals(decodeString17(225, '\0', 17).intern())) {
					interResult = 9;
				}
				break;

			case -1704786309:
				if (className.equals(decodeString17(44, '\0', 20).intern())) {
					int nlastIndex5 = nextIndex + 29;
					lastIndex = nlastIndex5 % 128;
					interResult = 1;
				}
				break;

			case -947485175:
				if (className.equals(decodeString17(267, '\uf4dd', 27).intern())) {
					interResult = 11;
				}
				break;

			case -938422005:
				if (className.equals(decodeString17(140, '\0', 10).intern())) {
					interResult = 5;
				}
				break;

			case -610604286:
				if (className.equals(decodeString17(294, '\0', 10).intern())) {
					interResult = 12;
					int optNextIndex = nextIndex + 47;
					lastIndex = optNextIndex % 128;
				}
				break;

			case -474093646:
				if (className.equals(decodeString17(196, '\0', 29).intern())) {
					interResult = 8;
				}
				break;

			case -126768170:
				if (className.equals(decodeString17(0, '\ucd74', 44).intern())) {
					int nlastIndex4 = nextIndex + 89;
					lastIndex = nlastIndex4 % 128;
					interResult = 0;
				}
				break;

			case 698887547:
				if (className.equals(decodeString17(150, '\0', 19).intern())) {
					interResult = 6;
				}
				break;

			case 1067648736:
				if (className.equals(decodeString17(169, '\0', 27).intern())) {
					interResult = 7;
				}
				break;

			case 1346371759:
				if (className.equals(decodeString17(133, '\ua918', 7).intern())) {
					interResult = 4;
				}
				break;

			case 1871097647:
				if (className.equals(decodeString17(111, '\0', 22).intern())) {
					int nLastIndex1 = lastIndex + 69;
					nextIndex = nLastIndex1 % 128;
					interResult = 3;
				}
				break;

			case 2109755994:
				if (className.equals(decodeString17(64, '\u29f4', 47).intern())) {
					interResult = 2;
				}
				break;

			case 2128976055:
				if (className.equals(decodeString17(242, '\0', 25).intern())) {
					int lastIndex2 = nextIndex + 69;
					int nextIndex2 = lastIndex2 % 128;
					lastIndex = nextIndex2;
					interResult = 10;
					nextIndex2 += 69;
					nextIndex = nextIndex2 % 128;
				}
				break;

			default:
				break;
		}

		Class clazz = null;
		switch (interResult) {

			case 0:
			case 1:
				clazz = InterstitialActivity.class;
				break;

			case 2:
			case 3:
				clazz = io.presage.interstitial.ui.InterstitialActivity.class;
				int y = nextIndex + 73;
				lastIndex = y % 128;
				if (y % 2 != 0) {
					((PresageAdapter) null).superHashCode();
				}
				break;

			case 4:
				clazz = Presage.class;
				break;

			case 5:
				clazz = PresageSdk.class;
				break;

			case 6:
				clazz = PresageInterstitial.class;
				break;

			case 7:
				clazz = PresageInterstitialCallback.class;
				break;

			case 8:
				clazz = InterstitialListener2.class;
				break;

			case 9:
				clazz = PresageOptinVideo.class;
				break;

			case 10:
				clazz = PresageOptinVideoCallback.class;
				break;

			case 11:
				clazz = OptinVideoListener.class;
				break;

			case 12:
				clazz = RewardItem.class;
				break;

			case 13:
				clazz = AdConfig.class;
				break;

			default:
				break;
		}
		return clazz;
	}

	@Override
	final Map<String, Function> createHandlers() {

		Map<String, Function> handlers = new HashMap<>();

		handlers.put(decodeString17(312, '\u6c4a', 18).intern(), new Function() {

			@Override
			public Object apply(List<Object> args, CallContext context) {
				return getPresageInstance();
			}
		});

		handlers.put(decodeString17(330, '\u998d', 23).intern(), new Function() {

			@Override
			public Object apply(List<Object> args, CallContext context) {
				attachInterstitialCallback((PresageInterstitial) args.get(0),
						(PresageInterstitialCallback) args.get(1));
				return null;
			}
		});

		handlers.put(decodeString17(353, '\0', 21).intern(), new Function() {

			@Override
			public Object apply(List<Object> args, CallContext context) {
				attachOptinVideoCallback((PresageOptinVideo) args.get(0),
						(PresageOptinVideoCallback) args.get(1));
				return null;
			}
		});

		PresageAdapter finalPresageAdapter = this;
		handlers.put(decodeString17(374, '\0', 26).intern(), new Function() {

			@Override
			public Object apply(List<Object> args, CallContext context) {
				return finalPresageAdapter.wrapInterstitialCallback((PresageInterstitialCallback) args.get(0), context);
			}
		});

		handlers.put(decodeString17(400, '\ue059', 24).intern(), new Function() {

			@Override
			public Object apply(List<Object> args, CallContext context) {
				return finalPresageAdapter.wrapOptinVideoCallback((PresageOptinVideoCallback) args
						.get(0), context);
			}
		});
		int z = lastIndex + 105;
		nextIndex = z % 128;
		int p = z % 2;
		if (p == 0) {
			int length = ((Object[]) null).length;
		}

		return handlers;
	}

	@Override
	public final String getDefaultName() {

		int j = nextIndex + 103;
		lastIndex = j % 128;
		int k = j % 2;
		String name2;
		if (k == 0) {
			name2 = getName2();
			if (name2 == null) {
				return null;
			}
		} else {
			name2 = getName2();
			((PresageAdapter) null).superHashCode();
			if (name2 == null) {
				return null;
			}
		}
		String name = name2.split(decodeString17(424, '\0', 1).intern())[0];
		int l = lastIndex + 101;
		nextIndex = l % 128;
		int q = l % 2;
		if (q == 0) {
			int i = 58 / 0;
		}
		return name;
	}

	public final String getName2() {
		int j = lastIndex + 45;
		nextIndex = j % 128;
		String version;
		try {
			version = (String) Class
					.forName(decodeString17(425, '\0', 47).intern())
					.getMethod(decodeString17(472, '\0', 1).intern())
					.invoke(null);

		} catch (Exception e) {

			try {
				return PresageSdk.getAdsSdkVersion();

			} catch (Throwable e2) {
				return null;
			}
		}
		int m = lastIndex + 79;
		nextIndex = m % 128;
		return version;
	}

	private static Presage getPresageInstance() {
		int x = lastIndex + 31;
		nextIndex = x % 128;
		Presage instance = Presage.getInstance();
		int y = lastIndex + 63;
		nextIndex = y % 128;
		return instance;
	}

	private static void attachInterstitialCallback(PresageInterstitial interstitial, PresageInterstitialCallback callback) {
		int x = nextIndex + 79;
		lastIndex = x % 128;
		boolean odd = x % 2 != 0;
		interstitial.setInterstitialCallback(callback);
		if (odd) {
			int trap = 26 / 0;
		}
		int y = nextIndex + 119;
		lastIndex = y % 128;
	}

	private static void attachOptinVideoCallback(PresageOptinVideo video, PresageOptinVideoCallback callback) {
		int x = lastIndex + 35;
		nextIndex = x % 128;
		boolean even = x % 2 == 0;
		video.setOptinVideoCallback(callback);
		if (even) {
			int length = ((Object[]) null).length;
		}
	}

	private PresageInterstitialCallback wrapInterstitialCallback(PresageInterstitialCallback callback, CallContext context) {
		InterstitialListener2 listener = new InterstitialListener2(callback, context);
		int x = lastIndex + 37;
		nextIndex = x % 128;
		return listener;
	}

	private PresageOptinVideoCallback wrapOptinVideoCallback(PresageOptinVideoCallback callback, CallContext context) {
		OptinVideoListener listener = new OptinVideoListener(callback, context);
		int x = lastIndex + 75;
		nextIndex = x % 128;
		if (x % 2 == 0) {
			int trap = 10 / 0;
		}
		return listener;
	}

	class InterstitialListener2 implements AdEventSink, PresageInterstitialCallback {
		private static int j = 1;
		private static int i;
		private static char xorMask;
		private static long stringKey = -8608686249246353616L;
		private static int xorSeed;
		private PresageAdapter adapter = PresageAdapter.this;
		private PresageInterstitialCallback callback;
		private CallContext context;

		InterstitialListener2(PresageInterstitialCallback callback, CallContext context) {
			this.callback = callback;
			this.context = context;
		}

		@Override
		public void onAdAvailable() {
			int g = i + 117;
			j = g % 128;
			int h = g % 2;
			adapter.invokeCallback(this, context, decodeString(
					'\u0624', "", 1824528332, "", "").intern());
			if (callback != null) {
				int g2 = i + 45;
				j = g2 % 128;
				int h2 = g2 % 2;
				callback.onAdAvailable();
			}
		}

		@Override
		public void onAdNotAvailable() {
			adapter.invokeCallback(this, context, decodeString('\ub9b6', "", 0, "", "").intern());
			if (callback != null) {
				int g = j + 95;
				i = g % 128;
				int g2 = g % 2;
				if (g2 != 0) {
					callback.onAdNotAvailable();
					((InterstitialListener2) null).superHashCode();
				} else {
					callback.onAdNotAvailable();
				}
				g = i + 57;
				j = g % 128;
				int g3 = g % 2;
			}
		}

		@Override
		public void onAdLoaded() {
			adapter.invokeCallback(this, context, decodeString('\0', "", 0, "", "").intern());
			if (!(callback == null)) {
				int h = i + 59;
				j = h % 128;
				callback.onAdLoaded();
			}
			int g = j + 99;
			i = g % 128;
			int g2 = g % 2;
			if (!(g2 == 0)) {
				((InterstitialListener2) null).superHashCode();
			}
		}

		@Override
		public void onAdNotLoaded() {
			int v = i + 53;
			j = v % 128;
			int u = v % 2;
			adapter.invokeCallback(this, context, decodeString('\u624a', "", -457568490, "", "").intern());
			if (!(callback == null)) {
				int h = j + 33;
				i = h % 128;
				int j2 = h % 2;
				callback.onAdNotLoaded();
			}
		}

		@Override
		public void onAdDisplayed() {
			int h = i + 11;
			j = h % 128;
			int j2 = h % 2;
			if (j2 == 0) {
				adapter.invokeCallback(this, context,
						decodeString('\ue959', "", 1359411027, "", "").intern(),
						new Object[1]);
				if (callback != null) {
					callback.onAdDisplayed();
				}
			} else {
				adapter.invokeCallback(this, context,
						decodeString('\ue959', "", 1359411027, "", "").intern());
				if (!(callback == null)) {
					callback.onAdDisplayed();
				}
			}
			h = i + 85;
			j = h % 128;
			int ii = h % 2;
			if (ii == 0) {
				((InterstitialListener2) null).superHashCode();
			}
		}

		@Override
		public void onAdClosed() {
			int h = j + 95;
			i = h % 128;
			int j2 = h % 2;
			adapter.invokeCallback(this, context, decodeString('\0', "", 0, "", "").intern());
			if (callback != null) {
				callback.onAdClosed();
				h = i + 53;
				j = h % 128;
				int i3 = h % 2;
			}
		}

		@Override
		public void onAdError(int errorCode) {
			adapter.invokeCallback(
					this,
					context,
					decodeString('\0', "", 314968211, "", "")
							.intern(), errorCode);
			if (!(callback == null)) {
				int h = i + 1;
				j = h % 128;
				boolean bl = !(h % 2 == 0);
				callback.onAdError(errorCode);
				if (!bl) {
					int j2 = 18 / 0;
				}
				h = i + 121;
				j = h % 128;
				int j3 = h % 2;
			}
		}

		@Override
		public final Object getListener() {
			int base = i;
			int step = base + 49;
			j = step % 128;
			PresageInterstitialCallback result;
			if (step % 2 != 0) {
				result = callback;
			} else {
				result = callback;
				int length = ((Object[]) null).length;
			}
			base += 21;
			j = base % 128;
			if (base % 2 != 0) {
				return result;
			}
			((InterstitialListener2) null).superHashCode();
			return result;
		}

		// Decodes an event name from its state, key and data strings.
		private static String decodeString(char firstMask, String state, int shift, String key,
										   String data) {
			char[] dataChars = data != null ? data.toCharArray() : null;
			char[] keyChars = key != null ? key.toCharArray() : null;
			char[] stateChars = (state != null ? state.toCharArray() : null).clone();
			char[] keyState = keyChars.clone();
			stateChars[0] = (char) (firstMask ^ stateChars[0]);
			keyState[2] += (char) shift;
			int length = dataChars.length;
			char[] result = new char[length];
			int x = i + 79;
			j = x % 128;
			for (int n = 0; n < length; n++) {
				int y = i + 49;
				j = y % 128;
				CharMixer.mix(stateChars, keyState, n);
				result[n] = (char) (dataChars[n] ^ stateChars[(n + 3) % 4] ^ stringKey ^ xorSeed ^ xorMask);
			}
			return new String(result);
		}

		private int superHashCode() {
			return super.hashCode();
		}
	}


	class OptinVideoListener implements AdEventSink, PresageOptinVideoCallback {
		private static int nextIndex = 1;
		private static int lastIndex;
		private static char mask = '\u0006';
		private static char[] stringTable = {};
		private PresageAdapter adapter = PresageAdapter.this;
		private PresageOptinVideoCallback callback;
		private CallContext context;

		OptinVideoListener(PresageOptinVideoCallback callback, CallContext context) {
			this.callback = callback;
			this.context = context;
		}

		@Override
		public void onAdAvailable() {
			int y = nextIndex + 93;
			lastIndex = y % 128;
			int n = y % 2;
			if (n == 0) {
				adapter.invokeCallback(this, context, decodeString(
						"", 39, (byte) 112).intern());
				if (callback == null) {
					return;
				}
			} else {
				adapter.invokeCallback(this, context, decodeString(
						"", 81, (byte) 86).intern(),
						new Object[1]);
				if (callback == null) {
					return;
				}
			}
			int z = nextIndex + 111;
			lastIndex = z % 128;
			this.callback.onAdAvailable();
			int w = lastIndex + 25;
			nextIndex = w % 128;
		}

		@Override
		public void onAdNotAvailable() {
			adapter.invokeCallback(this, context, decodeString(
					"", 42, (byte) 16).intern());
			if (callback != null) {
				int x = nextIndex + 95;
				lastIndex = x % 128;
				callback.onAdNotAvailable();
				int y = nextIndex + 27;
				lastIndex = y % 128;
			}
		}

		@Override
		public void onAdLoaded() {
			int x = nextIndex + 67;
			lastIndex = x % 128;
			if (x % 2 != 0) {
				adapter.invokeCallback(this, context, decodeString(
						"", 122, (byte) 19).intern(), new Object[1]);
				if (callback != null) {
					callback.onAdLoaded();
				}
			} else {
				adapter.invokeCallback(this, context, decodeString(
						"", 36, (byte) 23).intern());
				if (callback != null) {
					callback.onAdLoaded();
				}
			}
			int z = lastIndex + 65;
			nextIndex = z % 128;
			int n7 = z % 2;
		}

		@Override
		public void onAdNotLoaded() {
			int x = lastIndex + 17;
			nextIndex = x % 128;
			int n = x % 2;
			if (n == 0) {
				adapter.invokeCallback(this, context, decodeString(
						"", 56, (byte) 90).intern());
				if (callback == null) {
					return;
				}
			} else {
				adapter.invokeCallback(this, context, decodeString(
						"", 39, (byte) 125).intern());
				if (callback == null) {
					return;
				}
			}
			x = lastIndex + 13;
			nextIndex = x % 128;
			if (x % 2 != 0) {
				callback.onAdNotLoaded();
			} else {
				callback.onAdNotLoaded();
				((OptinVideoListener) null).superHashCode();
			}
		}

		@Override
		public void onAdDisplayed() {
			int x = lastIndex + 25;
			nextIndex = x % 128;
			int n4 = x % 2;
			adapter.invokeCallback(this, context, decodeString(
					"", 39, (byte) 46).intern());
			if (callback != null) {
				x = lastIndex + 41;
				nextIndex = x % 128;
				int n5 = x % 2;
				callback.onAdDisplayed();
				if (n5 == 0) {
					int trap = 95 / 0;
				}
			}
		}

		@Override
		public void onAdClosed() {
			adapter.invokeCallback(this, context, decodeString(
					"", 36, (byte) 67).intern());
			if (!(callback == null)) {
				callback.onAdClosed();
				int x = nextIndex + 125;
				lastIndex = x % 128;
				int n6 = x % 2;
			}
			int x = lastIndex + 85;
			nextIndex = x % 128;
			int n7 = x % 2;
		}

		@Override
		public void onAdError(int errorCode) {
			int x = lastIndex + 79;
			nextIndex = x % 128;
			int n8 = x % 2;
			if (n8 != 0) {
				adapter.invokeCallback(this, context, decodeString(
						"", 35, (byte) 66).intern(), errorCode);
				if (!(callback == null)) {
					callback.onAdError(errorCode);
				}
			} else {
				String name = decodeString("", 30, (byte) 36).intern();
				Object[] args = new Object[1];
				args[0] = errorCode;
				adapter.invokeCallback(this, context, name, args);
				if (callback != null) {
					callback.onAdError(errorCode);
				}
			}
			x = nextIndex + 115;
			lastIndex = x % 128;
			if (x % 2 != 0) {
				int length = ((Object[]) null).length;
			}
		}

		@Override
		public void onAdRewarded(RewardItem rewardItem) {
			adapter.invokeCallback(this, context, decodeString(
					"", 38, (byte) 11).intern(), rewardItem);
			if (!(callback == null)) {
				int x = nextIndex + 79;
				lastIndex = x % 128;
				int n9 = x % 2;
				callback.onAdRewarded(rewardItem);
				x = nextIndex + 13;
				lastIndex = x % 128;
				int n = x % 2;
			}
		}

		@Override
		public final Object getListener() {
			int y = lastIndex + 35;
			nextIndex = y % 128;
			int m = y % 2;
			PresageOptinVideoCallback object;
			if (m == 0) {
				object = callback;
				int trap = 29 / 0;
			} else {
				object = callback;
			}
			return object;
		}

		// Decodes an event name by character pairs against the substitution table.
		private static String decodeString(String encoded, int length, byte shift) {
			char[] chars = null;
			if (encoded != null) {
				int x = lastIndex + 11;
				nextIndex = x % 128;
				chars = encoded.toCharArray();
				int y = lastIndex + 81;
				nextIndex = y % 128;
			}
			char[] tabKeys = stringTable;
			char mixer = mask;
			char[] result = new char[length];
			int pos = 0;
			if (length % 2 != 0) {
				--length;
				result[length] = (char) (chars[length] - shift);
				int x = nextIndex + 61;
				lastIndex = x % 128;
			}

			if (length > 1) {
				for (; pos < length; pos += 2) {
					int v = nextIndex + 51;
					lastIndex = v % 128;
					int w = v % 2;
					char first = chars[pos];
					int off = pos + 1;
					char second = chars[off];
					if (first == second) {
						result[pos] = (char) (first - shift);
						result[off] = (char) (second - shift);
					} else {
						int firstA = CharCipher.keyIndexA(first, mixer);
						int firstB = CharCipher.keyIndexB(first, mixer);
						int secondA = CharCipher.keyIndexA(second, mixer);
						int secondB = CharCipher.keyIndexB(second, mixer);
						if (firstB == secondB) {
							int v2 = nextIndex + 87;
							lastIndex = v2 % 128;
							int w3 = v2 % 2;
							int shiftedFirst = CharCipher.shiftIndex(firstA, mixer);
							int shiftedSecond = CharCipher.shiftIndex(secondA, mixer);
							int n13 = CharCipher.combine(shiftedFirst, firstB, mixer);
							int n14 = CharCipher.combine(shiftedSecond, secondB, mixer);
							result[pos] = tabKeys[n13];
							result[off] = tabKeys[n14];
						} else if (firstA == secondA) {
							int shiftedFirst = CharCipher.shiftIndex(firstB, mixer);
							int shiftedSecond = CharCipher.shiftIndex(secondB, mixer);
							int n10 = CharCipher.combine(firstA, shiftedFirst, mixer);
							int n11 = CharCipher.combine(secondA, shiftedSecond, mixer);
							result[pos] = tabKeys[n10];
							result[off] = tabKeys[n11];
						} else {
							int n12 = CharCipher.combine(firstA, secondB, mixer);
							int n15 = CharCipher.combine(secondA, firstB, mixer);
							result[pos] = tabKeys[n12];
							result[off] = tabKeys[n15];
						}
					}
				}
			}
			return new String(result);
		}

		private int superHashCode() {
			return super.hashCode();
		}
	}

	private int superHashCode() {
		return super.hashCode();
	}

	// Decodes a slice of the string table.
	private static String decodeString17(int offset, char key, int length) {
		int v = nextIndex + 121;
		lastIndex = v % 128;
		int res = v % 2;
		char[] result = new char[length];
		for (int i = 0; i < length; i++) {
			result[i] = (char) (stringTable[offset + i] ^ i * stringKey ^ key);
		}
		String toReturn = new String(result);
		int w = nextIndex + 57;
		lastIndex = w % 128;
		if (w % 2 == 0) {
			return toReturn;
		}
		int i = 5 / 0;
		return toReturn;
	}

}
