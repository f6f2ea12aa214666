/*
 * Hosts a LiveQuestionsFragment in a frameless dialog shaped like the landscape more panel: docked
 * bottom-right, 375dp wide, full height, undimmed, and closed by an outside touch or the close
 * icon. The question list is added as a child fragment once the view exists, so it follows the
 * dialog's lifecycle.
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalrerex.cloudlive.newclassiclive.R;
import com.zalrerex.cloudlive.newclassiclive.databinding.NewClassicDialogFragmentLandQuestionBinding;
import com.zalrerex.widget.util.DensityUtil;

/**
 * 提问
 */
public class LandQuestionDialogFragment extends DialogFragment {

    private NewClassicDialogFragmentLandQuestionBinding mViewBinding;

    public static LandQuestionDialogFragment newInstance() {
        return new LandQuestionDialogFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        // Without a dialog there is no window to size, so the layout step is skipped.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(true);
            Window window = getDialog().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setGravity(Gravity.END | Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setWindowAnimations(R.style.pop_enter_exit_anim);
            window.setLayout((int) DensityUtil.dip2px(requireContext(), 375), ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child fragment manager ties the question list to this dialog, so the list is removed
        // when the dialog goes away.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        LiveQuestionsFragment questionsFragment = LiveQuestionsFragment.newInstance();
        // Uses replace rather than add, so a re-created view never stacks two question lists in
        // the container.
        fragmentTransaction.replace(R.id.fragment_container, questionsFragment);
        // Commits synchronously, and is allowed even after state is saved, so the list is in place
        // before onViewCreated returns.
        fragmentTransaction.commitNowAllowingStateLoss();
        mViewBinding.ivClose.setOnClickListener(v->{
            dismiss();
        });
    }


}
