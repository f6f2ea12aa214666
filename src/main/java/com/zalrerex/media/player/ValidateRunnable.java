/*
 * Carries one validation reply to the Handler's thread and there passes it, with the URL the
 * request was made for, to handleValidateResponse.
 */
package com.zalrerex.media.player;

class ValidateRunnable implements Runnable {
    final ValidateResultHandler handler;
    final String result;

    ValidateRunnable(ValidateResultHandler handler, String result) {
        this.handler = handler;
        this.result = result;
    }

    @Override
    public void run() {
        handler.player.handleValidateResponse(result, handler.url);
    }
}
