package com.dralatec.traceback.ads;

import com.google.gson.JsonObject;
import com.dralatec.traceback.IAgent;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.FlexViewAdActivity;
import com.vungle.publisher.MraidFullScreenAdActivity;
import com.vungle.publisher.VideoFullScreenAdActivity;
import com.vungle.publisher.VunglePub;
import com.vungle.warren.AdActivity;
import com.vungle.warren.AdvertisementPresentationFactory;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.VungleApiClient;
import com.vungle.warren.error.VungleException;
import com.vungle.warren.model.Advertisement;
import com.vungle.warren.model.Placement;
import com.vungle.warren.model.Report;
import com.vungle.warren.persistence.Repository;
import com.vungle.warren.presenter.AdvertisementPresenter;
import com.vungle.warren.presenter.WebAdPresenter;
import com.vungle.warren.ui.VungleActivity;
import com.vungle.warren.ui.VungleWebViewActivity;
import com.vungle.warren.ui.contract.AdContract;
import com.vungle.warren.ui.contract.LocalAdContract;
import com.vungle.warren.ui.contract.WebAdContract;
import com.vungle.warren.ui.presenter.LocalAdPresenter;
import com.vungle.warren.ui.presenter.MRAIDAdPresenter;
import com.vungle.warren.ui.state.OptionsState;
import com.vungle.warren.ui.view.LocalAdView;
import com.vungle.warren.ui.view.MRAIDAdView;
import com.vungle.warren.ui.view.VungleWebClient;
import com.vungle.warren.ui.view.WebViewAPI;

import dagger.internal.Factory;

import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class VungleAdapter extends AdNetworkAdapter {
    abstract String findVersion();

    private static char decodeKey = '\u0001';
    private static char[] decodeTable = {'/'};

    private String version;

    VungleAdapter(String name, IAgent agent) {
        super(name, agent);
    }

    /** @see AdNetworkAdapter#getDefaultName() */
    @Override
    public final String getDefaultName() {
        final String name2 = getName2();
        if (name2 == null) {
            return null;
        }
        final String intern = decodeString("", 1, (byte) 122).intern();
        return name2.split(intern)[1];
    }

    /** @see AdNetworkAdapter#getName2() */
    @Override
    public final String getName2() {
        if (version == null) {
            version = findVersion();
            onVersionResolved(version);
        }
        return version;
    }

    /** @see AdNetworkAdapter#createHandlers() */
    @Override
    final Map<String, Function> createHandlers() {
        return createHandlers2();
    }

    // Decodes an obfuscated string constant with the pair-wise character cipher.
    private static String decodeString(String s, int length, byte shift) {
        char[] chars = s != null ? s.toCharArray() : null;
        char[] table = decodeTable;
        char key = decodeKey;
        char[] result = new char[length];
        if (length % 2 != 0) {
            length--;
            result[length] = (char) (chars[length] - shift);
        }
        if (length > 1) {
            for (int i = 0; i < length; i += 2) {
                char first = chars[i];
                char second = chars[i + 1];
                if (first == second) {
                    result[i] = (char) (first - shift);
                    result[i + 1] = (char) (second - shift);
                    continue;
                }
                int firstRow = CharCipher.rowOf(first, key);
                int firstColumn = CharCipher.columnOf(first, key);
                int secondRow = CharCipher.rowOf(second, key);
                int secondColumn = CharCipher.columnOf(second, key);
                if (firstColumn == secondColumn) {
                    int nextFirstRow = CharCipher.next(firstRow, key);
                    int nextSecondRow = CharCipher.next(secondRow, key);
                    result[i] = table[CharCipher.indexOf(nextFirstRow, firstColumn, key)];
                    result[i + 1] = table[CharCipher.indexOf(nextSecondRow, secondColumn, key)];
                } else if (firstRow == secondRow) {
                    int nextFirstColumn = CharCipher.next(firstColumn, key);
                    int nextSecondColumn = CharCipher.next(secondColumn, key);
                    result[i] = table[CharCipher.indexOf(firstRow, nextFirstColumn, key)];
                    result[i + 1] = table[CharCipher.indexOf(secondRow, nextSecondColumn, key)];
                } else {
                    result[i] = table[CharCipher.indexOf(firstRow, secondColumn, key)];
                    result[i + 1] = table[CharCipher.indexOf(secondRow, firstColumn, key)];
                }
            }
        }
        return new String(result);
    }

    abstract Map<String, Function> createHandlers2();

    abstract static class VungleApiAdapter extends VungleAdapter {
        private static char[] keyTable = {};
        private static long seed = 103082560312277800L;

        VungleApiAdapter(String name, IAgent agent) {
            super(name, agent);
        }

        static Map access$3600(final Advertisement advertisement) {
            if (advertisement == null) {
                return null;
            }
            return advertisement.getDownloadableUrls();
        }

        static String access$6000(final Advertisement advertisement) {
            if (advertisement == null) {
                return null;
            }
            return advertisement.getAdMarketId();
        }

        static String access$6100(final Advertisement advertisement) {
            if (advertisement == null) {
                return null;
            }
            return advertisement.getCampaign();
        }

        static boolean access$6200(final Placement placement) {
            return isIncentivized(placement);
        }

        abstract Map<String, Function> createBaseHandlers();

        abstract Class getApiClass();

        @Override
        final String findVersion() {
            final Class apiClass = getApiClass();
            final ReflectiveRule rule = getReflectionHelper().createFieldDefBuilder()
                    .ofType(String.class).isStatic().isFinal().build();
            final List<Field> fields = getReflectionHelper().getFields(apiClass, rule);

            try {
                for (final Field field : fields) {
                    final String s = (String) field.get(null);
                    final String intern = decodeString18(0, '\0', 12).intern();
                    if (s.startsWith(intern)) {
                        final String intern2 = decodeString18(23, '\u7f16', 1).intern();
                        return s.split(intern2)[0];
                    }
                    final String intern3 = decodeString18(12, '\0', 11).intern();
                    if (s.startsWith(intern3)) {
                        final String intern4 = decodeString18(23, '\u7f16', 1).intern();
                        return s.split(intern4)[0];
                    }
                }
            } catch (Exception e) {
                return null;
            }
            return null;
        }

        /** @see VungleAdapter#findClassInternal(String) */
        @Override
        Class findClassInternal(String signature) {
            int index = -1;
            switch (signature.hashCode()) {
            case -1850654380:
                if (signature.equals(decodeString18(193, '\0', 6).intern())) {
                    index = 9;
                }
                break;
            case -1738296854:
                if (signature.equals(decodeString18(213, '\ubdd5', 16).intern())) {
                    index = 11;
                }
                break;
            case -1721428911:
                if (signature.equals(decodeString18(24, '\0', 6).intern())) {
                    index = 0;
                }
                break;
            case -899612152:
                if (signature.equals(decodeString18(100, '\0', 42).intern())) {
                    index = 4;
                }
                break;
            case -498060603:
                if (signature.equals(decodeString18(155, '\0', 9).intern())) {
                    index = 6;
                }
                break;
            case 505165239:
                if (signature.equals(decodeString18(79, '\ue235', 21).intern())) {
                    index = 3;
                }
                break;
            case 670892517:
                if (signature.equals(decodeString18(142, '\0', 13).intern())) {
                    index = 5;
                }
                break;
            case 1033471823:
                if (signature.equals(decodeString18(44, '\0', 35).intern())) {
                    index = 2;
                }
                break;
            case 1205766784:
                if (signature.equals(decodeString18(30, '\u2309', 14).intern())) {
                    index = 1;
                }
                break;
            case 1208038126:
                if (signature.equals(decodeString18(164, '\ue8cc', 15).intern())) {
                    index = 7;
                }
                break;
            case 1230133745:
                if (signature.equals(decodeString18(179, '\0', 14).intern())) {
                    index = 8;
                }
                break;
            case 1777696764:
                if (signature.equals(decodeString18(199, '\0', 14).intern())) {
                    index = 10;
                }
                break;
            default:
                break;
            }
            switch (index) {
            case 0:
                return Vungle.class;
            case 1:
            case 2:
                return VungleActivity.class;
            case 3:
            case 4:
                return VungleWebViewActivity.class;
            case 5:
                return Advertisement.class;
            case 6:
                return Placement.class;
            case 7:
                return VungleWebClient.class;
            case 8:
                return WebAdPresenter.class;
            case 9:
                return Report.class;
            case 10:
                return PlayAdCallback.class;
            case 11:
                return PlayAdCallbackWrapper.class;
            default:
                return null;
            }
        }

        @Override
        final Map<String, Function> createHandlers2() {
            final Map<String, Function> baseHandlers = createBaseHandlers();
            baseHandlers.put(decodeString18(229, '\0', 14).intern(), new VungleApiAdapter5());
            baseHandlers.put(decodeString18(243, '\u3215', 13).intern(), new VungleApiAdapter4());
            baseHandlers.put(decodeString18(256, '\ua74b', 11).intern(), new VungleApiAdapter3());
            baseHandlers.put(decodeString18(267, '\0', 19).intern(), new VungleApiAdapter1());
            final VungleApiAdapter adapter = this;
            baseHandlers.put(decodeString18(286, '\0', 22).intern(), new Function() {
                @Override
                public final Object apply(List<Object> list, CallContext context) {
                    return VungleApiAdapter.access$6300(adapter, (PlayAdCallback) list.get(0), context);
                }
            });
            return baseHandlers;
        }

        private static boolean isIncentivized(final Placement placement) {
            if (placement != null && placement.isIncentivized()) {
                return true;
            }
            return false;
        }

        static PlayAdCallbackWrapper access$6300(final VungleApiAdapter adapter, final PlayAdCallback callback,
                final CallContext context) {
            return adapter.new PlayAdCallbackWrapper(callback, context);
        }

        // Decodes an obfuscated string constant from the key table.
        private static String decodeString18(final int offset, final char key, final int length) {
            final char[] array = new char[length];
            for (int i = 0; i < length; ++i) {
                array[i] = (char) (keyTable[offset + i] ^ i * seed ^ key);
            }
            return new String(array);
        }

        class PlayAdCallbackWrapper implements CallContextOwner, PlayAdCallback {
            private static char decodeKey = '\u0006';
            private static char[] decodeTable = {};
            private final PlayAdCallback callback;
            private final CallContext context;
            private final VungleApiAdapter owner;

            PlayAdCallbackWrapper(final PlayAdCallback delegate, final CallContext callContext) {
                owner = VungleApiAdapter.this;
                callback = delegate;
                context = callContext;
            }

            @Override
            public void onAdStart(String id) {
                final String intern = decodeString("", 24, (byte) 117).intern();
                owner.invokeCallback(this, context, intern, id);
                PlayAdCallback playAdCallback = callback;
                if (playAdCallback != null) {
                    playAdCallback.onAdStart(id);
                }
            }

            @Override
            public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {
                final String intern = decodeString("", 22, (byte) 52).intern();
                owner.invokeCallback(this, context, intern, id, Boolean.valueOf(completed),
                        Boolean.valueOf(isCTAClicked));
                PlayAdCallback playAdCallback = callback;
                if (playAdCallback != null) {
                    playAdCallback.onAdEnd(id, completed, isCTAClicked);
                }
            }

            @Override
            public void onAdEnd(String id) {
                final String intern = decodeString("", 37, (byte) 61).intern();
                owner.invokeCallback(this, context, intern, id);
                PlayAdCallback playAdCallback = callback;
                if (playAdCallback != null) {
                    playAdCallback.onAdEnd(id);
                }
            }

            @Override
            public void onAdClick(String id) {
                final String intern = decodeString("", 24, (byte) 84).intern();
                owner.invokeCallback(this, context, intern, id);
                PlayAdCallback playAdCallback = callback;
                if (playAdCallback != null) {
                    playAdCallback.onAdClick(id);
                }
            }

            @Override
            public void onAdRewarded(String id) {
                final String intern = decodeString("", 27, (byte) 114).intern();
                owner.invokeCallback(this, context, intern, id);
                PlayAdCallback playAdCallback = callback;
                if (playAdCallback != null) {
                    playAdCallback.onAdRewarded(id);
                }
            }

            @Override
            public void onAdLeftApplication(String id) {
                final String intern = decodeString("", 34, (byte) 53).intern();
                owner.invokeCallback(this, context, intern, id);
                PlayAdCallback playAdCallback = callback;
                if (playAdCallback != null) {
                    playAdCallback.onAdLeftApplication(id);
                }
            }

            @Override
            public void onError(String id, Throwable throwable) {
                final String intern = decodeString("", 22, (byte) 106).intern();
                owner.invokeCallback(this, context, intern, id, throwable);
                PlayAdCallback playAdCallback = callback;
                if (playAdCallback != null) {
                    playAdCallback.onError(id, throwable);
                }
            }

            @Override
            public void onError(String id, VungleException throwable) {
                final String intern = decodeString("", 22, (byte) 106).intern();
                owner.invokeCallback(this, context, intern, id, throwable);
                PlayAdCallback playAdCallback = callback;
                if (playAdCallback != null) {
                    playAdCallback.onError(id, throwable);
                }
            }

            @Override
            public void onAdViewed(String id) {
                final String intern = decodeString("", 25, (byte) 105).intern();
                owner.invokeCallback(this, context, intern, id);
                PlayAdCallback playAdCallback = callback;
                if (playAdCallback != null) {
                    playAdCallback.onAdViewed(id);
                }
            }

            @Override
            public final Object getDelegate() {
                return callback;
            }

            // Decodes an obfuscated string constant with the pair-wise character cipher.
            private static String decodeString(final String s, int n, final byte b) {
                final char[] array = s != null ? s.toCharArray() : null;
                final char[] first = decodeTable;
                final char c = decodeKey;
                final char[] array2 = new char[n];
                if (n % 2 != 0) {
                    n--;
                    array2[n] = (char) (array[n] - b);
                }
                if (n > 1) {
                    for (int i = 0; i < n; i += 2) {
                        final char c2 = array[i];
                        final char c3 = array[i + 1];
                        if (c2 == c3) {
                            array2[i] = (char) (c2 - b);
                            array2[i + 1] = (char) (c3 - b);
                        } else {
                            final int row = CharCipher.rowOf(c2, c);
                            final int column = CharCipher.columnOf(c2, c);
                            final int row2 = CharCipher.rowOf(c3, c);
                            final int column2 = CharCipher.columnOf(c3, c);
                            if (column == column2) {
                                final int nextRow = CharCipher.next(row, c);
                                final int nextRow2 = CharCipher.next(row2, c);
                                array2[i] = first[CharCipher.indexOf(nextRow, column, c)];
                                array2[i + 1] = first[CharCipher.indexOf(nextRow2, column2, c)];
                            } else if (row == row2) {
                                final int nextColumn = CharCipher.next(column, c);
                                final int nextColumn2 = CharCipher.next(column2, c);
                                array2[i] = first[CharCipher.indexOf(row, nextColumn, c)];
                                array2[i + 1] = first[CharCipher.indexOf(row2, nextColumn2, c)];
                            } else {
                                array2[i] = first[CharCipher.indexOf(row, column2, c)];
                                array2[i + 1] = first[CharCipher.indexOf(row2, column, c)];
                            }
                        }
                    }
                }
                return new String(array2);
            }
        }
    }

    public static final class LocalAdAdapter extends VungleApiAdapter {
        private static char[] keyTable = {};
        private static long seed5 = 579223952932957544L;

        public LocalAdAdapter(final String s, final IAgent agent) {
            super(s, agent);
        }

        @Override
        final Class findClassInternal(final String s) {
            int n = -1;
            switch (s.hashCode()) {
                case -2075872274:
                    if (s.equals(decodeString20(85, '\0', 16).intern())) {
                        n = 7;
                    }
                    break;
                case -1836618638:
                    if (s.equals(decodeString20(305, '\t', 10).intern())) {
                        n = 19;
                    }
                    break;
                case -1740904301:
                    if (s.equals(decodeString20(35, '\0', 11).intern())) {
                        n = 3;
                    }
                    break;
                case -1645989810:
                    if (s.equals(decodeString20(254, '\0', 15).intern())) {
                        n = 17;
                    }
                    break;
                case -1057659822:
                    if (s.equals(decodeString20(269, '\u0e84', 36).intern())) {
                        n = 18;
                    }
                    break;
                case -965507231:
                    if (s.equals(decodeString20(205, '\0', 10).intern())) {
                        n = 13;
                    }
                    break;
                case -828205665:
                    if (s.equals(decodeString20(230, '\0', 11).intern())) {
                        n = 15;
                    }
                    break;
                case -747599243:
                    if (s.equals(decodeString20(10, '\u4a69', 10).intern())) {
                        n = 1;
                    }
                    break;
                case -350701718:
                    if (s.equals(decodeString20(0, '\0', 10).intern())) {
                        n = 0;
                    }
                    break;
                case 332396988:
                    if (s.equals(decodeString20(182, '\0', 9).intern())) {
                        n = 11;
                    }
                    break;
                case 746354589:
                    if (s.equals(decodeString20(55, '\u5095', 14).intern())) {
                        n = 5;
                    }
                    break;
                case 798818448:
                    if (s.equals(decodeString20(46, '\0', 9).intern())) {
                        n = 4;
                    }
                    break;
                case 1110462460:
                    if (s.equals(decodeString20(241, '\0', 13).intern())) {
                        n = 16;
                    }
                    break;
                case 1208038126:
                    if (s.equals(decodeString20(215, '\0', 15).intern())) {
                        n = 14;
                    }
                    break;
                case 1230133745:
                    if (s.equals(decodeString20(191, '\u2020', 14).intern())) {
                        n = 12;
                    }
                    break;
                case 1461477995:
                    if (s.equals(decodeString20(134, '\0', 32).intern())) {
                        n = 9;
                    }
                    break;
                case 1525328267:
                    if (s.equals(decodeString20(166, '\u28b8', 16).intern())) {
                        n = 10;
                    }
                    break;
                case 1611471226:
                    if (s.equals(decodeString20(69, '\ua735', 16).intern())) {
                        n = 6;
                    }
                    break;
                case 1731532800:
                    if (s.equals(decodeString20(20, '\u5a5d', 15).intern())) {
                        n = 2;
                    }
                    break;
                case 1861686093:
                    if (s.equals(decodeString20(101, '\u9cea', 33).intern())) {
                        n = 8;
                    }
                    break;
                default:
                    break;
            }
            switch (n) {
                case 0: {
                    return Repository.class;
                }
                case 1: {
                    return AdContract.class;
                }
                case 2: {
                    return LocalAdContract.class;
                }
                case 3: {
                    return LocalAdView.class;
                }
                case 4: {
                    return LocalAdContract.LocalView.class;
                }
                case 5: {
                    return LocalAdContract.LocalPresenter.class;
                }
                case 6: {
                    return LocalAdPresenter.class;
                }
                case 7: {
                    return MRAIDAdPresenter.class;
                }
                case 8: {
                    return AdContract.AdvertisementPresenter.class;
                }
                case 9: {
                    return AdvertisementPresentationFactory.class;
                }
                case 10: {
                    return LocalPresenterWrapper.class;
                }
                case 11: {
                    return WebAdContract.WebAdView.class;
                }
                case 12: {
                    return WebAdContract.WebAdPresenter.class;
                }
                case 13: {
                    return WebViewAPI.class;
                }
                case 14: {
                    return VungleWebClient.class;
                }
                case 15: {
                    return MRAIDAdView.class;
                }
                case 16: {
                    return WebViewAPI.MRAIDDelegate.class;
                }
                case 17: {
                    return MraidDelegateWrapper.class;
                }
                case 18: {
                    return AdContract.AdvertisementPresenter.EventListener.class;
                }
                case 19: {
                    return AdActivity.class;
                }
                default: {
                    return super.findClassInternal(s);
                }
            }
        }

        @Override
        final Map<String, Function> createBaseHandlers() {
            final Map<String, Function> hashMap = new HashMap<String, Function>();
            hashMap.put(decodeString20(315, '\0', 12).intern(), new LocalAdAdapter5());
            final LocalAdAdapter adapter = this;
            hashMap.put(decodeString20(327, '\ubf8f', 22).intern(), new Function() {
                @Override
                public final Object apply(final List<Object> list, final CallContext context) {
                    return LocalAdAdapter.access$6000(adapter, (LocalAdContract.LocalPresenter) list.get(0), context);
                }
            });
            hashMap.put(decodeString20(349, '\0', 43).intern(), new Function() {
                @Override
                public final Object apply(final List<Object> list, final CallContext context) {
                    return LocalAdAdapter.access$6100(adapter,
                            (AdContract.AdvertisementPresenter.EventListener) list.get(0), context);
                }
            });
            hashMap.put(decodeString20(392, '\u26ff', 21).intern(), new Function() {
                @Override
                public final Object apply(final List<Object> list, final CallContext context) {
                    return LocalAdAdapter.access$6200(adapter, (WebViewAPI.MRAIDDelegate) list.get(0), context);
                }
            });
            return hashMap;
        }

        @Override
        final Class getApiClass() {
            return VungleApiClient.class;
        }

        static Placement access$3600(final Repository repository, final String s) {
            if (repository == null) {
                return null;
            }
            return (Placement) repository.load(s, Placement.class).get();
        }

        static LocalPresenterWrapper access$6000(final LocalAdAdapter adapter,
                final LocalAdContract.LocalPresenter presenter, final CallContext context) {
            return adapter.new LocalPresenterWrapper(presenter, context);
        }

        static EventListenerWrapper access$6100(final LocalAdAdapter adapter,
                final AdContract.AdvertisementPresenter.EventListener listener, final CallContext context) {
            return adapter.new EventListenerWrapper(listener, context);
        }

        static MraidDelegateWrapper access$6200(final LocalAdAdapter adapter,
                final WebViewAPI.MRAIDDelegate delegate, final CallContext context) {
            return adapter.new MraidDelegateWrapper(delegate, context);
        }

        // Decodes an obfuscated string constant from the key table.
        private static String decodeString20(final int n, final char c, final int n2) {
            final char[] array = new char[n2];
            for (int i = 0; i < n2; ++i) {
                array[i] = (char) (keyTable[n + i] ^ i * seed5 ^ c);
            }
            return new String(array);
        }

        class MraidDelegateWrapper implements CallContextOwner, WebViewAPI.MRAIDDelegate {
            private static boolean useChars = true;
            private static boolean useBytes = true;
            private static int charOffset = 233;
            private static char[] decodeTable = {};
            private final WebViewAPI.MRAIDDelegate delegate;
            private final CallContext context;
            private final LocalAdAdapter owner;

            MraidDelegateWrapper(final WebViewAPI.MRAIDDelegate delegate, final CallContext callContext) {
                this.owner = LocalAdAdapter.this;
                this.delegate = delegate;
                this.context = callContext;
            }

            @Override
            public boolean processCommand(String s, final JsonObject object) {
                final String $this = decodeString(127, null, null, "");
                owner.invokeCallback(this, context, $this.intern(), s, object.toString());
                final WebViewAPI.MRAIDDelegate delegate = this.delegate;
                if (delegate != null) {
                    return delegate.processCommand(s, object);
                }
                return false;
            }

            @Override
            public final Object getDelegate() {
                return this.delegate;
            }

            // Decodes an obfuscated string constant through the lookup table.
            private static String decodeString(final int n, final int[] array, final String s, final String s2) {
                final byte[] array2 = s2 != null ? s2.getBytes(Charset.forName("")) : null;
                final char[] array3 = s != null ? s.toCharArray() : null;
                final char[] first = decodeTable;
                final int last = charOffset;
                char[] array4;
                if (useBytes) {
                    array4 = new char[array2.length];
                    for (int i = 0; i < array4.length; ++i) {
                        array4[i] = (char) (first[array2[array4.length - 1 - i] + n] - last);
                    }
                } else if (useChars) {
                    array4 = new char[array3.length];
                    for (int j = 0; j < array4.length; ++j) {
                        array4[j] = (char) (first[array3[array4.length - 1 - j] - n] - last);
                    }
                } else {
                    array4 = new char[array.length];
                    for (int k = 0; k < array4.length; ++k) {
                        array4[k] = (char) (first[array[array4.length - 1 - k] - n] - last);
                    }
                }
                return new String(array4);
            }
        }

        final class EventListenerWrapper implements CallContextOwner, AdContract.AdvertisementPresenter.EventListener {
            private static boolean useBytes = true;
            private static boolean useChars = true;
            private static int charOffset = 176;
            private static char[] decodeTable = {};
            private final AdContract.AdvertisementPresenter.EventListener listener;
            private final CallContext context;
            private final LocalAdAdapter owner;

            EventListenerWrapper(final AdContract.AdvertisementPresenter.EventListener delegate,
                    final CallContext callContext) {
                this.owner = LocalAdAdapter.this;
                this.listener = delegate;
                this.context = callContext;
            }

            @Override
            public final void onNext(final String s, final String s2, final String s3) {
                final String $this = decodeString(127, null, null, "");
                owner.invokeCallback(this, context, $this.intern(), s, s2, s3);
                if (this.listener != null) {
                    this.listener.onNext(s, s2, s3);
                }
            }

            @Override
            public final void onError(final Throwable t, final String s) {
                final String $this = decodeString(127, null, null, "");
                owner.invokeCallback(this, context, $this.intern(), t.getMessage(), s);
                if (this.listener != null) {
                    this.listener.onError(t, s);
                }
            }

            @Override
            public final Object getDelegate() {
                return this.listener;
            }

            // Decodes an obfuscated string constant through the lookup table.
            private static String decodeString(final int n, final int[] array, final String s, final String s2) {
                final byte[] array2 = s2 != null ? s2.getBytes(Charset.forName("")) : null;
                final char[] array3 = s != null ? s.toCharArray() : null;
                final char[] first = decodeTable;
                final int last = charOffset;
                char[] array4;
                if (useBytes) {
                    array4 = new char[array2.length];
                    for (int i = 0; i < array4.length; ++i) {
                        array4[i] = (char) (first[array2[array4.length - 1 - i] + n] - last);
                    }
                } else if (useChars) {
                    array4 = new char[array3.length];
                    for (int j = 0; j < array4.length; ++j) {
                        array4[j] = (char) (first[array3[array4.length - 1 - j] - n] - last);
                    }
                } else {
                    array4 = new char[array.length];
                    for (int k = 0; k < array4.length; ++k) {
                        array4[k] = (char) (first[array[array4.length - 1 - k] - n] - last);
                    }
                }
                return new String(array4);
            }
        }

        class LocalPresenterWrapper implements CallContextOwner, LocalAdContract.LocalPresenter {
            private static char[] keyTable = {};
            private static long seed = -4050413058486114219L;
            private final LocalAdContract.LocalPresenter presenter;
            private final CallContext context;
            private final LocalAdAdapter owner;

            LocalPresenterWrapper(final LocalAdContract.LocalPresenter delegate, final CallContext callContext) {
                this.owner = LocalAdAdapter.this;
                this.presenter = delegate;
                this.context = callContext;
            }

            @Override
            public void attach(final AdContract.AdView adView, final OptionsState optionsState) {
                final LocalAdContract.LocalView localView = (LocalAdContract.LocalView) adView;
                final String decodeString20 = decodeString20(155, '\uea2f', 21);
                owner.invokeCallback(this, context, decodeString20.intern(), localView, optionsState);
                if (this.presenter != null) {
                    this.presenter.attach(localView, optionsState);
                }
            }

            @Override
            public void onProgressUpdate(final int i, final float f) {
                final String $this = decodeString20(0, '\u4639', 31);
                owner.invokeCallback(this, context, $this.intern(), Integer.valueOf(i), Double.valueOf(f));
                if (this.presenter != null) {
                    this.presenter.onProgressUpdate(i, f);
                }
            }

            @Override
            public void onVideoStart(final int i, final float f) {
                final String $this = decodeString20(31, '\0', 27);
                owner.invokeCallback(this, context, $this.intern(), Integer.valueOf(i), Double.valueOf(f));
                if (this.presenter != null) {
                    this.presenter.onVideoStart(i, f);
                }
            }

            @Override
            public void onMute(final boolean b) {
                final String $this = decodeString20(58, '\0', 21);
                owner.invokeCallback(this, context, $this.intern(), Boolean.valueOf(b));
                if (this.presenter != null) {
                    this.presenter.onMute(b);
                }
            }

            @Override
            public void onDownload() {
                final String $this = decodeString20(79, '\0', 25);
                owner.invokeCallback(this, context, $this.intern());
                if (this.presenter != null) {
                    this.presenter.onDownload();
                }
            }

            @Override
            public boolean onMediaError(final String s) {
                final String $this = decodeString20(104, '\u3761', 27);
                owner.invokeCallback(this, context, $this.intern(), s);
                if (this.presenter != null) {
                    return this.presenter.onMediaError(s);
                }
                return false;
            }

            @Override
            public void onPrivacy() {
                final String $this = decodeString20(131, '\0', 24);
                owner.invokeCallback(this, context, $this.intern());
                if (this.presenter != null) {
                    this.presenter.onPrivacy();
                }
            }

            @Override
            public void detach(final boolean b) {
                final String $this = decodeString20(176, '\u9deb', 21);
                owner.invokeCallback(this, context, $this.intern(), Boolean.valueOf(b));
                if (this.presenter != null) {
                    this.presenter.detach(b);
                }
            }

            @Override
            public void detach(final int n) {
                final String $this = decodeString20(176, '\u9deb', 21);
                owner.invokeCallback(this, context, $this.intern(), Integer.valueOf(n));
                if (this.presenter != null) {
                    this.presenter.detach(n);
                }
            }

            @Override
            public boolean handleExit() {
                final String $this = decodeString20(197, '\u8969', 25);
                owner.invokeCallback(this, context, $this.intern());
                if (this.presenter == null) {
                    return false;
                }
                return this.presenter.handleExit();
            }

            @Override
            public boolean handleExit(final String s) {
                final String $this = decodeString20(222, '\0', 35);
                owner.invokeCallback(this, context, $this.intern(), s);
                if (this.presenter != null) {
                    return this.presenter.handleExit(s);
                }
                return false;
            }

            @Override
            public void start() {
                final String $this = decodeString20(257, '\ub274', 20);
                owner.invokeCallback(this, context, $this.intern());
                if (this.presenter != null) {
                    this.presenter.start();
                }
            }

            @Override
            public void stop(final boolean b, final boolean b2) {
                final String $this = decodeString20(277, '\u0667', 19);
                owner.invokeCallback(this, context, $this.intern(), Boolean.valueOf(b), Boolean.valueOf(b2));
                if (this.presenter != null) {
                    this.presenter.stop(b, b2);
                }
            }

            @Override
            public void generateSaveState(final OptionsState optionsState) {
                final String $this = decodeString20(296, '\0', 32);
                owner.invokeCallback(this, context, $this.intern(), optionsState);
                if (this.presenter != null) {
                    this.presenter.generateSaveState(optionsState);
                }
            }

            @Override
            public void restoreFromSave(final OptionsState optionsState) {
                final String $this = decodeString20(328, '\uc7c9', 30);
                owner.invokeCallback(this, context, $this.intern(), optionsState);
                if (this.presenter != null) {
                    this.presenter.restoreFromSave(optionsState);
                }
            }

            @Override
            public void setEventListener(final AdContract.AdvertisementPresenter.EventListener eventListener) {
                final String $this = decodeString20(358, '\0', 31);
                owner.invokeCallback(this, context, $this.intern(), eventListener);
                if (this.presenter != null) {
                    this.presenter.setEventListener(eventListener);
                }
            }

            @Override
            public void onViewConfigurationChanged() {
                final String $this = decodeString20(389, '\u6981', 41);
                owner.invokeCallback(this, context, $this.intern());
                if (this.presenter != null) {
                    this.presenter.onViewConfigurationChanged();
                }
            }

            @Override
            public void onMraidAction(final String s) {
                final String $this = decodeString20(430, '\u5a2d', 28);
                owner.invokeCallback(this, context, $this.intern(), s);
                if (this.presenter != null) {
                    this.presenter.onMraidAction(s);
                }
            }

            @Override
            public final Object getDelegate() {
                return this.presenter;
            }

            // Decodes an obfuscated string constant from the key table.
            private static String decodeString20(final int n, final char c, final int n2) {
                final char[] array = new char[n2];
                for (int i = 0; i < n2; ++i) {
                    array[i] = (char) (keyTable[n + i] ^ i * seed ^ c);
                }
                return new String(array);
            }
        }
    }

    public static final class AdvertisementPresenterAdapter extends VungleApiAdapter {
        private static char keyA = '\u5ec4';
        private static char keyB = '\u9263';
        private static char keyC = '\u0ca9';
        private static char keyD = '\u3c18';

        public AdvertisementPresenterAdapter(final String s, final IAgent agent) {
            super(s, agent);
        }

        @Override
        final Class findClassInternal(final String s) {
            int n = -1;
            switch (s.hashCode()) {
                case -1807437245: {
                    if (s.equals(decodeString("").intern())) {
                        n = 0;
                    }
                    break;
                }
            }
            switch (n) {
                case 0: {
                    return AdvertisementPresenter.class;
                }
                default: {
                    return super.findClassInternal(s);
                }
            }
        }

        @Override
        final Class getApiClass() {
            return com.vungle.warren.network.VungleApiClient.class;
        }

        @Override
        final Map<String, Function> createBaseHandlers() {
            return new HashMap<String, Function>();
        }

        // Decodes an obfuscated string constant two characters at a time; the first decoded char is the length.
        private static String decodeString(final String s) {
            final char[] array = s != null ? s.toCharArray() : null;
            final char[] array2 = new char[array.length];
            final char[] array3 = new char[2];
            for (int i = 0; i < array.length; i += 2) {
                array3[0] = array[i];
                array3[1] = array[i + 1];
                CharCipher2.decode(array3, keyB, keyC, keyD, keyA);
                array2[i] = array3[0];
                array2[i + 1] = array3[1];
            }
            return new String(array2, 1, array2[0]);
        }
    }

    public static final class VunglePubAdapter extends VungleAdapter {
        private static char[] keyTable = {};
        private static long seed = -611639595771141560L;

        public VunglePubAdapter(final String s, final IAgent agent) {
            super(s, agent);
        }

        @Override
        final String findVersion() {
            try {
                return (String) getReflectionHelper().getFirstFieldOfType(VunglePub.class, String.class).get(null);
            } catch (Throwable t) {
                return null;
            }
        }

        @Override
        final Map<String, Function> createHandlers2() {
            final Map<String, Function> hashMap = new HashMap<String, Function>();
            hashMap.put(decodeString(0, '\u12b8', 20).intern(), new VunglePubAdapter1());
            hashMap.put(decodeString(20, '\u59f6', 16).intern(), new VunglePubAdapter2());
            final VunglePubAdapter adapter = this;
            hashMap.put(decodeString(36, '\0', 21).intern(), new Function() {
                @Override
                public final Object apply(final List<Object> list, final CallContext context) {
                    return VunglePubAdapter.access$6100(adapter, (EventListener) list.get(0), context);
                }
            });
            return hashMap;
        }

        @Override
        final Class findClassInternal(final String s) {
            int n = -1;
            switch (s.hashCode()) {
                case -1586594172:
                    if (s.equals(decodeString(73, '\0', 25).intern())) {
                        n = 2;
                    }
                    break;
                case -1179092756:
                    if (s.equals(decodeString(64, '\u2ce9', 9).intern())) {
                        n = 1;
                    }
                    break;
                case -1172071544:
                    if (s.equals(decodeString(144, '\u8775', 25).intern())) {
                        n = 4;
                    }
                    break;
                case -994784974:
                    if (s.equals(decodeString(233, '\u4539', 39).intern())) {
                        n = 7;
                    }
                    break;
                case 236294478:
                    if (s.equals(decodeString(272, '\ucdf0', 13).intern())) {
                        n = 8;
                    }
                    break;
                case 572770538:
                    if (s.equals(decodeString(57, '\ue942', 7).intern())) {
                        n = 0;
                    }
                    break;
                case 1555624034:
                    if (s.equals(decodeString(98, '\0', 46).intern())) {
                        n = 3;
                    }
                    break;
                case 1797258576:
                    if (s.equals(decodeString(215, '\0', 18).intern())) {
                        n = 6;
                    }
                    break;
                case 1970146662:
                    if (s.equals(decodeString(169, '\0', 46).intern())) {
                        n = 5;
                    }
                    break;
                default:
                    break;
            }
            switch (n) {
                case 0: {
                    return Factory.class;
                }
                case 1: {
                    return VunglePub.class;
                }
                case 2:
                case 3: {
                    return MraidFullScreenAdActivity.class;
                }
                case 4:
                case 5: {
                    return VideoFullScreenAdActivity.class;
                }
                case 6:
                case 7: {
                    return FlexViewAdActivity.class;
                }
                case 8: {
                    return EventListener.class;
                }
                default: {
                    return null;
                }
            }
        }

        static VunglePub access$3600() {
            return VunglePub.getInstance();
        }

        static void access$6000(final VunglePub vunglePub, final VunglePubListenerWrapper vunglePubListenerWrapper) {
            vunglePub.addEventListeners(new EventListener[]{vunglePubListenerWrapper});
        }

        static VunglePubListenerWrapper access$6100(final VunglePubAdapter vunglePubAdapter,
                final EventListener eventListener, final CallContext context) {
            return vunglePubAdapter.new VunglePubListenerWrapper(eventListener, context);
        }

        // Decodes an obfuscated string constant from the key table.
        private static String decodeString(final int n, final char c, final int n2) {
            final char[] array = new char[n2];
            for (int i = 0; i < n2; ++i) {
                array[i] = (char) (keyTable[n + i] ^ i * seed ^ c);
            }
            return new String(array);
        }

        final class VunglePubListenerWrapper implements CallContextOwner, EventListener {
            private static int[] keyTable = {};
            private final CallContext callContext;
            private final EventListener listener;
            private final VunglePubAdapter owner;

            VunglePubListenerWrapper(final EventListener delegate, final CallContext callContext) {
                this.owner = VunglePubAdapter.this;
                this.listener = delegate;
                this.callContext = callContext;
            }

            @Override
            public final void onAdEnd(final boolean b, final boolean b2) {
                this.owner.invokeCallback(this, this.callContext, decodeString(new int[]{}, 21).intern(),
                        Boolean.valueOf(b), Boolean.valueOf(b2));
                if (this.listener != null) {
                    this.listener.onAdEnd(b, b2);
                }
            }

            @Override
            public final void onAdStart() {
                this.owner.invokeCallback(this, this.callContext, decodeString(new int[]{}, 23).intern());
                if (this.listener != null) {
                    this.listener.onAdStart();
                }
            }

            @Override
            public final void onAdUnavailable(final String s) {
                this.owner.invokeCallback(this, this.callContext, decodeString(new int[]{}, 29).intern(), s);
                if (this.listener != null) {
                    this.listener.onAdUnavailable(s);
                }
            }

            @Override
            public final void onAdPlayableChanged(final boolean b) {
                this.owner.invokeCallback(this, this.callContext, decodeString(new int[]{}, 33).intern(),
                        Boolean.valueOf(b));
                if (this.listener != null) {
                    this.listener.onAdPlayableChanged(b);
                }
            }

            @Override
            public final void onVideoView(final boolean b, final int n, final int n2) {
                this.owner.invokeCallback(this, this.callContext, decodeString(new int[]{}, 25).intern(),
                        Boolean.valueOf(b), Integer.valueOf(n), Integer.valueOf(n2));
                if (this.listener != null) {
                    this.listener.onVideoView(b, n, n2);
                }
            }

            @Override
            public final Object getDelegate() {
                return this.listener;
            }

            // Decodes an obfuscated string constant packed as two chars per int, four chars per block.
            private static String decodeString(final int[] array, final int n) {
                final char[] array2 = new char[4];
                final char[] array3 = new char[array.length << 1];
                final int[] array4 = keyTable.clone();
                for (int i = 0; i < array.length; i += 2) {
                    array2[0] = (char) (array[i] >> 16);
                    array2[1] = (char) array[i];
                    array2[2] = (char) (array[i + 1] >> 16);
                    array2[3] = (char) array[i + 1];
                    BlockCipher.decode(array2, array4, false);
                    array3[i << 1] = array2[0];
                    array3[(i << 1) + 1] = array2[1];
                    array3[(i << 1) + 2] = array2[2];
                    array3[(i << 1) + 3] = array2[3];
                }
                return new String(array3, 0, n);
            }
        }
    }
}
