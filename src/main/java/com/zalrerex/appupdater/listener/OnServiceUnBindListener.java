/*
 * A single no-argument callback, onUnBind, for observers to implement.
 */
package com.zalrerex.appupdater.listener;

/**
 * 用于观察者模式
 */
public interface OnServiceUnBindListener {
    void onUnBind();
}
