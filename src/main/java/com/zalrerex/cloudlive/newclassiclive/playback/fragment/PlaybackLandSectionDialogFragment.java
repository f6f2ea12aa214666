/*
 * Shows the playback chapter list in a frameless side panel at the bottom-right, 375 dp wide and
 * full height, with nothing dimmed behind it. onCreate chooses the frameless style before the
 * dialog is built, and onStart places and sizes the window once it exists. onViewCreated places a
 * PlaybackSectionFragment in the layout's fragment container, which handles taps and seeking
 * itself, and makes the close icon dismiss the panel.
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
import com.zalrerex.cloudlive.newclassiclive.databinding.NewClassicDialogFragmentLandSectionBinding;
import com.zalrerex.widget.util.DensityUtil;

/**
 * 横屏章节：右侧面板中显示章节列表，点击章节跳转
 */
public class PlaybackLandSectionDialogFragment extends DialogFragment {

    private NewClassicDialogFragmentLandSectionBinding mViewBinding;

    public static PlaybackLandSectionDialogFragment newInstance() {
        return new PlaybackLandSectionDialogFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the style before the dialog is created is what removes the frame; the inflated
        // layout then draws everything.
        setStyle(STYLE_NO_FRAME, R.style.CustomDialogFragment);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewBinding = NewClassicDialogFragmentLandSectionBinding.inflate(inflater, container, false);
        return mViewBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is only available once the dialog is shown; when getDialog() is null, as for
        // an embedded fragment, nothing is set.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(true);
            Window window = getDialog().getWindow();
            // Keeps the content behind the panel undimmed while chapters are browsed.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setGravity(Gravity.END | Gravity.BOTTOM);
            // Zero decor padding lets the panel meet the right and bottom edges exactly.
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setWindowAnimations(R.style.pop_enter_exit_anim);
            // The width comes from DensityUtil.dip2px for 375, cast to int; the height matches the
            // screen.
            window.setLayout((int) DensityUtil.dip2px(requireContext(), 375), ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs the replace at once, even after state is saved; replace keeps a recreated dialog
        // from holding two chapter lists.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, PlaybackSectionFragment.newInstance());
        fragmentTransaction.commitNowAllowingStateLoss();
        // The close icon dismisses the panel, in addition to the outside touch set in onStart.
        mViewBinding.ivClose.setOnClickListener(v -> dismiss());
    }
}
