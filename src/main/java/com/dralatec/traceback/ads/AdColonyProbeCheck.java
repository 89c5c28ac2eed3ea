/*
 * Describes the AdColony integration to AdManager. getSdkClass returns AdColony.class,
 * getProviderInfo gives the key that AdManager passes to ContentLoader.load to fetch the network's
 * script, and createAgent wraps the given IAgent in an AdColonyAdapter. Every method also steps
 * the static counters n1 and n2 modulo 128. The names and keys come from decodeString with the
 * class's key.
 */
package com.dralatec.traceback.ads;

import com.adcolony.sdk.AdColony;
import com.dralatec.traceback.IAgent;

public final class AdColonyProbeCheck
implements ProbeCheck
{
private static int n1 = 1;
private static int n2;

private static long key = 6818305562764087279L;

  @Override
  public final String getSdkName() {
    int next = n2 + 33;
    n1 = next % 128;
    String localVar1;
    if ((next % 2 == 0 ? 11 : 61) != 61) {
      localVar1 = decodeString("").intern();
      try {
        int trap = 39 / 0;
      } catch (Throwable e) {
        throw e;
      }
    } else {
      localVar1 = decodeString("").intern();
    }
    int after = n1 + 23;
    n2 = after % 128;
    int parity = after % 2;
    return localVar1;
  }

  @Override
  public final Class getSdkClass() {
    int state = n2;
    int next = state + 47;
    n1 = next % 128;
    int parity = next % 2;
    // Referencing AdColony.class here means this check can only load with the AdColony SDK on the
    // classpath.
    Class<AdColony> sdkClass = AdColony.class;
    int after = state + 49;
    n1 = after % 128;
    int afterParity = after % 2;
    return sdkClass;
  }

  @Override
  public final ProviderInfo.PrimaryKey getProviderInfo() {
    // Both parts of the key come from decodeString. AdManager.createAgents hands this key to the
    // loader together with the callback for a fresh script.
    ProviderInfo.PrimaryKey primaryKey = new ProviderInfo.PrimaryKey(decodeString("").intern(), decodeString("").intern());
    int next = n2 + 17;
    n1 = next % 128;
    int parity = next % 2;
    return primaryKey;
  }

  @Override
  public final AgentHandle createAgent(IAgent iAgent) {
    // Returns a new adapter on each call. AdManager.createAgents calls this once per check every
    // time it loads the network.
    AdColonyAdapter adapter = new AdColonyAdapter(decodeString("").intern(), iAgent);
    int next = n1 + 65;
    n2 = next % 128;
    int parity = next % 2;
    return adapter;
  }

  @Override
  public final String getAgentName() {
    int localVar1 = n1 + 97;
    n2 = localVar1 % 128;
    String localVar2;
    if ((localVar1 % 2 != 0 ? 1 : 0) != 0) {
      localVar2 = decodeString("").intern();
      try {
        int length = ((Object[]) null).length;
      } catch (Throwable e) {
        throw e;
      }
    } else {
      localVar2 = decodeString("").intern();
    }
    return localVar2;
  }

  // Decodes with the key, then removes the 4-char header mask.
  private static String decodeString(String s)
  {
            char[] ch = null;
            if ((s != null ? 3 : 64) != 64) {
              int next = n2 + 75;
              n1 = next % 128;
              int parity = next % 2;
              ch = s.toCharArray();
            }
            ch = StringDecoder.decode(key, ch);

            // From index 4 on, each char is xored with mask char i % 4 and with (i - 4) times the
            // key.
            int i = 4;
            while ((i < ch.length ? 1 : 0) != 0) {
                    ch[i] = (char)(ch[i]^ch[i%4]^(i-4)*key);
                    i++;
                    int step = n2 + 105;
                    n1 = step % 128;
                    int stepParity = step % 2;
            }

            // Copies from index 4 on, so the result is four chars shorter than the decoded array.
            String s1 = new String(ch,4,ch.length-4);

            return s1;
  }
}
