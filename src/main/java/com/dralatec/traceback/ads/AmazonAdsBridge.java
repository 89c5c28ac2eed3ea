package com.dralatec.traceback.ads;

import android.app.Activity;
import android.content.res.Configuration;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdActivity;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.InterstitialAd;
import com.amazon.device.ads.ModelessInterstitialAd;
import com.dralatec.traceback.IAgent;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Bridge for the Amazon ads SDK: resolves its classes by name and wraps its listeners
 * and activity adapters so that their callbacks are reported.
 */
public final class AmazonAdsBridge extends JsBridge {
    static int stateCounter;
    static int stateIndex2 = 1;
    private static char[] decodeTable = {};
    private static long decodeKey = 283242076450200773L;

    public AmazonAdsBridge(String prefix, IAgent agent) {
        super(prefix, agent);
    }

    @Override
    public final String getDefaultName() {
        int i = stateCounter + 11;
        stateIndex2 = i % 128;
        int i2 = i % 2;
        String name2 = getName2();
        Matcher matcher = Pattern.compile(decodeString2(0, '\u66bd', 13).intern()).matcher(name2);
        if ((matcher.matches() ? '/' : '\u0002') != '\u0002') {
            int i3 = stateCounter + 63;
            stateIndex2 = i3 % 128;
            int i4 = i3 % 2;
            return matcher.group(1);
        }
        String[] split = name2.split(decodeString2(13, '\0', 1).intern());
        return split[split.length - 1];
    }

    @Override
    public final String getName2() {
        int i = stateCounter + 107;
        stateIndex2 = i % 128;
        if (i % 2 == 0) {
            String version = AdRegistration.getVersion();
            try {
                int i2 = 42 / 0;
            } catch (Throwable th) {
                throw th;
            }
            return version;
        }
        return AdRegistration.getVersion();
    }

    @Override // com.dralatec.traceback.ads.JsBridge
    final Class findClassInternal(String str) {
        int i = stateCounter + 93;
        stateIndex2 = i % 128;
        int i2 = i % 2;
        char c = 65535;
        switch (str.hashCode()) {
            case -2007616762:
                if (str.equals(decodeString2(64, '\0', 30).intern())) {
                    c = 3;
                    break;
                }
                break;
            case -1856278195:
                if (str.equals(decodeString2(56, '\0', 8).intern())) {
                    c = 2;
                    break;
                }
                break;
            case -1836618638:
                if (str.equals(decodeString2(14, '\0', 10).intern())) {
                    int i3 = stateCounter + 71;
                    stateIndex2 = i3 % 128;
                    int i4 = i3 % 2;
                    int i5 = stateIndex2 + 15;
                    stateCounter = i5 % 128;
                    int i6 = i5 % 2;
                    c = 0;
                    break;
                }
                break;
            case -1244093461:
                if ((str.equals(decodeString2(24, '\uc905', 32).intern()) ? '5' : '\t') != '\t') {
                    c = 1;
                    break;
                }
                break;
            case 2115:
                if (str.equals(decodeString2(94, '\0', 2).intern())) {
                    int i7 = stateCounter + 9;
                    stateIndex2 = i7 % 128;
                    int i8 = i7 % 2;
                    c = 4;
                    break;
                }
                break;
            case 297297259:
                if (str.equals(decodeString2(110, '\ub1c9', 22).intern())) {
                    c = 6;
                    break;
                }
                break;
            case 320151695:
                if ((str.equals(decodeString2(96, '\0', 14).intern()) ? '-' : ')') != ')') {
                    c = 5;
                    break;
                }
                break;
            case 783849221:
                if (str.equals(decodeString2(191, '\0', 12).intern())) {
                    int i9 = stateIndex2 + 117;
                    stateCounter = i9 % 128;
                    int i10 = i9 % 2;
                    c = '\f';
                    break;
                }
                break;
            case 930237053:
                if ((str.equals(decodeString2(174, '\0', 17).intern()) ? 'J' : 'G') != 'G') {
                    c = 11;
                    break;
                }
                break;
            case 1036908700:
                if (str.equals(decodeString2(132, '\ua820', 14).intern())) {
                    c = 7;
                    break;
                }
                break;
            case 1165508119:
                if (str.equals(decodeString2(164, '\0', 10).intern())) {
                    int i11 = stateCounter + 117;
                    stateIndex2 = i11 % 128;
                    int i12 = i11 % 2;
                    c = '\n';
                    break;
                }
                break;
            case 1561344470:
                if (str.equals(decodeString2(146, '\u1684', 12).intern())) {
                    int i13 = stateCounter;
                    int i14 = i13 + 37;
                    stateIndex2 = i14 % 128;
                    c = '\b';
                    int i15 = i13 + 119;
                    stateIndex2 = i15 % 128;
                    int i16 = i15 % 2;
                    break;
                }
                break;
            case 1626778063:
                if (str.equals(decodeString2(203, '\0', 19).intern())) {
                    c = '\r';
                    break;
                }
                break;
            case 1955869213:
                if (str.equals(decodeString2(158, '\0', 6).intern())) {
                    int i17 = stateCounter + 5;
                    stateIndex2 = i17 % 128;
                    c = '\t';
                    break;
                }
                break;
        }
        if (c != 0) {
            if (c != 1) {
                if (c != 2) {
                    if (c == 3) {
                        return AdLayout.class;
                    }
                    if (c == 4) {
                        return Ad.class;
                    }
                    if (c == 5) {
                        return InterstitialAd.class;
                    }
                    if (c == 6) {
                        return ModelessInterstitialAd.class;
                    }
                    if (c == 7) {
                        return AdRegistration.class;
                    }
                    if (c != '\b') {
                        if (c != '\t') {
                            if (c == '\n') {
                                return AdListener.class;
                            }
                            if (c == 11) {
                                return AdActivity.AdActivityAdapter.class;
                            }
                            if (c != '\f') {
                                if (c == '\r') {
                                    return AdActivityAdapterProxy.class;
                                }
                                return null;
                            }
                            return AdListenerProxy.class;
                        }
                        return AdProperties.AdType.class;
                    }
                    return AdProperties.class;
                }
                return AdLayout.class;
            }
            return AdActivity.class;
        }
        return AdActivity.class;
    }

    @Override // com.dralatec.traceback.ads.JsBridge
    final Map<String, JsBridge.Function> createHandlers() {
        HashMap hashMap = new HashMap();
        hashMap.put(decodeString2(222, '\0', 13).intern(), new AdTypeLookupCommand());
        hashMap.put(decodeString2(235, '\0', 13).intern(), new SetAdListenerCommand());
        hashMap.put(decodeString2(248, '\u5d54', 18).intern(), new JsBridge.Function() {
            @Override // com.dralatec.traceback.ads.JsBridge.Function
            public final Object apply(List<Object> list, CallContext callContext) {
                AdListenerProxy adListenerProxy = AmazonAdsBridge.this.new AdListenerProxy((AdListener) list.get(0), callContext);
                int i = AmazonAdsBridge.stateIndex2 + 27;
                AmazonAdsBridge.stateCounter = i % 128;
                if ((i % 2 != 0 ? '%' : 'T') != '%') {
                    return adListenerProxy;
                }
                try {
                    int i2 = 31 / 0;
                    return adListenerProxy;
                } catch (Throwable th) {
                    throw th;
                }
            }
        });
        hashMap.put(decodeString2(266, '\u7a53', 25).intern(), new JsBridge.Function() {
            @Override // com.dralatec.traceback.ads.JsBridge.Function
            public final Object apply(List<Object> list, CallContext callContext) {
                AdActivityAdapterProxy adActivityAdapterProxy = AmazonAdsBridge.this.new AdActivityAdapterProxy((AdActivity.AdActivityAdapter) list.get(0), callContext);
                int i = AmazonAdsBridge.stateCounter + 33;
                AmazonAdsBridge.stateIndex2 = i % 128;
                if ((i % 2 == 0 ? '(' : '6') != '6') {
                    try {
                        int i2 = 33 / 0;
                        return adActivityAdapterProxy;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                return adActivityAdapterProxy;
            }
        });
        int i = stateIndex2 + 123;
        stateCounter = i % 128;
        int i2 = i % 2;
        return hashMap;
    }

    /**
     * Decodes an obfuscated string from the character table.
     */
    static String decodeString2(int offset, char key, int length) {
        int i = stateCounter + 61;
        stateIndex2 = i % 128;
        int i2 = i % 2;
        char[] cArr = new char[length];
        int i3 = 0;
        while (i3 < length) {
            int i4 = stateIndex2 + 117;
            stateCounter = i4 % 128;
            if (i4 % 2 == 0) {
                cArr[i3] = (char) (decodeTable[offset + i3] ^ i3 * decodeKey ^ key);
                i3++;
            } else {
                cArr[i3] = (char) (decodeTable[offset - i3] / (i3 ^ decodeKey) * key);
                i3 += 90;
            }
        }
        return new String(cArr);
    }

    class AdListenerProxy implements AdListener, AdEventSink {
        private static int listenerState = 1;
        private static int listenerCounter;
        private static char[] listenerDecodeTable = {};
        private CallContext context;
        private AdListener listener;

        AdListenerProxy(AdListener adListener, CallContext callContext) {
            this.listener = adListener;
            this.context = callContext;
        }

        @Override // com.amazon.device.ads.AdListener
        public void onAdLoaded(Ad ad, AdProperties adProperties) {
            int i = listenerState + 35;
            listenerCounter = i % 128;
            int i2 = i % 2;
            AmazonAdsBridge.this.invokeCallback(this, this.context, decodeString(new int[0], "", true).intern(), ad, adProperties);
            if ((this.listener != null ? '6' : '\f') != '\f') {
                int i3 = listenerState + 123;
                listenerCounter = i3 % 128;
                int i4 = i3 % 2;
                this.listener.onAdLoaded(ad, adProperties);
            }
        }

        @Override // com.amazon.device.ads.AdListener
        public void onAdFailedToLoad(Ad ad, AdError adError) {
            int i = listenerState + 111;
            listenerCounter = i % 128;
            int i2 = i % 2;
            AmazonAdsBridge.this.invokeCallback(this, this.context, decodeString(new int[0], "", false).intern(), ad, adError);
            if ((this.listener != null ? '0' : '\u0001') != 1) {
                int i3 = listenerState + 111;
                listenerCounter = i3 % 128;
                int i4 = i3 % 2;
                this.listener.onAdFailedToLoad(ad, adError);
            }
            int i5 = listenerState + 113;
            listenerCounter = i5 % 128;
            if (i5 % 2 != 0) {
                try {
                    Object[] objArr = null;
                    int length = objArr.length;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }

        @Override // com.amazon.device.ads.AdListener
        public void onAdExpanded(Ad ad) {
            int i = listenerCounter + 77;
            listenerState = i % 128;
            int i2 = i % 2;
            AmazonAdsBridge.this.invokeCallback(this, this.context, decodeString(new int[0], "", true).intern(), ad);
            if ((this.listener != null ? '\f' : '\b') != '\b') {
                int i3 = listenerState + 109;
                listenerCounter = i3 % 128;
                int i4 = i3 % 2;
                this.listener.onAdExpanded(ad);
            }
        }

        @Override // com.amazon.device.ads.AdListener
        public void onAdCollapsed(Ad ad) {
            int i = listenerCounter + 55;
            listenerState = i % 128;
            int i2 = i % 2;
            AmazonAdsBridge.this.invokeCallback(this, this.context, decodeString(new int[0], "", false).intern(), ad);
            if ((this.listener != null ? 'Q' : '1') != '1') {
                int i3 = listenerState + 107;
                listenerCounter = i3 % 128;
                boolean z = i3 % 2 != 0;
                this.listener.onAdCollapsed(ad);
                if (z) {
                    try {
                        ((AdListenerProxy) null).hashCode();
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            }
            int i4 = listenerState + 3;
            listenerCounter = i4 % 128;
            if (i4 % 2 != 0) {
                try {
                    Object[] objArr = null;
                    int length = objArr.length;
                } catch (Throwable th2) {
                    throw th2;
                }
            }
        }

        @Override // com.amazon.device.ads.AdListener
        public void onAdDismissed(Ad ad) {
            AmazonAdsBridge.this.invokeCallback(this, this.context, decodeString(new int[0], "", false).intern(), ad);
            if ((this.listener != null ? 'W' : '\u000e') != '\u000e') {
                int i = listenerCounter + 95;
                listenerState = i % 128;
                int i2 = i % 2;
                this.listener.onAdDismissed(ad);
                int i3 = listenerCounter + 95;
                listenerState = i3 % 128;
                int i4 = i3 % 2;
            }
        }

        @Override
        public final Object getDelegate() {
            int i = listenerState + 77;
            listenerCounter = i % 128;
            AdListener adListener;
            if ((i % 2 != 0 ? (char) 31 : 'N') != 'N') {
                adListener = this.listener;
                try {
                    ((AdListenerProxy) null).hashCode();
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                adListener = this.listener;
            }
            int i2 = listenerCounter + 19;
            listenerState = i2 % 128;
            int i3 = i2 % 2;
            return adListener;
        }

        /**
         * Decodes an obfuscated string from the character table, guided by the given
         * offsets and flag bytes.
         */
        private static String decodeString(int[] iArr, String str, boolean z) {
            byte[] bytes;
            if (str == null) {
                bytes = null;
            } else {
                int i = listenerCounter + 11;
                listenerState = i % 128;
                if ((i % 2 != 0) != true) {
                    try {
                        bytes = str.getBytes("");
                    } catch (UnsupportedEncodingException e) {
                        throw new RuntimeException(e);
                    }
                    try {
                        ((AdListenerProxy) null).hashCode();
                    } catch (Throwable th) {
                        throw th;
                    }
                } else {
                    try {
                        bytes = str.getBytes("");
                    } catch (UnsupportedEncodingException e2) {
                        throw new RuntimeException(e2);
                    }
                }
            }
            int i2 = iArr[0];
            int i3 = iArr[1];
            int i4 = iArr[2];
            int i5 = iArr[3];
            char[] cArr = new char[i3];
            System.arraycopy(listenerDecodeTable, i2, cArr, 0, i3);
            if (bytes != null) {
                int i6 = listenerState + 119;
                listenerCounter = i6 % 128;
                char[] cArr2 = new char[i3];
                char c = 0;
                for (int i9 = i6 % 2 != 0 ? 1 : 0; i9 < i3; i9++) {
                    if (bytes[i9] == 1) {
                        cArr2[i9] = (char) ((cArr[i9] << 1) + 1 - c);
                    } else {
                        cArr2[i9] = (char) ((cArr[i9] << 1) - c);
                        int i10 = listenerState + 57;
                        listenerCounter = i10 % 128;
                        int i11 = i10 % 2;
                    }
                    c = cArr2[i9];
                }
                cArr = cArr2;
            }
            if (i5 > 0) {
                char[] cArr3 = new char[i3];
                System.arraycopy(cArr, 0, cArr3, 0, i3);
                int i12 = i3 - i5;
                System.arraycopy(cArr3, 0, cArr, i12, i5);
                System.arraycopy(cArr3, i5, cArr, 0, i12);
            }
            if (z) {
                char[] cArr4 = new char[i3];
                for (int i13 = 0; i13 < i3; i13++) {
                    cArr4[i13] = cArr[(i3 - i13) - 1];
                }
                cArr = cArr4;
            }
            if (i4 > 0) {
                for (int i14 = 0; i14 < i3; i14++) {
                    cArr[i14] = (char) (cArr[i14] - iArr[2]);
                }
            }
            return new String(cArr);
        }
    }

    class AdActivityAdapterProxy implements AdActivity.AdActivityAdapter, AdEventSink {
        private static int adapterState = 1;
        private static int adapterCounter;
        private static char[] adapterDecodeTable = {};
        private static long adapterDecodeKey = 7756715796925796670L;
        private AdActivity.AdActivityAdapter adapter;
        private CallContext context;

        AdActivityAdapterProxy(AdActivity.AdActivityAdapter adActivityAdapter, CallContext callContext) {
            this.adapter = adActivityAdapter;
            this.context = callContext;
        }

        @Override // com.amazon.device.ads.AdActivity.AdActivityAdapter
        public void setActivity(Activity activity) {
            AmazonAdsBridge.this.invokeCallback(this, this.context, decodeString(0, '\u3042', 29).intern(), activity);
            if (this.adapter != null) {
                int i = adapterState + 43;
                adapterCounter = i % 128;
                int i2 = i % 2;
                this.adapter.setActivity(activity);
                int i3 = adapterState + 55;
                adapterCounter = i3 % 128;
                int i4 = i3 % 2;
            }
        }

        @Override // com.amazon.device.ads.AdActivity.AdActivityAdapter
        public void preOnCreate() {
            AmazonAdsBridge.this.invokeCallback(this, this.context, decodeString(29, (char) 42140, 29).intern());
            if ((this.adapter == null) != true) {
                int i = adapterState + 103;
                adapterCounter = i % 128;
                int i2 = i % 2;
                this.adapter.preOnCreate();
                int i3 = adapterState + 69;
                adapterCounter = i3 % 128;
                int i4 = i3 % 2;
            }
        }

        @Override // com.amazon.device.ads.AdActivity.AdActivityAdapter
        public void onCreate() {
            int i = adapterCounter + 97;
            adapterState = i % 128;
            int i2 = i % 2;
            AmazonAdsBridge.this.invokeCallback(this, this.context, decodeString(58, '\0', 26).intern());
            if (this.adapter != null) {
                int i3 = adapterCounter + 125;
                adapterState = i3 % 128;
                int i4 = i3 % 2;
                this.adapter.onCreate();
                if (i3 % 2 == 0) {
                    try {
                        ((AdActivityAdapterProxy) null).hashCode();
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                int i5 = adapterCounter + 85;
                adapterState = i5 % 128;
                int i6 = i5 % 2;
            }
        }

        @Override // com.amazon.device.ads.AdActivity.AdActivityAdapter
        public void onPause() {
            int i = adapterCounter + 27;
            adapterState = i % 128;
            int i2 = i % 2;
            AmazonAdsBridge.this.invokeCallback(this, this.context, decodeString(84, (char) 11116, 25).intern());
            if ((this.adapter != null ? '3' : ']') != ']') {
                this.adapter.onPause();
                int i3 = adapterState + 73;
                adapterCounter = i3 % 128;
                int i4 = i3 % 2;
            }
        }

        @Override // com.amazon.device.ads.AdActivity.AdActivityAdapter
        public void onResume() {
            int i = adapterState + 125;
            adapterCounter = i % 128;
            int i2 = i % 2;
            if (i2 != 0) {
                AmazonAdsBridge.this.invokeCallback(this, this.context, decodeString(16, '\0', 70).intern(), new Object[1]);
                if ((this.adapter == null ? (char) 14 : (char) 27) != 14) {
                    this.adapter.onResume();
                }
            } else {
                AmazonAdsBridge.this.invokeCallback(this, this.context, decodeString(109, '\0', 26).intern());
                if ((this.adapter != null ? '8' : '\b') != '\b') {
                    this.adapter.onResume();
                }
            }
            int i3 = adapterCounter + 89;
            adapterState = i3 % 128;
            if (i3 % 2 == 0) {
                try {
                    ((AdActivityAdapterProxy) null).hashCode();
                } catch (Throwable th) {
                    throw th;
                }
            }
        }

        @Override // com.amazon.device.ads.AdActivity.AdActivityAdapter
        public void onWindowFocusChanged() {
            int i = adapterCounter + 47;
            adapterState = i % 128;
            if (i % 2 == 0) {
                AmazonAdsBridge.this.invokeCallback(this, this.context, decodeString(10539, '\0', 85).intern());
                if (this.adapter != null) {
                    this.adapter.onWindowFocusChanged();
                }
            } else {
                AmazonAdsBridge.this.invokeCallback(this, this.context, decodeString(135, '\0', 38).intern());
                if (this.adapter != null) {
                    this.adapter.onWindowFocusChanged();
                }
            }
            int i2 = adapterState + 7;
            adapterCounter = i2 % 128;
            int i3 = i2 % 2;
        }

        @Override // com.amazon.device.ads.AdActivity.AdActivityAdapter
        public void onStop() {
            AmazonAdsBridge.this.invokeCallback(this, this.context, decodeString(173, '\u7721', 24).intern());
            if (this.adapter != null) {
                this.adapter.onStop();
                int i = adapterCounter + 53;
                adapterState = i % 128;
                int i2 = i % 2;
            }
            int i3 = adapterCounter + 23;
            adapterState = i3 % 128;
            if ((i3 % 2 != 0 ? ';' : 'F') == 'F') {
                try {
                    int i4 = 54 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }

        @Override // com.amazon.device.ads.AdActivity.AdActivityAdapter
        public void onDestroy() {
            int i = adapterState + 65;
            adapterCounter = i % 128;
            if (i % 2 != 0) {
                AmazonAdsBridge.this.invokeCallback(this, this.context, decodeString(26409, '\0', 86).intern(), new Object[1]);
                if ((this.adapter != null) != true) {
                    return;
                }
            } else {
                AmazonAdsBridge.this.invokeCallback(this, this.context, decodeString(197, '\0', 27).intern());
                if (this.adapter == null) {
                    return;
                }
            }
            int i2 = adapterState + 121;
            adapterCounter = i2 % 128;
            if ((i2 % 2 == 0 ? '`' : (char) 31) != 31) {
                this.adapter.onDestroy();
                try {
                    ((AdActivityAdapterProxy) null).hashCode();
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                this.adapter.onDestroy();
            }
        }

        @Override // com.amazon.device.ads.AdActivity.AdActivityAdapter
        public void onConfigurationChanged(Configuration configuration) {
            AmazonAdsBridge.this.invokeCallback(this, this.context, decodeString(224, '\0', 40).intern(), configuration);
            if ((this.adapter == null ? '<' : 'L') == 'L') {
                int i = adapterCounter + 117;
                adapterState = i % 128;
                int i2 = i % 2;
                this.adapter.onConfigurationChanged(configuration);
            }
            int i3 = adapterCounter + 39;
            adapterState = i3 % 128;
            int i4 = i3 % 2;
        }

        @Override // com.amazon.device.ads.AdActivity.AdActivityAdapter
        public boolean onBackPressed() {
            int i = adapterState + 105;
            adapterCounter = i % 128;
            int i2 = i % 2;
            AmazonAdsBridge.this.invokeCallback(this, this.context, decodeString(264, '\0', 31).intern());
            if (this.adapter != null) {
                return this.adapter.onBackPressed();
            }
            int i3 = adapterState + 41;
            adapterCounter = i3 % 128;
            int i4 = i3 % 2;
            return false;
        }

        @Override
        public final Object getDelegate() {
            int i = adapterState + 85;
            adapterCounter = i % 128;
            AdActivity.AdActivityAdapter adActivityAdapter;
            if ((i % 2 != 0 ? '=' : (char) 24) != 24) {
                adActivityAdapter = this.adapter;
                try {
                    Object[] objArr = null;
                    int length = objArr.length;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                adActivityAdapter = this.adapter;
            }
            int i3 = adapterState + 39;
            adapterCounter = i3 % 128;
            if ((i3 % 2 != 0 ? '\\' : 'e') == 'e') {
                return adActivityAdapter;
            }
            try {
                ((AdActivityAdapterProxy) null).hashCode();
                return adActivityAdapter;
            } catch (Throwable th2) {
                throw th2;
            }
        }

        /**
         * Decodes an obfuscated string from the character table.
         */
        private static String decodeString(int offset, char key, int length) {
            int i = adapterState + 87;
            adapterCounter = i % 128;
            int i2 = i % 2;
            char[] cArr = new char[length];
            int i3 = 0;
            while (i3 < length) {
                int i4 = adapterState + 113;
                adapterCounter = i4 % 128;
                if (i4 % 2 == 0) {
                    cArr[i3] = (char) (adapterDecodeTable[offset + i3] ^ i3 * adapterDecodeKey ^ key);
                    i3++;
                } else {
                    cArr[i3] = (char) ((adapterDecodeTable[offset >>> i3] | i3 / adapterDecodeKey) - key);
                    i3 += 109;
                }
            }
            return new String(cArr);
        }
    }
}
