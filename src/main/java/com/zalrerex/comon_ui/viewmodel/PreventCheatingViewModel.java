/*
 * Relays anti-cheating sign-in prompts from the live SDK to the UI and reports the user's sign-in
 * back. init registers this object as the listener; each prompt emits its interval on
 * showPreventCheatingEvent, and preventCheatingSignIn echoes the interval it was given on
 * preventCheatingSignInEvent only after the SDK reports success.
 */
package com.zalrerex.comon_ui.viewmodel;

import androidx.lifecycle.ViewModel;

import com.zalrerex.comon_ui.common.SingleLiveEvent;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.OnPreventCheatingSignInListener;
import com.zalrerex.sdk.presenter.ILiveSdk;

public class PreventCheatingViewModel extends ViewModel implements OnPreventCheatingSignInListener {
    private ILiveSdk mLiveSdk;
    public SingleLiveEvent<Integer> showPreventCheatingEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> preventCheatingSignInEvent = new SingleLiveEvent<>();

    @Override
    public void onPreventCheatingSignIn(int interval) {
        showPreventCheatingEvent.postValue(interval);
    }

    public void init(ILiveSdk mLiveSdk) {
        this.mLiveSdk = mLiveSdk;
        mLiveSdk.setOnPreventCheatingSignInListener(this);
    }

    public void preventCheatingSignIn(int showInterval) {
        if (mLiveSdk != null) {
            // Without init the call is skipped; a failed sign-in emits nothing, so observers only
            // hear about successes.
            mLiveSdk.preventCheatingSignIn(showInterval, new Callback() {
                @Override
                public void success(Object o) {
                    preventCheatingSignInEvent.postValue(showInterval);
                }

                @Override
                public void failed(String msg) {

                }
            });
        }

    }
}
