package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.List;

public class ReflectiveRule extends BaseResolver {
    private boolean enabled;
    private int flags;
    private Class targetClass;
    private List<Class> classes = new ArrayList<>();
    // Counters for the obfuscator's opaque predicates; they carry no program state.
    private static int sCursor = 0;
    private static int sPhase = 1;
    private static char sGridWidth = '\u0005';
    private static char[] sAlphabet = {};

    public ReflectiveRule() {
        super.reset();
        this.targetClass = null;
        this.flags = 0;
        this.enabled = true;
        this.classes.clear();
    }

    @Override // com.dralatec.traceback.ads.BaseResolver
    protected final void reset() {
        int i = sCursor + 91;
        sPhase = i % 128;
        int i2 = i % 2;
        super.reset();
        this.targetClass = null;
        this.flags = 0;
        this.enabled = true;
        this.classes.clear();
        sCursor = (sPhase + 77) % 128;
    }

    public final void configure(Class targetClass, int i, boolean z, int i2, int i3, boolean z2, int i4) {
        int i5 = sPhase + 93;
        sCursor = i5 % 128;
        int i6 = i5 % 2;
        super.reset();
        this.targetClass = null;
        this.flags = 0;
        this.enabled = true;
        this.classes.clear();
        super.setState(i2, i3, z2, i4);
        this.targetClass = targetClass;
        this.flags = i;
        this.enabled = z;
        sCursor = (sPhase + 107) % 128;
    }

    public final Class getTargetClass() {
        int i = sCursor + 67;
        sPhase = i % 128;
        int i2 = i % 2;
        Class cls = this.targetClass;
        sCursor = (sPhase + 67) % 128;
        return cls;
    }

    public final int getFlags() {
        int i = sCursor + 71;
        sPhase = i % 128;
        int i2 = i % 2;
        int i3 = this.flags;
        return i3;
    }

    public final boolean isEnabled() {
        int i = sPhase + 21;
        sCursor = i % 128;
        int i2 = i % 2;
        boolean z = this.enabled;
        sPhase = (sCursor + 81) % 128;
        return z;
    }

    public final List<Class> getClasses() {
        int i = sCursor + 63;
        sPhase = i % 128;
        int i2 = i % 2;
        List<Class> list = this.classes;
        sPhase = (sCursor + 69) % 128;
        return list;
    }

    @Override // com.dralatec.traceback.ads.BaseResolver
    public final Object resolve(String name, List<Object> args, CallContext ctx, Scope scope) {
        char c = 65535;
        switch (name.hashCode()) {
            case -1697766748:
                if (name.equals(decrypt("", 13, (byte) 42).intern())) {
                    c = 1;
                    int i = sPhase + 21;
                    sCursor = i % 128;
                    int i2 = i % 2;
                    break;
                }
                break;
            case -1694235413:
                if (name.equals(decrypt("", 24, (byte) 66).intern())) {
                    c = 3;
                    int i3 = sPhase;
                    int i4 = i3 + 103;
                    sCursor = i4 % 128;
                    int i5 = i4 % 2;
                    sCursor = (i3 + 103) % 128;
                    break;
                }
                break;
            case -514282226:
                if (name.equals(decrypt("", 13, (byte) 10).intern())) {
                    int i32 = sCursor + 29;
                    sPhase = i32 % 128;
                    if (i32 % 2 == 0) {
                        c = 3;
                        break;
                    }
                    c = 2;
                }
                break;
            case 206689723:
                if (name.equals(decrypt("", 9, (byte) 123).intern())) {
                    c = 0;
                    int i6 = sCursor + 107;
                    sPhase = i6 % 128;
                    int i7 = i6 % 2;
                    break;
                }
                break;
            case 463659024:
                if (name.equals(decrypt("", 16, (byte) 12).intern())) {
                    c = 4;
                    break;
                }
                break;
        }
        switch (c) {
            case 0:
                configure(getArgument(args, 0, Class.class), getArgument(args, 1, Integer.class).intValue(), getArgument(args, 2, Boolean.class).booleanValue(), getArgument(args, 3, Integer.class).intValue(), getArgument(args, 4, Integer.class).intValue(), getArgument(args, 5, Boolean.class).booleanValue(), getArgument(args, 6, Integer.class).intValue());
                return null;
            case 1:
                return this.targetClass;
            case 2:
                return this.flags;
            case 3:
                return isEnabled();
            case 4:
                return this.classes;
            default:
                return super.resolve(name, args, ctx, scope);
        }
    }

    // Decodes an obfuscated string pair by pair over the key grid.
    private static String decrypt(String s, int count, byte shift) {
        Object o = s;
        int i = sCursor + 125;
        sPhase = i % 128;
        if (s != null) {
            int i2 = sPhase + 29;
            sCursor = i2 % 128;
            o = s.toCharArray();
        }
        char[] source = (char[]) o;
        char[] alphabet = sAlphabet;
        char width = sGridWidth;
        char[] out = new char[count];
        if (count % 2 != 0) {
            int i2 = sCursor + 117;
            sPhase = i2 % 128;
            if (i2 % 2 == 0) {
                count++;
                out[count] = (char) (source[count] >>> shift);
            } else {
                count--;
                out[count] = (char) (source[count] - shift);
            }
        }
        if (count > 1) {
            int i2 = sPhase + 87;
            sCursor = i2 % 128;
            int i3 = i2 % 2;
            for (int i4 = 0; i4 < count; i4 += 2) {
                int i5 = sPhase + 85;
                int i6 = i5 % 128;
                sCursor = i6;
                int i7 = i5 % 2;
                char c1 = source[i4];
                int i8 = i4 + 1;
                char c2 = source[i8];
                if (c1 == c2) {
                    i6 += 71;
                    sPhase = i6 % 128;
                    int i9 = i6 % 2;
                    out[i4] = (char) (c1 - shift);
                    out[i8] = (char) (c2 - shift);
                } else {
                    int row1 = GridCipher.rowOf(c1, width);
                    int column1 = GridCipher.columnOf(c1, width);
                    int row2 = GridCipher.rowOf(c2, width);
                    int column2 = GridCipher.columnOf(c2, width);
                    if (column1 != column2) {
                        if (row1 == row2) {
                            int nextColumn1 = GridCipher.wrapNext(column1, width);
                            int nextColumn2 = GridCipher.wrapNext(column2, width);
                            int cell1 = GridCipher.cellAt(row1, nextColumn1, width);
                            int cell2 = GridCipher.cellAt(row2, nextColumn2, width);
                            out[i4] = alphabet[cell1];
                            out[i8] = alphabet[cell2];
                        } else {
                            int cell1 = GridCipher.cellAt(row1, column2, width);
                            int cell2 = GridCipher.cellAt(row2, column1, width);
                            out[i4] = alphabet[cell1];
                            out[i8] = alphabet[cell2];
                        }
                    } else {
                        int nextRow1 = GridCipher.wrapNext(row1, width);
                        int nextRow2 = GridCipher.wrapNext(row2, width);
                        int cell1 = GridCipher.cellAt(nextRow1, column1, width);
                        int cell2 = GridCipher.cellAt(nextRow2, column2, width);
                        out[i4] = alphabet[cell1];
                        out[i8] = alphabet[cell2];
                    }
                }
            }
        }
        String result = new String(out);
        int i2 = sPhase + 123;
        sCursor = i2 % 128;
        int i3 = i2 % 2;
        return result;
    }

    public static class Builder extends BaseResolver.Adapter2 implements Invocable {
        private static int sPhase = 1;
        private static int sCursor;
        private static char sKeyFourth = '\u01e4';
        private static char sKeyThird = '\u6c23';
        private static char sKeySecond = '\u71ad';
        private static char sKeyFirst = '\u64b6';
        private ReflectiveRule rule = new ReflectiveRule();

        public final Builder setTargetClass(Class targetClass) {
            int i = sCursor + 33;
            sPhase = i % 128;
            int i2 = i % 2;
            ReflectiveRule.assignTargetClass(this.rule, targetClass);
            int i3 = sCursor + 119;
            sPhase = i3 % 128;
            return this;
        }

        public final Builder disable() {
            int i = sPhase + 19;
            sCursor = i % 128;
            int i2 = i % 2;
            ReflectiveRule.assignEnabled(this.rule, false);
            int i3 = sCursor + 61;
            sPhase = i3 % 128;
            int i4 = i3 % 2;
            return this;
        }

        public final Builder setStatic() {
            int i = sCursor + 61;
            sPhase = i % 128;
            int i2 = i % 2;
            BaseResolver baseResolver = this.rule;
            baseResolver.position |= 8;
            int i3 = sPhase + 109;
            sCursor = i3 % 128;
            int i4 = i3 % 2;
            return this;
        }

        public final Builder setFinal() {
            int i = sPhase + 119;
            sCursor = i % 128;
            int i2 = i % 2;
            BaseResolver baseResolver = this.rule;
            baseResolver.length |= 16;
            int i3 = sPhase + 45;
            sCursor = i3 % 128;
            int i4 = i3 % 2;
            return this;
        }

        public final Builder addClass(Class targetClass) {
            int i = sCursor + 109;
            sPhase = i % 128;
            int i2 = i % 2;
            ReflectiveRule.classesOf(this.rule).add(targetClass);
            int i3 = sCursor + 35;
            sPhase = i3 % 128;
            int i4 = i3 % 2;
            return this;
        }

        public final ReflectiveRule build() {
            int i = sCursor + 45;
            sPhase = i % 128;
            int i2 = i % 2;
            ReflectiveRule reflectiveRule = this.rule;
            sCursor = (sPhase + 37) % 128;
            return reflectiveRule;
        }

        @Override
        public final Object invoke(String name, List<Object> args, CallContext ctx, Scope scope) {
            int i0 = sPhase + 97;
            sCursor = i0 % 128;
            int i1 = i0 % 2;
            int hashCode = name.hashCode();
            char c = 6;
            int i = -1;
            switch (hashCode) {
                case -1347544616:
                    if (name.equals(decode("").intern())) {
                        c = 2;
                        break;
                    }
                    c = 65535;
                    break;
                case -923635536:
                    if (name.equals(decode("").intern())) {
                        c = 0;
                        int i2 = sCursor + 33;
                        sPhase = i2 % 128;
                        int i3 = i2 % 2;
                        break;
                    }
                    c = 65535;
                    break;
                case -216533736:
                    if (name.equals(decode("").intern())) {
                        c = 1;
                        break;
                    }
                    c = 65535;
                    break;
                case 94094958:
                    if (name.equals(decode("").intern())) {
                        c = 8;
                        break;
                    }
                    c = 65535;
                    break;
                case 108404047:
                    if (name.equals(decode("").intern())) {
                        c = 7;
                        break;
                    }
                    c = 65535;
                    break;
                case 387034026:
                    if (name.equals(decode("").intern())) {
                        c = 5;
                        break;
                    }
                    c = 65535;
                    break;
                case 391966482:
                    if (name.equals(decode("").intern())) {
                        c = 3;
                        int i4 = sPhase + 59;
                        sCursor = i4 % 128;
                        int i5 = i4 % 2;
                        break;
                    }
                    c = 65535;
                    break;
                case 1067445448:
                    if (name.equals(decode("").intern())) {
                        break;
                    }
                    c = 65535;
                    break;
                case 1423210564:
                    if (name.equals(decode("").intern())) {
                        c = 4;
                        int i6 = sPhase + 109;
                        sCursor = i6 % 128;
                        int i7 = i6 % 2;
                        break;
                    }
                    c = 65535;
                    break;
                default:
                    c = 65535;
                    break;
            }
            switch (c) {
                case 0:
                    Class cls = getArgument(args, 0, Class.class);
                    ReflectiveRule.assignTargetClass(this.rule, cls);
                    return this;
                case 1:
                    int num = getArgument(args, 0, Integer.class).intValue();
                    ReflectiveRule.assignFlags(this.rule, num);
                    return this;
                case 2:
                    boolean bool = getArgument(args, 0, Boolean.class).booleanValue();
                    ReflectiveRule.assignEnabled(this.rule, bool);
                    int i8 = sPhase + 97;
                    sCursor = i8 % 128;
                    return this;
                case 3:
                    BaseResolver baseResolver = this.rule;
                    baseResolver.position = getArgument(args, 0, Integer.class).intValue() | baseResolver.position;
                    return this;
                case 4:
                    BaseResolver baseResolver2 = this.rule;
                    baseResolver2.length = getArgument(args, 0, Integer.class).intValue() | baseResolver2.length;
                    int i9 = sPhase + 65;
                    sCursor = i9 % 128;
                    return this;
                case 5:
                    boolean bool2 = getArgument(args, 0, Boolean.class).booleanValue();
                    int i10 = args.size() > 1 ? getArgument(args, 1, Integer.class).intValue() : i;
                    this.rule.active = bool2;
                    this.rule.offset = i10;
                    return this;
                case 6:
                    ReflectiveRule.classesOf(this.rule).add(getArgument(args, 0, Class.class));
                    return this;
                case 7:
                    this.rule.reset();
                    return this;
                case 8:
                    return this.rule;
                default:
                    return null;
            }
        }

        // Decodes an obfuscated string two chars at a time; the first decoded char holds the length.
        private static String decode(String s) {
            Object o = s;
            if (s != null) {
                int i = sPhase + 23;
                sCursor = i % 128;
                int i1 = i % 2;
                o = s.toCharArray();
            }
            char[] source = (char[]) o;
            char[] out = new char[source.length];
            char[] pair = new char[2];
            for (int i = 0; i < source.length; i += 2) {
                int i1 = sCursor + 95;
                sPhase = i1 % 128;
                int i2 = i1 % 2;
                pair[0] = source[i];
                int i3 = i + 1;
                pair[1] = source[i3];
                PairCipher.decode(pair, sKeyFirst, sKeySecond, sKeyThird, sKeyFourth);
                out[i] = pair[0];
                out[i3] = pair[1];
            }
            char length = out[0];
            return new String(out, 1, length);
        }
    }

    static Class assignTargetClass(ReflectiveRule reflectiveRule, Class cls) {
        int i = sCursor + 123;
        sPhase = i % 128;
        int i2 = i % 2;
        reflectiveRule.targetClass = cls;
        return cls;
    }

    static int assignFlags(ReflectiveRule reflectiveRule, int i) {
        int i2 = sCursor + 107;
        sPhase = i2 % 128;
        int i3 = i2 % 2;
        reflectiveRule.flags = i;
        return i;
    }

    static boolean assignEnabled(ReflectiveRule reflectiveRule, boolean z) {
        int i = sCursor;
        int i1 = i + 95;
        sPhase = i1 % 128;
        int i2 = i1 % 2;
        reflectiveRule.enabled = z;
        int i3 = i + 29;
        sPhase = i3 % 128;
        int i4 = i3 % 2;
        return z;
    }

    static List classesOf(ReflectiveRule reflectiveRule) {
        int i = sPhase + 85;
        sCursor = i % 128;
        int i2 = i % 2;
        List<Class> list = reflectiveRule.classes;
        int i3 = sCursor + 25;
        sPhase = i3 % 128;
        int i4 = i3 % 2;
        return list;
    }
}
