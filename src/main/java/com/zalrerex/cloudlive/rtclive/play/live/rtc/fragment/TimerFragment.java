/*
 * Shows a countdown-style timer panel with a cancel button and mirrors the timer state its host
 * pushes in. Each onTimer* call first records the state and its numbers, then updates the views
 * only if the binding exists. onCreateView later calls initData, which replays the last recorded
 * state, so calls made before the view is inflated are not lost. Taps on cancel go to the listener
 * set by the host.
 */
package com.zalrerex.cloudlive.rtclive.play.live.rtc.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutActionTimerBinding;

public class TimerFragment extends Fragment {

    /**
     * These are the status codes replayed by initData; the starting value 0 matches none of them,
     * so a fragment that never received a call shows its layout untouched.
     */
    private static final int START = 1;
    private static final int PAUSE = 2;
    private static final int READY = 3;
    private static final int END = 4;

    private RtcLayoutActionTimerBinding binding;
    private int mTotal;
    private int mDuration;
    private int status = 0;                                 //初始值
    private OnTimerClickListener onTimerClickListener;

    private void initData() {
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTimerClickListener != null) {
                    onTimerClickListener.onClick(v);
                }
            }
        });

        // This replays the state recorded while binding was still null; each branch calls the same
        // public method, which now finds binding set.
        switch (status) {
            case START:
                onTimerStart(mTotal, mDuration);
                break;
            case PAUSE:
                onTimerPause(mDuration);
                break;
            case READY:
                onTimerReReady();
                break;
            case END:
                onTimerEnd();
                break;
        }
    }

    public static TimerFragment newInstance() {
        Bundle args = new Bundle();
        TimerFragment fragment = new TimerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.rtc_layout_action_timer, container, false);
        initData();
        return binding.getRoot();
    }

    public void onTimerEnd() {
        status = END;

        if (binding == null) return;
        binding.cancel.setVisibility(View.VISIBLE);
        binding.tvTimer.complete();
    }

    /**
     * This reuses mTotal from the latest onTimerStart, or 0 if start was never called, and leaves
     * cancel visibility as it was.
     */
    public void onTimerPause(int duration) {
        status = PAUSE;
        this.mDuration = duration;

        if (binding == null) return;
        binding.tvTimer.setTotalTime(mTotal);
        binding.tvTimer.setDuration(mDuration);
        binding.tvTimer.pause();
    }

    public void onTimerReReady() {
        status = READY;

        if (binding == null) return;
        // These are the same view changes as onTimerEnd; only the recorded status differs.
        binding.cancel.setVisibility(View.VISIBLE);
        binding.tvTimer.complete();
    }

    public void onTimerStart(int total, int duration) {
        status = START;
        this.mTotal = total;
        this.mDuration = duration;

        if (binding == null) return;
        // Cancel is hidden only while the timer runs; end and ready both show it again.
        binding.cancel.setVisibility(View.GONE);
        binding.tvTimer.setTotalTime(total);
        binding.tvTimer.setDuration(duration);
        binding.tvTimer.start();
    }

    public void setOnTimerClickListener(OnTimerClickListener onTimerClickListener) {
        this.onTimerClickListener = onTimerClickListener;
    }

    public interface OnTimerClickListener {
        void onClick(View v);
    }
}
