/*
 * Caches a row's name and icon views so ItemAdapter skips repeated lookups.
 */
package com.zalrerex.sdk.frame;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 适配器缓存
 */
class ViewHolder {
    TextView nameView;
    ImageView iconView;
}
