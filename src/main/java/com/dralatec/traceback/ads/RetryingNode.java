/*
 * Loops over a condition Expression and a body Node. While stage resolves truthy, next is
 * evaluated. The loop ends by breaking on a locked value or by returning an enabled one. A value
 * that is neither is dropped, and the condition is checked again. toString joins both fields
 * between literals decoded by decryptIntPairs.
 */
package com.dralatec.traceback.ads;

public final class RetryingNode extends Node {

    private static int[] cipherKey = {};

    private Expression stage;
    private Node next;

    public RetryingNode(Expression stage, Node next) {
        this.stage = stage;
        this.next = next;
    }

    @Override
    public final Variant evaluate(Scope scope, AdEventRouter router) {
        // stage and next are dereferenced without a null check, so evaluate needs both set, even
        // though equals and hashCode accept nulls.
        while (stage.resolve(scope, router).toBoolean()) {
            final Variant value = next.evaluate(scope, router);

            // The locked check comes first, so a value that is both locked and enabled ends the
            // loop with a null Variant rather than being returned.
            if (value.isLocked()) {
                break;
            }

            if (value.isEnabled()) {
                return value;
            }
        }

        return new Variant(null);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(decryptIntPairs(new int[]{}, 7).intern());
        sb.append(stage);
        sb.append(decryptIntPairs(new int[]{}, 2).intern());
        sb.append(next);
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() == obj.getClass()) {
            RetryingNode retryingNode = (RetryingNode) obj;
            Expression expression = this.stage;
            if (expression != null ? !expression.equals(retryingNode.stage) : retryingNode.stage != null) {
                return false;
            }
            Node node = this.next;
            Node node2 = retryingNode.next;
            if (node != null) {
                return node.equals(node2);
            }
            return node2 == null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Expression expression = this.stage;
        int hashCode = (expression != null ? expression.hashCode() : 0) * 31;
        Node node = this.next;
        int nextHash = node != null ? node.hashCode() : 0;
        // Example: a stage hash of 2 and a next hash of 5 give 2 * 31 + 5 = 67.
        return hashCode + nextHash;
    }

    // Decodes an obfuscated literal stored as pairs of ints, four chars per pair.
    private static String decryptIntPairs(int[] iArr, int length) {
        char[] block = new char[4];
        char[] result = new char[iArr.length << 1];
        int[] roundKeys = cipherKey.clone();
        for (int i = 0; i < iArr.length; i += 2) {
            block[0] = (char) (iArr[i] >> 16);
            block[1] = (char) iArr[i];
            block[2] = (char) (iArr[i + 1] >> 16);
            block[3] = (char) iArr[i + 1];
            BlockCipher.transform(block, roundKeys, false);
            // Each pair yields four chars, so the pair at i = 2 fills result[4] to result[7]. An
            // odd-length array throws ArrayIndexOutOfBoundsException at iArr[i + 1]. A length
            // above twice the array's size throws from the String constructor.
            int j = i << 1;
            result[j] = block[0];
            result[j + 1] = block[1];
            result[j + 2] = block[2];
            result[j + 3] = block[3];
        }
        return new String(result, 0, length);
    }
}
