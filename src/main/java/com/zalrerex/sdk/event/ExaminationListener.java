package com.zalrerex.sdk.event;

import com.zalrerex.sdk.module.ExaminationEndInfo;
import com.zalrerex.sdk.module.ExaminationPushInfo;

/**
 * An examination was pushed to the room (examination:add) or ended (examination:end).
 */
public interface ExaminationListener {
    void onExaminationPush(ExaminationPushInfo examinationInfo);

    void onExaminationEnd(ExaminationEndInfo examinationEndInfo);
}
