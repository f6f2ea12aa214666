/*
 * Moves and resizes views by rewriting their layout params, which take effect at the next layout
 * pass.
 */
package com.zalrerex.comon_ui.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * 通过布局参数改变视图的位置与高度
 */
public class ViewUtil {

    /**
     * 把视图移到父布局中的 (x, y)：左、上外边距，右、下外边距清零
     */
    public static void setViewXY(View view, int x, int y) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only params with margins can carry the position; other views are left where they are.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
            marginParams.setMargins(x, y, 0, 0);
            // Setting the params back makes the view lay out again with the new margins.
            view.setLayoutParams(marginParams);
        }
    }

    public static void setViewHeight(View view, int height) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view not yet added to a parent can have null params; then nothing changes.
        if (params == null) {
            return;
        }
        params.height = height;
        view.setLayoutParams(params);
    }
}
