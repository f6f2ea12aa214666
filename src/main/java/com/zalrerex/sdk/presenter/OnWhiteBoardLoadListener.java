/*
 * Single-method callback interface that carries no data, only the notice that loading has
 * finished.
 */
package com.zalrerex.sdk.presenter;

/**
 * 白板页面加载完成监听
 */
public interface OnWhiteBoardLoadListener {
    void onWhiteBoardLoad();
}
