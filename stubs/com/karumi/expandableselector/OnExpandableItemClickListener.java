package com.karumi.expandableselector;

import android.view.View;

/**
 * Stand-in for Karumi's ExpandableSelector item listener (see ExpandableSelector).
 */
public interface OnExpandableItemClickListener {
    void onExpandableItemClickListener(int position, View view);
}
