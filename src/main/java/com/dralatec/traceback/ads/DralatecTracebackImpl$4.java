package com.dralatec.traceback.ads;

import com.dralatec.traceback.LocalEventManager;

final class DralatecTracebackImpl$4 implements DispatchTask {
    private static int guardState = 1;
    private static int guardIndex;
    private static char cipherChar;
    private static int cipherSalt = -146535231;
    private static long cipherLong;
    private DralatecTracebackImpl owner;


    DralatecTracebackImpl$4(DralatecTracebackImpl owner) {
        this.owner = owner;
    }

    @Override
    public final void dispatch() {
        int entryState = guardState + 57;
        guardIndex = entryState % 128;
        // the first branch is never taken at runtime
        if ((entryState % 2 != 0 ? 0 : 1) != 1) {
            boolean adsEnabled = DralatecTracebackImpl.access$5000(owner);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
            if (!adsEnabled) {
                return;
            }
        } else if (!DralatecTracebackImpl.access$5000(owner)) {
            return;
        }
        JsonFlagConfig flagConfig = Config.getInstance().getFlagConfig();
        DralatecTracebackImpl.access$5800(owner, new ActivityLifecycleEvent(flagConfig.getJsonObject()));
        LifecycleTracker.getInstance().addCallback(DralatecTracebackImpl.access$3500(this.owner));
        DralatecTracebackImpl.access$3500(this.owner).handleResume(LifecycleTracker.getInstance().getCurrentActivity());
        LocalEventManager.register(DralatecTracebackImpl.access$4900(owner), decryptString('\u7157', "", "", -1762480976, "\0\0\0\0").intern(), DralatecTracebackImpl.access$3500(this.owner));
        int exitState = guardState + 67;
        guardIndex = exitState % 128;
        int exitParity = exitState % 2;
    }

    // Decodes an obfuscated string with a rolling four-char key.
    private static String decryptString(char seed, String keyText, String cipherText, int offset, String stateText) {
        Object stateSource = stateText;
        Object dataSource = cipherText;
        Object keySource = keyText;
        if ((stateText != null ? 74 : 40) == 74) {
            int entryState = guardState + 59;
            guardIndex = entryState % 128;
            int entryParity = entryState % 2;
            stateSource = stateText.toCharArray();
        }
        char[] stateChars = (char[]) stateSource;
        char[] data = (char[]) ((cipherText != null ? 6 : 64) != 64 ? cipherText.toCharArray() : dataSource);
        char[] keyChars = (char[]) ((char[]) ((keyText != null ? 24 : 19) != 19 ? keyText.toCharArray() : keySource)).clone();
        char[] rollingState = (char[]) stateChars.clone();
        int index = 0;
        keyChars[0] = (char) (seed ^ keyChars[0]);
        rollingState[2] += (char) offset;
        int length = data.length;
        char[] result = new char[length];
        for (; index < length; index++) {
            int loopState = guardIndex + 29;
            guardState = loopState % 128;
            int loopParity = loopState % 2;
            StringUtil.mixKeys(keyChars, rollingState, index);
            result[index] = (char) (int) (data[index] ^ keyChars[(index + 3) % 4] ^ cipherLong ^ cipherSalt ^ cipherChar);
        }
        return new String(result);
    }
}
