/*
 * Shows the winner list for one prize inside a fixed-width, non-cancelable dialog. It only hosts a
 * LuckyBagWinnerListFragment, passing the prize and no winning info, so that child shows the prize
 * at once and fetches the winners itself through the view model.
 */
package com.zalrerex.comon_ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrerex.widget.util.DensityUtil;
import com.zalrerex.comon_ui.databinding.CommonDialogFragmentLuckyBagWinnerListBinding;
import com.zalrerex.widget.dialogfragment.BaseDialogFragment;

public class LuckyBagWinnerListDialogFragment extends BaseDialogFragment {
    private static final String PRIZE = "prize";
    private CommonDialogFragmentLuckyBagWinnerListBinding mViewBinding;
    /**
     * Prize text from the arguments; it is null when none were given, and the child then starts
     * with empty content text.
     */
    private String mPrize;


    private void initView() {
        // The child is added during onCreateView, after onCreate has set mPrize, so the prize
        // reaches the child's arguments.
        getChildFragmentManager().beginTransaction()
                .replace(mViewBinding.fragmentContainer.getId(), LuckyBagWinnerListFragment.newInstance(mPrize, null))
                .commit();

        mViewBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initViewModel() {

    }



    /**
     * The prize is only shown as text, and the child replaces it with the prize from the loaded
     * winner data once that arrives.
     */
    public static LuckyBagWinnerListDialogFragment newInstance(String prize) {
        LuckyBagWinnerListDialogFragment instance = new LuckyBagWinnerListDialogFragment();
        Bundle args = new Bundle();
        args.putString(PRIZE, prize);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        mPrize = args.getString(PRIZE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewBinding = CommonDialogFragmentLuckyBagWinnerListBinding.inflate(inflater);
        initView();
        initViewModel();
        return mViewBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only the close icon dismisses the dialog from within this class; back presses and
        // outside touches are ignored.
        setCancelable(false);
        Window window;
        if (getDialog() == null || (window = getDialog().getWindow()) == null) {
            return;
        }
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setLayout((int) DensityUtil.dip2px(requireContext(), 342), ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
