package com.dralatec.traceback.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dralatec.keeva.Base64;

import java.util.List;

public final class WebViewHelper {
    // opCounter and opIndex are control-flow counters; some parities deliberately dereference null.
    static int opCounter = 0;
    private static char[] encodedChars;
    private static long decodeKey;
    private static boolean initPending;
    private static boolean probeWebViewPending;
    private static boolean probeChromePending;
    private static boolean webViewHookable;
    private static boolean chromeHookable;
    private static LoadState webViewState;
    private static LoadState chromeState;
    static Registry injector;
    static int opIndex;

    static {
        opIndex = 1;
        initDecodeTables();
        initPending = true;
        probeWebViewPending = true;
        probeChromePending = true;
        webViewHookable = false;
        chromeHookable = false;
        webViewState = new LoadState();
        chromeState = new LoadState();
        injector = new Registry();
        int i = opCounter + 5;
        opIndex = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    private static synchronized JsonConfigReader currentConfig() {
        JsonConfigReader reader;
        int i = opIndex + 79;
        opCounter = i % 128;
        if (i % 2 != 0) {
            reader = Config.getInstance().getReader();
            int length = ((Object[]) null).length;
        } else {
            reader = Config.getInstance().getReader();
        }
        int i3 = opIndex + 117;
        opCounter = i3 % 128;
        if (i3 % 2 == 0) {
            return reader;
        }
        Object obj = null;
        obj.hashCode();
        return reader;
    }

    public static void loadEncodedPage(WebView webView, String html) {
        if (webView != null) {
            int i = opCounter + 107;
            opIndex = i % 128;
            if (i % 2 == 0) {
                Handler handler = webView.getHandler();
                int length = ((Object[]) null).length;
                if (handler == null) {
                    int i2 = opCounter + 59;
                    opIndex = i2 % 128;
                    return;
                }
            } else if (webView.getHandler() == null) {
                int i3 = opCounter + 59;
                opIndex = i3 % 128;
                return;
            }
            StringBuilder sb = new StringBuilder();
            sb.append(decodeString('\u0000', 0, 22).intern());
            sb.append(Base64.encode(html.getBytes()));
            sb.append(decodeString('\u0000', 22, 4).intern());
            webView.loadUrl(sb.toString());
        }
        int i4 = opCounter + 59;
        opIndex = i4 % 128;
    }

    public static boolean openIntentUrl(WebView webView, String url) {
        Context context;
        Intent parseUri;
        try {
            context = webView.getContext();
            try {
                parseUri = Intent.parseUri(url, 1);
            } catch (Exception unused) {
                return false;
            }
        } catch (Throwable th) {
            StringCodec.logWithMessage(decodeString('\u0000', 93, 12).intern(), decodeString('\u0bea', 105, 33).intern(), th);
            return false;
        }
        int i = opCounter + 25;
        opIndex = i % 128;
        try {
            parseUri.addCategory(decodeString('\u621d', 26, 33).intern());
            parseUri.setComponent(null);
            Intent selector = parseUri.getSelector();
            if (selector != null) {
                selector.addCategory(decodeString('\u621d', 26, 33).intern());
                selector.setComponent(null);
            }
            parseUri.putExtra(decodeString('\u0000', 59, 34).intern(), context.getPackageName());
            try {
                context.startActivity(parseUri);
            } catch (ActivityNotFoundException unused) {
                return false;
            }
        } catch (Throwable th) {
            StringCodec.logWithMessage(decodeString('\u0000', 93, 12).intern(), decodeString('\u0bea', 105, 33).intern(), th);
            return false;
        }
        int i2 = opCounter + 27;
        opIndex = i2 % 128;
        int i3 = opIndex + 97;
        opCounter = i3 % 128;
        return true;
    }

    public static WebViewClient getWebViewClient(WebView webView) {
        int i = opCounter + 123;
        opIndex = i % 128;
        if (Build.VERSION.SDK_INT >= 26) {
            int i2 = opCounter + 45;
            opIndex = i2 % 128;
            boolean flag;
            if (i2 % 2 != 0) {
                flag = currentConfig().getFlag();
            } else {
                flag = currentConfig().getFlag();
                int length = ((Object[]) null).length;
            }
            if (flag && probeWebViewClient(webView.getContext())) {
                return webView.getWebViewClient();
            }
        }
        prepareClientStates(webView.getContext());
        FieldAccessor resolveHook = resolveHook(webView, new WebViewClientMatcher(), webViewState);
        if (resolveHook == null) {
            throw new RuntimeException(decodeString('\u0000', 138, 33).intern());
        }
        return (WebViewClient) resolveHook.get();
    }

    public static WebChromeClient getWebChromeClient(WebView webView) {
        int i = opCounter + 83;
        opIndex = i % 128;
        WebChromeClient webChromeClient = null;
        boolean found = false;
        if (Build.VERSION.SDK_INT >= 26) {
            int i2 = opIndex + 27;
            opCounter = i2 % 128;
            if (currentConfig().getOption()) {
                int i3 = opCounter + 85;
                opIndex = i3 % 128;
                boolean probeWebChromeClient = probeWebChromeClient(webView.getContext());
                if (i3 % 2 == 0) {
                    Object obj = null;
                    obj.hashCode();
                }
                if (probeWebChromeClient) {
                    webChromeClient = webView.getWebChromeClient();
                    found = true;
                }
            }
        }
        if (!found) {
            prepareClientStates(webView.getContext());
            FieldAccessor resolveHook = resolveHook(webView, new ChromeClientMatcher(), chromeState);
            if (resolveHook == null) {
                throw new RuntimeException(decodeString('\u5b5d', 171, 35).intern());
            }
            webChromeClient = (WebChromeClient) resolveHook.get();
        }
        int i4 = opCounter + 99;
        opIndex = i4 % 128;
        if (i4 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        return webChromeClient;
    }

    private static void prepareClientStates(Context context) {
        int i = opIndex + 69;
        opCounter = i % 128;
        if (i % 2 == 0) {
            if (!initPending) {
                int i2 = opIndex + 117;
                opCounter = i2 % 128;
                return;
            }
        } else {
            boolean pending = initPending;
            Object obj = null;
            obj.hashCode();
            if (!pending) {
                int i3 = opIndex + 117;
                opCounter = i3 % 128;
                return;
            }
        }
        initPending = false;
        try {
            WebView webView = new WebView(context);
            DelegatingWebViewClient delegatingWebViewClient = new DelegatingWebViewClient(null, new WebViewClient() {
            });
            webView.setWebViewClient(delegatingWebViewClient);
            DelegatingWebChromeClient delegatingWebChromeClient = new DelegatingWebChromeClient(null, new WebChromeClient() {
            });
            webView.setWebChromeClient(delegatingWebChromeClient);
            webViewState = probeClient(webView, delegatingWebViewClient, new WebViewClientMatcher());
            chromeState = probeClient(webView, delegatingWebChromeClient, new ChromeClientMatcher());
            return;
        } catch (Throwable th) {
            StringCodec.logWithMessage(decodeString('\u0000', 93, 12).intern(), decodeString('\u0000', 206, 32).intern(), th);
        }
        int i4 = opIndex + 117;
        opCounter = i4 % 128;
    }

    private static boolean probeWebViewClient(Context context) {
        int i = opCounter + 35;
        opIndex = i % 128;
        if (i % 2 == 0) {
            boolean pending = probeWebViewPending;
            Object obj = null;
            obj.hashCode();
            if (!pending) {
                return webViewHookable;
            }
        } else if (!probeWebViewPending) {
            return webViewHookable;
        }
        boolean z = false;
        probeWebViewPending = false;
        WebView webView = new WebView(context);
        DelegatingWebViewClient delegatingWebViewClient = new DelegatingWebViewClient(null, new WebViewClient() {
        });
        webView.setWebViewClient(delegatingWebViewClient);
        if (delegatingWebViewClient != webView.getWebViewClient()) {
            int i2 = opCounter + 77;
            opIndex = i2 % 128;
        } else {
            int i3 = opCounter + 95;
            opIndex = i3 % 128;
            z = true;
        }
        webViewHookable = z;
        return webViewHookable;
    }

    private static boolean probeWebChromeClient(Context context) {
        int i = opCounter + 17;
        opIndex = i % 128;
        if (probeChromePending) {
            probeChromePending = false;
            WebView webView = new WebView(context);
            DelegatingWebChromeClient delegatingWebChromeClient = new DelegatingWebChromeClient(null, new WebChromeClient() {
            });
            webView.setWebChromeClient(delegatingWebChromeClient);
            chromeHookable = delegatingWebChromeClient == webView.getWebChromeClient();
            int i2 = opCounter + 37;
            opIndex = i2 % 128;
        }
        return chromeHookable;
    }

    private static <T> LoadState probeClient(WebView webView, T t, FieldFilter fieldFilter) {
        LoadState loadState = new LoadState();
        List<String> keys = currentConfig().getKeys();
        int count = currentConfig().getCount();
        FieldAccessor findField = injector.getIndex().findField(webView, fieldFilter, new FieldProvider(keys), keys, count, true);
        if (findField != null) {
            Object obj = findField.get();
            if (obj != t) {
                List<String> values = currentConfig().getValues();
                int size = currentConfig().getSize();
                FieldAccessor findField2 = injector.getIndex().findField(obj, fieldFilter, new FieldProvider(values), values, size, true);
                if (findField2 == null) {
                    return loadState;
                }
                int i = opIndex + 7;
                opCounter = i % 128;
                if (findField2.get() != t) {
                    return loadState;
                }
                int i3 = opIndex + 23;
                opCounter = i3 % 128;
                loadState.markFailed();
                int i5 = opCounter + 95;
                opIndex = i5 % 128;
            } else {
                loadState.markLoaded();
                int i4 = opIndex + 113;
                opCounter = i4 % 128;
            }
        }
        return loadState;
    }

    private static <T> FieldAccessor<T> resolveHook(WebView webView, FieldFilter fieldFilter, LoadState loadState) {
        try {
            if (loadState.isSettled()) {
                List<String> keys = currentConfig().getKeys();
                int count = currentConfig().getCount();
                FieldAccessor findField = injector.getIndex().findField(webView, fieldFilter, new FieldProvider(keys), keys, count, true);
                if (!loadState.isFailed() || findField == null) {
                    return findField;
                }
                int i = opIndex + 59;
                opCounter = i % 128;
                Object obj = findField.get();
                if (i % 2 != 0) {
                    Object obj2 = null;
                    obj2.hashCode();
                }
                if (obj == null) {
                    return findField;
                }
                int i2 = opCounter + 33;
                opIndex = i2 % 128;
                boolean equals = obj.getClass().equals(findField.getField().getType());
                if (i2 % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                if (equals) {
                    return findField;
                }
                List<String> values = currentConfig().getValues();
                int size = currentConfig().getSize();
                return injector.getIndex().findField(obj, fieldFilter, new FieldProvider(values), values, size, true);
            }
        } catch (Throwable th) {
            StringCodec.logWithMessage(decodeString('\u0000', 93, 12).intern(), decodeString('\ucc18', 238, 26).intern(), th);
        }
        int i5 = opCounter + 3;
        opIndex = i5 % 128;
        return null;
    }

    // Decodes a string from the shared character table.
    private static String decodeString(char c, int i, int i2) {
        int i3 = opIndex + 29;
        opCounter = i3 % 128;
        char[] cArr = new char[i2];
        for (int i4 = 0; i4 < i2; i4++) {
            cArr[i4] = (char) (encodedChars[i + i4] ^ (i4 * decodeKey) ^ c);
        }
        String str = new String(cArr);
        int i5 = opIndex + 121;
        opCounter = i5 % 128;
        if (i5 % 2 == 0) {
            return str;
        }
        Object obj = null;
        obj.hashCode();
        return str;
    }

    static void initDecodeTables() {
        encodedChars = new char[]{};
        decodeKey = -617808078622324482L;
    }

    static final class LoadState {
        private boolean loaded = false;
        private boolean failed = false;

        private LoadState() {
        }

        private boolean isLoaded() {
            return loaded;
        }

        final void markLoaded() {
            loaded = true;
        }

        final boolean isFailed() {
            return failed;
        }

        final void markFailed() {
            failed = true;
        }

        final boolean isSettled() {
            return isLoaded() || isFailed();
        }
    }
}
