/*
 * Ties a listener's socket subscriptions to its lifetime through the shared SocketManager.
 */
package com.zalrerex.sdk.rtc.impl;

import com.zalrerex.sdk.socket.SocketManager;

import io.socket.emitter.Emitter;

/**
 * 监听一组socket事件的基类：创建时订阅，destroy时取消订阅
 */
public abstract class BaseEmitter implements Emitter.Listener {
    protected SocketManager socketManager;

    public BaseEmitter() {
        socketManager = SocketManager.getInstance();
        // Runs before subclass field initializers, so subscribe must not depend on the subclass's
        // own fields.
        subscribe();
    }

    /**
     * 订阅事件
     */
    protected abstract void subscribe();

    /**
     * 取消订阅
     */
    protected abstract void unsubscribe();

    public void destroy() {
        unsubscribe();
        socketManager = null;
    }
}
