/*
 * On a playback error, sets the owning player's stats to state 3 and passes the error to the
 * caller's listener if any. It reports the error as handled by returning true in every case.
 */
package com.zalrerex.media.player;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class ErrorListenerWrapper implements IMediaPlayer.OnErrorListener {
    final TFVideoPlayer player;
    final IMediaPlayer.OnErrorListener listener;

    ErrorListenerWrapper(TFVideoPlayer player, IMediaPlayer.OnErrorListener listener) {
        this.player = player;
        this.listener = listener;
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        player.stats.changeState(3);
        if(listener != null){
            listener.onError(mp,what,extra);
        }
        return true;
    }
}
