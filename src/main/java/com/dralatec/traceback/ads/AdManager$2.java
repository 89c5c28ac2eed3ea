package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;
import com.dralatec.traceback.DralatecSdkInitError;

import org.json.JSONException;
import org.json.JSONObject;

final class AdManager$2 extends SafeRunnable {
    private static int index = 1;
    private static int offset = 0;
    private static char[] decodeTable = {};
    private static long decodeKey = -1257333115429051264L;
    final AdManager manager;
    final WebViewConnector connector;
    private ProbeCheck listener;
    private String adId;
    private boolean forceRefresh;
    private String adType;
    private AgentHandle request;

    AdManager$2(AdManager adManager, WebViewConnector webView, ProbeCheck ac, String id, boolean refresh, String adType, AgentHandle handle) {
        this.manager = adManager;
        this.connector = webView;
        this.listener = ac;
        this.adId = id;
        this.forceRefresh = refresh;
        this.adType = adType;
        this.request = handle;
    }

    @Override
    public final void safeRun() {
        int entryStep = offset + 87;
        index = entryStep % 128;
        int entryParity = entryStep % 2;
        if ((this.connector != null ? (char) 29 : 'J') == 29) {
            int checkStep = index + 29;
            offset = checkStep % 128;
            if (checkStep % 2 != 0) {
                boolean contains = AdManager.access$3500(this.manager).contains(this.listener);
                try {
                    int trap = 63 / 0;
                } catch (Throwable th) {
                    throw th;
                }
                if (contains) {
                    return;
                }
            } else if (AdManager.access$3500(this.manager).contains(this.listener)) {
                return;
            }
            AdEventLogger$1 adPerformanceLogger = new AdEventLogger$1(AdManager.access$4400(this.manager), this.adId, this.connector, this.forceRefresh);
            HandlerUtils.runOnMainThread(adPerformanceLogger);
            if (AdManager.access$4700(this.connector)) {
                TraceLog.logInfo(decodeString(16, '\u1fa3', 0).intern(), new StringBuilder().append(decodeString(13, '\0', 16).intern()).append(this.adType).append(decodeString(18, '\0', 29).intern()).append(this.forceRefresh ? decodeString(8, (char) 64267, 47).intern() : decodeString(9, (char) 61038, 55).intern()).toString());
                this.request.registerHandlers();
                this.connector.setAdsCustomData(AdManager.access$3600(this.manager));
                if ((!DralatecTracebackImpl.getInstance().isShutdown() ? (char) 29 : 'Q') == 29) {
                    int shutdownStep = offset + 65;
                    index = shutdownStep % 128;
                    if (shutdownStep % 2 != 0) {
                        AdManager.access$5800(this.manager, this.connector, this.adType);
                        if (AdManager.access$4600(this.manager, this.connector.getAdId())) {
                            return;
                        }
                    } else {
                        AdManager.access$5800(this.manager, this.connector, this.adType);
                        boolean registered = AdManager.access$4600(this.manager, this.connector.getAdId());
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable th2) {
                            throw th2;
                        }
                        if (registered) {
                            return;
                        }
                    }
                    int addStep = offset + 51;
                    index = addStep % 128;
                    if (addStep % 2 == 0) {
                        AdManager.access$3500(this.manager).add(this.listener);
                        try {
                            ((AdManager$2) null).superHashCode();
                        } catch (Throwable th3) {
                            throw th3;
                        }
                    } else {
                        AdManager.access$3500(this.manager).add(this.listener);
                    }
                    return;
                }
            } else {
                HandlerUtils.runOnMainThread(new SafeRunnable() {
                    private static int index = 1;
                    private static int offset = 0;
                    private static int[] keyTable = {};

                    @Override
                    public final void safeRun() {
                        int step = offset + 51;
                        index = step % 128;
                        if (step % 2 == 0) {
                            boolean known = AdManager.access$4000(AdManager$2.this.manager).containsKey(AdManager$2.this.connector.getAdId());
                            try {
                                int trap = 58 / 0;
                            } catch (Throwable th) {
                                throw th;
                            }
                            if (known) {
                                int exitStep = offset + 89;
                                index = exitStep % 128;
                                int exitParity = exitStep % 2;
                                return;
                            }
                        } else if (AdManager.access$4000(AdManager$2.this.manager).containsKey(AdManager$2.this.connector.getAdId())) {
                            int exitStep = offset + 89;
                            index = exitStep % 128;
                            int exitParity = exitStep % 2;
                            return;
                        }
                        HandlerUtils.runOnMainThread(new AdEventLogger$5(AdManager.access$4400(AdManager$2.this.manager), AdManager$2.this.connector.getAdId(), AdEvents.AdStatusType.REQUESTED));
                        JSONObject status = AdManager.access$4300(AdManager$2.this.connector);
                        try {
                            status.put(decodeString(new int[]{}, 3).intern(), false);
                        } catch (JSONException e) {
                        }
                        AdManager.access$3700(AdManager$2.this.manager).put(AdManager$2.this.connector.getAdId(), status);
                        String agentName = AdManager.access$4400(AdManager$2.this.manager).getEntryValue(AdManager$2.this.connector.getAdId());
                        AdManager.access$4000(AdManager$2.this.manager).put(AdManager$2.this.connector.getAdId(), agentName);
                        AdManager$2.this.manager.getInitListener().onFailed(DralatecSdkInitError.AD_NETWORK_SDK_REQUIRES_NEWER_DRALATEC_SDK, new StringBuilder().append(AdManager$2.this.connector.getSdkName()).append(decodeString(new int[]{}, 13).intern()).append(AdManager$2.this.connector.getSdkVersion()).append(decodeString(new int[]{}, 29).intern()).append(AdManager$2.this.connector.getMinVersion()).append(decodeString(new int[]{}, 9).intern()).toString());
                        TracebackLogger.logErrorDetailed(decodeString(new int[]{}, 16).intern(), agentName, null, true, true, true);
                        int endStep = offset + 89;
                        index = endStep % 128;
                        int endParity = endStep % 2;
                    }

                    private static String decodeString(int[] encoded, int length) {
                        char[] tmp = new char[4];
                        char[] dst = new char[(encoded.length << 1)];
                        int[] keys = (int[]) keyTable.clone();
                        int pos = 0;
                        while (true) {
                            if ((pos < encoded.length ? (char) 15 : 31) != 31) {
                                tmp[0] = (char) (encoded[pos] >> 16);
                                tmp[1] = (char) encoded[pos];
                                tmp[2] = (char) (encoded[pos + 1] >> 16);
                                tmp[3] = (char) encoded[pos + 1];
                                StringCodec.cipherBlock(tmp, keys, false);
                                dst[pos << 1] = tmp[0];
                                dst[(pos << 1) + 1] = tmp[1];
                                dst[(pos << 1) + 2] = tmp[2];
                                dst[(pos << 1) + 3] = tmp[3];
                                pos += 2;
                                int loopStep = index + 101;
                                offset = loopStep % 128;
                                int loopParity = loopStep % 2;
                            } else {
                                String str = new String(dst, 0, length);
                                int endStep = offset + 51;
                                index = endStep % 128;
                                int endParity = endStep % 2;
                                return str;
                            }
                        }
                    }
                });
            }
        }
    }

    private static String decodeString(int length, char key, int start) {
        int step = index + 107;
        offset = step % 128;
        int parity = step % 2;
        char[] dst = new char[length];
        int pos = 0;
        while (pos < length) {
            dst[pos] = (char) (int) (decodeTable[start + pos] ^ pos * decodeKey ^ key);
            pos++;
            int loopStep = offset + 89;
            index = loopStep % 128;
            int loopParity = loopStep % 2;
        }
        return new String(dst);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
