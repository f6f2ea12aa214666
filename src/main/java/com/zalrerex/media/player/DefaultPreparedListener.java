/*
 * Runs when the media player finishes preparing. It notifies the caller's prepared listener, hides
 * the buffering indicator and tells the listener registered under key 4096 that buffering ended.
 */
package com.zalrerex.media.player;

import android.view.View;

import com.zalrerex.sdk.event.ListenerManager;
import com.zalrerex.sdk.event.OnPlayerLoadStateChangeListener;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class DefaultPreparedListener implements IMediaPlayer.OnPreparedListener {
    final IjkVideoPlayerView player;

    DefaultPreparedListener(IjkVideoPlayerView player) {
        this.player = player;
    }

    @Override
    public void onPrepared(IMediaPlayer mediaPlayer) {
        if(player.externalPreparedListener != null) {
            player.externalPreparedListener.onPrepared(mediaPlayer);
        }
        if (player.mMediaBufferingIndicator != null) {
            player.mMediaBufferingIndicator.setVisibility(View.GONE);
        }
        // Sends BUFFERING_END, the same code DefaultInfoListener sends, closing the
        // BUFFERING_START sent by setVideoURI.
        if (ListenerManager.getInstance().isContainsListener(4096)) {
            ((OnPlayerLoadStateChangeListener) ListenerManager.getInstance().getListener(4096)).onPlayerLoadStateChange(IMediaPlayer.MEDIA_INFO_BUFFERING_END);
        }
    }
}
