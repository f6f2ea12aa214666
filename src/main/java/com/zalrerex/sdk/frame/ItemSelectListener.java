/*
 * Callback that receives the NetItem the user picked.
 */
package com.zalrerex.sdk.frame;

import com.zalrerex.sdk.module.NetItem;

public interface ItemSelectListener {
    void onSelect(NetItem NetItem);
}
