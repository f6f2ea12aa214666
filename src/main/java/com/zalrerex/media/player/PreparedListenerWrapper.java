/*
 * When the player becomes prepared, sets the owning player's stats to state 1, then passes the
 * event on to the caller's listener if one was given.
 */
package com.zalrerex.media.player;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class PreparedListenerWrapper implements IMediaPlayer.OnPreparedListener {
    final TFVideoPlayer player;
    final IMediaPlayer.OnPreparedListener listener;

    PreparedListenerWrapper(TFVideoPlayer player, IMediaPlayer.OnPreparedListener listener) {
        this.player = player;
        this.listener = listener;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        player.stats.changeState(1);
        if(listener != null){
            listener.onPrepared(mp);
        }
    }
}
