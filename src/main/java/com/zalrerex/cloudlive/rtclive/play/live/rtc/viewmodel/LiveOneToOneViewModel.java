package com.zalrerex.cloudlive.rtclive.play.live.rtc.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

/**
 * The model of a one-to-one class: the teacher and the one student, both on stage while the
 * class runs.
 */
public class LiveOneToOneViewModel extends BaseLiveRtcViewModel {

    public LiveOneToOneViewModel(@NonNull Application application) {
        super(application);
    }
}
