/*
 * Casts the two bridge arguments to DTBAdResponse and DTBAdSize, in that order, and returns
 * AmazonAdapter.bridgeCall4500's result.
 */
package com.dralatec.traceback.ads;

import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;

import java.util.List;

final class DtbBridgeFunction4 implements Bridge.Function {

   @Override
   public final Object handle(List<Object> args, CallContext context) {
      return AmazonAdapter.bridgeCall4500((DTBAdResponse)args.get(0), (DTBAdSize)args.get(1));
   }
}
