/*
 * Shows a non-cancelable, undimmed sign-in prompt for one SignEntity passed in through the
 * fragment arguments, with a TimerView that both times the prompt and works as the sign button.
 * Tapping the timer sends the entity's sign id through the activity-scoped SignViewModel. Success
 * switches the status layout to its empty view, which initView points at the signed-successfully
 * layout, and closes the dialog two seconds later. Failure only shows a toast. The dialog also
 * closes when the timer finishes or the close icon is tapped, and onDestroyView stops the timer,
 * the pending request and the close delay.
 */
package com.zalrerex.cloudlive.newclassiclive.live.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.zalrerex.cloudlive.newclassiclive.R;
import com.zalrerex.cloudlive.newclassiclive.databinding.NewClassicDialogFragmentLiveSignBinding;
import com.zalrerex.widget.util.DensityUtil;
import com.zalrerex.common.utils.ToastUtil;
import com.zalrerex.comon_ui.viewmodel.SignViewModel;
import com.zalrerex.sdk.module.SignEntity;
import com.zalrerex.widget.TimerView;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class LiveSignDialogFragment extends DialogFragment {
    /**
     * Bundle key that newInstance writes the entity under and onCreate reads it back from.
     */
    private static final String EXTRA_SIGN_DATA = "sign_data";
    private NewClassicDialogFragmentLiveSignBinding mViewBinding;

    private Disposable sendSignDisposable;
    private SignEntity signEntity;
    private SignViewModel mViewModel;
    private CountDownTimer countDownTimer;

    /**
     * Passing the entity through arguments instead of a field means it is restored when the system
     * recreates the fragment, because onCreate reads it from the arguments again.
     */
    public static LiveSignDialogFragment newInstance(SignEntity data) {
        LiveSignDialogFragment fragment = new LiveSignDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_SIGN_DATA, data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // initView and the click handler read the durations and the sign id from this entity.
        signEntity = bundle.getParcelable(EXTRA_SIGN_DATA);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewBinding = NewClassicDialogFragmentLiveSignBinding.inflate(inflater, container, false);
        return mViewBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Disposing the request and cancelling the close delay keeps their callbacks, which touch
        // mViewBinding or dismiss the dialog, from running after the view is gone.
        mViewBinding.timerView.stop();
        if (sendSignDisposable != null && !sendSignDisposable.isDisposed()) {
            sendSignDisposable.dispose();
        }
        sendSignDisposable = null;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set here, so back presses and outside taps never close the prompt; only the timer, the
        // close icon or a successful sign do.
        setCancelable(false);
        // getDialog is null when the fragment is not being shown as a dialog, and then no window
        // is adjusted.
        if (getDialog() == null) {
            return;
        }

        getDialog().getWindow().setDimAmount(0);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER);
        // A centered 240 by 260 dp window, converted to pixels for the current density; zero dim
        // and a transparent background leave the content behind visible around the layout.
        window.setLayout((int) DensityUtil.dip2px(getContext(), 240), (int) DensityUtil.dip2px(getContext(), 260));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        init();
    }

    private void init() {
        initView();
        initViewModel();
    }

    private void initView() {
        mViewBinding.multipleStatusLayout.setEmptyLayoutId(R.layout.common_layout_sign_successfully);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(mViewBinding.tvTip.getText());
        // Colors the characters at indices 3 and 4 (the end index is exclusive) of the tip text
        // already set in the layout; setSpan throws if that text is shorter than five characters.
        stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#4196EB")), 3,5 , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mViewBinding.tvTip.setText(stringBuilder);
        // The timer is configured from the entity here and only started at the end of this method,
        // after the click listener is attached.
        mViewBinding.timerView.setDuration(signEntity.getDuration());
        mViewBinding.timerView.setTotalTime(signEntity.getTotalDuration());
        mViewBinding.timerView.setReverse(true);
        mViewBinding.timerView.setOnTimeListener(new TimerView.OnTimeListener() {
            @Override
            public void onFinish() {
                // Running out of time closes the dialog without sending a sign;
                // dismissAllowingStateLoss does not throw if the state has already been saved.
                dismissAllowingStateLoss();
            }

            @Override
            public void onTick(long leftTime) {

            }
        });
        mViewBinding.timerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewModel != null) {
                    // Any earlier request still in flight is disposed, so after repeated taps only
                    // the latest subscription can deliver a result to the UI.
                    if (sendSignDisposable != null && !sendSignDisposable.isDisposed()) {
                        sendSignDisposable.dispose();
                    }
                    // Results are moved to the main thread because both callbacks change views or
                    // show toasts.
                    sendSignDisposable = mViewModel.sendSign(signEntity.getSignId()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Object>() {
                                @Override
                                public void accept(Object o) throws Exception {
                                    // A null reference means no request is pending.
                                    sendSignDisposable = null;
                                    mViewBinding.multipleStatusLayout.showEmpty();
                                    // Only the first success creates the timer: 2000 ms in total
                                    // with 1000 ms ticks, so onFinish closes the dialog about two
                                    // seconds after the success view appears. A later success does
                                    // not restart it.
                                    if (countDownTimer == null) {
                                        countDownTimer = new CountDownTimer(2000, 1000) {
                                            @Override
                                            public void onTick(long millisUntilFinished) {
                                            }

                                            @Override
                                            public void onFinish() {
                                                dismissAllowingStateLoss();
                                            }
                                        };
                                        countDownTimer.start();
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // On failure the dialog stays open and the timer keeps
                                    // running, so the user can tap again.
                                    sendSignDisposable = null;
                                    ToastUtil.show(getActivity(), throwable.getMessage());
                                }
                            });
                }
            }
        });
        mViewBinding.timerView.start();
        mViewBinding.ivClose.setOnClickListener(view -> dismissAllowingStateLoss());
    }

    private void initViewModel() {
        // Scoping to the activity shares the same SignViewModel instance with other fragments of
        // that activity.
        mViewModel = ViewModelProviders.of(getActivity()).get(SignViewModel.class);
    }
}
