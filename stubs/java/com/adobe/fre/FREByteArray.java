/* Stand-in for Adobe AIR's FREByteArray: an ActionScript ByteArray held by the AIR host. A new one is
 * empty; acquire and release lock nothing, as no ActionScript runs beside it here. */
package com.adobe.fre;

import java.nio.ByteBuffer;

public class FREByteArray extends FREObject {
    private final ByteBuffer bytes = ByteBuffer.allocate(0);

    private FREByteArray() {
        super("flash.utils::ByteArray", null);
    }

    public static FREByteArray newByteArray() {
        return new FREByteArray();
    }

    public void acquire() {
    }

    public void release() {
    }

    public ByteBuffer getBytes() {
        return bytes;
    }
}
