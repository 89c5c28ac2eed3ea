/*
 * Holds a class-based search configuration on top of SearchOptions: a target class, an integer
 * mode2, an enabled flag and a list of classes, plus the inherited depth, mode, recursion and
 * limit options. Scripted callers reach it through execute2, which maps a call name to configure
 * or a getter and passes any other name to the superclass. The nested Builder fills one
 * ClassFilter in place, through chained setters or its own execute2, and returns that same
 * instance from build. Because of this, changes made through the builder after build still show in
 * the built filter. Call names are compared against strings produced at run time by decrypt and
 * decode.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.List;

public class ClassFilter extends SearchOptions implements ActionExecutor {
    /**
     * Key table read by decrypt only when byteKeys is null; while byteKeys is non-null it is never
     * consulted.
     */
    private static short[] shortKeys;
    private static int offset = 110;
    private static byte[] byteKeys = {};
    /**
     * Added to every table index in decrypt, so the large start arguments map back to small table
     * positions; for example start 175458773 gives slot 0.
     */
    private static int keyIndex = -175458773;
    /**
     * Added to keyMod in decrypt to form the first character of each decoded string.
     */
    private static int keyBase = 1465959925;
    /**
     * Created once and only ever cleared, never replaced, so the list handed out by getClasses
     * stays the backing list across reset and configure.
     */
    private List<Class> classes = new ArrayList<>();
    private Class target;
    private int mode2;
    private boolean enabled;

    public ClassFilter() {
        super.reset();
        this.target = null;
        this.mode2 = 0;
        this.enabled = true;
        this.classes.clear();
    }

    @Override
    protected final void reset() {
        // Chains to the superclass reset first, so inherited options are cleared along with this
        // class's own fields.
        super.reset();
        this.target = null;
        this.mode2 = 0;
        this.enabled = true;
        this.classes.clear();
    }

    public final void configure(Class target, int mode2, boolean enabled, int maxDepth, int mode, boolean recursive, int limit) {
        // Clears everything before applying the new values, so classes added earlier are dropped.
        // setOptions runs after the reset so the reset cannot wipe what it sets.
        super.reset();
        this.target = null;
        this.mode2 = 0;
        this.enabled = true;
        this.classes.clear();
        super.setOptions(maxDepth, mode, recursive, limit);
        this.target = target;
        this.mode2 = mode2;
        this.enabled = enabled;
    }

    public final Class getTargetClass() {
        return this.target;
    }

    public final int getMode2() {
        return this.mode2;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Returns the live list, not a copy, so callers that add or remove entries change this filter
     * directly.
     */
    public final List<Class> getClasses() {
        return this.classes;
    }

    // Dispatches a scripted call by its encoded name; unknown names go to the superclass.
    @Override
    public final Object execute2(String funcName, List<Object> params, EventDispatcher3 dispatcher, Scope scope) {
        int action = -1;
        // The hash switch only narrows the candidates; the equals check in each case confirms the
        // exact name, so a colliding string keeps action at -1 and falls through to the
        // superclass.
        switch (funcName.hashCode()) {
        case -1697766748:
            if (funcName.equals(decrypt(175458782, -1465959822, (byte) 0, -111, (short) -45).intern())) {
                action = 1;
            }
            break;
        case -1694235413:
            if (funcName.equals(decrypt(175458808, -1465959810, (byte) 0, -111, (short) -118).intern())) {
                action = 3;
            }
            break;
        case -514282226:
            if (funcName.equals(decrypt(175458795, -1465959822, (byte) 0, -111, (short) -46).intern())) {
                action = 2;
            }
            break;
        case 206689723:
            if (funcName.equals(decrypt(175458773, -1465959810, (byte) 0, -111, (short) -92).intern())) {
                action = 0;
            }
            break;
        case 463659024:
            if (funcName.equals(decrypt(175458832, -1465959822, (byte) 0, -111, (short) 17).intern())) {
                action = 4;
            }
            break;
        default:
            break;
        }

        switch (action) {
        case 0:
            // The seven arguments are read by position in the order configure declares its
            // parameters.
            this.configure(getArg(params, 0, Class.class), getArg(params, 1, Integer.class).intValue(),
                    getArg(params, 2, Boolean.class).booleanValue(), getArg(params, 3, Integer.class).intValue(),
                    getArg(params, 4, Integer.class).intValue(), getArg(params, 5, Boolean.class).booleanValue(),
                    getArg(params, 6, Integer.class).intValue());
            return null;
        case 1:
            return this.target;
        case 2:
            // The int is boxed to an Integer for the Object return.
            return this.mode2;
        case 3:
            return this.isEnabled();
        case 4:
            // Hands out the live list, as getClasses does.
            return this.classes;
        default:
            return super.execute2(funcName, params, dispatcher, scope);
        }
    }

    // Decodes a string from the key tables; a length of -1 means the length is read from the table.
    private static String decrypt(int start, int keyMod, byte transform, int seed, short advance) {
        StringBuilder sb = new StringBuilder();
        // Every call in execute2 passes seed -111, and -111 + 110 = -1, so each of them takes the
        // table-length branch.
        int length = seed + offset;
        boolean damaged = length == 0xFFFFFFFF;

        if (damaged) {
            byte[] keys = byteKeys;
            if (keys != null) {
                // The sum is cast to byte, so a result of zero or below leaves length non-positive
                // and the method returns an empty string.
                length = (byte) (keys[start + keyIndex] + offset);
            } else {
                length = (short) (shortKeys[start + keyIndex] + offset);
            }
        }

        if (length > 0) {
            // Reading starts at the far end of the string's run of entries and walks backwards;
            // the extra 1 on the damaged path makes the last read stop just past the slot that
            // held the length.
            int index = start + length - 2 + keyIndex + (damaged ? 1 : 0);
            int currentChar = keyMod + keyBase;
            int count = 1;
            sb.append((char) currentChar);

            while (count < length) {
                byte[] keys = byteKeys;
                if (keys != null) {
                    // Each entry is shifted by advance, cut to a byte, XORed with transform and
                    // added to the running character, so every character depends on all entries
                    // read before it. transform is 0 in every shown call, which leaves the XOR
                    // without effect.
                    currentChar += (byte) (keys[index] + advance) ^ transform;
                } else {
                    currentChar += (short) (shortKeys[index] + advance) ^ transform;
                }

                --index;
                ++count;
                sb.append((char) currentChar);
            }
        }

        String result = sb.toString();
        return result;
    }

    /**
     * Wraps one ClassFilter made in the constructor; every setter changes that instance and
     * returns the builder for chaining.
     */
    public static class Builder extends SearchOptions.OptionsBase implements ActionExecutor {
        /**
         * XORed into every character by decode; only its low 16 bits matter because each result is
         * cast to char.
         */
        private static long key = 8151175978391498936L;
        private ClassFilter config;

        public Builder() {
            this.config = new ClassFilter();
        }

        public final Builder setTarget(Class target) {
            this.config.target = target;
            return this;
        }

        public final Builder disable() {
            this.config.enabled = false;
            return this;
        }

        public final Builder setBitEight() {
            // ORs 8 into the inherited maxDepth and keeps any bits already set; a value of 3
            // becomes 11.
            this.config.maxDepth |= 8;
            return this;
        }

        public final Builder setBitSixteen() {
            this.config.mode |= 0x10;
            return this;
        }

        public final Builder addClass(Class cls) {
            this.config.classes.add(cls);
            return this;
        }

        /**
         * Returns the builder's own instance rather than a copy, so calling build twice gives the
         * same object.
         */
        public final ClassFilter build() {
            return this.config;
        }

        // Dispatches a scripted builder call by its encoded name.
        @Override
        public final Object execute2(String funcName, List<Object> params, EventDispatcher3 dispatcher, Scope scope) {
            int action = -1;
            switch (funcName.hashCode()) {
            case -1347544616:
                if (funcName.equals(decode("").intern())) {
                    action = 2;
                }
                break;
            case -923635536:
                if (funcName.equals(decode("").intern())) {
                    action = 0;
                }
                break;
            case -216533736:
                if (funcName.equals(decode("").intern())) {
                    action = 1;
                }
                break;
            case 94094958:
                if (funcName.equals(decode("").intern())) {
                    action = 8;
                }
                break;
            case 108404047:
                if (funcName.equals(decode("").intern())) {
                    action = 7;
                }
                break;
            case 387034026:
                if (funcName.equals(decode("").intern())) {
                    action = 5;
                }
                break;
            case 391966482:
                if (funcName.equals(decode("").intern())) {
                    action = 3;
                }
                break;
            case 1067445448:
                if (funcName.equals(decode("").intern())) {
                    action = 6;
                }
                break;
            case 1423210564:
                if (funcName.equals(decode("").intern())) {
                    action = 4;
                }
                break;
            default:
                break;
            }

            switch (action) {
            case 0:
                Class arg0 = getArg(params, 0, Class.class);
                this.config.target = arg0;
                return this;
            case 1:
                int arg1 = getArg(params, 0, Integer.class).intValue();
                this.config.mode2 = arg1;
                return this;
            case 2:
                boolean arg2 = getArg(params, 0, Boolean.class).booleanValue();
                this.config.enabled = arg2;
                return this;
            case 3:
                int arg3 = getArg(params, 0, Integer.class).intValue();
                // ORing means this action can only add bits; clearing them takes the reset action.
                this.config.maxDepth |= arg3;
                return this;
            case 4:
                int arg4 = getArg(params, 0, Integer.class).intValue();
                this.config.mode |= arg4;
                return this;
            case 5:
                boolean arg5 = getArg(params, 0, Boolean.class).booleanValue();
                int arg6 = -1;
                // The second argument is optional; with a single parameter the limit is set to -1.
                if (params.size() > 1) {
                    arg6 = getArg(params, 1, Integer.class).intValue();
                }

                this.config.recursive = arg5;
                this.config.limit = arg6;
                return this;
            case 6:
                Class arg7 = getArg(params, 0, Class.class);
                this.config.classes.add(arg7);
                return this;
            case 7:
                // Runs ClassFilter's reset on the shared instance, emptying the class list and
                // restoring target, mode2 and enabled to their defaults.
                this.config.reset();
                return this;
            case 8:
                // Same as build: the shared instance, not a copy.
                return this.config;
            default:
                // Unlike ClassFilter.execute2, an unmatched name goes to no superclass and yields
                // null.
                return null;
            }
        }

        // The first char seeds the XOR applied to the remaining chars.
        private static String decode(String s) {
            long curKey = key;
            char[] encrypted = s.toCharArray();
            char prev = encrypted[0];
            char[] decoded = new char[encrypted.length - 1];

            for (int i = 1; i < encrypted.length; ++i) {
                // Each output char is the input char XORed with its position times the first char
                // and with the key. The first char is never emitted, so the result is one char
                // shorter than the input.
                decoded[i - 1] = (char) (int) (encrypted[i] ^ i * prev ^ curKey);
            }

            return new String(decoded);
        }
    }
}
