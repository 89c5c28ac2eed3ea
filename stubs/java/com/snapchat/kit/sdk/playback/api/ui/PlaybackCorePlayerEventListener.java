// Stand-in for the Snap Audience Network (AdKit) SDK's PlaybackCorePlayerEventListener: only what the ad-tracing adapters call.
package com.snapchat.kit.sdk.playback.api.ui;

public interface PlaybackCorePlayerEventListener {
    void onMediaStateUpdate(java.lang.String a0, com.snapchat.kit.sdk.playback.api.ui.MediaState a1);
    void onPageHidden(com.snapchat.kit.sdk.playback.api.models.PlaybackPageModel a0, com.snapchat.kit.sdk.playback.api.ui.PageEventTrigger a1, com.snapchat.kit.sdk.playback.api.ui.MediaState a2);
    void onPageVisible(com.snapchat.kit.sdk.playback.api.models.PlaybackPageModel a0, com.snapchat.kit.sdk.playback.api.ui.PageEventTrigger a1, com.snapchat.kit.sdk.playback.api.ui.MediaState a2);
    void onRequestClosePlayer();
    void onMediaError(java.lang.String a0, java.lang.Throwable a1);
    void onPageChanging(com.snapchat.kit.sdk.playback.api.models.PlaybackPageModel a0, com.snapchat.kit.sdk.playback.api.models.PlaybackPageModel a1, com.snapchat.kit.sdk.playback.api.ui.PageEventTrigger a2, com.snapchat.kit.sdk.playback.api.models.NavigateDirection a3, com.snapchat.kit.sdk.playback.api.ui.MediaState a4, long a5);
    void onPlaylistCompleted();
}
