/*
 * Lists the votes held in the activity-scoped VoteViewModel's voteDataList, which is observed for
 * as long as the view exists. Each row is bound through data binding with the data and
 * clickHandler variables. Tapping a row replaces this fragment with a VoteFragment in the same
 * container and adds it to the back stack, so back returns to the list. initView runs before
 * initViewModel because the observer fills the adapter that initView creates.
 */
package com.zalrerex.comon_ui.vote;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.zalrerex.comon_ui.BR;
import com.zalrerex.comon_ui.R;
import com.zalrerex.comon_ui.adapter.BindingRecyclerViewAdapter;
import com.zalrerex.comon_ui.bean.LiveVoteData;
import com.zalrerex.comon_ui.databinding.CommonFragmentVoteListBinding;
import com.zalrerex.comon_ui.viewmodel.VoteViewModel;
import com.zalrerex.sdk.module.ZhuBo;
import com.zalrerex.widget.recycleview.SpaceItemDecoration;
import com.zalrerex.widget.util.DensityUtil;

//投票列表
public class VoteListFragment extends Fragment {
    private CommonFragmentVoteListBinding mViewBinding;
    private BindingRecyclerViewAdapter<LiveVoteData> voteAdapter;

    private void initView() {
        // Each LiveVoteData is bound to the row's data variable, and the adapter's click handler
        // to clickHandler.
        voteAdapter = new BindingRecyclerViewAdapter<LiveVoteData>(R.layout.common_item_vote)
                .setDataVariable(BR.data)
                .setItemClickHandlerVariable(BR.clickHandler);
        voteAdapter.setOnItemClickListener((view, item) -> {
            // getFragmentManager is the manager holding this fragment, the parent's child manager,
            // so replace targets the same fragment_container. fromVoteList true makes
            // VoteFragment's back button use the host callback. addToBackStack lets
            // VoteListDialogFragment's back key pop back to this list.
            FragmentTransaction beginTransaction = getFragmentManager().beginTransaction();
            VoteFragment fragment = VoteFragment.newInstance((LiveVoteData) item, true);
            beginTransaction.replace(R.id.fragment_container, fragment);
            beginTransaction.addToBackStack(null);
            beginTransaction.commit();
        });
        mViewBinding.recyclerView.setAdapter(voteAdapter);
        mViewBinding.recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(requireActivity(), 12), DensityUtil.dip2px(requireActivity(), 8), true));
        mViewBinding.ivClose.setOnClickListener(v -> {
            Fragment parentFragment = getParentFragment();
            if (parentFragment == null) return;
            if (parentFragment instanceof DialogFragment)
                ((DialogFragment) parentFragment).dismiss();
        });
    }

    private void initViewModel() {
        VoteViewModel mVoteViewModel = ViewModelProviders.of(requireActivity()).get(VoteViewModel.class);
        // Observing with the view lifecycle owner stops updates once the view is destroyed, and a
        // recreated view registers a fresh observer. Each update replaces the whole list and
        // redraws every row.
        mVoteViewModel.voteDataList.observe(getViewLifecycleOwner(), data -> {
            // Guards an update that arrives without an adapter; with initView run first this does
            // not happen here.
            if (voteAdapter == null) return;
            voteAdapter.setDataList(data);
            voteAdapter.notifyDataSetChanged();
        });
        ZhuBo zhuBoInfo = mVoteViewModel.getZhuBoInfo();
        if (zhuBoInfo != null) {
            String url = zhuBoInfo.getP150();
            if (!TextUtils.isEmpty(url)) {
                BaseRequestOptions<RequestOptions> requestOptions
                        = new RequestOptions();
                // Same avatar handling as VoteFragment: one default image serves as both
                // placeholder and error image.
                int defaultImage = R.mipmap.common_default_vote_avatar;
                requestOptions.placeholder(defaultImage);
                requestOptions.error(defaultImage);
                Glide.with(requireActivity())
                        .load(url).apply(requestOptions).into(mViewBinding.ivAvatar);
            }
        }
    }

    public static VoteListFragment newInstance() {

        return new VoteListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewBinding = CommonFragmentVoteListBinding.inflate(inflater, container, false);
        return mViewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Creates the adapter before the observer is registered, which the observer's null check
        // relies on.
        initView();
        initViewModel();
    }
}
