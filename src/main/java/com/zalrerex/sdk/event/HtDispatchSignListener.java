/*
 * Two callbacks: signStart receives a SignEntity, and signEnd receives a SignEndEntity.
 */
package com.zalrerex.sdk.event;

import com.zalrerex.sdk.module.SignEndEntity;
import com.zalrerex.sdk.module.SignEntity;

/**
 * Sign-in started and ended.
 */
public interface HtDispatchSignListener {
    void signStart(SignEntity signEntity);

    void signEnd(SignEndEntity signEndEntity);
}
