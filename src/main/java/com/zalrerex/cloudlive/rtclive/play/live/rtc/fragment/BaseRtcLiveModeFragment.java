/*
 * Base fragment for live-room panels: it inflates a data-binding layout chosen by the subclass and
 * connects it to a view model owned by the host activity. onCreateView inflates and keeps the
 * binding. onViewCreated then picks the view model from the host's class, and only after that
 * calls initData, so subclasses can use both getBinding() and baseViewModel there.
 */
package com.zalrerex.cloudlive.rtclive.play.live.rtc.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.zalrerex.cloudlive.rtclive.play.live.rtc.activity.LiveOneToMultiNativeActivity;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.activity.LiveOneToOneNativeActivity;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.viewmodel.BaseLiveRtcViewModel;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.viewmodel.LiveOneToMultiViewModel;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.viewmodel.LiveOneToOneViewModel;

import org.jetbrains.annotations.NotNull;

public abstract class BaseRtcLiveModeFragment extends Fragment {
    private ViewDataBinding binding;
    /**
     * Activity-scoped, so every fragment in the same activity sees the same instance; it stays
     * null for hosts not matched in initViewModel.
     */
    protected BaseLiveRtcViewModel baseViewModel;

    private ViewDataBinding create(LayoutInflater inflater, int layoutId, ViewGroup container) {
        return DataBindingUtil.inflate(inflater, layoutId, container, false);
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    public ViewDataBinding getBinding() {
        return binding;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = create(inflater, getLayoutId(), container);
        return binding.getRoot();
    }

    private void initViewModel() {
        // Hosts are matched by simple class name: the one-to-multi activity gets
        // LiveOneToMultiViewModel and the one-to-one activity gets LiveOneToOneViewModel. Any
        // other host returns with baseViewModel null, and initData still runs, so subclasses must
        // allow for null.
        if (requireActivity().getClass().getSimpleName().equals(LiveOneToMultiNativeActivity.class.getSimpleName())) {
            baseViewModel = ViewModelProviders.of(requireActivity()).get(LiveOneToMultiViewModel.class);
        } else if (requireActivity().getClass().getSimpleName().equals(LiveOneToOneNativeActivity.class.getSimpleName())) {
            baseViewModel = ViewModelProviders.of(requireActivity()).get(LiveOneToOneViewModel.class);
        } else
            return;
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewModel();
        initData();
    }

}
