/*
 * Shows the playback question list in a frameless side panel at the bottom-right, 375 dp wide and
 * full height, leaving the content behind undimmed. onCreate sets the frameless style before the
 * dialog is built, and onStart positions and sizes the window once it exists. onViewCreated fills
 * the layout's fragment container with a PlaybackQuestionFragment and makes the close icon dismiss
 * the panel. Touching outside also closes it.
 */
package com.zalrerex.cloudlive.newclassiclive.playback.fragment;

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
import com.zalrerex.cloudlive.newclassiclive.databinding.NewClassicDialogFragmentLandQuestionBinding;
import com.zalrerex.widget.util.DensityUtil;

/**
 * 横屏提问记录：右侧面板中显示回放提问列表
 */
public class PlaybackLandQuestionDialogFragment extends DialogFragment {

    private NewClassicDialogFragmentLandQuestionBinding mViewBinding;

    public static PlaybackLandQuestionDialogFragment newInstance() {
        return new PlaybackLandQuestionDialogFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before the dialog exists so the frameless style applies; the inflated layout then
        // draws the whole panel.
        setStyle(STYLE_NO_FRAME, R.style.CustomDialogFragment);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewBinding = NewClassicDialogFragmentLandQuestionBinding.inflate(inflater, container, false);
        return mViewBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window only exists once the dialog is shown; getDialog() is null if the fragment is
        // embedded, and the setup is then skipped.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(true);
            Window window = getDialog().getWindow();
            // The dim flag is cleared so content behind the panel stays at full brightness.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setGravity(Gravity.END | Gravity.BOTTOM);
            // Without decor padding the panel lines up exactly with the screen's right and bottom
            // edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setWindowAnimations(R.style.pop_enter_exit_anim);
            // The width is the int result of DensityUtil.dip2px for 375; MATCH_PARENT fills the
            // screen height.
            window.setLayout((int) DensityUtil.dip2px(requireContext(), 375), ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Synchronous commit that does not throw after state is saved; replace stops a recreated
        // dialog from stacking a second question list.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, PlaybackQuestionFragment.newInstance());
        fragmentTransaction.commitNowAllowingStateLoss();
        // The close icon gives an explicit exit, alongside the outside touch enabled in onStart.
        mViewBinding.ivClose.setOnClickListener(v -> dismiss());
    }
}
