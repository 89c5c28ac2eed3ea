/*
 * Collects report settings and a handler filter, then combines them to make a ReportConfig.
 * ContextBuilder receives named commands through execute2. Most commands set a value on the
 * ReportConfig.Builder or add a class condition to a HandlerFilter.Builder, then return the
 * builder so calls chain. One finishing command builds the filter into the TraceContext and
 * returns it. Only after that command does getHandler return a filter, and decode passes a
 * FieldFilter with the stored keys and index to the engine's build.
 */
package com.dralatec.traceback.ads;

import java.util.List;

public class TraceContext {
    /**
     * Only ContextBuilder sets this. A TraceContext made with the public constructor leaves it
     * null, so decode needs a context that came from ContextBuilder.
     */
    private ReportConfig.Builder engine;
    private HandlerFilter handler;
    private List<String> keys;
    /**
     * keys and index pass unchanged to every build call.
     */
    private int index;
    
    public TraceContext() {}
    
    /**
     * Each call builds from the engine's current settings, so commands run after the finishing one
     * still affect later results.
     */
    public final ReportConfig decode(final FieldFilter filter) {
        return this.engine.build(filter, this.keys, this.index);
    }
    
    public final HandlerFilter getHandler() {
        return this.handler;
    }
    
    /**
     * Turns string commands into settings on one TraceContext. Each instance owns its own context
     * and filter builder. The counters and cipher data are static and shared by every instance.
     */
    public static final class ContextBuilder extends BaseAction implements ActionExecutor
    {
        private static int KeyMix1 = 1;
        private static int KeyMix2;
        private static char[] cipherChars = {};
        /**
         * Multiplied by the char position and XORed into each decoded char. Only the low 16 bits
         * of the combined value survive the cast to char.
         */
        private static long cipherKey = -8037579652363604353L;
        private TraceContext context;
        private HandlerFilter.Builder builder;
        
        /**
         * The keys list is stored by reference, so later changes to it appear in every
         * ReportConfig built from this context.
         */
        public ContextBuilder(final List<String> keys, final int index) {
            this.context = new TraceContext();
            this.context.engine = new ReportConfig.Builder();
            this.context.keys = keys;
            this.context.index = index;
            this.builder = new HandlerFilter.Builder();
        }
        
        @Override
        public final Object execute2(final String s, final List<Object> list, final EventDispatcher3 eventDispatcher3, final Scope actionScope) {
            // Maps the encoded command name to an action index; the counter updates are part of the obfuscation.
            int action;
            // The hash selects a case and equals confirms the name, because different strings can
            // share a hash. An unknown name, or a hash match with a different name, gives action
            // -1, and the call returns null.
            switch (s.hashCode()) {
                case -1930334554: {
                    if (!s.equals(decodeString('\u8d38', 153, 15).intern())) {
                        action = -1;
                        break;
                    }
                    // This counter update does not affect the action chosen here.
                    final int keyMix = ContextBuilder.KeyMix2 + 27;
                    ContextBuilder.KeyMix1 = keyMix % 128;
                    action = 7;
                    break;
                }
                case -1826216039: {
                    if (s.equals(decodeString('\0', 249, 10).intern())) {
                        action = 12;
                        break;
                    }
                    action = -1;
                    break;
                }
                case -994397843: {
                    if (!s.equals(decodeString('\0', 135, 18).intern())) {
                        action = -1;
                        break;
                    }
                    final int keyMix = ContextBuilder.KeyMix2 + 117;
                    ContextBuilder.KeyMix1 = keyMix % 128;
                    action = 6;
                    break;
                }
                case -941967812: {
                    if (s.equals(decodeString('\0', 66, 18).intern())) {
                        action = 3;
                        break;
                    }
                    action = -1;
                    break;
                }
                case -770599694: {
                    if (s.equals(decodeString('\0', 0, 19).intern())) {
                        action = 0;
                        break;
                    }
                    action = -1;
                    break;
                }
                case -235079533: {
                    if (s.equals(decodeString('\0', 215, 18).intern())) {
                        action = 10;
                        break;
                    }
                    action = -1;
                    break;
                }
                case -213689933: {
                    if (s.equals(decodeString('\0', 112, 23).intern())) {
                        action = 5;
                        break;
                    }
                    action = -1;
                    break;
                }
                case 94094958: {
                    if (s.equals(decodeString('\0', 286, 5).intern())) {
                        final int keyMix = ContextBuilder.KeyMix2 + 89;
                        ContextBuilder.KeyMix1 = keyMix % 128;
                        action = 15;
                        break;
                    }
                    action = -1;
                    break;
                }
                case 841006591: {
                    if (s.equals(decodeString('\u81ce', 168, 25).intern())) {
                        final int keyMix = ContextBuilder.KeyMix2 + 93;
                        ContextBuilder.KeyMix1 = keyMix % 128;
                        final boolean b = keyMix % 2 != 0;
                        action = 8;
                        break;
                    }
                    action = -1;
                    break;
                }
                case 902024524: {
                    if (s.equals(decodeString('\u779c', 259, 10).intern())) {
                        // KeyMix1 starts at 1, and every update sets it to an even KeyMix2 plus an
                        // odd number, so it stays odd. KeyMix2, set by decodeString from KeyMix1,
                        // stays even, so keyMix here is odd. The command therefore maps to 13
                        // (instanceOf); for example, KeyMix2 80 gives keyMix 201.
                        final int keyMix = ContextBuilder.KeyMix2 + 121;
                        ContextBuilder.KeyMix1 = keyMix % 128;
                        action = keyMix % 2 == 0 ? 11 : 13;
                        break;
                    }
                    action = -1;
                    break;
                }
                case 923334616: {
                    if (s.equals(decodeString('\u2ddf', 269, 17).intern())) {
                        action = 14;
                        break;
                    }
                    action = -1;
                    break;
                }
                case 1080975014: {
                    if (s.equals(decodeString('\0', 193, 22).intern())) {
                        action = 9;
                        break;
                    }
                    action = -1;
                    break;
                }
                case 1083215325: {
                    if (!s.equals(decodeString('\0', 233, 16).intern())) {
                        action = -1;
                        break;
                    }
                    // This name is the only route to action 11 (assignableTo), since the other
                    // case yields 13.
                    action = 11;
                    break;
                }
                case 1202614773: {
                    if (s.equals(decodeString('\u2042', 45, 21).intern())) {
                        action = 2;
                        break;
                    }
                    action = -1;
                    break;
                }
                case 1689765750: {
                    if (s.equals(decodeString('\u543a', 84, 28).intern())) {
                        action = 4;
                        break;
                    }
                    action = -1;
                    break;
                }
                case 1766229249: {
                    if (s.equals(decodeString('\u9c10', 19, 26).intern())) {
                        action = 1;
                        break;
                    }
                    action = -1;
                    break;
                }
                default: {
                    action = -1;
                    break;
                }
            }
            // Actions 0 to 10 each read one argument at index 0 and set it on the engine. Actions
            // 11 to 13 add a class test to the filter builder. Each of these returns this builder
            // for chaining.
            switch (action) {
                case 0: {
                    final TraceContext context = this.context;
                    context.engine.setMinLevel(this.getArg(list, 0, Integer.class));
                    return this;
                }
                case 1: {
                    final TraceContext context2 = this.context;
                    context2.engine.setLevelCap(this.getArg(list, 0, Integer.class));
                    return this;
                }
                case 2: {
                    final TraceContext context3 = this.context;
                    context3.engine.setLevelCapFlag(this.getArg(list, 0, Boolean.class));
                    return this;
                }
                case 3: {
                    final TraceContext context4 = this.context;
                    context4.engine.setScore(this.getArg(list, 0, Integer.class));
                    return this;
                }
                case 4: {
                    final TraceContext context5 = this.context;
                    context5.engine.setCeiling(this.getArg(list, 0, Integer.class));
                    return this;
                }
                case 5: {
                    final TraceContext context6 = this.context;
                    context6.engine.setCeilingFlag(this.getArg(list, 0, Boolean.class));
                    return this;
                }
                case 6: {
                    final TraceContext context7 = this.context;
                    context7.engine.setTimeout(this.getArg(list, 0, Integer.class));
                    return this;
                }
                case 7: {
                    final TraceContext context8 = this.context;
                    context8.engine.setTimeoutFlag(this.getArg(list, 0, Boolean.class));
                    return this;
                }
                case 8: {
                    final TraceContext context9 = this.context;
                    context9.engine.setDelay(this.getArg(list, 0, Integer.class));
                    return this;
                }
                case 9: {
                    final TraceContext context10 = this.context;
                    context10.engine.setDelayFlag(this.getArg(list, 0, Boolean.class));
                    return this;
                }
                case 10: {
                    final TraceContext context11 = this.context;
                    context11.engine.setLoggable(this.getArg(list, 0, Boolean.class));
                    return this;
                }
                case 11: {
                    this.builder.assignableTo(this.getArg(list, 0, Class.class));
                    return this;
                }
                case 12: {
                    this.builder.exactType(this.getArg(list, 0, Class.class));
                    return this;
                }
                case 13: {
                    this.builder.instanceOf(this.getArg(list, 0, Class.class));
                    return this;
                }
                case 14: {
                    final String s2 = this.getArg(list, 0, String.class);
                    this.builder.setHandlerName(s2);
                    // The same name goes to both the filter and the report settings, keeping the
                    // two in step.
                    this.context.engine.setPayload(s2);
                    return this;
                }
                case 15: {
                    // Each call builds a fresh filter and replaces the previous one. This is the
                    // only action that returns the TraceContext instead of the builder.
                    this.context.handler = this.builder.build();
                    return this.context;
                }
                default: {
                    return null;
                }
            }
        }
        
        /**
         * Produces length chars starting at offset in cipherChars. Each char is XORed with its
         * position times cipherKey and with mask. offset plus length must stay within cipherChars.
         */
        private static java.lang.String decodeString(final char mask, final int offset, final int length) {
            final int n2 = ContextBuilder.KeyMix1 + 103;
            ContextBuilder.KeyMix2 = n2 % 128;
            char[] charArray;
            int i;
            // KeyMix1 is always odd, so n2 is even and the loop starts at 0. At position 0 the key
            // term is zero, leaving cipherChars[offset] ^ mask.
            if (n2 % 2 != 0) {
                charArray = new char[length];
                i = 1;
            }
            else {
                charArray = new char[length];
                i = 0;
            }
            for (; i < length; i++) {
                charArray[i] = (char) (int) (ContextBuilder.cipherChars[offset + i] ^ i * ContextBuilder.cipherKey ^ mask);
            }
            final String s = new String(charArray);
            // Leaves KeyMix2 at (KeyMix1 + 79) mod 128, which execute2 reads right after this
            // call.
            final int n5 = ContextBuilder.KeyMix1 + 79;
            ContextBuilder.KeyMix2 = n5 % 128;
            final boolean b = n5 % 2 != 0;
            return s;
        }
    }
}
