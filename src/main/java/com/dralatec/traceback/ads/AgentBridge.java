/*
 * Maps call names to handlers, runs them on behalf of an event dispatcher, and turns type names
 * into Class objects. registerHandlers gets a map from the subclass through createHandlers and
 * adds three entries: one stores and returns the name, one reports whether a name is set, and one
 * resolves a class. execute2 looks each call name up in that map, so registerHandlers must run
 * first. resolveClass sends some names to ReflectionHelper, matches a fixed set of names to
 * primitive classes, and hands the rest to the subclass's loadType. The static counters stepCount
 * and stepMark are shared by every instance and rewritten modulo 128 on most calls, and the init
 * flag in resolveFor and loadClass depends on their parity.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public abstract class AgentBridge extends FunctionBase implements ActionExecutor, AgentHandle {

    /**
     * Shared by all instances; it starts at 1, and each update takes a sum of non-negative values
     * modulo 128, so it stays within 0..127.
     */
    private static int stepCount = 1;
    private static int stepMark;
    /**
     * Source array for decryptChars; each call reads length characters starting at index shift.
     */
    private static char[] encodedChars = "".toCharArray();
    /**
     * Multiplier in decryptChars: the character at position i is XORed with i * charKey before
     * narrowing to a char.
     */
    private static long charKey = -2802339451991388032L;
    /**
     * Passed as the first argument of every TraceLogger.logError call in this class.
     */
    private String tag;
    /**
     * Null until setName runs; while it is null, getName2 falls back to getKind and hasName
     * returns false.
     */
    private String name;
    private IAgent agent;
    /**
     * Filled by registerHandlers and read by execute2, so it stays null until registerHandlers has
     * run.
     */
    private Map<String, Handler2> handlers;

    /**
     * Leaves name and handlers null; registerHandlers must be called before execute2 can dispatch
     * anything.
     */
    public AgentBridge(String tag, IAgent agent) {
        this.tag = tag;
        this.agent = agent;
    }

    /**
     * Returns element 0 as converted by getArg for the requested type; the counter updates around
     * the call do not change the value.
     */
    static Object firstArg(List list, Class type) {
        int i = stepCount + 81;
        stepMark = i % 128;
        int i1 = i % 2;
        Object value = getArg(list, 0, type);
        int i2 = stepMark + 89;
        stepCount = i2 % 128;
        int i3 = i2 % 2;
        return value;
    }

    /**
     * Used by the class-resolving handler: init is false when stepCount + 83 is even. With
     * stepCount 1 the sum is 84, so init is false and a failed lookup is not logged.
     */
    static Class resolveFor(AgentBridge bridge, String name) {
        int i = stepCount + 83;
        stepMark = i % 128;
        return i % 2 == 0 ? bridge.resolveClass(name, false) : bridge.resolveClass(name, true);
    }

    /**
     * Gives the anonymous handlers access to the private name field; the result is null if no name
     * has been set.
     */
    static String nameOf(AgentBridge bridge) {
        int i = stepCount;
        int i1 = i + 59;
        stepMark = i1 % 128;
        int i2 = i1 % 2;
        String value = bridge.name;
        int i3 = i + 11;
        stepMark = i3 % 128;
        if (i3 % 2 == 0) {
            return value;
        }
        int length = ((Object[]) null).length;
        return value;
    }

    /**
     * Calling this again fetches the map from createHandlers again and puts the same three entries
     * back in.
     */
    public final void registerHandlers() {
        handlers = createHandlers();
        // Captured so that the anonymous handlers below act on this instance.
        final AgentBridge bridge = this;

        // Handler: takes the first argument as a String through getArg, stores it as the name, and
        // returns the value just stored, so the call echoes its input, including null.
        handlers.put(decryptChars((char) 10204, 0, 17).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, EventDispatcher3 dispatcher) {
                bridge.setName((String) firstArg(args, String.class));
                return nameOf(bridge);
            }
        });

        // Handler: ignores its arguments and returns a Boolean that is true once a non-null name
        // is set.
        handlers.put(decryptChars((char) 38091, 17, 19).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, EventDispatcher3 dispatcher) {
                return bridge.hasName();
            }
        });

        // Handler: casts the first argument directly, without getArg, and returns a Class or null
        // on failure; an empty list throws here and execute2 catches it.
        handlers.put(decryptChars((char) 0, 36, 8).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, EventDispatcher3 dispatcher) {
                return resolveFor(bridge, (String) args.get(0));
            }
        });

        int i = stepCount + 55;
        stepMark = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Overwrites any earlier name; passing null makes hasName false again and makes getName2
     * return getKind.
     */
    public final void setName(String name) {
        int i = stepCount + 93;
        int i1 = stepMark = i % 128;
        int i2 = i % 2;
        this.name = name;
        int i3 = i1 + 21;
        stepCount = i3 % 128;
        if (i3 % 2 != 0) {
            return;
        }
        int i4 = 6 / 0;
    }

    /**
     * True for any non-null name, so an empty string still counts as set.
     */
    public final boolean hasName() {
        if (this.name == null) {
            int i = stepCount + 103;
            stepMark = i % 128;
            int i1 = i % 2;
            return false;
        }
        int i = stepCount;
        int i1 = i + 17;
        stepMark = i1 % 128;
        int i2 = i1 % 2;
        int i3 = i + 103;
        stepMark = i3 % 128;
        int i4 = i3 % 2;
        return true;
    }

    /**
     * Supplies the map that registerHandlers fills; subclass entries whose keys match the three
     * added there are replaced by them.
     */
    abstract Map<String, Handler2> createHandlers();

    /**
     * Returns the handler's result. An unknown name is logged and yields null, and any Exception
     * from a handler is logged with its cause and also yields null, so a caller cannot tell a
     * failure from a handler that returned null.
     */
    @Override
    public final Object execute2(String callName, List<Object> args, EventDispatcher3 dispatcher, Scope scope) {
        int i = stepCount + 101;
        stepMark = i % 128;
        int i1 = i % 2;
        // This lookup sits outside the try, so handlers must already be set by registerHandlers.
        Handler2 handler = handlers.get(callName);
        try {
            if (handler != null) {
                return handler.handle(args, dispatcher);
            }
            // Reached only for a call name that has no handler; no exception is attached to the
            // log entry.
            TraceLogger.logError(this.tag, new StringBuilder().append(decryptChars((char) 27068, 44, 31).intern()).append(callName).append(decryptChars((char) 63549, 75, 23).intern()).toString(), null);
        } catch (Exception e) {
            TraceLogger.logError(this.tag, new StringBuilder().append(decryptChars((char) 27068, 44, 31).intern()).append(callName).append(decryptChars((char) 40722, 98, 1).intern()).toString(), e);
            return null;
        }
        int i3 = stepMark + 61;
        stepCount = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }

    /**
     * If ShrinkCheck.isEnabled() is false, the name goes through resolveClass with init false,
     * which handles primitive names and logs nothing. If it is true, the name goes straight to
     * loadType and skips the primitive table. Any Throwable gives null.
     */
    public final Class findClass(String name) {
        int i = stepMark + 115;
        stepCount = i % 128;
        int i1 = i % 2;
        Class value;
        try {
            if (!ShrinkCheck.isEnabled()) {
                return resolveClass(name, false);
            }
            value = loadType(name);
        } catch (Throwable th) {
            return null;
        }
        int i2 = stepMark + 67;
        stepCount = i2 % 128;
        int i3 = i2 % 2;
        return value;
    }

    /**
     * Same choice as resolveFor with the opposite parity: init is false when stepCount + 113 is
     * odd. With stepCount 1 the sum is 114, so init is true and failures are logged.
     */
    public final Class loadClass(String name) {
        int i = stepCount + 113;
        stepMark = i % 128;
        Class value = i % 2 != 0 ? resolveClass(name, false) : resolveClass(name, true);
        int i1 = stepMark + 43;
        stepCount = i1 % 128;
        int i2 = i1 % 2;
        return value;
    }

    /**
     * Returns null instead of throwing; init is passed to ReflectionHelper.classForName and also
     * decides whether a failure is logged.
     */
    private Class resolveClass(String name, boolean init) {
        try {
            // Names that contain this decoded string skip the primitive table and go to
            // ReflectionHelper.
            if (name.contains(decryptChars((char) 0, 99, 1).intern())) {
                return ReflectionHelper.classForName(name, init);
            }
            // The hash picks a candidate and equals confirms it, so a different name whose hash
            // collides still ends with kind -1 and reaches loadType.
            int kind = -1;
            switch (name.hashCode()) {
                case -1325958191:
                    if (name.equals(decryptChars((char) 0, 107, 6).intern())) {
                        int i = stepMark + 125;
                        stepCount = i % 128;
                        int i2 = i % 2;
                        kind = 2;
                    }
                    break;
                case 104431:
                    if (name.equals(decryptChars((char) 0, 100, 3).intern())) {
                        kind = 0;
                    }
                    break;
                case 3029738:
                    if (name.equals(decryptChars((char) 0, 118, 4).intern())) {
                        int i = stepMark + 31;
                        stepCount = i % 128;
                        kind = 4;
                    }
                    break;
                case 3039496:
                    if (name.equals(decryptChars((char) 0, 126, 4).intern())) {
                        kind = 6;
                    }
                    break;
                case 3052374:
                    if (name.equals(decryptChars((char) 11381, 122, 4).intern())) {
                        int i = stepMark + 27;
                        stepCount = i % 128;
                        int i2 = i % 2;
                        kind = 5;
                    }
                    break;
                case 3327612:
                    if (name.equals(decryptChars((char) 0, 103, 4).intern())) {
                        kind = 1;
                    }
                    break;
                case 3625364:
                    if (name.equals(decryptChars((char) 0, 130, 4).intern())) {
                        int i = stepCount + 39;
                        stepMark = i % 128;
                        int i2 = i % 2;
                        kind = 7;
                    }
                    break;
                case 97526364:
                    if (name.equals(decryptChars((char) 57500, 113, 5).intern())) {
                        int i = stepMark + 101;
                        stepCount = i % 128;
                        int i2 = i % 2;
                        kind = 3;
                    }
                    break;
                case 109413500:
                    if (name.equals(decryptChars((char) 0, 134, 5).intern())) {
                        kind = 8;
                    }
                    break;
                default:
                    break;
            }
            // Kinds 0 through 8 each return one primitive or void class; -1 falls through to
            // loadType.
            switch (kind) {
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
                    return char.class;
                case 6:
                    return byte.class;
                case 7:
                    return void.class;
                case 8:
                    return short.class;
                default:
                    // A null from loadType is returned as it is; an exception from it lands in the
                    // catch below.
                    Class value = loadType(name);
                    int i = stepCount + 109;
                    stepMark = i % 128;
                    int i2 = i % 2;
                    return value;
            }
        } catch (Throwable th) {
            // Only the init path writes a log entry; both paths return null.
            if (init) {
                TraceLogger.logError(this.tag, new StringBuilder().append(decryptChars((char) 40186, 139, 6).intern()).append(name).append(decryptChars((char) 35514, 145, 10).intern()).toString(), th);
                int i = stepMark + 103;
                stepCount = i % 128;
                int i1 = i % 2;
            }
            return null;
        }
    }

    /**
     * Copies args into an ArrayList, because the list from Arrays.asList cannot grow, and puts
     * callbacks in front: args (a, b) are dispatched as [callbacks, a, b]. Any Throwable from
     * dispatchEvent is logged with this bridge's toString and is not rethrown.
     */
    final void invokeScript(final ListenerHolder callbacks, final EventDispatcher3 dispatcher, final String functionName, final Object... args) {
        try {
            List<Object> list = new ArrayList<>(Arrays.asList(args));
            list.add(0, callbacks);
            dispatcher.dispatchEvent(functionName, list);
        } catch (Throwable th) {
            TraceLogger.logError(this.tag, new StringBuilder().append(decryptChars((char) 0, 155, 9).intern()).append(this).toString(), th);
            return;
        }
        int i = stepCount + 47;
        stepMark = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Returns the agent passed to the constructor.
     */
    final IAgent getAgent() {
        int i = stepCount + 3;
        stepMark = i % 128;
        IAgent value;
        if (i % 2 == 0) {
            value = this.agent;
        } else {
            value = this.agent;
            int length = ((Object[]) null).length;
        }
        return value;
    }

    /**
     * Subclass hook for names outside the primitive table; resolveClass and findClass both turn
     * anything it throws into null.
     */
    abstract Class loadType(String str);

    /**
     * Returns the name once set, otherwise getKind(); getDecodeKey returns the same value.
     */
    public String getName2() {
        String value = this.name;
        if (value == null) {
            String kind = getKind();
            int i = stepMark + 89;
            stepCount = i % 128;
            if (i % 2 != 0) {
                return kind;
            }
            int i1 = 41 / 0;
            return kind;
        }
        int i = stepCount + 71;
        stepMark = i % 128;
        int i1 = i % 2;
        return value;
    }

    public abstract String getKind();

    /**
     * Always the kind, even after setName, unlike getName2.
     */
    @Override
    public String getDefaultName() {
        return getKind();
    }

    /**
     * Follows getName2, so the key changes once setName stores a non-null name.
     */
    @Override
    public String getDecodeKey() {
        return getName2();
    }

    /**
     * Builds a string of length characters from encodedChars starting at shift. Each character is
     * XORed with i * charKey and with xor, then cut to 16 bits. At i = 0 the middle term is 0, so
     * the first character is encodedChars[shift] ^ xor.
     */
    private static String decryptChars(char xor, int shift, int length) {
        int i2 = stepCount + 27;
        stepMark = i2 % 128;
        int i3 = i2 % 2;
        char[] result = new char[length];
        int i = 0;
        while (i < length) {
            int i5 = stepCount + 51;
            int i6 = stepMark = i5 % 128;
            int i7 = i5 % 2;
            result[i] = (char) (int) (encodedChars[shift + i] ^ i * charKey ^ xor);
            i++;
            int i8 = i6 + 111;
            stepCount = i8 % 128;
            int i9 = i8 % 2;
        }
        return new String(result);
    }

    /**
     * Contract for the entries in handlers: each one receives the raw argument list and the
     * dispatcher, and what it returns becomes the result of execute2.
     */
    interface Handler2 {
        Object handle(List<Object> list, EventDispatcher3 dispatcher);
    }
}
