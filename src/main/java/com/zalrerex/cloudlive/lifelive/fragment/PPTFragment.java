/*
 * Inflates the PPT layout with data binding and, once the view exists, fetches the activity-scoped
 * LifeLiveViewModel, dropping that reference when the view is destroyed.
 */
package com.zalrerex.cloudlive.lifelive.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.cloudlive.lifelive.databinding.LifeFragmentPptBinding;
import com.zalrerex.cloudlive.lifelive.viewmodel.LifeLiveViewModel;

/**
 * PPT
 */
public class PPTFragment extends Fragment {
    private LifeLiveViewModel mViewModel;
    private LifeFragmentPptBinding mBinding;

    private void init() {

        // Scoping to getActivity() returns the same LifeLiveViewModel instance other fragments of
        // this activity get, so state is shared; the fragment is attached by onViewCreated, so
        // getActivity() is set here.
        mViewModel = ViewModelProviders.of(getActivity())
                .get(LifeLiveViewModel.class);

    }

    public static PPTFragment newInstance() {
        return new PPTFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.life_fragment_ppt, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only this reference is cleared; the view model itself lives on with the activity.
        mViewModel = null;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        init();
    }
}
