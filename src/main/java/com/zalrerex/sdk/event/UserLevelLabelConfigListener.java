package com.zalrerex.sdk.event;

import com.zalrerex.sdk.module.UserLevelLabelConfig;

/**
 * The user level label configuration changed.
 */
public interface UserLevelLabelConfigListener {
    void onUserLevelLabelConfigChange(UserLevelLabelConfig config);
}
