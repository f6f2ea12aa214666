package com.zalrerex.cloudlive.util;

import com.zalrerex.cloudlive.report.Reporter;

public class PauseHandler {

    /**
     * The mode choice went to the background: reported like its opening.
     */
    public static void handlePause() {
        Reporter.report("ChooseLogInActivity paused");
    }
}
