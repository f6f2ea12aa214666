/*
 * Shows a small, non-cancelable sign-in dialog with a countdown taken from a SignEntity.
 * newInstance stores the entity in the arguments, onCreate reads it back, and onCreateView
 * inflates the layout, then init wires the buttons and starts the timer. Tapping the sign text
 * closes the dialog and emits "sign:in" with the sign id through HtSdk, and the result goes to the
 * callback set with setOnSignCallBack. The timer closes the dialog when it finishes, and it is
 * cancelled on every dismissal and when the view is destroyed.
 */
package com.zalrerex.cloudlive.rtclive.play.live.rtc.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.cloudlive.rtclive.databinding.RtcDialogSignBinding;
import com.zalrerex.widget.util.DensityUtil;
import com.zalrerex.common.utils.TimeUtils;
import com.zalrerex.sdk.HtSdk;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.module.SignEntity;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class SignDialogFragment extends DialogFragment {


    /**
     * Key under which newInstance stores the entity and onCreate reads it.
     */
    private static final String SIGN = "sign";

    private SignEntity mSignEntity;

    /**
     * Countdown length in seconds, taken from the entity's duration.
     */
    private int mDuration;

    private CountDownTimer mCountDownTimer;

    private RtcDialogSignBinding mBinding;

    private Context mContext;

    /**
     * Optional receiver of the sign-in result. It is never called when the sign id is empty.
     */
    private Callback<Object> callback;

    public static SignDialogFragment newInstance(SignEntity entity) {
        Bundle args = new Bundle();
        SignDialogFragment fragment = new SignDialogFragment();
        args.putParcelable(SIGN, entity);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnSignCallBack(Callback<Object> callback) {
        this.callback = callback;
    }

    /**
     * Runs from onCreateView after mBinding is set, so signStart sees a non-null binding.
     */
    private void init() {
        mBinding.signText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signEnd();
            }
        });
        mBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });
        signStart(mSignEntity);
    }

    /**
     * Shows the remaining seconds formatted by TimeUtils.displayDuration.
     */
    private void setCountDownTime(long second) {
        String time = TimeUtils.displayDuration(second);
        mBinding.tvCountDownTime.setText(time);
    }

    /**
     * The dialog closes and its timer is cancelled before the emit, so the result arrives after
     * the dialog is gone. With a null or empty sign id it simply closes, without emitting and
     * without calling the callback.
     */
    private void signEnd() {
        dismissAllowingStateLoss();
        if (mSignEntity != null && mBinding != null) {
            if (!TextUtils.isEmpty(mSignEntity.getSignId())) {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("sign_id", mSignEntity.getSignId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                HtSdk.getInstance().emit("sign:in", obj, new Callback<Object>() {
                    @Override
                    public void failed(String s) {
                        if (callback != null) {
                            callback.failed(s);
                        }
                        // The timer was already cancelled by dismissAllowingStateLoss above, so
                        // this second cancel has no further effect on the countdown.
                        if (mCountDownTimer != null) {
                            mCountDownTimer.cancel();
                        }
                    }

                    @Override
                    public void success(Object o) {
                        if (callback != null) {
                            callback.success(o);
                        }
                    }
                });
            }
        }
    }



    /**
     * A null entity, for example from missing arguments, leaves the countdown text unset and
     * starts no timer.
     */
    private void signStart(SignEntity entity) {
        if (entity != null && mBinding != null) {
            mDuration = entity.getDuration();
            setCountDownTime(mDuration);
            // The total is computed as int milliseconds before widening to long, so durations
            // above 2147483 seconds overflow.
            mCountDownTimer = new CountDownTimer(mDuration * 1000, 1000) {
                @Override
                public void onTick(long l) {
                    // Adding 15 ms lets a tick that arrives just under a whole second show that
                    // second. For example, 9990 gives 10005 / 1000 = 10, while 9984 gives 9999 /
                    // 1000 = 9.
                    long second = (l + 15) / 1000;
                    setCountDownTime(second);
                }

                @Override
                public void onFinish() {
                    dismissAllowingStateLoss();
                }
            };
            mCountDownTimer.start();
        }
    }


    @Override
    public void dismissAllowingStateLoss() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onAttach(@NonNull @NotNull Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Frameless dialog using the vote style. The style is applied before the arguments check,
        // so it is set even when no entity was passed.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.htVoteStyle);
        //判断bundle是否为空
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        mSignEntity = args.getParcelable(SIGN);
    }

    @Override
    public @Nullable
    @org.jetbrains.annotations.Nullable View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.rtc_dialog_sign, container, false);
        init();
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Non-cancelable, so back and outside taps are ignored. The dialog closes only through
        // cancel, sign or timer expiry.
        setCancelable(false);
        if (getDialog() == null) {
            return;
        }
        //点击空白区域不可以取消
        //get the window of dialog
        Window window = getDialog().getWindow();
        // set the background transparent
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // set the window position
        window.setGravity(Gravity.CENTER);
        // set the window width and height
        window.setLayout((int) DensityUtil.dip2px(mContext, 155),  ViewGroup.LayoutParams.WRAP_CONTENT);
    }

}
