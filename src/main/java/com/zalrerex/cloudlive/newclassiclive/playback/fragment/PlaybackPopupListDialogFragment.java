/*
 * Shows a bottom-sheet dialog listing the playback pop-ups the SDK provides. When the view is
 * created, init sets up the recycler adapter first, then fetches the activity-scoped view model,
 * fills the list and optionally replaces the title from the life config. Tapping an item passes it
 * to the shared view model, which either dispatches it or queues it. onStart fixes the sheet's
 * height once the dialog exists.
 */
package com.zalrerex.cloudlive.newclassiclive.playback.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.zalrerex.cloudlive.newclassiclive.BR;
import com.zalrerex.cloudlive.newclassiclive.R;
import com.zalrerex.cloudlive.newclassiclive.databinding.NewClassicDialogFragmentPlaybackPopupListBinding;
import com.zalrerex.cloudlive.newclassiclive.playback.viewmodel.PlaybackViewModel;
import com.zalrerex.comon_ui.adapter.BindingRecyclerViewAdapter;
import com.zalrerex.sdk.HtSdk;
import com.zalrerex.sdk.config.LifeConfig;
import com.zalrerex.sdk.module.PlaybackInfo;
import com.zalrerex.sdk.module.PopupItem;
import com.zalrerex.widget.dialogfragment.BaseBottomSheetDialogFragment;
import com.zalrerex.widget.util.DensityUtil;

import java.util.List;

/**
 * 弹窗列表
 */
public class PlaybackPopupListDialogFragment extends BaseBottomSheetDialogFragment {

    private NewClassicDialogFragmentPlaybackPopupListBinding mBinding;
    private PlaybackViewModel mViewModel;
    private BindingRecyclerViewAdapter mAdapter;

    private void init() {
        initView();
        initViewModel();
    }

    private void initView() {
        // Each row inflates the popup item layout and binds the item to its data variable and the
        // click handler to its handler variable.
        mAdapter = new BindingRecyclerViewAdapter<>(R.layout.new_classic_item_playback_popup)
                .setDataVariable(BR.data)
                .setItemClickHandlerVariable(BR.clickHandler);
        mAdapter.setOnItemClickListener((v, data) -> {
            Log.d("onItemClick", data.toString());
            // The listener ignores taps before initViewModel has set mViewModel and ignores items
            // that are not PopupItem.
            if (null != mViewModel && data instanceof PopupItem) {
                //分发该弹窗或加入等待队列
                mViewModel.dispatchOrWaitPopup((PopupItem) data);
            }
        });
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    private void initViewModel() {
        // The view model is scoped to the host activity, so the dispatch or queue state is shared
        // with the activity and its other fragments. This requires the fragment to be attached.
        mViewModel = ViewModelProviders.of(getActivity()).get(PlaybackViewModel.class);
        List playBackPopupList = HtSdk.getInstance().getPlayBackPopupList();
        // The empty hint shows when the SDK returns null or an empty list, and hides when there is
        // at least one item.
        mBinding.tvEmpty.setVisibility(playBackPopupList != null && playBackPopupList.size() > 0 ? View.GONE : View.VISIBLE);
        if (null != mAdapter)
            mAdapter.setDataList(playBackPopupList);
        LifeConfig lifeConfig = PlaybackInfo.getInstance().lifeConfig;
        // Each level of the nested config is checked for null. If any level is missing, or the
        // title is empty, the layout's default title stays.
        if (null != lifeConfig && null != lifeConfig.global) {
            LifeConfig.GlobalBean global = lifeConfig.global;
            if (null != global.switchX) {
                LifeConfig.GlobalBean.SwitchBean switchX = global.switchX;
                if (null != switchX.popUp) {
                    LifeConfig.GlobalBean.SwitchBean.PopUpBean popUp = switchX.popUp;
                    if (null != popUp.data && !TextUtils.isEmpty(popUp.data.title)) {
                        setTitle(switchX.popUp.data.title);
                    }
                }
            }
        }
    }

    public static PlaybackPopupListDialogFragment newInstance() {
        return new PlaybackPopupListDialogFragment();
    }

    private void setTitle(String title) {
        // Skips the update when the text already matches.
        if (mBinding.tvTitle.getText().equals(title)) return;
        mBinding.tvTitle.setText(title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = NewClassicDialogFragmentPlaybackPopupListBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Height is applied only when hosted as a dialog; 430 dp becomes 1290 px at density 3.0.
        if (null != getDialog()) {
            ViewGroup.LayoutParams lp = mBinding.getRoot().getLayoutParams();
            lp.height = DensityUtil.dip2px(getContext(), 430f);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // init runs here because mBinding is set only after onCreateView has inflated the layout.
        init();
    }

}
