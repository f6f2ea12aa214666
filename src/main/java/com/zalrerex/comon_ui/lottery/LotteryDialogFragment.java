/*
 * Full-screen dialog that shows one lottery panel at a time in R.id.fragment_container. The first
 * panel is the spinning wheel. When the wheel reports a result, the dialog swaps in the winning or
 * not-winning panel. Either of those can then ask for the winners list, which replaces it in turn.
 * lotteryStart and lotteryStop may be called before the dialog is resumed; they only record status
 * and the result, and init replays them when the view is created.
 */
package com.zalrerex.comon_ui.lottery;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalrerex.comon_ui.R;
import com.zalrerex.sdk.module.LotteryResult;

public class LotteryDialogFragment extends DialogFragment implements BaseLotteryFragment.lotteryResultListener,
        BaseLotteryFragment.lotteryWinningListListener {
    /**
     * Values for status; 0 means nothing has been requested yet, so init leaves the wheel idle.
     */
    private static final int LOTTERY_START = 1;
    private static final int LOTTERY_STOP = 2;
    /**
     * Fired by onDismiss at most once per registration, then cleared.
     */
    protected DialogInterface.OnDismissListener OnDismissListener;
    private LotteryFragment lotteryFragment;
    private int status = 0;
    private LotteryResult lotteryResult;

    /**
     * A new wheel is created on every view creation. Its lotteryStart or lotteryStop call lands
     * before the wheel's own view exists, so the wheel only records the request and replays it in
     * its onResume.
     */
    private void init(){
        lotteryFragment = LotteryFragment.newInstance();
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, lotteryFragment).commit();
        lotteryFragment.setLotteryResultListener(this);
        if (status == LOTTERY_START){
            lotteryFragment.lotteryStart();
        }else if (status == LOTTERY_STOP){
            // A stop request with a null result shows the wheel without spinning it.
            if (lotteryResult != null){
                lotteryFragment.lotteryStop(lotteryResult);
            }
        }
    }

    public static LotteryDialogFragment newInstance() {
        LotteryDialogFragment fragment = new LotteryDialogFragment();
        Bundle b = new Bundle();
        fragment.setArguments(b);
        return fragment;
    }

    private void setWindowAttribute() {
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void lotteryResult(LotteryResult lotteryResult) {
        // Null arrives when the wheel's endless start animation is ended, not when a real result
        // is in, so it must not swap panels.
        if (lotteryResult == null) return;
        BaseLotteryFragment lotteryResultFragment;
        // Example: isIncludeCurrentUser true shows the winning panel; false shows the not-winning
        // panel.
        if (lotteryResult.isIncludeCurrentUser()) {
            lotteryResultFragment = LotteryWinningFragment.newInstance(lotteryResult);
        } else {
            lotteryResultFragment = LotteryNotWinningFragment.newInstance(lotteryResult);
        }
        // The result comes from an animation callback that can fire after state is saved;
        // commitAllowingStateLoss keeps that from throwing.
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, lotteryResultFragment).commitAllowingStateLoss();
        // The listener goes on the new panel so its "view" button can open the winners list here.
        lotteryResultFragment.setLotteryWinningListListener(this);
    }

    public void lotteryStart() {
        status = LOTTERY_START;
        // Only the status is recorded; init will start the wheel once the view exists.
        if (!isResumed()){//未显示时只记录状态，由 init 处理
            return;
        }
        // The old wheel is replaced, not reused, so any animation it was running goes with it.
        lotteryFragment = LotteryFragment.newInstance();
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, lotteryFragment).commit();
        lotteryFragment.setLotteryResultListener(this);
        lotteryFragment.lotteryStart();
    }

    public void lotteryStop(LotteryResult lotteryResult) {
        status = LOTTERY_STOP;
        // The result is kept so init can replay the stop if the view is recreated.
        this.lotteryResult = lotteryResult;

        if (!isResumed()){//未显示时只记录状态，由 init 处理
            return;
        }

        lotteryFragment = LotteryFragment.newInstance();
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, lotteryFragment).commit();
        lotteryFragment.setLotteryResultListener(this);
        if (lotteryResult != null){
            lotteryFragment.lotteryStop(lotteryResult);
        }
    }

    @Override
    public void lotteryWinningList(LotteryResult lotteryResult) {
        LotteryWinningListFragment lotteryWinningListFragment = LotteryWinningListFragment.newInstance(lotteryResult);
        // commitNow applies the swap at once instead of queueing it.
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, lotteryWinningListFragment).commitNowAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No frame and not cancelable, so the dialog closes only through a panel's close button.
        setStyle(STYLE_NO_FRAME, R.style.DialogFragment);
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.common_dialog_fragment_lottery, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (lotteryFragment != null){
            getChildFragmentManager().beginTransaction().remove(lotteryFragment);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (OnDismissListener != null) {
            OnDismissListener.onDismiss(dialog);
        }
        // Cleared so the listener fires once per setOnDismissListener call.
        OnDismissListener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog's window exists by then; it stretches the window to
        // fill the screen.
        setWindowAttribute();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        init();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        OnDismissListener = onDismissListener;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        // A dialog that is already added is shown again instead of being added a second time; both
        // paths allow state loss so show can be called after state is saved.
        if (this.isAdded()){
            transaction.show(this);
            transaction.commitAllowingStateLoss();
        }else {
            transaction.add(this,tag);
            transaction.commitAllowingStateLoss();
        }
    }
}
