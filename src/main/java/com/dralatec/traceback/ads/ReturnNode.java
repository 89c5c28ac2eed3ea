/*
 * Evaluates its delegate as DelegatingNode does, then sets the enabled flag on the result.
 * WhileNode reads that flag as a signal to stop and hand the result up unchanged.
 */
package com.dralatec.traceback.ads;

/**
 * Delegating node that flags the delegate's result.
 */
public final class ReturnNode extends DelegatingNode {
    private static char firstKey = '\u3932';
    private static char secondKey = '\uf920';
    private static char thirdKey = '\u58fb';
    private static char fourthKey = '\ua5ef';

    public ReturnNode(Expression delegate) {
        super(delegate);
    }

    @Override
    public Variant evaluate(Scope scope, AdEventRouter router) {
        Variant result = super.evaluate(scope, router);
        // The flag is set on the same Variant that is returned, so whoever receives it sees the
        // change.
        result.setEnabled(true);
        return result;
    }

    @Override
    public String toString() {
        // Without a delegate, the text is a separate decoded string rather than a prefix plus the
        // delegate's text.
        if (getDelegate() != null) {
            return decode("\ubabe\uf8b5\u7931\u96aa\uf9bd\u63bb\u5e63\u3505").intern() + super.toString();
        } else {
            return decode("\ubabe\uf8b5\u7931\u96aa\uf9bd\u63bb\u1706\u7092").intern();
        }
    }

    // Decodes an obfuscated string literal; the first decoded char holds the length.
    private static String decode(String str) {
        final char[] src = str == null ? null : str.toCharArray();
        final char[] dst = new char[src.length];
        final char[] tmp = new char[2];

        for (int i = 0; i < src.length; i += 2) {
            tmp[0] = src[i];
            tmp[1] = src[i + 1];
            CharCipher2.mix(tmp, firstKey, secondKey, thirdKey, fourthKey);
            dst[i] = tmp[0];
            dst[i + 1] = tmp[1];
        }

        return new String(dst, 1, dst[0]);
    }
}
