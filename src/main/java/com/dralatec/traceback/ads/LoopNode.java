package com.dralatec.traceback.ads;

import java.io.UnsupportedEncodingException;

public final class LoopNode extends Node
{
    private Node body;
    private Expression step;
    private Expression condition;
    private Expression init;
    // Obfuscation state counters; their parity selects the code path taken.
    private static int offset = 1;
    private static int index;
    // Encoded string table used by decode.
    private static char[] table = {};
    
    public LoopNode(final Expression init, final Expression condition, final Expression step, final Node body) {
        this.init = init;
        this.condition = condition;
        this.step = step;
        this.body = body;
    }
    
    @Override
    public final Variant evaluate(final Scope actionScope, final AdEventRouter adListenerRouter) {
        int state = (LoopNode.offset + 69) % 128;
        LoopNode.index = state;
        final Expression init = this.init;
        if (init != null) {
            state += 29;
            LoopNode.offset = state % 128;
            final boolean trap = state % 2 == 0;
            init.resolve(actionScope, adListenerRouter);
            if (trap) {
                final int length = ((Object[])null).length;
            }
        }
        else {
            new Variant(null);
        }
        while (this.condition.resolve(actionScope, adListenerRouter).toBoolean()) {
            final Variant execute = this.body.evaluate(actionScope, adListenerRouter);
            if (execute.isLocked()) {
                break;
            }
            if (execute.isEnabled()) {
                return execute;
            }
            final Expression step = this.step;
            if (step != null) {
                step.resolve(actionScope, adListenerRouter);
                continue;
            }
            new Variant(null);
            LoopNode.offset = (LoopNode.index + 97) % 128;
        }
        final Variant empty = new Variant(null);
        LoopNode.index = (LoopNode.offset + 73) % 128;
        return empty;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder(decode("", new int[0], true).intern());
        if (this.init != null) {
            sb.append(this.init);
        }
        sb.append(decode("\u0001\u0001", new int[0], false).intern()).append(this.condition).append(decode("\u0001\u0001", new int[0], false).intern());
        if (this.step != null) {
            LoopNode.index = (LoopNode.offset + 41) % 128;
            sb.append(this.step);
            LoopNode.index = (LoopNode.offset + 107) % 128;
        }
        return sb.append(decode(null, new int[0], true).intern()).append(this.body).toString();
    }
    
    @Override
    public final boolean equals(final Object o) {
        int state = (LoopNode.offset + 85) % 128;
        LoopNode.index = state;
        if (this == o) {
            state += 51;
            LoopNode.offset = state % 128;
            return true;
        }
        if (o != null && this.getClass() == o.getClass()) {
            final LoopNode loopNode = (LoopNode)o;
            final Expression init = this.init;
            if (init != null) {
                final int check = LoopNode.index + 87;
                LoopNode.offset = check % 128;
                if (check % 2 == 0) {
                    init.equals(loopNode.init);
                    final int trap = 80 / 0;
                }
                if (!init.equals(loopNode.init)) {
                    return false;
                }
            }
            else if (loopNode.init != null) {
                return false;
            }
            if ((this.condition != null) ? this.condition.equals(loopNode.condition) : (loopNode.condition == null)) {
                if ((this.step != null) ? this.step.equals(loopNode.step) : (loopNode.step == null)) {
                    final Node body = this.body;
                    final Node otherBody = loopNode.body;
                    if (body == null) {
                        if (otherBody == null) {
                            LoopNode.offset = (LoopNode.index + 59) % 128;
                            return true;
                        }
                        LoopNode.index = (LoopNode.offset + 37) % 128;
                        return false;
                    }
                    return body.equals(otherBody);
                }
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        int initHash;
        if (this.init != null) {
            initHash = this.init.hashCode();
            LoopNode.index = (LoopNode.offset + 113) % 128;
        }
        else {
            initHash = 0;
        }
        int conditionHash;
        if (this.condition != null) {
            LoopNode.offset = (LoopNode.index + 11) % 128;
            conditionHash = this.condition.hashCode();
        }
        else {
            conditionHash = 0;
        }
        final int n = ((initHash * 31 + conditionHash) * 31 + ((this.step != null) ? this.step.hashCode() : 0)) * 31;
        int bodyHash = 0;
        if (this.body != null) {
            final int check = LoopNode.index + 95;
            LoopNode.offset = check % 128;
            bodyHash = this.body.hashCode();
            if (check % 2 == 0) {
                final int trap = ((Object[])null).length;
            }
        }
        return n + bodyHash;
    }
    
    private static String decode(final String s, final int[] array, final boolean b) {
        byte[] bytes = null;
        final int check = LoopNode.index + 85;
        LoopNode.offset = check % 128;
        if (check % 2 == 0) {
            ((LoopNode)null).superHashCode();
        }
        if (s != null) {
            try {
                bytes = s.getBytes("ISO-8859-1");
            }
            catch (final UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        final int n = array[0];
        final int n2 = array[1];
        final int n3 = array[2];
        final int n4 = array[3];
        char[] array4 = new char[n2];
        System.arraycopy(LoopNode.table, n, array4, 0, n2);
        if (bytes != null) {
            final char[] array5 = new char[n2];
            char previous = '\0';
            for (int i = 0; i < n2; ++i) {
                if (bytes[i] != 1) {
                    array5[i] = (char)((array4[i] << 1) - previous);
                }
                else {
                    array5[i] = (char)((array4[i] << 1) + 1 - previous);
                }
                previous = array5[i];
            }
            array4 = array5;
        }
        if (n4 > 0) {
            final int rotateCheck = LoopNode.offset + 51;
            LoopNode.index = rotateCheck % 128;
            final char[] array7 = new char[n2];
            if (rotateCheck % 2 != 0) {
                System.arraycopy(array4, 1, array7, 0, n2);
                System.arraycopy(array7, 1, array4, n2 - n4, n4);
                System.arraycopy(array7, n4, array4, 1, n2 * n4);
            }
            else {
                System.arraycopy(array4, 0, array7, 0, n2);
                System.arraycopy(array7, 0, array4, n2 - n4, n4);
                System.arraycopy(array7, n4, array4, 0, n2 - n4);
            }
        }
        if (b) {
            final char[] array8 = new char[n2];
            for (int j = 0; j < n2; ++j) {
                array8[j] = array4[n2 - j - 1];
            }
            array4 = array8;
        }
        if (n3 > 0) {
            for (int k = 0; k < n2; ++k) {
                array4[k] -= array[2];
            }
        }
        final String result = new String(array4);
        final int exitCheck = LoopNode.offset + 99;
        LoopNode.index = exitCheck % 128;
        if (exitCheck % 2 != 0) {
            final int trap = ((Object[])null).length;
        }
        return result;
    }
    
    private int superHashCode() {
        return super.hashCode();
    }
}
