/*
 * Tracks a sign-in round from the live SDK and publishes its states on signStatusEvent. init
 * registers this object as the SDK's sign listener, and signStart emits status 0 with the entity
 * and arms the shared timeout runnable, which emits status 2 when it fires. signEnd (status 1) and
 * a successful sendSign (status 3) cancel that runnable before emitting. onCleared unregisters the
 * listener and cancels the runnable, so the timeout cannot fire after the view model is gone.
 */
package com.zalrerex.comon_ui.viewmodel;

import androidx.lifecycle.ViewModel;

import com.zalrerex.utils.HandlerUtil;
import com.zalrerex.comon_ui.bean.SignStatus;
import com.zalrerex.comon_ui.common.SingleLiveEvent;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.HtDispatchSignListener;
import com.zalrerex.sdk.module.SignEndEntity;
import com.zalrerex.sdk.module.SignEntity;
import com.zalrerex.sdk.presenter.ILiveSdk;

import io.reactivex.subjects.SingleSubject;
import io.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

public class SignViewModel extends ViewModel implements HtDispatchSignListener {
    public SingleLiveEvent<SignStatus> signStatusEvent = new SingleLiveEvent<>();

    private ILiveSdk mLiveSdk;

    private void addListener() {
        // Both listener helpers do nothing before init.
        if (mLiveSdk == null) return;
        mLiveSdk.setHtDispatchSignListener(this);
    }

    private void removeListener() {
        if (mLiveSdk == null) return;
        mLiveSdk.setHtDispatchSignListener(null);
    }

    public void init(ILiveSdk mLiveSdk) {
        this.mLiveSdk = mLiveSdk;
        addListener();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        removeListener();
        // Dropping the reference means sendSign must not be called after clearing, because it uses
        // mLiveSdk without a null check.
        mLiveSdk = null;

        HandlerUtil.removeCallbacks(signTimeOutRunnable);
    }

    /**
     * Each non-null argument is cast to a JSONObject and its args.data object becomes a SignEntity
     * whose total duration is copied from its duration; the work runs on the UI thread through
     * HandlerUtil.runOnUiThread, and only a positive duration emits status 0 and arms the timeout.
     */
    private Emitter.Listener signNewListener = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            if (args == null || args.length == 0) {
                return;
            }
            HandlerUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    JSONObject jsonObject;
                    for (int i = 0; i < args.length; i++) {
                        if ((jsonObject = (JSONObject) args[i]) == null) {
                            continue;
                        }
                        SignEntity signEntity = SignEntity.objectFromData(jsonObject.optJSONObject("args").optJSONObject("data").toString());
                        signEntity.setTotalDuration(signEntity.getDuration());
                        int duration = signEntity.getDuration();
                        if (duration > 0) {
                            signStatusEvent.setValue(new SignStatus(0, signEntity));
                            // The delay is duration * 1000, so a duration of 60 gives 60000.
                            HandlerUtil.postDelayed(signTimeOutRunnable, duration * 1000);
                        }
                    }


                }
            });
        }
    };


    /**
     * Requires init and must not follow onCleared. The request body is {"sign_id": signId}.
     */
    public SingleSubject sendSign(String signId) {
        JSONObject jsonObject = new JSONObject();

        final SingleSubject subject = SingleSubject.create();
        try {
            jsonObject.put("sign_id", signId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mLiveSdk.emit("sign:in", jsonObject, new Callback() {
            @Override
            public void success(Object obj) {
                // Cancelling before emitting status 3 keeps an already pending timeout from later
                // overwriting it with status 2.
                HandlerUtil.removeCallbacks(signTimeOutRunnable);
                subject.onSuccess(obj);
                signStatusEvent.setValue(new SignStatus(3));
            }

            @Override
            public void failed(String errMsg) {
                // A failed sign-in leaves the timer armed, so status 2 can still follow.
                subject.onError(new Throwable(errMsg));
            }
        });

        return subject;
    }

    private Runnable signTimeOutRunnable = new Runnable() {
        @Override
        public void run() {
            signStatusEvent.setValue(new SignStatus(2));
        }
    };


    @Override
    public void signEnd(SignEndEntity signEndEntity) {
        // Cancelling first keeps the timeout from replacing status 1 with status 2.
        HandlerUtil.removeCallbacks(signTimeOutRunnable);
        signStatusEvent.setValue(new SignStatus(1, signEndEntity));
    }

    @Override
    public void signStart(SignEntity signEntity) {
        int duration = signEntity.getDuration();
        if (duration > 0) {
            signStatusEvent.setValue(new SignStatus(0, signEntity));
            // Removing before posting makes a repeated start restart the countdown instead of
            // leaving two timers. A duration of 0 or less emits nothing and leaves any earlier
            // timer in place.
            HandlerUtil.removeCallbacks(signTimeOutRunnable);
            HandlerUtil.postDelayed(signTimeOutRunnable, duration * 1000);
        }

    }
}
