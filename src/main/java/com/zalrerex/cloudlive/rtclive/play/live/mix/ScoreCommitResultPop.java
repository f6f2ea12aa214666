/*
 * Shows a centered result popup after a score submission. setIsSuccess picks the success or
 * failure icon and text. showPopupWindow starts a countdown that updates the close hint each
 * second and dismisses the popup when it ends. The content binding is created in the constructor,
 * so setIsSuccess can be chained before showing. Tapping outside does not close the popup, while
 * the button cancels the timer and dismisses it.
 */
package com.zalrerex.cloudlive.rtclive.play.live.mix;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;

import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutPopScoreCommitResultBinding;
import com.zalrerex.widget.util.DensityUtil;

import io.reactivex.disposables.Disposable;

import razerdp.basepopup.BasePopupWindow;

public class ScoreCommitResultPop extends BasePopupWindow {
    private RtcLayoutPopScoreCommitResultBinding binding;
    private CountDownTimer timer;
    private Disposable mDisposable;

    public ScoreCommitResultPop(Context context) {
        super(context);
        setContentView(onCreateContentView());

        setWidth((int) DensityUtil.dip2px(context,326));
        setPopupGravity(Gravity.CENTER);
        setOutSideDismiss(false);
    }

    private void initOnClick(){
        binding.tvCommit.setOnClickListener(v -> {
            // Cancelling the timer first keeps onFinish from calling dismiss again after the popup
            // is already gone.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            dismiss();
        });
    }

    public View onCreateContentView() {
        binding = RtcLayoutPopScoreCommitResultBinding.bind(createPopupById(R.layout.rtc_layout_pop_score_commit_result));
        initOnClick();
        return binding.getRoot();
    }

    /**
     * Returns this, cast to the caller's type, so calls can chain, as in new
     * ScoreCommitResultPop(ctx).setIsSuccess(true).showPopupWindow().
     */
    public <T extends ScoreCommitResultPop> T setIsSuccess(boolean isSuccess) {
        binding.ivIcon.setImageResource(isSuccess ? R.mipmap.rtc_icon_score_commit_success : R.mipmap.rtc_icon_score_commit_failure);
        binding.tvTips.setText(isSuccess ? getContext().getResources().getString(R.string.score_commit_success) : getContext().getResources().getString(R.string.score_commit_failed));
        return (T) this;
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
        // The opening parenthesis and the number fill the string's placeholder, and the closing
        // parenthesis is appended after the whole formatted text.
        String countString = String.format(getContext().getResources().getString(R.string.score_close),"(3"); //3秒后关闭
        binding.tvCountDownTime.setText(countString+")");
        timer = new CountDownTimer(3500, 1000) {
            //只倒计3秒，多留500毫秒
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division turns the remaining milliseconds into whole seconds, so 2499
                // shows 2 and a value near 3500 shows 3.
                String countString = String.format(getContext().getResources().getString(R.string.score_close),"("+millisUntilFinished / 1000);
                binding.tvCountDownTime.setText(countString+")");
            }

            @Override
            public void onFinish() {
                dismiss();
            }
        }.start();
    }

}
