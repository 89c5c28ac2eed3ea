package com.dralatec.traceback.ads;

public final class TextValue extends Expression {
    
    private String text;

    public TextValue(String text, Counter marker) {
        super(marker);
        this.text = StringInterner.intern(text);
    }

    @Override
    public final Variant evaluate(Scope scope, AdEventRouter context) {
        return new Variant(context.getClassResolver().lookup(
                BatteryState.removeSuffix(this.text, decode("\u0013\u0013\u0001\f\u0003\uffce", true, 6, 240, 6).intern())
        ));
    }

    @Override
    public final String toString() {
        return this.text;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || this.getClass() != o.getClass()) return false;
        TextValue that = (TextValue) o;

        if (this.text != null ? !this.text.equals(that.text) : that.text != null) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.text != null ? this.text.hashCode() : 0;
    }

    private static String decode(String sequence, boolean reverse, int offset, int shift, int length) {
        char[] ar0 = (char[]) (null == sequence ? sequence : sequence.toCharArray());
        char[] ar1 = new char[length];
        for (int i = 0; i < length; ++i) {
            ar1[i] = (char) (ar0[i] + shift);
            ar1[i] = (char) (ar1[i] - decodeOffset);
        }
        if (offset > 0) {
            char[] r = new char[length];
            System.arraycopy(ar1, 0, r, 0, length);
            System.arraycopy(r, 0, ar1, length - offset, offset);
            System.arraycopy(r, offset, ar1, 0, length - offset);
        }
        if (reverse) {
            char[] r = new char[length];
            for (int i = 0; i < length; ++i) {
                r[i] = ar1[length - i - 1];
            }
            ar1 = r;
        }
        return new String(ar1);
    }

    private static int decodeOffset = 144;
}
