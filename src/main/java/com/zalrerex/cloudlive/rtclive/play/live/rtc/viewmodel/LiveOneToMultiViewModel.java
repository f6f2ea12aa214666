package com.zalrerex.cloudlive.rtclive.play.live.rtc.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.zalrerex.cloudlive.rtclive.common.entity.VideoStatusData;
import com.zalrerex.cloudlive.rtclive.consts.QuestionEventType;
import com.zalrerex.cloudlive.rtclive.consts.VideoModeEventType;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.bean.ViewModelEvent;
import com.zalrerex.sdk.event.HtDispatchQuestionListener;
import com.zalrerex.sdk.module.QuestionEntity;
import com.zalrerex.sdk.rtc.entity.RtcInfoRepository;

/**
 * The model of a one-to-many class (1v6, 1vN): members go on and off stage, the user applies
 * for the stage, asks questions; one picture can fill the screen.
 */
public class LiveOneToMultiViewModel extends BaseLiveRtcViewModel {
    private final MutableLiveData<ViewModelEvent> questionLiveData = new MutableLiveData<>();
    private final MutableLiveData<ViewModelEvent> questionDelLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> liveQuestionVisibilityLiveData = new MutableLiveData<>();
    private int fullScreenXId = -1;

    public LiveOneToMultiViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void addListener() {
        super.addListener();
        mHtSdk.setHtDispatchQuestionListener(new HtDispatchQuestionListener() {
            @Override
            public void receiveQuestion(QuestionEntity questionEntity) {
                questionLiveData.setValue(new ViewModelEvent(QuestionEventType.QUESION, questionEntity));
            }
        });
    }

    /**
     * Whether the user is on stage now.
     */
    public boolean isUp() {
        VideoStatusData me = getMe();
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
        liveData.postValue(new ViewModelEvent(VideoModeEventType.CAMERA_HIDE));
    }

    public void onCameraShow() {
        liveData.postValue(new ViewModelEvent(VideoModeEventType.CAMERA_SHOW));
    }

    public MutableLiveData<ViewModelEvent> getQuestionLiveData() {
        return questionLiveData;
    }

    public MutableLiveData<ViewModelEvent> getQuestionDelLiveData() {
        return questionDelLiveData;
    }

    public MutableLiveData<Boolean> getLiveQuestionVisibilityLiveData() {
        return liveQuestionVisibilityLiveData;
    }
}
