package com.zalrerex.sdk.event;

/**
 * Asks the playback list to scroll to the item at a position.
 */
public interface AutoScrollListener {
    void scrollToItem(int position);
}
