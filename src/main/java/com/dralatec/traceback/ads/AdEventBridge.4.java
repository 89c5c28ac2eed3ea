/*
 * Exposes static accessors that read fields of VAST parser objects (linear ads, media files, video
 * clicks, buttons, ads) and of placement reporter objects (bidders, demand sources, super
 * auctions, playlist items). It also holds an inner listener that forwards VAST video view events.
 * Every accessor writes one of the shared static counters, counter and counter2, to a value kept
 * in 0..127 by modulo 128, and later calls branch on the parity of those counters, so the order of
 * calls changes which path a call takes. ListenerForwarder reports each event to the enclosing
 * bridge through invokeCallback under a name built by transformByte, then passes the event on to
 * its delegate if one is set.
 */
package com.dralatec.traceback.ads;
import com.millennialmedia.XIncentivizedEventListener;
import com.millennialmedia.internal.AdPlacementReporter;
import com.millennialmedia.internal.video.VASTParser;
import com.millennialmedia.internal.video.VASTVideoView;
import java.util.List;

public final class AdEventBridge extends AdNetworkAdapter {
    /**
     * counter starts at 1 and counter2 at 0. Each write stores (other or same counter + constant)
     * % 128, so both stay in 0..127 and are shared by every accessor and by decodeString15.
     */
    static int counter = 1;
    static int counter2;
    /**
     * keyChars is the source table and keyMask the per-index mask read by decodeString15.
     */
    private static char[] keyChars;
    private static long keyMask;

    /**
     * Returns ad.mediaFiles by reference. Only the second write to counter2 survives: with counter
     * = 1, step2 = 82, so counter2 becomes 82, and the even step2 makes the branch value 1, which
     * returns at once.
     */
    static List getMediaFiles(VASTParser.LinearAd ad) {
        int step = counter + 51;
        counter2 = step % 128;
        int parity = step % 2;
        List mediaFiles = ad.mediaFiles;
        int step2 = counter + 81;
        counter2 = step2 % 128;
        if ((step2 % 2 != 0 ? 0 : 1) != 0) {
            return mediaFiles;
        }
        try {
            int trap = 23 / 0;
            return mediaFiles;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * Reads file.url, then chains the counters. With counter2 = 82, step = 191, so counter = 63
     * and the odd step skips the first block. Then step2 = 110, so counter2 = 110, the branch
     * value is 61 rather than 89, and url is returned.
     */
    static String getMediaFileUrl(VASTParser.MediaFile file) {
        int step = counter2 + 109;
        counter = step % 128;
        int parity = step % 2 == 0 ? 0 : 1;
        String url = file.url;
        if (parity == 0) {
            try {
                int trap = 45 / 0;
            } catch (Throwable t) {
                throw t;
            }
        }
        int step2 = counter + 47;
        counter2 = step2 % 128;
        if ((step2 % 2 != 0 ? 89 : 61) != 89) {
            return url;
        }
        try {
            int length = ((Object[]) null).length;
            return url;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * Both steps are computed from counter, so counter2 ends as (counter + 37) % 128. The parities
     * are computed but not used.
     */
    static String getVideoClickThrough(VASTParser.VideoClicks clicks) {
        int step = counter + 51;
        counter2 = step % 128;
        int parity = step % 2;
        String clickThrough = clicks.clickThrough;
        int step2 = counter + 37;
        counter2 = step2 % 128;
        int parity2 = step2 % 2;
        return clickThrough;
    }

    /**
     * Both writes go to counter and both are computed from counter2, so counter ends as (counter2
     * + 61) % 128 and counter2 is unchanged.
     */
    static List getVideoClickTrackingUrls(VASTParser.VideoClicks clicks) {
        int step = counter2 + 25;
        counter = step % 128;
        int parity = step % 2;
        List clickTrackingUrls = clicks.clickTrackingUrls;
        int step2 = counter2 + 61;
        counter = step2 % 128;
        int parity2 = step2 % 2;
        return clickTrackingUrls;
    }

    /**
     * counter is set from counter2 first, then counter2 from the new counter, so counter2 moves by
     * 104 mod 128. For example, counter2 = 0 gives counter = 77 and counter2 = 104.
     */
    static List getCustomClickUrls(VASTParser.VideoClicks clicks) {
        int step = counter2 + 77;
        counter = step % 128;
        int parity = step % 2;
        List customClickUrls = clicks.customClickUrls;
        int step2 = counter + 27;
        counter2 = step2 % 128;
        int parity2 = step2 % 2;
        return customClickUrls;
    }

    /**
     * Returns the ButtonClicks object that getButtonClickThrough and getButtonClickTrackingUrls
     * read. counter2 ends as (counter + 55) % 128.
     */
    static VASTParser.ButtonClicks getButtonClicks(VASTParser.Button button) {
        int step = counter + 89;
        counter2 = step % 128;
        int parity = step % 2 != 0 ? 1 : 0;
        VASTParser.ButtonClicks buttonClicks = button.buttonClicks;
        if (parity != 0) {
            try {
                int trap = 64 / 0;
            } catch (Throwable t) {
                throw t;
            }
        }
        int step2 = counter + 55;
        counter2 = step2 % 128;
        int parity2 = step2 % 2;
        return buttonClicks;
    }

    /**
     * Returns clicks.clickThrough when step is odd, which makes parity 1.
     */
    static String getButtonClickThrough(VASTParser.ButtonClicks clicks) {
        int step = counter + 105;
        counter2 = step % 128;
        int parity = step % 2 != 0 ? 0 : 1;
        String clickThrough = clicks.clickThrough;
        if (parity != 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable t) {
                throw t;
            }
        }
        return clickThrough;
    }

    /**
     * counter becomes (counter2 + 91) % 128, and an odd step gives the value 40 that goes straight
     * to the return.
     */
    static List getButtonClickTrackingUrls(VASTParser.ButtonClicks clicks) {
        int step = counter2 + 91;
        counter = step % 128;
        int parity = step % 2 == 0 ? 22 : 40;
        List clickTrackingUrls = clicks.clickTrackingUrls;
        if (parity != 40) {
            try {
                int trap = 8 / 0;
            } catch (Throwable t) {
                throw t;
            }
        }
        return clickTrackingUrls;
    }

    /**
     * Returns the bidder's type string. counter2 is set from counter + 31.
     */
    static String getBidderType(AdPlacementReporter.Bidder bidder) {
        int step = counter + 31;
        counter2 = step % 128;
        int parity = step % 2 != 0 ? 1 : 0;
        String type = bidder.type;
        if (parity == 1) {
            try {
                ((AdEventBridge) null).super$hashCode();
            } catch (Throwable t) {
                throw t;
            }
        }
        return type;
    }

    /**
     * Returns the price as the raw String field, without parsing it. counter ends as (counter2 +
     * 49) % 128, where counter2 was just set from counter + 79.
     */
    static String getBidderPrice(AdPlacementReporter.Bidder bidder) {
        int step = counter + 79;
        counter2 = step % 128;
        int parity = step % 2;
        String price = bidder.price;
        int step2 = counter2 + 49;
        counter = step2 % 128;
        int parity2 = step2 % 2;
        return price;
    }

    /**
     * Returns source.tag, and an odd step2 (value 22) goes straight to the return.
     */
    static String getDemandSourceTag(AdPlacementReporter.DemandSource source) {
        int step = counter + 121;
        counter2 = step % 128;
        int parity = step % 2;
        String tag = source.tag;
        int step2 = counter2 + 125;
        counter = step2 % 128;
        if ((step2 % 2 == 0 ? 99 : 22) != 22) {
            try {
                ((AdEventBridge) null).super$hashCode();
                return tag;
            } catch (Throwable t) {
                throw t;
            }
        }
        return tag;
    }

    /**
     * Returns source.type, and an even step2 returns at once.
     */
    static String getDemandSourceType(AdPlacementReporter.DemandSource source) {
        int step = counter + 99;
        counter2 = step % 128;
        int parity = step % 2;
        String type = source.type;
        int step2 = counter + 15;
        counter2 = step2 % 128;
        if ((step2 % 2 != 0 ? 1 : 0) != 1) {
            return type;
        }
        try {
            int trap = 66 / 0;
            return type;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * Returns the auction's bidder list, whose items getBidderType and getBidderPrice can read.
     */
    static List getAuctionBidders(AdPlacementReporter.SuperAuction auction) {
        int step = counter + 41;
        counter2 = step % 128;
        int parity = step % 2;
        List bidders = auction.bidders;
        int step2 = counter2 + 103;
        counter = step2 % 128;
        int parity2 = step2 % 2;
        return bidders;
    }

    /**
     * Returns the demand source list, whose items getDemandSourceTag and getDemandSourceType read.
     * An odd step (value 79) goes straight to the return.
     */
    static List getAuctionDemandSources(AdPlacementReporter.SuperAuction auction) {
        int step = counter2 + 117;
        counter = step % 128;
        int parity = step % 2 == 0 ? 44 : 79;
        List demandSources = auction.demandSources;
        if (parity == 44) {
            try {
                int trap = 89 / 0;
            } catch (Throwable t) {
                throw t;
            }
        }
        return demandSources;
    }

    /**
     * Returns reporter.itemId when step is odd (parity 54).
     */
    static String getPlayListItemId(AdPlacementReporter.PlayListItemReporter reporter) {
        int step = counter2 + 99;
        counter = step % 128;
        int parity = step % 2 == 0 ? 27 : 54;
        String itemId = reporter.itemId;
        if (parity == 27) {
            try {
                ((AdEventBridge) null).super$hashCode();
            } catch (Throwable t) {
                throw t;
            }
        }
        return itemId;
    }

    /**
     * Returns reporter.buyer, and an even step2 (value 14) returns directly.
     */
    static String getPlayListBuyer(AdPlacementReporter.PlayListItemReporter reporter) {
        int step = counter + 5;
        counter2 = step % 128;
        int parity = step % 2;
        String buyer = reporter.buyer;
        int step2 = counter + 53;
        counter2 = step2 % 128;
        if ((step2 % 2 != 0 ? 87 : 14) != 14) {
            try {
                ((AdEventBridge) null).super$hashCode();
                return buyer;
            } catch (Throwable t) {
                throw t;
            }
        }
        return buyer;
    }

    /**
     * Unlike the other accessors, this calls reporter.getSuperAuction() rather than reading a
     * field, and the result can feed getAuctionBidders and getAuctionDemandSources.
     */
    static AdPlacementReporter.SuperAuction getPlayListSuperAuction(AdPlacementReporter.PlayListItemReporter reporter) {
        int step = counter2 + 55;
        counter = step % 128;
        int parity = step % 2 == 0 ? 1 : 0;
        AdPlacementReporter.SuperAuction superAuction = reporter.getSuperAuction();
        if (parity == 1) {
            try {
                ((AdEventBridge) null).super$hashCode();
            } catch (Throwable t) {
                throw t;
            }
        }
        return superAuction;
    }

    /**
     * Returns ad.creatives by reference. counter2 ends as (counter + 83) % 128, after counter was
     * set from counter2 + 119.
     */
    static List getAdCreatives(VASTParser.Ad ad) {
        int step = counter2 + 119;
        counter = step % 128;
        int parity = step % 2;
        List creatives = ad.creatives;
        int step2 = counter + 83;
        counter2 = step2 % 128;
        int parity2 = step2 % 2;
        return creatives;
    }

    // Decodes a string of the given length from the key table, starting at offset.
    private static String decodeString15(int offset, char key, int length) {
        // The loop never writes counter, so current, and with it the branch taken, is the same on
        // every pass for one call. offset + length must lie within keyChars, or an
        // ArrayIndexOutOfBoundsException is thrown.
        int step = counter2 + 5;
        counter = step % 128;
        int parity = step % 2;
        char[] chars = new char[length];
        int index = 0;
        while (index < length) {
            int current = counter;
            int next = current + 17;
            counter2 = next % 128;
            if ((next % 2 != 0 ? 95 : 3) != 95) {
                // Each output character is the table character at offset + index, XORed with index
                // * keyMask and with key, then cut to 16 bits.
                chars[index] = (char) (int) (keyChars[offset + index] ^ index * keyMask ^ key);
                index++;
            } else {
                chars[index] = (char) (int) (keyChars[offset >>> index] / (index ^ keyMask) & key);
                index += 104;
            }
            current += 73;
            counter2 = current % 128;
            int parity2 = current % 2;
        }
        return new String(chars);
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without being declared. The
     * method never returns normally, and its return type lets callers write throw rethrow$(t).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Decorates a {@link VASTVideoView.VASTVideoViewListener}.
     */
    class ListenerForwarder implements VASTVideoView.VASTVideoViewListener, AdEventSink {
        /**
         * These counters belong to the inner class alone (localCounter starts at 0, localCounter2
         * at 1) and do not affect counter or counter2.
         */
        private static int localCounter;
        /**
         * The four key characters are passed to PairCipher.decodePair in the order first, second,
         * third, fourth for every pair that transformByte decodes.
         */
        private static char keyThird = '\u6f2a';
        private static char keyFourth = '\u91be';
        private static int localCounter2 = 1;
        private static char keyFirst = '\uf19f';
        private static char keySecond = '\uceb4';
        /**
         * Captured from the enclosing instance when the forwarder is built, so every event is
         * reported to the bridge that created it.
         */
        private AdEventBridge bridge = AdEventBridge.this;
        /**
         * The delegate may be null. Every event method checks it before forwarding, so a forwarder
         * with no delegate only reports events.
         */
        private VASTVideoView.VASTVideoViewListener delegate;
        private CallContext context;

        /**
         * Stores both arguments without checks. The context is passed on to every invokeCallback
         * call.
         */
        ListenerForwarder(VASTVideoView.VASTVideoViewListener vastVideoViewListener,
                          CallContext context) {
            delegate = vastVideoViewListener;
            this.context = context;
        }

        @Override
        public void onLoaded() {
            // The event is reported to the bridge before the delegate sees it. If invokeCallback
            // throws, the delegate is never called.
            AdEventBridge bridge = this.bridge;
            CallContext context = this.context;
            String eventName = transformByte("")
                    .intern();
            int noFlag = 0;
            bridge.invokeCallback(this, context, eventName);
            VASTVideoView.VASTVideoViewListener listener = delegate;
            // Evaluates to 0 only when a delegate is set. localCounter is advanced only on that
            // path.
            if ((listener != null ? 0 : 1) == 0) {
                int step = localCounter2 + 55;
                localCounter = step % 128;
                int flag = step % 2 != 0 ? 1 : noFlag;
                listener.onLoaded();
                if (flag != 0) {
                    try {
                        ((ListenerForwarder) null).super$hashCode();
                    } catch (Throwable t) {
                        throw t;
                    }
                }
            }
            int step = localCounter + 73;
            localCounter2 = step % 128;
            int parity = step % 2;
        }

        @Override
        public void onFailed() {
            // Like onLoaded, this reports first and then forwards to the delegate if there is one.
            int step = localCounter + 77;
            localCounter2 = step % 128;
            int parity = step % 2;
            bridge.invokeCallback(this, context,
                    transformByte("")
                    .intern());
            VASTVideoView.VASTVideoViewListener listener = delegate;
            if ((listener != null ? 0 : 1) != 1) {
                listener.onFailed();
            }
            int step2 = localCounter2 + 125;
            localCounter = step2 % 128;
            // An even step2 (value 60) ends the method normally.
            if ((step2 % 2 != 0 ? 67 : 60) != 60) {
                try {
                    int trap = 20 / 0;
                    return;
                } catch (Throwable t) {
                    throw t;
                }
            }
        }

        @Override
        public void onClicked() {
            // Counters advance before the report, and again only when the delegate is present.
            int step = localCounter2 + 15;
            localCounter = step % 128;
            int parity = step % 2;
            bridge.invokeCallback(this, context,
                    transformByte("")
                    .intern());
            VASTVideoView.VASTVideoViewListener listener = delegate;
            if ((listener != null ? 15 : 52) == 15) {
                int step2 = localCounter2 + 105;
                localCounter = step2 % 128;
                int parity2 = step2 % 2;
                listener.onClicked();
            }
        }

        @Override
        public void onIncentiveEarned(XIncentivizedEventListener.XIncentiveEvent
                                              xIncentiveEvent) {
            // The incentive event object is passed as an extra argument to invokeCallback and then
            // passed unchanged to the delegate.
            bridge.invokeCallback(this, context,
                    transformByte("")
                    .intern(), xIncentiveEvent);
            VASTVideoView.VASTVideoViewListener listener = delegate;
            if ((listener == null ? 1 : 0) != 1) {
                int step = localCounter + 47;
                localCounter2 = step % 128;
                int parity = step % 2;
                listener.onIncentiveEarned(xIncentiveEvent);
                // This block runs only when step is even. An odd step leaves the delegate call as
                // the last action.
                if (parity == 0) {
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable t) {
                        throw t;
                    }
                }
            }
            int step = localCounter2 + 17;
            localCounter = step % 128;
            // An even step (value 9) ends the method normally.
            if ((step % 2 != 0 ? 4 : 9) != 9) {
                try {
                    ((ListenerForwarder) null).super$hashCode();
                    return;
                } catch (Throwable t) {
                    throw t;
                }
            }
        }

        @Override
        public void onAdLeftApplication() {
            // Reports that the user has left the app through the ad, then forwards the event if a
            // delegate is set.
            int step = localCounter + 71;
            localCounter2 = step % 128;
            int parity = step % 2;
            bridge.invokeCallback(this, context,
                    transformByte("")
                    .intern());
            VASTVideoView.VASTVideoViewListener listener = delegate;
            if ((listener != null ? 76 : 47) == 76) {
                int step2 = localCounter2 + 41;
                localCounter = step2 % 128;
                int parity2 = step2 % 2;
                listener.onAdLeftApplication();
            }
            int step2 = localCounter2 + 105;
            localCounter = step2 % 128;
            int parity2 = step2 % 2;
        }

        @Override
        public void close() {
            // Reports the close event before passing it to the delegate, so the bridge is told
            // even when no delegate is set.
            bridge.invokeCallback(this, context,
                    transformByte("")
                    .intern());
            VASTVideoView.VASTVideoViewListener listener = delegate;
            if ((listener != null ? 67 : 60) == 67) {
                int step = localCounter2 + 73;
                localCounter = step % 128;
                int parity = step % 2;
                listener.close();
            }
            int step = localCounter + 115;
            localCounter2 = step % 128;
            // An odd step (value 56) returns normally.
            if ((step % 2 == 0 ? 78 : 56) != 56) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable t) {
                    throw t;
                }
            }
        }

        @Override
        public final Object getListener() {
            // Both branches return the same delegate, which may be null. Only the counter updates
            // and the path differ.
            int current = localCounter;
            int step = current + 83;
            localCounter2 = step % 128;
            VASTVideoView.VASTVideoViewListener listener;
            if ((step % 2 == 0 ? 1 : 0) != 0) {
                listener = delegate;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable t) {
                    throw t;
                }
            } else {
                listener = delegate;
            }
            current += 115;
            localCounter2 = current % 128;
            int parity = current % 2;
            return listener;
        }

        // Decodes the string two characters at a time; the first decoded character holds the length.
        private static String transformByte(String text) {
            // source stays text itself when text is null, and the cast and encoded.length then
            // throw a NullPointerException, so text must be non-null.
            Object source = text;
            int step = localCounter + 83;
            int next = step % 128;
            localCounter2 = next;
            decode: {
                if (step % 2 == 0) {
                    int marker;
                    try {
                        int trap = 4 / 0;
                        marker = text != null ? 82 : 85;
                    } catch (Throwable t) {
                        throw t;
                    }
                    if (marker == 85) {
                        break decode;
                    }
                } else if ((text != null ? 1 : 0) == 0) {
                    break decode;
                }
                next += 79;
                localCounter = next % 128;
                int parity = next % 2;
                source = text.toCharArray();
            }
            char[] encoded = (char[]) source;
            char[] decoded = new char[encoded.length];
            char[] pair = new char[2];
            // Each pass reads index + 1, so the encoded text must have an even number of
            // characters, or the last read goes out of bounds.
            for (int index = 0; (index < encoded.length ? 0 : 1) == 0; index += 2) {
                pair[0] = encoded[index];
                int nextIndex = index + 1;
                pair[1] = encoded[nextIndex];
                // The results are read back from pair after the call, so decodePair works on the
                // two-character array in place using the four keys.
                com.dralatec.traceback.ads.PairCipher.decodePair(pair, keyFirst, keySecond, keyThird, keyFourth);
                decoded[index] = pair[0];
                decoded[nextIndex] = pair[1];
            }
            // The first decoded character is taken as the length, and the String is built from the
            // characters that follow it. For example, six encoded characters allow a length of at
            // most 5; a larger value throws an IndexOutOfBoundsException.
            char length = decoded[0];
            return new String(decoded, 1, length);
        }

        /**
         * Calls Object's hashCode for this forwarder directly, skipping any override.
         */
        private int super$hashCode() {
            return super.hashCode();
        }
    }
}
