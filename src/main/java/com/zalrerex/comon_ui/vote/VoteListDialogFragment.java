/*
 * Hosts the vote flow in a bottom sheet. With vote data it opens straight into a VoteFragment, and
 * without it into VoteListFragment; both go into fragment_container. Picking a vote in the list
 * puts a VoteFragment on the child back stack. The dialog's key listener here makes back pop that
 * entry before the dialog itself handles back. updateVoteView is public and swaps the shown child
 * when called again.
 */
package com.zalrerex.comon_ui.vote;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zalrerex.comon_ui.R;
import com.zalrerex.comon_ui.bean.LiveVoteData;
import com.zalrerex.comon_ui.databinding.CommonDialogFragmentVoteListBinding;
import com.zalrerex.widget.dialogfragment.BaseBottomSheetDialogFragment;
import com.zalrerex.widget.util.DensityUtil;

import java.util.List;

public class VoteListDialogFragment extends BaseBottomSheetDialogFragment implements DialogInterface.OnKeyListener {
    private static final String EXTRA_VOTE_DATA = "vote_data";
    /**
     * Null means the dialog starts on the vote list.
     */
    private LiveVoteData mVoteData;

    private CommonDialogFragmentVoteListBinding mBinding;

    public static VoteListDialogFragment newInstance(LiveVoteData voteData) {

        VoteListDialogFragment fragment = new VoteListDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_VOTE_DATA, voteData);
        fragment.setArguments(args);
        return fragment;
    }

    private void init() {
        initView();
    }

    private void initView() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The dialog already exists by onViewCreated, so the back key listener can be attached
            // here.
            dialog.setOnKeyListener(this);
        }
        updateVoteView(mVoteData);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments == null) return;
        mVoteData = arguments.getParcelable(EXTRA_VOTE_DATA);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = CommonDialogFragmentVoteListBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // While a child is shown and the child back stack has entries, back pops it and is
        // consumed, so the dialog stays open. popBackStack runs asynchronously. With nothing to
        // pop, false lets the dialog handle back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            if (!fragments.isEmpty() && getChildFragmentManager().getBackStackEntryCount() > 0) {
                getChildFragmentManager().popBackStack();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            //透明背景
            dialog.getWindow().setDimAmount(0);
            //重新设置高度
            ViewGroup.LayoutParams layoutParams = mBinding.getRoot().getLayoutParams();
            // Same rule as the single-vote dialog: 462dp converted to pixels sets the root height,
            // and the dim is cleared so the content behind shows undarkened.
            layoutParams.height = DensityUtil.dip2px(requireContext(), 462);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        init();
    }

    //更新显示得投票视图
    public void updateVoteView(LiveVoteData data) {
        FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();

        Fragment fragment;
        // fromVoteList is false, so this VoteFragment's back button posts openVoteListEvent. No
        // back stack entry sits below it.
        if (data == null) {
            fragment = VoteListFragment.newInstance();
        } else {
            fragment = VoteFragment.newInstance(data, false);
        }
        beginTransaction.replace(R.id.fragment_container, fragment);
        // commit is asynchronous, so the new child appears on a later main-thread pass. The
        // replacement is not added to the back stack, so back does not return to the previous
        // child.
        beginTransaction.commit();
    }
}
