/*
 * Reads a configuration string through the agent and derives a provider name from it.
 * getConfigValue asks the agent for the first string stored for the configuration class under a
 * decoded key. getProviderName splits that result on a decoded delimiter and keeps the second
 * field. Both methods also advance two shared static counters whose values never reach the
 * returned strings.
 */
package com.dralatec.traceback.ads;
import com.mintegral.msdk.out.MTGConfiguration;
import com.dralatec.traceback.IAgent;

import java.nio.ByteBuffer;

public abstract class AdClassResolver extends AdNetworkAdapter {

    public static class EventReporter extends AdClassResolver {
        /**
         * Both methods write this as a remainder of 128, so after each write it stays in 0..127.
         */
        static int sBranchSeed;
        static int sBranchCounter = 1;
        private static char[] sCipherChars;
        private static long sCipherKey;

        // loads the packed character table and key used for string decoding
        static {
            try {
                char[] cs = new char[3188];
                ByteBuffer.wrap(""
                        .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 3188);
                sCipherChars = cs;
                sCipherKey = -2534212809914066987L;
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        public EventReporter(String name, IAgent agent) {
            super(name, agent);
        }

        // returns the second delimited field of the configured value, or null when none is set
        @Override
        public final String getProviderName() {
            int stepBefore = sBranchSeed + 65;
            // Starting from sBranchSeed 0, stepBefore is 65 and sBranchCounter becomes 65.
            sBranchCounter = stepBefore % 128;
            int parityBefore = stepBefore % 2;
            String name = getConfigValue();
            if ((name != null ? 1 : 0) != 0) {
                // split treats the decoded delimiter as a regular expression, and a value with no
                // match gives a one-element array, so index 1 throws
                // ArrayIndexOutOfBoundsException.
                return name.split(decryptString(0, '\ua40a', 1).intern())[1];
            }
            int stepAfter = sBranchCounter + 57;
            sBranchSeed = stepAfter % 128;
            if ((stepAfter % 2 != 0 ? 76 : 24) != 24) {
                try {
                    int length = ((Object[]) null).length;
                    return null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return null;
        }

        @Override
        public final String getConfigValue() {
            int stepBefore = sBranchCounter + 105;
            sBranchSeed = stepBefore % 128;
            int parityBefore = stepBefore % 2;
            // A null result from the agent is returned unchanged, which getProviderName turns into
            // its null return.
            String firstString = getAgent().getFirstString(MTGConfiguration.class, decryptString(1, '\ua00a', 18).intern());
            int stepAfter = sBranchCounter + 111;
            sBranchSeed = stepAfter % 128;
            int parityAfter = stepAfter % 2;
            return firstString;
        }
    }
}
