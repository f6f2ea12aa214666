/*
 * After a seek, sets the owning player's stats to state 1 if it is playing or 2 if not, then
 * forwards the event to the caller's listener if any. TFVideoPlayer.seekTo sets state 4 when
 * seeking during playback.
 */
package com.zalrerex.media.player;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class SeekCompleteWrapper implements IMediaPlayer.OnSeekCompleteListener {
    final TFVideoPlayer player;
    final IMediaPlayer.OnSeekCompleteListener listener;

    SeekCompleteWrapper(TFVideoPlayer player, IMediaPlayer.OnSeekCompleteListener listener) {
        this.player = player;
        this.listener = listener;
    }

    @Override
    public void onSeekComplete(IMediaPlayer mp) {
        if(player.isPlaying()){
            player.stats.changeState(1);
        }else{
            player.stats.changeState(2);
        }

        if(listener != null){
            listener.onSeekComplete(mp);
        }
    }
}
