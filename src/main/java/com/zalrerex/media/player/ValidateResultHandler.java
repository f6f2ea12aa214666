/*
 * Receives the validation reply for one URL and posts it to the player's Handler, so
 * handleValidateResponse runs on that handler's thread rather than the callback's.
 */
package com.zalrerex.media.player;

import com.zalrerex.media.player.c.ValidationClient;

class ValidateResultHandler implements ValidationClient.ValidationCallback {
    final TFVideoPlayer player;
    final String url;

    ValidateResultHandler(TFVideoPlayer player, String url) {
        this.player = player;
        this.url = url;
    }

    @Override
    public void onValidated(String result) {
        player.handler.post(new ValidateRunnable(this,result));
    }
}
