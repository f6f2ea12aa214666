package com.zalrerex.sdk.frame;

/**
 * Receives the chosen NetItem. Register it through setOnSelectedListener.
 */
public interface ItemSelectListener {
    void onSelect(NetItem NetItem);
}
