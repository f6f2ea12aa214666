/*
 * Shows a bottom-sheet list of popup items taken from the activity-scoped LifeLiveViewModel. Once
 * the view exists, init builds the RecyclerView adapter and then connects the view model, which
 * refreshes the dispatched popup list and observes it to fill the adapter and toggle the
 * empty-state text. Tapping an item hands it back to the view model, and the title comes from the
 * popup section of the live config when one is set.
 */
package com.zalrerex.cloudlive.lifelive.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.zalrerex.cloudlive.lifelive.BR;
import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.cloudlive.lifelive.adapater.BindingRecyclerViewAdapter;
import com.zalrerex.cloudlive.lifelive.adapater.base.BaseDatabindingRecyclerViewAdapter;
import com.zalrerex.cloudlive.lifelive.databinding.LifeDialogFragmentPopupListBinding;
import com.zalrerex.cloudlive.lifelive.viewmodel.LifeLiveViewModel;
import com.zalrerex.sdk.config.LifeConfig;
import com.zalrerex.sdk.module.PopupItem;
import com.zalrerex.widget.dialogfragment.BaseBottomSheetDialogFragment;
import com.zalrerex.widget.util.DensityUtil;

import java.util.List;

/**
 * 弹出列表
 */
public class PopupListDialogFragment extends BaseBottomSheetDialogFragment {
    private LifeDialogFragmentPopupListBinding mBinding;
    private LifeLiveViewModel mViewModel;
    private BindingRecyclerViewAdapter<PopupItem> mAdapter;

    /**
     * initView must run first: the list observer writes into mAdapter, which would otherwise be
     * null and leave the list unfilled.
     */
    private void init() {
        initView();
        initViewModel();
    }

    private void initView() {
        mAdapter = new BindingRecyclerViewAdapter<>(R.layout.life_item_popup)
                .setDataVariable(BR.data)
                .setItemClickHandlerVariable(BR.clickHandler);
        mAdapter.setOnItemClickListener(new BaseDatabindingRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, Object item) {
                Log.d("onItemClick", item.toString());
                // Skips clicks that arrive before initViewModel has set mViewModel, and items of
                // any other type.
                if (mViewModel != null && item instanceof PopupItem) {
                    mViewModel.dispatchOrWaitPopup((PopupItem) item);
                }
            }
        });
        mBinding.recyclerView.setAdapter(mAdapter);

        // The empty text shows until the first non-empty list arrives.
        mBinding.tvEmpty.setVisibility(View.VISIBLE);
    }

    private void initViewModel() {
        mViewModel = ViewModelProviders.of(getActivity()).get(LifeLiveViewModel.class);
        // The refresh is requested before observing; a LiveData observer also gets the current
        // value once active, so the list fills either way.
        mViewModel.updateDispatchedPopupList();
        mViewModel.dispatchedPopupList.observe(getViewLifecycleOwner(), new Observer<List<PopupItem>>() {
            @Override
            public void onChanged(List<PopupItem> popupItems) {
                // Example: a null list or zero items show the empty text, three items hide it.
                mBinding.tvEmpty.setVisibility(popupItems != null && popupItems.size() > 0 ? View.GONE : View.VISIBLE);

                if (mAdapter != null) {
                    mAdapter.setDataList(popupItems);
                }
            }
        });

        // The title is read once here and not observed, so later config changes do not update it;
        // an empty title leaves the current one unchanged.
        LifeConfig lifeConfig = mViewModel.lifeConfig.getValue();
        if (lifeConfig != null && lifeConfig.global != null && lifeConfig.global.switchX != null && lifeConfig.global.switchX.popUp != null
                && lifeConfig.global.switchX.popUp.data != null && !TextUtils.isEmpty(lifeConfig.global.switchX.popUp.data.title)) {
            setTitle(lifeConfig.global.switchX.popUp.data.title);
        }
    }

    public static PopupListDialogFragment newInstance() {
        return new PopupListDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater,
                R.layout.life_dialog_fragment_popup_list, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() != null) {
            // Fixes the sheet root at 450 dp, converted to pixels for the device density.
            mBinding.getRoot().getLayoutParams().height = DensityUtil.dip2px(getContext(), 450);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        init();
    }

    public void setTitle(String title) {
        // Avoids calling setText when the shown text already equals the title.
        if (mBinding.tvTitle.getText().equals(title)) {
            return;
        }
        mBinding.tvTitle.setText(title);
    }
}
