/*
 * Base class for the lottery panels. It inflates the subclass's layout with data binding and keeps
 * the binding for the subclass to cast in init, which runs once the view exists. It also holds the
 * two callbacks that the hosting dialog registers. Both callbacks are cleared when the view is
 * destroyed.
 */
package com.zalrerex.comon_ui.lottery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.zalrerex.sdk.module.LotteryResult;

public abstract class BaseLotteryFragment extends Fragment {
    protected lotteryResultListener lotteryResultListener;
    protected lotteryWinningListListener lotteryWinningListListener;
    protected ViewDataBinding viewDataBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return viewDataBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Subclasses null-check these listeners before calling them, so a callback that arrives
        // after the view is gone is silently dropped.
        lotteryResultListener = null;
        lotteryWinningListListener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // init runs here because the binding from onCreateView is set by now; a subclass must not
        // touch viewDataBinding any earlier.
        init();
    }

    protected abstract void init();

    protected abstract int getLayoutId();

    public void setLotteryResultListener(BaseLotteryFragment.lotteryResultListener lotteryResultListener) {
        this.lotteryResultListener = lotteryResultListener;
    }

    public void setLotteryWinningListListener(lotteryWinningListListener lotteryWinningListListener) {
        this.lotteryWinningListListener = lotteryWinningListListener;
    }

    public interface lotteryResultListener {
        void lotteryResult(LotteryResult lotteryResult);
    }

    public interface lotteryWinningListListener {
        void lotteryWinningList(LotteryResult lotteryResult);
    }
}
