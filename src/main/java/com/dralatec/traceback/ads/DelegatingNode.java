/*
 * Lets one Expression stand as a Node. Evaluation resolves the delegate against the scope and
 * router, or yields a null Variant when there is none. toString appends a decoded suffix to the
 * delegate's text. Equality needs an exact class match and the same delegate.
 */
package com.dralatec.traceback.ads;

public class DelegatingNode extends Node {

    private static long stringKey = 1469141727380739406L;

    private Expression delegate;

    public DelegatingNode(Expression delegate) {
        this.delegate = delegate;
    }

    final Expression getDelegate() {
        return delegate;
    }

    @Override
    public Variant evaluate(Scope scope, AdEventRouter router) {
        if (delegate != null) {
            return delegate.resolve(scope, router);
        }

        return new Variant(null);
    }

    @Override
    public String toString() {
        if (delegate != null) {
            return new StringBuilder().append(delegate).append(decryptString("").intern()).toString();
        } else {
            return decryptString("").intern();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass is compared, a subclass instance never equals a DelegatingNode, even
        // when it holds the same delegate.
        if (o == null || getClass() != o.getClass()) return false;

        DelegatingNode that = (DelegatingNode) o;

        if (delegate != null) {
            return delegate.equals(that.delegate);
        }
        return that.delegate == null;
    }

    @Override
    public int hashCode() {
        return delegate != null ? delegate.hashCode() : 0;
    }

    // Decodes an obfuscated literal; the first char is the per-string key.
    private static String decryptString(String s) {
        char[] chars = s != null ? s.toCharArray() : null;
        char key = chars[0];
        char[] result = new char[chars.length - 1];
        for (int i = 1; i < chars.length; i++) {
            // The key is multiplied by the position, so each char gets a different mask. Only the
            // low 16 bits of stringKey survive the cast. A null s throws NullPointerException at
            // chars[0].
            result[i - 1] = (char) (chars[i] ^ i * key ^ stringKey);
        }
        return new String(result);
    }

}
