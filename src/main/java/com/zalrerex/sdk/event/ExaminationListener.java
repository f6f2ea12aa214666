package com.zalrerex.sdk.event;

import com.zalrerex.sdk.module.ExaminationEndInfo;
import com.zalrerex.sdk.module.ExaminationPushInfo;

/**
 * Examination pushed and ended, with the command arguments read into their beans.
 */
public interface ExaminationListener {
    void onExaminationPush(ExaminationPushInfo examinationInfo);

    void onExaminationEnd(ExaminationEndInfo examinationEndInfo);
}
