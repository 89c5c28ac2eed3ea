/*
 * Bridge function that ignores its arguments and returns AmazonAdapter.bridgeCall3600's result.
 */
package com.dralatec.traceback.ads;

import java.util.List;

final class DtbBridgeFunction1 implements Bridge.Function {

   @Override
   public final Object handle(List<Object> args, CallContext context) {
      return AmazonAdapter.bridgeCall3600();
   }
}
