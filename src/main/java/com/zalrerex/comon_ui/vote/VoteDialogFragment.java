/*
 * Shows one vote in a bottom sheet dialog that cannot be swiped hidden. The vote comes in through
 * the arguments and is read in onCreate. onViewCreated then places a child VoteFragment into
 * fragment_container with fromVoteList false, so that child's back button posts an event rather
 * than popping a back stack. onStart clears the window dim and sets the root's layout height to
 * 462dp.
 */
package com.zalrerex.comon_ui.vote;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zalrerex.comon_ui.R;
import com.zalrerex.comon_ui.bean.LiveVoteData;
import com.zalrerex.widget.dialogfragment.BaseBottomSheetDialogFragment;
import com.zalrerex.widget.util.DensityUtil;

//投票弹窗
public class VoteDialogFragment extends BaseBottomSheetDialogFragment {
    private static final String EXTRA_VOTE_DATA = "vote_data";
    private LiveVoteData mVoteData;

    /**
     * commitNow runs the transaction synchronously, so the child exists when this returns.
     * Allowing state loss avoids an exception if state was already saved, but the transaction is
     * then not kept in that saved state.
     */
    private void init() {
        FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
        VoteFragment voteFragment = VoteFragment.newInstance(mVoteData, false);
        beginTransaction.replace(R.id.fragment_container, voteFragment);
        beginTransaction.commitNowAllowingStateLoss();
    }


    /**
     * The vote goes into the arguments, which the fragment framework keeps across recreation, so
     * onCreate reads it from there and not from a field set here.
     */
    public static VoteDialogFragment newInstance(LiveVoteData voteData) {

        VoteDialogFragment fragment = new VoteDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_VOTE_DATA, voteData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments mVoteData stays null, and the child VoteFragment then skips all of its
        // binding.
        if (arguments == null) return;
        mVoteData = arguments.getParcelable(EXTRA_VOTE_DATA);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.common_dialog_fragment_vote, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            View view = getView();
            // The root view's layout params are what get resized, so nothing is done before
            // onCreateView has produced a view.
            if (view == null) return;
            //透明背景
            dialog.getWindow().setDimAmount(0);
            //重新设置高度
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // 462dp is converted to pixels for the current screen density.
            layoutParams.height = DensityUtil.dip2px(requireContext(), 462);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }


    @Override
    protected void setupBottomSheetBehavior(BottomSheetBehavior mBehavior) {
        super.setupBottomSheetBehavior(mBehavior);
        if (mBehavior != null) {
            // Not hideable keeps the sheet from being dragged into the hidden state, so it closes
            // through dismiss, as the children's close buttons do.
            mBehavior.setHideable(false);
        }
    }
}
