/*
 * Posts one message through HttpRequests.postCmd2 when run, with a SendResponseHandler relaying
 * the result to the stored callback.
 */
package com.zalrerex.sdk.draw;

import com.zalrerex.sdk.http.HttpRequests;

class SendTask implements Runnable {
    final MessageSender owner;
    /**
     * Holds the message text passed to fetchData, which postCmd2 receives as its first argument.
     */
    final String url;
    final MessageSender.SendCallback callback;

    SendTask(MessageSender owner, String url, MessageSender.SendCallback callback) {
        this.owner = owner;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        HttpRequests.postCmd2(url, new SendResponseHandler(this));
    }
}
