/*
 * Right-edge dialog that lists questions for a live room and keeps them in step with a view model
 * owned by the host activity. onCreateView only inflates the layout. onViewCreated sets up the
 * list and the launch button, then picks the view model by the host's class and observes the full
 * question list, deleted question ids and the launch button's visibility. onStart reapplies window
 * gravity, size and animation each time the dialog starts. Taps on the launch area and dismissal
 * go to listeners set by the host, and the dismiss listener is dropped after it fires.
 */
package com.zalrerex.cloudlive.rtclive.play.live.rtc.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutQuesitonBinding;
import com.zalrerex.cloudlive.rtclive.play.live.mix.LiveMixActivity;
import com.zalrerex.cloudlive.rtclive.play.live.mix.LiveMixViewModel;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.activity.LiveOneToMultiNativeActivity;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.adapter.OTMQuestionAdapter;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.viewmodel.LiveOneToMultiViewModel;
import com.zalrerex.widget.util.DensityUtil;

import org.jetbrains.annotations.NotNull;

public class QuestionDialogFragment extends DialogFragment {
    protected DialogInterface.OnDismissListener OnDismissListener;

    private LiveOneToMultiViewModel mViewModel;
    private RtcLayoutQuesitonBinding mBinding;
    private OTMQuestionAdapter adapter;
    /**
     * Kept from onAttach for the layout manager and the dp conversion of the window width.
     */
    private Context mContext;
    private LaunchQuestionListener mLaunchQuestionListener;

    private void init() {
        // initData runs first, so the adapter exists before any observer can hand it data.
        initData();
        initViewModel();
    }

    private void initData() {
        mBinding.rvQuestion.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new OTMQuestionAdapter();
        mBinding.rvQuestion.setAdapter(adapter);
        mBinding.llLanchQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLaunchQuestionListener != null) {
                    mLaunchQuestionListener.onLaunchQuestion();
                }
            }
        });
    }

    private void initViewModel() {
        if (requireActivity().getClass().getSimpleName().equals(LiveOneToMultiNativeActivity.class.getSimpleName())) {
            mViewModel = ViewModelProviders.of(requireActivity()).get(LiveOneToMultiViewModel.class);
        } else if (requireActivity().getClass().getSimpleName().equals(LiveMixActivity.class.getSimpleName())) {
            // LiveMixViewModel is stored in the same field, so it must be a
            // LiveOneToMultiViewModel subtype.
            mViewModel = ViewModelProviders.of(requireActivity()).get(LiveMixViewModel.class);
        }

        // For any other host, no observers are registered and the list stays empty.
        if (mViewModel == null) return;
        // Each update replaces the whole list and scrolls to its last row, so the newest question
        // is visible.
        mViewModel.getQuestionLiveData().observe(this, it -> {
            if (it != null && adapter != null) {
                adapter.setDataList(it);
                mBinding.rvQuestion.scrollToPosition(adapter.getItemCount() - 1);
            }
        });

        // Null or empty ids are ignored. Otherwise the adapter removes the matching question and
        // the list scrolls back to its last row.
        mViewModel.getQuestionDelLiveData().observe(this, it -> {
            if (TextUtils.isEmpty(it)) {
                return;
            }
            adapter.deleteQuestion(it);
            mBinding.rvQuestion.scrollToPosition(adapter.getItemCount() - 1);
        });

        mViewModel.getLiveQuestionVisibilityLiveData().observe(this, it -> {
            // true shows the launch bar, and false removes it from the layout entirely.
            int visibility = it ? View.VISIBLE : View.GONE;
            // These observers are bound to the fragment, not to its view, while mBinding is
            // cleared in onDestroyView, so this check skips updates that arrive with no view.
            if (mBinding != null) {
                mBinding.llLanchQuestion.setVisibility(visibility);
            }
        });
    }

    public static QuestionDialogFragment newInstance() {
        return new QuestionDialogFragment();
    }

    private void setWindowAttribute() {
        // There is no dialog when the fragment is not shown as one, so the window setup is skipped
        // then.
        if (getDialog() == null) return;
        getDialog().setCanceledOnTouchOutside(true);
        Window window = getDialog().getWindow();
        // Pins the panel to the bottom corner on the end side, which follows the layout direction.
        window.setGravity(Gravity.END | Gravity.BOTTOM);
        //去掉dialog默认的padding
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.pop_enter_exit_anim);
        // 335 dp wide, converted to pixels (about 1005 px at density 3), and full height.
        window.setLayout((int) DensityUtil.dip2px(mContext, 335), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onAttach(@NonNull @NotNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.OTMVoteDialogFragment);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.rtc_layout_quesiton, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Both references are dropped together with the view; the visibility observer's null check
        // depends on this.
        mViewModel = null;
        mBinding = null;
        super.onDestroyView();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (OnDismissListener != null) {
            OnDismissListener.onDismiss(dialog);
        }

        // Cleared after the call, so the listener runs at most once per registration.
        OnDismissListener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        setWindowAttribute();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The view and binding exist by now, which init needs for the list, the click handler and
        // the observers.
        init();
    }

    public void setLaunchQuestionListener(LaunchQuestionListener launchQuestionListener) {
        mLaunchQuestionListener = launchQuestionListener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.OnDismissListener = onDismissListener;
    }

    public interface LaunchQuestionListener {
        void onLaunchQuestion();
    }
}
