package com.zalrerex.sdk.event;

/**
 * Examination pushed and ended; the command arguments are passed as JSON text.
 */
public interface ExaminationListener {
    void onReceiveExamination(String data);

    void endExamination(String data);
}
