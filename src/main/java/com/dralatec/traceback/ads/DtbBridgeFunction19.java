/*
 * Casts the first bridge argument to DTBAdResponse and returns AmazonAdapter.bridgeCall3800's
 * result for it.
 */
package com.dralatec.traceback.ads;

import com.amazon.device.ads.DTBAdResponse;

import java.util.List;

final class DtbBridgeFunction19 implements Bridge.Function {

   @Override
   public final Object handle(List<Object> args, CallContext context) {
      return AmazonAdapter.bridgeCall3800((DTBAdResponse)args.get(0));
   }
}
