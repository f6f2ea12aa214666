/*
 * Contract for list entries: each supplies its display time string.
 */
package com.zalrerex.sdk.data;

public interface TimedItem{
    String getShowTime();
}
