/*
 * Routes string-named calls to handler functions and resolves type names to Class objects for an
 * ad network bridge. registerHandlers fills the handler map from the subclass's createHandlers and
 * adds three built-in entries: set the name, test whether a name is set, and look up a class.
 * invoke then dispatches a call name to its handler and logs when no handler exists or the handler
 * throws. Class lookups try a name containing a table string first, then nine fixed names matched
 * to primitive or void classes, then the subclass's findClassInternal. registerHandlers must run
 * before invoke, because invoke reads the map that it creates.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public abstract class AdNetworkAdapter extends BaseBridge implements Buildable, AgentHandle {
    /**
     * Static, so shared by every instance. Nearly every method rewrites these two with a value mod
     * 128, so they hold no per-object state.
     */
    private static int index;
    private static int seed = 1;
    /**
     * Stays null until registerHandlers runs. Keys are the call names that invoke receives.
     */
    private Map<String, Function> handlers;
    /**
     * Tag passed to every LogHelper.logError call this class makes.
     */
    private String logTag;
    /**
     * Null means unset. getName then falls back to getDefaultName().
     */
    private String name;
    private IAgent agent;

    /**
     * Source characters for decodeString. Each call reads a contiguous slice that starts at its
     * offset argument.
     */
    private static char[] encodedTable = {};
    private static long decodeKey = -882814248857210612L;

    /**
     * Name that getName returns whenever no name has been stored.
     */
    public abstract String getDefaultName();

    /**
     * Last step of class lookup, used for names that are neither qualified nor one of the fixed
     * names. Callers catch whatever it throws.
     */
    abstract Class findClassInternal(String str);

    /**
     * The returned map must be mutable, because registerHandlers puts three more entries into it.
     * An immutable map would throw UnsupportedOperationException there.
     */
    abstract Map<String, Function> createHandlers();

    /**
     * Does not build the handler map. Call registerHandlers before any invoke.
     */
    public AdNetworkAdapter(String str, IAgent iAgent) {
        this.logTag = str;
        this.agent = iAgent;
    }

    /**
     * Replaces any earlier map. The built-in entries are put after the subclass's entries, so they
     * win over any subclass entry with the same key.
     */
    public final void registerHandlers() {
        // Captured so the anonymous handlers can reach this adapter.
        final AdNetworkAdapter adNetworkAdapter = this;
        this.handlers = createHandlers();
        // Stores the first argument, read through getArgument as a String, and returns the stored
        // field itself, so it may return null.
        this.handlers.put(decodeString(0, (char) 0, 17).intern(), new Function() {
            @Override
            public final Object apply(List<Object> list, CallContext callContext) {
                adNetworkAdapter.setName((String) getArgument(list, 0, String.class));
                return adNetworkAdapter.name;
            }
        });
        // Reports only an explicitly set name. A name that comes from the default does not count.
        this.handlers.put(decodeString(17, (char) 0, 19).intern(), new Function() {
            @Override
            public final Object apply(List<Object> list, CallContext callContext) {
                return adNetworkAdapter.hasName();
            }
        });
        // Casts list.get(0) to String and does a lookup that does not log. An empty list throws
        // IndexOutOfBoundsException, which invoke catches and logs.
        this.handlers.put(decodeString(36, (char) 0, 8).intern(), new Function() {
            @Override
            public final Object apply(List<Object> list, CallContext callContext) {
                return adNetworkAdapter.findClass((String) list.get(0), false);
            }
        });

        int i = index + 95;
        seed = i % 128;
        int i2 = i % 2;
    }

    // Decodes a string from the encoded table.
    private static String decodeString(int i, char c, int i2) {
        int i3 = seed + 63;
        index = i3 % 128;
        int i4 = i3 % 2;
        // Each call consumes i2 table entries. The offsets chain from one call to the next: 0 for
        // 17 entries, then 17 for 19, then 36 for 8, then 44, and so on.
        char[] cArr = new char[i2];
        int i5 = 0;
        while ((i5 < i2 ? 'Y' : 'O') == 'Y') {
            int i6 = seed + 123;
            index = i6 % 128;
            int i7 = i6 % 2;
            // Character k is table[i+k] XOR (k*decodeKey) XOR c. Only the low 16 bits of the long
            // product survive the cast to char. i+i2 must not exceed the table length.
            cArr[i5] = (char) (int) (encodedTable[i + i5] ^ (i5 * decodeKey) ^ c);
            i5++;
            int i8 = index + 71;
            seed = i8 % 128;
            int i9 = i8 % 2;
        }
        return new String(cArr);
    }

    /**
     * The default name is not cached, so every call on an unnamed adapter asks the subclass again.
     */
    public String getName() {
        int i = seed + 21;
        index = i % 128;
        String str = this.name;
        if (i % 2 == 0) {
            if (str != null) {
                return this.name;
            }
        } else {
            int i3 = 23 / 0;
            if (str != null) {
                return this.name;
            }
        }
        String defaultName = getDefaultName();
        int i2 = index + 105;
        seed = i2 % 128;
        if (i2 % 2 != 0) {
            return defaultName;
        }
        Object[] objArr = null;
        int length = objArr.length;
        return defaultName;
    }

    /**
     * Same value as getName, including the fallback to the default name.
     */
    @Override
    public String getDecodeKey() {
        return getName();
    }

    /**
     * Accepts null, which makes getName fall back to the default again.
     */
    public final void setName(String str) {
        int i = seed + 31;
        index = i % 128;
        int i2 = i % 2;
        this.name = str;
        int i3 = seed + 37;
        index = i3 % 128;
        if ((i3 % 2 != 0 ? (char) 2 : 'Q') == 'Q') {
            return;
        }
        int i4 = 78 / 0;
    }

    public final boolean hasName() {
        boolean z = this.name != null;
        if (!z) {
            int i = seed + 21;
            index = i % 128;
            int i2 = i % 2;
            return false;
        }
        int i3 = index + 7;
        seed = i3 % 128;
        int i4 = i3 % 2;
        return true;
    }

    /**
     * Returns the handler's result. It returns null when the name is unknown or the handler throws
     * an Exception, and logs both cases. Errors that are not Exceptions are not caught here.
     */
    @Override
    public final Object invoke(String str, List<Object> list, CallContext callContext, Scope scope) {
        int i = index + 113;
        seed = i % 128;
        Exception error = null;
        // This lookup runs outside the try, so registerHandlers must already have set the map.
        Function function = this.handlers.get(str);
        try {
            if (i % 2 == 0) {
                int i2 = 60 / 0;
            }
            if (function != null) {
                int i3 = seed + 61;
                index = i3 % 128;
                if (i3 % 2 == 0) {
                    return function.apply(list, callContext);
                }
                Object apply = function.apply(list, callContext);
                ((AdNetworkAdapter) null).hashCode();
                return apply;
            }
        } catch (Exception e) {
            error = e;
        }
        // If error is still null here, the lookup missed, because a successful call has already
        // returned. The log message carries no throwable.
        if (error == null) {
            try {
                LogHelper.logError(this.logTag, decodeString(44, '\ub9a4', 31).intern() + str + decodeString(75, '\uaa4c', 23).intern(), null);
            } catch (Exception e) {
                error = e;
            }
        }
        // Reached when the handler threw, or when the first log call itself failed. The exception
        // is passed to the log.
        if (error != null) {
            LogHelper.logError(this.logTag, decodeString(44, '\ub9a4', 31).intern() + str + decodeString(98, (char) 0, 1).intern(), error);
        }

        int i4 = seed + 87;
        index = i4 % 128;
        int i5 = i4 % 2;
        return null;
    }

    /**
     * When ShrinkCheck.isEnabled() is true, the fixed names and the qualified path are skipped and
     * the name goes straight to findClassInternal. Otherwise it goes through findClass. Any
     * Throwable gives null.
     */
    public final Class loadClass(String str) {
        int i = index + 57;
        seed = i % 128;
        int i2 = i % 2;
        try {
            if (ShrinkCheck.isEnabled()) {
                return findClassInternal(str);
            }
        } catch (Throwable unused) {
            return null;
        }
        int i3 = seed + 49;
        index = i3 % 128;
        int i4 = i3 % 2;
        try {
            return i4 != 0 ? findClass(str, true) : findClass(str, false);
        } catch (Throwable unused) {
            return null;
        }
    }

    /**
     * Has no catch of its own, because findClass already turns every Throwable into null.
     */
    public final Class resolveClass(String str) {
        int i = seed + 77;
        index = i % 128;
        int i2 = i % 2;
        Class findClass = findClass(str, i2 == 0);
        int i3 = seed + 55;
        index = i3 % 128;
        if ((i3 % 2 != 0 ? 'I' : '=') != 'I') {
            return findClass;
        }
        Object[] objArr = null;
        int length = objArr.length;
        return findClass;
    }

    /**
     * The flag z decides only whether a failure is logged. Lookup order is qualified name, then
     * fixed names, then the subclass.
     */
    private Class findClass(String str, boolean z) {
        int i2 = seed + 55;
        index = i2 % 128;
        int i3 = i2 % 2;
        int c = -1;
        Class result;
        try {
            boolean qualified = i3 != 0 ? str.contains(decodeString(65, (char) 0, 0).intern())
                    : str.contains(decodeString(99, (char) 0, 1).intern());
            // Names containing the table string go straight to ReflectionUtils.loadClass and never
            // reach the fixed names or the subclass.
            if (qualified) {
                int i24 = index + 59;
                seed = i24 % 128;
                Class loadClass = ReflectionUtils.loadClass(str, z);
                if (i24 % 2 == 0) {
                    int i27 = 49 / 0;
                }
                return loadClass;
            }
            // The hash only narrows the candidates, and equals confirms the match. A name whose
            // hash is 104431 but whose text differs leaves c at -1 and falls to the subclass.
            switch (str.hashCode()) {
                case -1325958191:
                    if (str.equals(decodeString(107, (char) 0, 6).intern())) {
                        int i4 = index + 79;
                        seed = i4 % 128;
                        int i5 = i4 % 2;
                        c = 2;
                    }
                    break;
                case 104431:
                    if (str.equals(decodeString(100, (char) 0, 3).intern())) {
                        int i4 = index + 23;
                        seed = i4 % 128;
                        int i5 = i4 % 2;
                        c = 0;
                    }
                    break;
                case 3029738:
                    if (str.equals(decodeString(118, (char) 0, 4).intern())) {
                        c = 4;
                    }
                    break;
                case 3039496:
                    if (str.equals(decodeString(126, (char) 0, 4).intern())) {
                        c = 6;
                    }
                    break;
                case 3052374:
                    if (str.equals(decodeString(122, '\u1ea4', 4).intern())) {
                        int i4 = index + 85;
                        seed = i4 % 128;
                        int i5 = i4 % 2;
                        c = 5;
                    }
                    break;
                case 3327612:
                    if (str.equals(decodeString(103, (char) 0, 4).intern())) {
                        c = 1;
                    }
                    break;
                case 3625364:
                    if (str.equals(decodeString(130, '\u14e7', 4).intern())) {
                        int i4 = index + 41;
                        seed = i4 % 128;
                        c = 7;
                    }
                    break;
                case 97526364:
                    if (str.equals(decodeString(113, (char) 0, 5).intern())) {
                        int i4 = index + 51;
                        seed = i4 % 128;
                        int i5 = i4 % 2;
                        c = 3;
                    }
                    break;
                case 109413500:
                    if (str.equals(decodeString(134, '\u31ec', 5).intern())) {
                        c = 8;
                    }
                    break;
                default:
                    break;
            }
            // Cases 0 to 8 give the int, long, double, float, boolean, char, byte, void and short
            // classes in that order. Every other value defers to the subclass.
            switch (c) {
                case 0:
                    return int.class;
                case 1:
                    return long.class;
                case 2:
                    return double.class;
                case 3:
                    return float.class;
                case 4:
                    return boolean.class;
                case 5:
                    result = char.class;
                    break;
                case 6:
                    return byte.class;
                case 7:
                    return void.class;
                case 8:
                    return short.class;
                default:
                    // The subclass may return null, and that null is passed through unchanged.
                    result = findClassInternal(str);
                    break;
            }
        } catch (Throwable th) {
            if (z) {
                LogHelper.logError(this.logTag, decodeString(139, (char) 0, 6).intern() + str + decodeString(145, '\u33e3', 10).intern(), th);
            }
            return null;
        }
        // The char case breaks out of the switch instead of returning, so it leaves through here.
        if (c == 5) {
            int i18 = index + 91;
            seed = i18 % 128;
            if (i18 % 2 == 0) {
                int i19 = 0 / 0;
            }
            return result;
        }
        int i22 = index + 21;
        seed = i22 % 128;
        if (i22 % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return result;
    }

    /**
     * Dispatches an event through callContext, with adEventSink prepended as the first argument. A
     * failure is logged together with this adapter's toString and is not rethrown.
     */
    final void invokeCallback(AdEventSink adEventSink, CallContext callContext, String str, Object... objArr) {
        try {
            // A copy is needed because the list from Arrays.asList is fixed-size, so add(0, ...)
            // on it would throw UnsupportedOperationException. A null objArr also throws here and
            // is caught below.
            List arrayList = new ArrayList(Arrays.asList(objArr));
            arrayList.add(0, adEventSink);
            callContext.dispatch(str, arrayList);
        } catch (Throwable th) {
            LogHelper.logError(this.logTag, decodeString(155, '\u4f3f', 9).intern() + this, th);
            return;
        }
        int i = index + 123;
        seed = i % 128;
        if (i % 2 != 0) {
            return;
        }
        Object[] objArr2 = null;
        int length = objArr2.length;
    }

    /**
     * Returns the agent given to the constructor, never a replacement.
     */
    final IAgent getAgent() {
        int i = seed + 31;
        index = i % 128;
        IAgent iAgent = this.agent;
        if (i % 2 != 0) {
            int i2 = 83 / 0;
        }
        int i3 = index + 61;
        seed = i3 % 128;
        if (i3 % 2 != 0) {
            return iAgent;
        }
        Object[] objArr = null;
        int length = objArr.length;
        return iAgent;
    }

    // Handler looked up by name in invoke().
    interface Function {
        /**
         * list holds the call arguments as invoke received them. invoke catches any Exception this
         * throws and returns null.
         */
        Object apply(List<Object> list, CallContext callContext);
    }
}
