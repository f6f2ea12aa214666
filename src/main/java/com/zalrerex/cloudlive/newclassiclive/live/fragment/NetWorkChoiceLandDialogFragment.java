/*
 * Shows the line-choice list in a frameless side panel pinned to the bottom-right corner, 375 dp
 * wide and full height, with nothing dimmed behind it. onCreate picks the frameless style and
 * onCreateView inflates the binding, whose root holds the child container. onStart places and
 * sizes the dialog window once it exists. onViewCreated then puts a NetWorkChoiceFragment into
 * that container.
 */
package com.zalrerex.cloudlive.newclassiclive.live.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.zalrerex.cloudlive.newclassiclive.R;
import com.zalrerex.cloudlive.newclassiclive.databinding.NewClassicDialogFragmentLandNetworkChoiceBinding;
import com.zalrerex.widget.util.DensityUtil;

/**
 * 横屏线路选择：右侧面板中显示线路列表（关闭和切换成功由列表页关闭本弹窗）
 */
public class NetWorkChoiceLandDialogFragment extends DialogFragment {

    private NewClassicDialogFragmentLandNetworkChoiceBinding mViewBinding;

    public static NetWorkChoiceLandDialogFragment newInstance() {
        return new NetWorkChoiceLandDialogFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is built, and onCreate comes before that; with
        // STYLE_NO_FRAME the inflated layout draws the whole panel.
        setStyle(STYLE_NO_FRAME, R.style.CustomDialogFragment);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewBinding = NewClassicDialogFragmentLandNetworkChoiceBinding.inflate(inflater, container, false);
        return mViewBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window only exists once the dialog is shown, so it is placed here;
        // getDialog() is null when the fragment is used as a plain embedded fragment.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(true);
            Window window = getDialog().getWindow();
            // Dialogs dim the screen behind them by default; clearing this flag keeps the content
            // behind the panel at full brightness.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setGravity(Gravity.END | Gravity.BOTTOM);
            // Removing the decor view's padding lets the panel reach the screen edges exactly.
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setWindowAnimations(R.style.pop_enter_exit_anim);
            window.setLayout((int) DensityUtil.dip2px(requireContext(), 375), ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // replace rather than add, so a recreated dialog swaps in a fresh list instead of stacking
        // a second one; commitNowAllowingStateLoss runs synchronously and does not throw if state
        // was already saved.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, NetWorkChoiceFragment.newInstance());
        fragmentTransaction.commitNowAllowingStateLoss();
    }
}
