/*
 * Casts the first bridge argument to DTBAdSize and returns AmazonAdapter.bridgeCall4600's result
 * for it.
 */
package com.dralatec.traceback.ads;

import com.amazon.device.ads.DTBAdSize;

import java.util.List;

final class DtbBridgeFunction5 implements Bridge.Function {

   @Override
   public final Object handle(List<Object> args, CallContext context) {
      return AmazonAdapter.bridgeCall4600((DTBAdSize)args.get(0));
   }
}
