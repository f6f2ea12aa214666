package com.zalrerex.widget.shadow;

import android.view.View;

/**
 * Gives views a shadowed background.
 */
public class ShadowHelper {

    /**
     * Replaces the view's background with a shadowed shape built from the config, and switches
     * the view to a software layer, which the shadow needs.
     */
    public static void setShadowBgForView(View view, ShadowConfig.Builder builder) {
        if (view == null || builder == null) {
            return;
        }
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.setBackground(new ShadowDrawable(builder.build()));
    }
}
