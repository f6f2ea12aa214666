/*
 * Handles info events from the media player for an IjkVideoPlayerView. The caller's info listener
 * sees each event first. Buffering start and end then show or hide the buffering indicator, and
 * each is forwarded to the listener registered under key 4096 with ListenerManager.
 */
package com.zalrerex.media.player;

import android.view.View;

import com.zalrerex.sdk.event.ListenerManager;
import com.zalrerex.sdk.event.OnPlayerLoadStateChangeListener;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class DefaultInfoListener implements IMediaPlayer.OnInfoListener {
    final IjkVideoPlayerView player;
    
    DefaultInfoListener(IjkVideoPlayerView player) {
        this.player = player;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int arg1, int arg2) {
        if (player.externalInfoListener != null) {
            player.externalInfoListener.onInfo(mp, arg1, arg2);
        }
        // Once the player is gone, the event still reaches the external listener but causes no
        // indicator or load-state change.
        if (player.mMediaPlayer == null) {
            return true;
        }
        // Other info codes are ignored here, and the method returns true whatever the code.
        switch (arg1) {
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                if (player.mMediaBufferingIndicator != null) {
                    player.mMediaBufferingIndicator.setVisibility(View.VISIBLE);
                }

                if (ListenerManager.getInstance().isContainsListener(4096)) {
                    ((OnPlayerLoadStateChangeListener) ListenerManager.getInstance().getListener(4096)).onPlayerLoadStateChange(arg1);
                }
                break;

            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                if (player.mMediaBufferingIndicator != null) {
                    player.mMediaBufferingIndicator.setVisibility(View.GONE);
                }
                if (ListenerManager.getInstance().isContainsListener(4096)) {
                    ((OnPlayerLoadStateChangeListener) ListenerManager.getInstance().getListener(4096)).onPlayerLoadStateChange(arg1);
                }
                break;
        }
        return true;
    }
}
