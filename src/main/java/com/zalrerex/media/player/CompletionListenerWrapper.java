/*
 * On playback completion, sets the owning player's stats to state 0 and resets its video view,
 * then passes the event on to the caller's listener if one was given.
 */
package com.zalrerex.media.player;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class CompletionListenerWrapper implements IMediaPlayer.OnCompletionListener {
    final TFVideoPlayer player;
    final IMediaPlayer.OnCompletionListener listener;

    CompletionListenerWrapper(TFVideoPlayer player, IMediaPlayer.OnCompletionListener listener) {
        this.player = player;
        this.listener = listener;
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        player.stats.changeState(0);
        player.videoView.resetState();
        if(listener != null){
            listener.onCompletion(mp);
        }
    }
}
