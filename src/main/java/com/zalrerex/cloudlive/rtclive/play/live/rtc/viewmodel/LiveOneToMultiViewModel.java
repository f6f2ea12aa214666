/*
 * Extends the shared live RTC model for a many-student class. On top of the base listeners it
 * registers a question listener on mHtSdk, which appends each received question to an in-memory
 * list and publishes a fresh copy through questionLiveData. It also remembers the xid of the
 * picture shown full screen, reads the user's stage-apply status from RtcInfoRepository, and posts
 * camera hide and show events on the base liveData.
 */
package com.zalrerex.cloudlive.rtclive.play.live.rtc.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.zalrerex.cloudlive.rtclive.common.entity.VideoStatusData;
import com.zalrerex.cloudlive.rtclive.consts.VideoModeEventType;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.bean.ViewModelEvent;
import com.zalrerex.sdk.event.HtDispatchQuestionListener;
import com.zalrerex.sdk.module.QuestionEntity;
import com.zalrerex.sdk.rtc.entity.RtcInfoRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * The model of a one-to-many class (1v6, 1vN): members go on and off stage, the user applies
 * for the stage, asks questions; one picture can fill the screen.
 */
public class LiveOneToMultiViewModel extends BaseLiveRtcViewModel {
    /**
     * Null until the first question arrives; after that it always holds a copy of questions.
     */
    private final MutableLiveData<List<QuestionEntity>> questionLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> questionDelLiveData = new MutableLiveData<>();
    /** The questions and answers received, in their order. */
    private final List<QuestionEntity> questions = new ArrayList<>();
    private final MutableLiveData<Boolean> liveQuestionVisibilityLiveData = new MutableLiveData<>();
    /**
     * Starts at -1, before any picture has been set full screen.
     */
    private int fullScreenXId = -1;

    public LiveOneToMultiViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void addListener() {
        super.addListener();
        // Setting this replaces any question listener already on the SDK; questions is only ever
        // added to here, so it grows for the model's lifetime.
        mHtSdk.setHtDispatchQuestionListener(new HtDispatchQuestionListener() {
            @Override
            public void receiveQuestion(QuestionEntity questionEntity) {
                questions.add(questionEntity);
                // A copy is published, so observers keep a snapshot that later additions do not
                // change; setValue must run on the main thread, which LiveData enforces.
                questionLiveData.setValue(new ArrayList<>(questions));
            }
        });
    }

    /**
     * Whether the user is on stage now.
     */
    public boolean isUp() {
        VideoStatusData me = getMe();
        // The user counts as on stage exactly when the base class's getMe returns a status entry.
        return me != null;
    }

    /**
     * The user's application: 2 while it waits for the teacher, else 0.
     */
    public int applyStatus() {
        return RtcInfoRepository.getInstance().getUserApplyStatus();
    }

    public void exchangeVideoAndWhiteboard() {
        mHtSdk.exchangeVideoAndWhiteboard();
    }

    public void setFullScreenXId(int xid) {
        fullScreenXId = xid;
    }

    public int getFullScreenXId() {
        return fullScreenXId;
    }

    public void onCameraHide() {
        // postValue allows calls from any thread, and the event reaches observers later on the
        // main thread; if several are posted before then, only the last is delivered.
        liveData.postValue(new ViewModelEvent(VideoModeEventType.CAMERA_HIDE));
    }

    public void onCameraShow() {
        liveData.postValue(new ViewModelEvent(VideoModeEventType.CAMERA_SHOW));
    }

    public MutableLiveData<List<QuestionEntity>> getQuestionLiveData() {
        return questionLiveData;
    }

    public MutableLiveData<String> getQuestionDelLiveData() {
        return questionDelLiveData;
    }

    public MutableLiveData<Boolean> getLiveQuestionVisibilityLiveData() {
        return liveQuestionVisibilityLiveData;
    }
}
