/*
 * Shows a lucky bag's prize, task and watch-time requirement in a fixed-width, non-cancelable
 * dialog, and lets the viewer join the draw. onCreateView attaches the click handlers first, then
 * asks the activity-scoped LuckyBagViewModel for the bag details. The success callback fills the
 * views and stores the result in currentLuckyBagInfo, which the join button reads later. watchTime
 * arrives through the newInstance arguments in milliseconds. It is compared as whole seconds with
 * the required duration, both when the status label is drawn and when the button is tapped. A
 * listener set by the host runs once on dismissal.
 */
package com.zalrerex.comon_ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.zalrerex.widget.util.DensityUtil;
import com.zalrerex.common.utils.ToastUtil;
import com.zalrerex.comon_ui.R;
import com.zalrerex.comon_ui.databinding.CommonDialogFragmentLuckyBagDetailsBinding;
import com.zalrerex.comon_ui.viewmodel.LuckyBagViewModel;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.module.LuckyBagInfo;
import com.zalrerex.widget.dialogfragment.BaseDialogFragment;

public class LuckyBagDetailsDialogFragment extends BaseDialogFragment {

    /**
     * Argument key under which newInstance stores the elapsed watch time and onCreate reads it
     * back.
     */
    private static final String WATCH_TIME = "watch_time";
    private CommonDialogFragmentLuckyBagDetailsBinding mViewBinding;
    private LuckyBagViewModel luckyBagViewModel;
    /**
     * Null until getLuckyBagDetails succeeds; the join button does nothing while it is null.
     */
    private LuckyBagInfo currentLuckyBagInfo;
    private DialogInterface.OnDismissListener onDismissListener;
    /**
     * Elapsed watching time in milliseconds, assigned only in onCreate from the arguments.
     */
    private long watchTime = 0;

    private void initView() {
        mViewBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LuckyBagDetailsDialogFragment.this.dismiss();
            }
        });

        // Joining first re-checks the watch-time rule and then asks the view model to participate.
        // On success it posts the task text as a chat message, shows a toast and closes the
        // dialog; on failure it only toasts the returned message.
        mViewBinding.tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentLuckyBagInfo == null) {
                    return;
                }

                //检测观看时长是否达标
                LuckyBagInfo.ParticipantCondition participantCondition = currentLuckyBagInfo.getParticipantCondition();
                LuckyBagInfo.ParticipantCondition.WatchDurationInfo watchDurationInfo =
                        participantCondition == null ? null : participantCondition.watchDuration;
                // Only an enabled rule (enable == 1) can block joining; a null condition, a null
                // rule or any other enable value lets the tap through.
                if (watchDurationInfo != null && watchDurationInfo.enable == 1) {
                    LuckyBagInfo.ParticipantCondition.WatchDurationInfo.Config config = watchDurationInfo.config;
                    // The comparison is in whole seconds: with duration 300 and watchTime 150000
                    // ms, 300 > 150, so a toast is shown and nothing is sent, while a watchTime of
                    // 300000 or more passes. A null config skips the check.
                    if (config != null && config.duration > (watchTime / 1000)) {
                        ToastUtil.show(getContext(), getString(R.string.common_watch_time_not_reached));
                        return;
                    }
                }

                if (luckyBagViewModel != null) {
                    luckyBagViewModel.participateLuckyBag(new Callback<String>() {
                        @Override
                        public void success(String data) {
                            // The success callback runs later and reads the field again; if it is
                            // null, no message, toast or dismissal follows.
                            if (currentLuckyBagInfo != null) {
                                luckyBagViewModel.sendChatMessage(currentLuckyBagInfo.getParticipateText());
                                ToastUtil.show(getContext(), getString(R.string.common_participation_successful));
                                dismiss();
                            }
                        }

                        @Override
                        public void failed(String message) {
                            ToastUtil.show(getContext(), message);
                        }
                    });
                }
            }
        });
    }

    private void initViewModel() {
        // The view model is taken from the activity, so this dialog shares one instance, including
        // its participation state, with the other lucky bag screens hosted by that activity.
        luckyBagViewModel = ViewModelProviders.of(requireActivity()).get(LuckyBagViewModel.class);

        luckyBagViewModel.getLuckyBagDetails(new Callback<LuckyBagInfo>() {
            @Override
            public void success(LuckyBagInfo data) {
                // A detached fragment (no context) or a null result leaves the views untouched and
                // currentLuckyBagInfo unchanged.
                if (getContext() == null || data == null) {
                    return;
                }
                currentLuckyBagInfo = data;
                ((RequestBuilder) Glide.with(getContext())
                        .load(data.getPrizeImage())
                        .error(R.mipmap.common_icon_lucky_bag))
                        .into(mViewBinding.ivIcon);  //设置奖品图片

                mViewBinding.tvLuckyBagName.setText(data.getPrize());  //设置奖品名称
                mViewBinding.tvTaskContent.setText(
                        getString(R.string.common_lucky_bag_participate_text, data.getParticipateText()));  //设置任务内容

                //设置奖品数量和参与人数的展示
                if (data.getParticipantNumShow() == 1) {
                    // When participantNumShow is 1, the prize count and participant count are
                    // joined with a space; any other value shows the prize count alone.
                    mViewBinding.tvLuckyBagCount.setText(
                            getString(R.string.common_lucky_bag_count, data.getPrizeNum()) +
                                    " " +
                                    getString(R.string.common_lucky_bag_participate_count, data.getParticipantNum())
                    );
                } else {
                    mViewBinding.tvLuckyBagCount.setText(getString(R.string.common_lucky_bag_count, data.getPrizeNum()));
                }

                //检测是否显示观看时长达标
                if (data.getParticipantCondition() != null) {
                    LuckyBagInfo.ParticipantCondition.WatchDurationInfo watchDurationInfo =
                            data.getParticipantCondition().watchDuration;
                    if (watchDurationInfo != null && watchDurationInfo.enable == 1 && watchDurationInfo.config != null) {
                        // Integer division, so a duration of 300 seconds shows 5 and 90 seconds
                        // shows 1.
                        mViewBinding.tvWatchTime.setText(getString(R.string.common_lucky_bag_watch_time, watchDurationInfo.config.duration / 60));  //时间换算成分钟
                        mViewBinding.groupWatchTime.setVisibility(View.VISIBLE);

                        // "Undone" shows only while not yet participated and the required seconds
                        // exceed the elapsed seconds. After participating, it always shows
                        // "done".
                        if (!luckyBagViewModel.isParticipated() && watchDurationInfo.config.duration > (watchTime / 1000)) {
                            mViewBinding.tvWatchTimeState.setText(R.string.common_lucky_bag_undone);
                            mViewBinding.tvWatchTimeState.setSelected(false);
                        } else {
                            mViewBinding.tvWatchTimeState.setText(R.string.common_lucky_bag_done);
                            mViewBinding.tvWatchTimeState.setSelected(true);
                        }
                    } else {
                        mViewBinding.groupWatchTime.setVisibility(View.GONE);
                    }

                } else {
                    mViewBinding.groupWatchTime.setVisibility(View.GONE);
                }

                // The button is made visible only once details arrive. Its label and enabled state
                // follow isParticipated, so a viewer who already joined sees a disabled button.
                mViewBinding.tvBtn.setVisibility(View.VISIBLE);
                if (luckyBagViewModel.isParticipated()) {
                    mViewBinding.tvBtn.setText("参与成功，等待开奖");  //设置文本
                    mViewBinding.tvBtn.setEnabled(false);
                } else {
                    mViewBinding.tvBtn.setText("发送评论，参与抽奖");
                    mViewBinding.tvBtn.setEnabled(true);
                }
            }

            @Override
            public void failed(String message) {
                // Failures only toast, and the toast is skipped when detached; the button and
                // watch-time group keep whatever state they had.
                if (getContext() != null) {
                    ToastUtil.show(getContext(), message);
                }
            }
        });
    }

    /**
     * watchTime is expected in milliseconds, matching the division by 1000 in both checks.
     */
    public static LuckyBagDetailsDialogFragment newInstance(Long watchTime) {
        LuckyBagDetailsDialogFragment instance = new LuckyBagDetailsDialogFragment();
        Bundle args = new Bundle();
        args.putLong(WATCH_TIME, watchTime);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.DialogFullScreenStyle);
        Bundle args = getArguments();
        watchTime = args.getLong(WATCH_TIME);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewBinding = CommonDialogFragmentLuckyBagDetailsBinding.inflate(inflater);
        // initView runs before initViewModel, so the handlers exist before any data arrives; until
        // then they are guarded by the null check on currentLuckyBagInfo.
        initView();
        initViewModel();
        return mViewBinding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The host listener is called at most once and then cleared, so a later dismissal does not
        // call it again unless it is set anew.
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
        onDismissListener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Back presses and outside touches cannot close the dialog; within this class it closes
        // through the close icon or after a successful join.
        setCancelable(false);
        Window window;
        if (getDialog() == null || (window = getDialog().getWindow()) == null) {
            return;
        }
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER);
        // The width is derived from 342 through DensityUtil.dip2px, and the height follows the
        // content.
        window.setLayout((int) DensityUtil.dip2px(requireContext(), 342), ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    /**
     * 设置倒计时的文本
     */
    public void setCountDown(String countDown) {
        // Null or empty text is ignored, leaving the previous countdown in place. Calls must come
        // after onCreateView, since mViewBinding is set there.
        if (TextUtils.isEmpty(countDown)) {
            return;
        }
        mViewBinding.tvCountDown.setText(getString(R.string.common_lucky_bag_details_count_down, countDown));
    }


    /**
     * Replaces any listener set before; onDismiss consumes it once.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

}
