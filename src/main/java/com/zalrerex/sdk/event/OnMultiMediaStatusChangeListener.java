package com.zalrerex.sdk.event;

/**
 * Inserted media (audio/video played by the teacher): a new media to show, and its play status.
 */
public interface OnMultiMediaStatusChangeListener {
    void onMultiMediaApplicate(int what, int multiMediaType, String url, int duration);

    void onMultiMediaStatusChange(int what, int currentPosition, String msg);
}
