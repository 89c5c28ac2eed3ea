/*
 * Defers a JSON POST: get() sends the stored payload with the stored key through
 * HttpClient.postJson and returns that response.
 */
package com.dralatec.traceback.ads;

import org.json.JSONObject;

final class PayloadSupplier
  implements TracebackReporter.ResultSupplier
{
  private JSONObject payload;
  private String key;

  PayloadSupplier(JSONObject result, String key)
  {
    this.payload = result;
    this.key = key;
  }

  @Override
  public final HttpResponse get()
  {
    return HttpClient.postJson(this.payload, this.key);
  }
}
