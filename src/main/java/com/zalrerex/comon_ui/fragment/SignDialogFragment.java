/*
 * Shows a non-cancelable bottom sheet that asks the user to sign within a countdown, using a
 * SignEntity passed as parcelable arguments. onViewCreated runs init, which sets the title by
 * role, loads the avatar, colours part of the tips, starts a TimerView that dismisses the sheet
 * when it finishes, and fetches an activity-scoped SignViewModel. Clicking the timer sends the
 * sign request; success swaps in the sign-success layout and closes the sheet 2 s later, while
 * failure shows the error message. onDestroyView stops the timer, disposes the request and cancels
 * the close timer.
 */
package com.zalrerex.comon_ui.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.zalrerex.common.utils.ToastUtil;
import com.zalrerex.comon_ui.R;
import com.zalrerex.comon_ui.databinding.CommonDialogFragmentSignInBinding;
import com.zalrerex.comon_ui.viewmodel.SignViewModel;
import com.zalrerex.sdk.module.SignEntity;
import com.zalrerex.widget.TimerView;
import com.zalrerex.widget.dialogfragment.BaseBottomSheetDialogFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class SignDialogFragment extends BaseBottomSheetDialogFragment {
    private CommonDialogFragmentSignInBinding mBinding;
    private SignViewModel mViewModel;
    private static final String EXTRA_SIGNIN_DATA = "sigin_data";
    private SignEntity signEntity;
    /**
     * The sign request in flight, or null; both result handlers clear it.
     */
    private Disposable sendSignDisposable;
    /**
     * Created at most once, on the first successful sign.
     */
    private CountDownTimer countDownTimer;

    private void init() {
        initView();
        initViewModel();
    }

    private void initView() {
        // The empty state is replaced by the success layout, so showEmpty after a successful sign
        // shows that layout.
        mBinding.multipleStatusLayout.setEmptyLayoutId(R.layout.common_layout_sign_successfully);
        String role = signEntity.getRole();
        // Roles other than these two leave the title text as the layout defines it.
        switch (role) {
            case "spadmin":
                mBinding.layoutSigningIn.tvTitle.setText(getString(R.string.common_dialog_sign_title, getString(R.string.common_spadmin)));
                break;
            case "admin":
                mBinding.layoutSigningIn.tvTitle.setText(getString(R.string.common_dialog_sign_title, getString(R.string.common_admin) + " " + signEntity.getNickname() + " "));
                break;
            default:
                break;

        }

        if (!TextUtils.isEmpty(signEntity.getAvatar())) {
            Glide.with(this)
                    .asBitmap()
                    .load(signEntity.getAvatar())
                    .into(mBinding.layoutSigningIn.ivAvator);
        }
        // Colours characters 4 to 7 of the existing tips text, since the end index 8 is exclusive;
        // the text must be at least 8 characters long.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(mBinding.layoutSigningIn.tvTips.getText());
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#4196EB"));
        spannableStringBuilder.setSpan(span, 4, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.layoutSigningIn.tvTips.setText(spannableStringBuilder);

        TimerView timerView = mBinding.layoutSigningIn.timerView;
        // Both durations come from the entity and are set before start runs at the end of
        // initView.
        timerView.setDuration(signEntity.getDuration());
        timerView.setTotalTime(signEntity.getTotalDuration());
        timerView.setReverse(true);
        timerView.setOnTimeListener(new TimerView.OnTimeListener() {
            @Override
            public void onTick(long time) {
            }

            @Override
            public void onFinish() {
                // 弹窗倒计时结束，自动关闭
                dismissAllowingStateLoss();
            }
        });
        timerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // initView runs before initViewModel, but the view model is read only on click, by
                // which time it is set.
                if (mViewModel != null) {
                    // An earlier request still in flight is disposed so only the latest response
                    // updates the sheet.
                    if (sendSignDisposable != null && !sendSignDisposable.isDisposed()) {
                        sendSignDisposable.dispose();
                    }
                    sendSignDisposable = mViewModel.sendSign(signEntity.getSignId())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                                @Override
                                public void accept(Object o) throws Exception {
                                    sendSignDisposable = null;
                                    mBinding.multipleStatusLayout.showEmpty();
                                    // 签到成功后2s自动销毁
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
                                    sendSignDisposable = null;
                                    ToastUtil.show(getActivity(), throwable.getMessage());
                                }
                            });
                }
            }
        });
        timerView.start();
    }

    private void initViewModel() {
        // Scoped to the activity, so the same view model instance is shared with the activity and
        // its other fragments.
        mViewModel = ViewModelProviders.of(getActivity()).get(SignViewModel.class);
    }

    public static SignDialogFragment newInstance(SignEntity signEntity) {
        Bundle args = new Bundle();
        SignDialogFragment fragment = new SignDialogFragment();
        // The entity is parcelled into the arguments so it survives recreation.
        args.putParcelable(EXTRA_SIGNIN_DATA, signEntity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 点击确认按钮或者倒计时结束之前，都不得删除该对话框
        setCancelable(false);

        // Arguments are read without a null check, so the fragment must be created through
        // newInstance.
        Bundle arguments = getArguments();
        signEntity = arguments.getParcelable(EXTRA_SIGNIN_DATA);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Outside touches and back presses on the dialog itself are blocked as well as on the
        // fragment.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.common_dialog_fragment_sign_in, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Runs after onCreateView, so the binding exists when init reads it.
        init();
    }

    @Override
    public void onDestroyView() {
        // Stops the timer, drops the request and cancels the close timer before super so no
        // callback touches the destroyed binding or dismisses later.
        mBinding.layoutSigningIn.timerView.stop();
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
        // A zero dim amount leaves the screen behind the sheet undimmed.
        if (getDialog() != null) {
            // 去除弹窗背景遮罩层
            getDialog().getWindow().setDimAmount(0f);
        }
    }
}
