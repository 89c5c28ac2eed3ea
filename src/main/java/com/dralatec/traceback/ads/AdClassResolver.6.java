package com.dralatec.traceback.ads;

import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.OnMTGMediaViewListener;

public abstract class AdClassResolver extends AdNetworkAdapter {

    public static class EventReporter extends AdClassResolver {
        static int sequence;
        private static char[] lookupChars;

        // Reports each media view callback, then forwards it to the wrapped listener.
        class ForwardingMediaListener implements
                OnMTGMediaViewListener, AdEventSink {

            private static int flowStateA = 1;
            private static int flowStateB;
            private static long decodeKey = 737595437827083591L;

            // Callback access
            private EventReporter eventReporter = EventReporter.this;

            // Fields
            private OnMTGMediaViewListener delegate;
            private CallContext context;

            // Methods
            ForwardingMediaListener(OnMTGMediaViewListener delegate,
                    CallContext context) {
                this.delegate = delegate;
                this.context = context;
            }

            @Override
            public void onEnterFullscreen() {
                int step = flowStateB + 69;
                flowStateA = step % 128;
                if (step % 2 != 0) {
                    eventReporter.invokeCallback(this, context, decode("").intern());
                    if (delegate == null) {
                        return;
                    }
                } else {
                    eventReporter.invokeCallback(this, context, decode("").intern(), new Object[1]);
                    if (delegate == null) {
                        return;
                    }
                }
                int next = flowStateB + 105;
                flowStateA = next % 128;
                if (next % 2 == 0) {
                    delegate.onEnterFullscreen();
                    // Intentionally faults on this path
                    ((ForwardingMediaListener) null).superHashCode();
                } else {
                    delegate.onEnterFullscreen();
                }
            }

            @Override
            public void onExitFullscreen() {
                int step = flowStateB + 89;
                flowStateA = step % 128;
                eventReporter.invokeCallback(this, context, decode("").intern());
                OnMTGMediaViewListener listener = delegate;
                if (listener != null) {
                    int inner = flowStateA + 109;
                    flowStateB = inner % 128;
                    listener.onExitFullscreen();
                }
                int next = flowStateA + 57;
                flowStateB = next % 128;
                if (next % 2 == 0) {
                    return;
                }
                // Intentionally faults on this path
                int trap = 25 / 0;
            }

            @Override
            public void onStartRedirection(Campaign campaign, String url) {
                eventReporter.invokeCallback(this, context, decode("").intern(), campaign, url);
                OnMTGMediaViewListener listener = delegate;
                if (listener != null) {
                    int inner = flowStateB + 91;
                    flowStateA = inner % 128;
                    boolean odd = inner % 2 != 0;
                    listener.onStartRedirection(campaign, url);
                    if (!odd) {
                        // Intentionally faults on this path
                        int trap = 88 / 0;
                    }
                }
                int next = flowStateA + 117;
                flowStateB = next % 128;
            }

            @Override
            public void onFinishRedirection(Campaign campaign, String url) {
                eventReporter.invokeCallback(this, context, decode("").intern(), campaign, url);
                OnMTGMediaViewListener listener = delegate;
                if (listener != null) {
                    int inner = flowStateB + 3;
                    flowStateA = inner % 128;
                    boolean odd = inner % 2 != 0;
                    listener.onFinishRedirection(campaign, url);
                    if (!odd) {
                        // Intentionally faults on this path
                        int trap = ((Object[]) null).length;
                    }
                    int next = flowStateA + 67;
                    flowStateB = next % 128;
                }
            }

            @Override
            public void onRedirectionFailed(Campaign campaign, String url) {
                int step = flowStateB + 65;
                flowStateA = step % 128;
                forward: {
                    if (step % 2 == 0) {
                        Object[] args = new Object[4];
                        args[0] = campaign;
                        args[0] = url;
                        eventReporter.invokeCallback(this, context, decode("").intern(), args);
                        if (delegate == null) {
                            break forward;
                        }
                    } else {
                        eventReporter.invokeCallback(this, context, decode("").intern(), campaign, url);
                        if (delegate == null) {
                            break forward;
                        }
                    }
                    int inner = flowStateB + 79;
                    flowStateA = inner % 128;
                    if (inner % 2 == 0) {
                        delegate.onRedirectionFailed(campaign, url);
                        // Intentionally faults on this path
                        ((ForwardingMediaListener) null).superHashCode();
                    } else {
                        delegate.onRedirectionFailed(campaign, url);
                    }
                }
                int next = flowStateA + 71;
                flowStateB = next % 128;
                if (next % 2 == 0) {
                    return;
                }
                // Intentionally faults on this path
                int trap = ((Object[]) null).length;
            }

            @Override
            public void onVideoAdClicked(Campaign campaign) {
                eventReporter.invokeCallback(this, context, decode("").intern(), campaign);
                OnMTGMediaViewListener listener = delegate;
                if (listener != null) {
                    int step = flowStateA + 71;
                    flowStateB = step % 128;
                    listener.onVideoAdClicked(campaign);
                    int next = flowStateB + 63;
                    flowStateA = next % 128;
                }
            }

            @Override
            public void onVideoStart() {
                int step = flowStateA + 125;
                flowStateB = step % 128;
                eventReporter.invokeCallback(this, context, decode("").intern());
                if (delegate == null) {
                    return;
                }
                delegate.onVideoStart();
                int next = flowStateB + 65;
                flowStateA = next % 128;
            }

            @Override
            public final Object getDelegate() {
                int current = flowStateB;
                int step = current + 87;
                flowStateA = step % 128;
                OnMTGMediaViewListener listener = delegate;
                int next = current + 63;
                flowStateA = next % 128;
                if (next % 2 == 0) {
                    // Intentionally faults on this path
                    int trap = 70 / 0;
                }
                return listener;
            }

            // The first char is the seed; each following char is XORed with its index times the seed and the key.
            private static String decode(String encoded) {
                Object source = encoded;
                int step = flowStateB + 5;
                flowStateA = step % 128;
                if (encoded != null) {
                    source = encoded.toCharArray();
                    int next = flowStateA + 11;
                    flowStateB = next % 128;
                }
                char[] chars = (char[]) source;
                char seed = chars[0];
                char[] result = new char[chars.length - 1];
                for (int index = 1; index < chars.length; index++) {
                    result[index - 1] = (char) (int) (chars[index] ^ index * seed ^ decodeKey);
                }
                return new String(result);
            }

            private int superHashCode() {
                return super.hashCode();
            }
        }
    }
}
