/*
 * Shows a fixed-size, non-cancelable quiz dialog for the first subject of an ExaminationDetail
 * passed in as arguments, counting down to the exam end time and submitting the chosen answer ids.
 * newInstance stores the detail, onCreate reads it back, and onCreateView binds the layout and
 * runs init, which builds the answer adapter, picks single or multiple selection from the subject
 * type and creates the countdown. onPause and onResume cancel and rebuild the timer against one
 * fixed deadline, and when it finishes the dialog closes after a 3 s delay. Answers go out through
 * an injected IExaminationOperator and the outcome comes back through IPostExaminationListener.
 */
package com.zalrerex.comon_ui.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalrerex.common.utils.ToastUtil;
import com.zalrerex.comon_ui.R;
import com.zalrerex.comon_ui.adapter.EasyAdapter;
import com.zalrerex.comon_ui.adapter.QuickAnswerSheetAdapter;
import com.zalrerex.comon_ui.databinding.CommonDialogFragmentQuickAnswerSheetBinding;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.module.ExaminationDetail;
import com.zalrerex.sdk.presenter.IExaminationOperator;
import com.zalrerex.widget.dialogfragment.BaseDialogFragment;
import com.zalrerex.widget.recycleview.SpaceItemDecoration;
import com.zalrerex.widget.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class QuickAnswerSheetDialogFragment extends BaseDialogFragment {
    /**
     * Argument key under which newInstance stores the serialized detail and onCreate reads it
     * back.
     */
    private static final String DATA = "data";
    /**
     * Stays null when the fragment has no arguments; init then wires only the close button.
     */
    private ExaminationDetail mExaminationDetail;
    private QuickAnswerSheetAdapter quickAnswerSheetAdapter;
    private CommonDialogFragmentQuickAnswerSheetBinding mViewBinding;
    private IExaminationOperator examinationOperator;
    private IPostExaminationListener postExaminationListener;
    /**
     * Cleared by onDismiss after it is forwarded, so a later dismissal reaches a listener only if
     * one is set again.
     */
    protected DialogInterface.OnDismissListener onDismissListener;
    /**
     * The timer built last; onResume replaces it, and pause, close and view destruction cancel it.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Always the first timer built by countDownTime, because only that method assigns it;
     * onResume's replacements forward to it, so repeated pause and resume cycles never wrap one
     * replacement inside another.
     */
    private CountDownTimer mCountDownCallbacks;
    /**
     * Deadline on the elapsedRealtime clock, which keeps running while the fragment is paused, so
     * the time left can be recomputed on resume.
     */
    private long mCountDownEndTime;
    /**
     * Carries the delayed close; it is bound to the looper of the thread that constructs the
     * fragment.
     */
    private Handler mHandler = new Handler();

    /**
     * Cancels the timer first so no later tick writes into the view; dismissAllowingStateLoss
     * still dismisses after the host has saved its state.
     */
    private void close() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }

        dismissAllowingStateLoss();
    }

    private void countDownTime(ExaminationDetail.SubjectExamineInfo value) {
        // Treats both values as seconds and uses the detail's own now time, not the device clock:
        // for end 160 and now 100, time is 60 and finalRunTime is 60500 ms.
        long time = Long.parseLong(value.getEndTime()) - mExaminationDetail.getNowTime();
        Log.d("jyh", "时间相减: " + time);
        // onTick first reports slightly less than the full duration, so the extra 500 ms keeps the
        // first shown value at 60 after integer division instead of 59.
        long finalRunTime = time * 1000 + 500;
        // Created here. onResume starts a timer for the time left until the end, and onPause
        // cancels it.
        mCountDownTimer = new CountDownTimer(finalRunTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int timeStamp = (int) (millisUntilFinished / 1000);
                Log.d("jyh", "onTick: " + timeStamp);
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append("倒计时：");
                builder.append(String.valueOf(timeStamp));
                builder.append("s");
                mViewBinding.tvCountDown.setText(builder.toString());
            }

            @Override
            public void onFinish() {
                // At zero the dialog stays up 3 more seconds before closing.
                delayDismiss();
            }

        };
        mCountDownCallbacks = mCountDownTimer;
        // Counted from when init runs inside onCreateView, not from when the timer first starts.
        mCountDownEndTime = SystemClock.elapsedRealtime() + finalRunTime;
    }

    /**
     * Clearing every pending message first leaves a single close, 3 s after the latest call.
     */
    private void delayDismiss() {
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                close();
            }
        }, 3 * 1000);
    }

    private void init() {
        // Wired before the early returns so the dialog can be closed even when the detail is
        // incomplete.
        mViewBinding.ivClose.setOnClickListener(v -> {
            close();
        });
        // A missing detail, subject list, first subject or subject info ends init here, leaving no
        // adapter, no timer and no submit handler.
        if (mExaminationDetail == null) {
            return;
        }
        List<ExaminationDetail.SubjectDetail> info = mExaminationDetail.getSubjectDetailList();
        if (info == null || info.isEmpty()) {
            return;
        }
        // Only the first subject of the list is presented.
        ExaminationDetail.SubjectDetail subjectDetail = info.get(0);
        if (subjectDetail == null) {
            return;
        }
        ExaminationDetail.SubjectDetail.SubjectInfo subjectInfo = subjectDetail.getSubjectInfo();
        if (subjectInfo == null) {
            return;
        }

        ExaminationDetail.SubjectExamineInfo value = mExaminationDetail.getSubjectExamineInfo();
        // Without exam info no timer exists, so onPause and onResume do nothing and the dialog
        // stays until closed another way.
        if (value != null) {
            countDownTime(value);
        }

        List<ExaminationDetail.SubjectDetail.SubjectAnswer> subjectAnswerList = subjectDetail.getSubjectAnswerList();
        // Built before the type check below, which sets the selection mode on this adapter.
        initAdapter(subjectAnswerList);
        // Captured by the submit handler; any type other than 1 or 2 leaves the label and
        // selection mode unchanged and makes submit send an empty answer list.
        int type = subjectInfo.getType();
        // 1: single choice, 2: multiple choice
        if (1 == type) {
            mViewBinding.tvOptionsType.setText("单选题");
            quickAnswerSheetAdapter.setSelectMode(EasyAdapter.SelectMode.SINGLE_SELECT);
        } else if (2 == type) {
            mViewBinding.tvOptionsType.setText("多选题");
            quickAnswerSheetAdapter.setSelectMode(EasyAdapter.SelectMode.MULTI_SELECT);
        }

        // Selected adapter positions index back into subjectAnswerList, and each answer id is sent
        // as a decimal string: positions 0 and 2 with ids 11 and 13 give "11" and "13".
        mViewBinding.tvSubmit.setOnClickListener(v -> {
            if (quickAnswerSheetAdapter == null) {
                return;
            }
            List<String> submitAnswerIdList = new ArrayList<>();
            if (1 == type) {
                int singleSelected = quickAnswerSheetAdapter.getSingleSelected();
                ExaminationDetail.SubjectDetail.SubjectAnswer subjectAnswer = subjectAnswerList.get(singleSelected);
                submitAnswerIdList.add(Integer.toString(subjectAnswer.getId()));
            } else if (2 == type) {
                List<Integer> multiSelectedPosition = quickAnswerSheetAdapter.getMultiSelectedPosition();
                for (int i = 0; i < multiSelectedPosition.size(); i++) {
                    ExaminationDetail.SubjectDetail.SubjectAnswer subjectAnswer = subjectAnswerList.get(multiSelectedPosition.get(i));
                    submitAnswerIdList.add(Integer.toString(subjectAnswer.getId()));
                }
            }
            // The dialog stays open after sending; the outcome reaches the caller only through
            // postExaminationListener.
            postExamination
                    (mExaminationDetail.getAccess().getAccess_key(),
                    subjectInfo.getId(),
                    submitAnswerIdList);
        });
    }

    /**
     * Lays the answers out in one horizontal row with 6 dp spacing, then keeps submit enabled only
     * while at least one answer is selected.
     */
    private void initAdapter(List<ExaminationDetail.SubjectDetail.SubjectAnswer> optionInfoList) {
        mViewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        mViewBinding.recyclerview.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(requireContext(), 6), 0, true));
        quickAnswerSheetAdapter = new QuickAnswerSheetAdapter(requireContext());
        mViewBinding.recyclerview.setAdapter(quickAnswerSheetAdapter);
        if (optionInfoList != null) {
            quickAnswerSheetAdapter.setList(optionInfoList);
        }
        // A selected position of 0 or more means an answer is chosen; a deselect that leaves none
        // disables submit and switches its text to the other colour.
        quickAnswerSheetAdapter.setOnItemSingleSelectListener((selectPosition, selected) -> {
            if (quickAnswerSheetAdapter.getSingleSelected() >= 0) {
                mViewBinding.tvSubmit.setEnabled(true);
                mViewBinding.tvSubmit.setTextColor(Color.parseColor("#1791FB"));
            } else {
                mViewBinding.tvSubmit.setEnabled(false);
                mViewBinding.tvSubmit.setTextColor(Color.parseColor("#B8BDC4"));
            }
        });
        // A null or empty position list disables submit; any selected position enables it.
        quickAnswerSheetAdapter.setOnItemMultiSelectListener((operation, selectPosition, selected) -> {
            List<Integer> multiSelectedPosition = quickAnswerSheetAdapter.getMultiSelectedPosition();
            if (multiSelectedPosition == null || multiSelectedPosition.size() == 0) {
                mViewBinding.tvSubmit.setEnabled(false);
                mViewBinding.tvSubmit.setTextColor(Color.parseColor("#B8BDC4"));
            } else {
                mViewBinding.tvSubmit.setEnabled(true);
                mViewBinding.tvSubmit.setTextColor(Color.parseColor("#1791FB"));

            }
        });
    }


    /**
     * Serializing the detail into the arguments lets onCreate restore it when the system recreates
     * the fragment; the operator and listeners set later are plain fields and are not restored
     * this way.
     */
    public static QuickAnswerSheetDialogFragment newInstance(ExaminationDetail data) {
        Bundle bundle = new Bundle();
        QuickAnswerSheetDialogFragment dialogFragment = new QuickAnswerSheetDialogFragment();
        bundle.putSerializable(DATA, data);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Frameless full-screen style; onStart then sets the window size itself.
        setStyle(STYLE_NO_FRAME, R.style.DialogFullScreenStyle);
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        mExaminationDetail = (ExaminationDetail) args.getSerializable(DATA);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // init runs right after inflation because it needs only the binding and the context.
        mViewBinding = CommonDialogFragmentQuickAnswerSheetBinding.inflate(inflater);
        init();
        return mViewBinding.getRoot();
    }

    /**
     * Stops the timer and any queued close so neither touches the binding nor dismisses after the
     * view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }

        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Forwards the dismissal once, then drops the listener so it is not called twice and not kept
     * alive.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
        onDismissListener = null;
    }

    /**
     * Only cancels; mCountDownEndTime is kept so onResume can compute the time left.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mCountDownTimer != null) {
            // A cancelled CountDownTimer restarts from its full duration, so a new one runs for
            // the time left.
            final CountDownTimer callbacks = mCountDownCallbacks;
            // With a deadline of 61500 and a resume at 21000, the new timer runs 40500 ms; a
            // passed deadline gives 0, so onFinish fires at once and the delayed close follows.
            long remaining = Math.max(0, mCountDownEndTime - SystemClock.elapsedRealtime());
            mCountDownTimer = new CountDownTimer(remaining, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    callbacks.onTick(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    callbacks.onFinish();
                }
            };
            mCountDownTimer.start();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Back presses and outside touches no longer dismiss; it closes through the close button,
        // the finished timer or quickAnswerSheetEnd.
        setCancelable(false);
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        // 实现弹窗背景透明
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER);
        // Fixed 326 by 200 dp window, centred.
        window.setLayout((int) DensityUtil.dip2px(requireContext(), 326), (int) DensityUtil.dip2px(requireContext(), 200));
    }

    /**
     * Lets the host end answering with a toast and a close; requireContext throws if the fragment
     * is not attached.
     */
    public void quickAnswerSheetEnd() {
        ToastUtil.show(requireContext(), "答题已结束");
        close();
    }

    /**
     * With no operator set this returns at once, so a submit click has no visible effect.
     */
    private void postExamination(String accessKey, int subjectId, List<String> submitAnswerIdList) {
        if (examinationOperator == null) {
            return;
        }
        examinationOperator.fillExaminationAnswers(accessKey, 4, subjectId, submitAnswerIdList, new Callback() {
            @Override
            public void success(Object data) {
                if (postExaminationListener != null) {
                    postExaminationListener.onPostExaminationSuccess();
                }
            }

            @Override
            public void failed(String msg) {
                if (postExaminationListener != null) {
                    postExaminationListener.onPostExaminationFailed(msg);
                }
            }
        });
    }

    /**
     * Must be set before the user submits; it is a plain field and is not kept across recreation.
     */
    public void setExaminationOperator(IExaminationOperator examinationOperator) {
        this.examinationOperator = examinationOperator;
    }

    public void setPostExaminationListener(IPostExaminationListener postExaminationListener) {
        this.postExaminationListener = postExaminationListener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public interface IPostExaminationListener {
        void onPostExaminationSuccess();

        void onPostExaminationFailed(String msg);
    }

}
