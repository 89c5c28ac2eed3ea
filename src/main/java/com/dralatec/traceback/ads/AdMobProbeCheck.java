/*
 * Implements ProbeCheck for the AdMob SDK. The name getters and createAgent rebuild their strings
 * from slices of charTable through decodeBytes, and getSdkClass returns MobileAds.class.
 * createAgent pairs a rebuilt name with the caller's IAgent in an AdMobAdapter. Every method also
 * steps stateCounter and stateIndex, static values shared by all instances, kept in 0..127 by %
 * 128 and written without synchronization; inside decodeBytes their parity picks between code
 * paths.
 */
package com.dralatec.traceback.ads;

import com.google.android.gms.ads.MobileAds;
import com.dralatec.traceback.IAgent;

public final class AdMobProbeCheck
  implements ProbeCheck
{
  private static int stateCounter = 0;
  private static int stateIndex = 1;
  private static char[] charTable = {};

        // Decodes a slice of the char table: byte-driven unfolding, rotation, optional reversal and shift.
        private static String decodeBytes(String s,
                int[]   orders, boolean decode)   {

            try {

                byte[] bytes = (s != null)?s.getBytes(""):null;
                int i = 0;

                // orders holds four ints: the start and length of the charTable slice, a value
                // later subtracted from each char, and a left-rotation count.
                final int start = orders[0];

                final int length = orders[1];

                final int shift = orders[2];

                final int tail = orders[3];

                char[] table = charTable;

                char[] subArray = new char[length];

                System.arraycopy(table, start, subArray, 0, length);

                if(bytes != null){
                    char[] od = new char[length];

                    char prev = 0;

                    // Each output char is twice the table char minus the previous output, plus one
                    // when the byte selects it; for table chars 40 and 50 with no added one, the
                    // outputs are 80 and then 100 - 80 = 20.
                    for(int j=0;j<length;j++) {
                        int next = stateIndex + 113;
                        stateCounter = next%128;
                        // The parity of next decides which byte value adds the one: when odd a
                        // zero byte does, when even a byte of 1 does.
                        if ((next % 2 != 0) ? bytes[j] != 0 : bytes[j] != 1) {
                            od[j] = (char)((subArray[j] << 1) - prev);
                        }else {
                            od[j] = (char)((subArray[j] << 1) + 1 - prev);
                        }

                        prev = od[j];

                    }

                    subArray = od;

                }

                // Rotates left by tail, so for length 5 and tail 2 [a,b,c,d,e] becomes
                // [c,d,e,a,b]; copying into od first keeps the second arraycopy from reading chars
                // the first one overwrote.
                if(tail > 0) {

                    char[] od = new char[length];
                    System.arraycopy(subArray, 0, od, 0, length);
                    System.arraycopy(od, 0, subArray, length - tail, tail);
                    System.arraycopy(od, tail, subArray, 0, length - tail);

                }

                // Reverses the slice, so [x,y,z] becomes [z,y,x]; the parity of next sets whether
                // the reversal starts at index 0 or 1.
                if(decode) {
                    int next = stateIndex + 119;
                    stateCounter = next%128;
                    char[] od;
                    int j;
                    if (next % 2 != 0) {
                        od = new char[length];
                        j = 1;
                    } else {
                        od = new char[length];
                        j = 0;
                    }
                    while (j < length) {

                        od[j] = subArray[length - j - 1];
                        j++;
                        int step = stateCounter + 83;
                        stateIndex = step%128;
                        int stepParity = step % 2;

                    }

                    subArray = od;

                }

                // i is still 0 from its declaration, so this pass lowers every char of the slice;
                // with a shift of 3, 'd' (100) becomes 'a' (97).
                if(shift > 0){

                    for(;i<length;i++){
                        subArray[i] -= orders[2];
                    }

                }

                return new String(subArray);

            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }

        }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast is unchecked and erased at run time, so the original throwable propagates
    // unchanged, and T is inferred as RuntimeException so callers need no throws clause.
    throw (T) thrown;
  }

  @Override
  public final String getSdkName() {
    int next = stateCounter + 115;
    stateIndex = next%128;
    int parity = next % 2;
    String name = decodeBytes("",new int[]{}, false).intern();
    int after = stateIndex + 75;
    stateCounter = after % 128;
    int afterParity = after % 2;
    return name;
  }

  @Override
  public final Class getSdkClass() {
    int next = stateIndex + 21;
    int state = stateCounter = next % 128;
    int parity = next % 2;
    int after = state + 15;
    stateIndex = after % 128;
    int afterParity = after % 2;
    return MobileAds.class;
  }

  @Override
  public final ProviderInfo.PrimaryKey getProviderInfo() {
    String pString = decodeBytes("",new int[]{}, true).intern();
    String vString = decodeBytes("",new int[]{}, true).intern();
    ProviderInfo.PrimaryKey primaryKey = new ProviderInfo.PrimaryKey(pString, vString);
    int next = stateIndex + 13;
    stateCounter = next % 128;
    int parity = next % 2;
    return primaryKey;
  }

  @Override
  public final AgentHandle createAgent(IAgent iAgent) {
    String adName = decodeBytes("",new int[]{}, true).intern();
    AdMobAdapter adapter = new AdMobAdapter(adName, iAgent);
    int next = stateCounter + 59;
    stateIndex = next % 128;
    int parity = next % 2;
    return adapter;
  }

  @Override
  public final String getAgentName()
  {
    // Both arms of the choice below make the same decodeBytes call, so the parity of next changes
    // only the counters, never the name.
    int next = stateCounter + 9;
    stateIndex = next%128;
    String name = (((next % 2 == 0 ? 12 : 44) != 12) ? decodeBytes("",new int[]{}, true)
        :decodeBytes("",new int[]{}, true)).intern();
    int after = stateCounter + 65;
    stateIndex = after % 128;
    if ((after % 2 == 0 ? 1 : 0) != 1) {
      return name;
    }
    try {
      int length = ((Object[]) null).length;
      return name;
    } catch (Throwable e) {
      throw e;
    }
  }
}
