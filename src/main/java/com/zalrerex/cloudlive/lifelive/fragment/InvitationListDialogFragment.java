/*
 * Wraps InvitationListFragment in a bottom sheet with a fixed height of 390 dp. onViewCreated adds
 * a new list fragment into fragment_container, and onDestroyView removes it, so each new view gets
 * a fresh child.
 */
package com.zalrerex.cloudlive.lifelive.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.cloudlive.lifelive.databinding.LifeDialogFragmentInvitationListBinding;
import com.zalrerex.widget.dialogfragment.BaseBottomSheetDialogFragment;
import com.zalrerex.widget.util.DensityUtil;

public class InvitationListDialogFragment extends BaseBottomSheetDialogFragment {
    private LifeDialogFragmentInvitationListBinding mViewBinding;

    public static InvitationListDialogFragment newInstance() {
        return new InvitationListDialogFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewBinding = LifeDialogFragmentInvitationListBinding.inflate(inflater, container, false);
        return mViewBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // Applied on every start, and only when the fragment is shown as a dialog.
            mViewBinding.getRoot().getLayoutParams().height = DensityUtil.dip2px(getContext(), 390);
        }
    }

    @Override
    public void onDestroyView() {
        // Removed with state loss allowed, since the view can be destroyed after state is saved;
        // this keeps the next onViewCreated from stacking a second child.
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment != null) {
            getChildFragmentManager()
                    .beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        getChildFragmentManager().beginTransaction().add(R.id.fragment_container, InvitationListFragment.newInstance()).commit();
    }
}
