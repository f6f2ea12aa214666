/*
 * Paged list of invitation items inside a pull-to-refresh layout, loaded through the
 * activity-scoped LifeLiveViewModel. The first resume and each pull-down load the first page and
 * replace the adapter data; each pull-up loads the next page and appends it. An empty first page
 * shows the empty layout, and an empty next page shows a "no more data" toast. Every callback ends
 * the matching refresh or load-more animation before anything else.
 */
package com.zalrerex.cloudlive.lifelive.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.zalrerex.cloudlive.lifelive.BR;
import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.cloudlive.lifelive.adapater.BindingRecyclerViewAdapter;
import com.zalrerex.cloudlive.lifelive.databinding.LifeFragmentInvitationListBinding;
import com.zalrerex.cloudlive.lifelive.viewmodel.LifeLiveViewModel;
import com.zalrerex.sdk.module.InvitationItem;
import com.zalrerex.widget.recycleview.SpaceItemDecoration;
import com.zalrerex.widget.util.DensityUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class InvitationListFragment extends Fragment {
    private LifeFragmentInvitationListBinding mViewBinding;
    private BindingRecyclerViewAdapter<InvitationItem> mInvitationAdapter;
    private LifeLiveViewModel mViewModel;
    /**
     * Holds the first-page subscriptions so onDestroyView can cancel them.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Used with the adapter's item count in onResume to decide whether to load page one.
     */
    private boolean mInited = false;

    public static InvitationListFragment newInstance() {
        return new InvitationListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewBinding = LifeFragmentInvitationListBinding.inflate(inflater, container, false);
        return mViewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        init();
    }

    private void init() {
        initView();
        initViewModel();
    }

    private void initViewModel() {
        mViewModel = ViewModelProviders.of(getActivity()).get(LifeLiveViewModel.class);
    }

    private void initView() {
        mInvitationAdapter = new BindingRecyclerViewAdapter<InvitationItem>(R.layout.life_item_invitation)
                .setOnBindViewHolderListener(new BindingRecyclerViewAdapter.OnBindViewHolderListener() {
                    @Override
                    public void onBindViewHolder(ViewDataBinding binding, Object item, int position) {
                        // Position is zero-based; the binding gets position + 1, so the first row
                        // shows 1.
                        binding.setVariable(BR.info, item);
                        binding.setVariable(BR.postion, position + 1);
                    }
                });

        mViewBinding.refreshLayout.setEnableRefresh(true);
        mViewBinding.refreshLayout.setEnableLoadMore(true);
        mViewBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getNextPageInvitationList();
            }
        });

        mViewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getFirstPageInvitationList();
            }
        });

        // Starts in the empty state until a first page with items arrives.
        mViewBinding.multiStatusLayout
                .setEmptyLayoutId(R.layout.life_layout_empty_data)
                .showEmpty();

        mViewBinding.recyclerView.setAdapter(mInvitationAdapter);
        // Sets 15 dp of spacing between rows.
        mViewBinding.recyclerView.addItemDecoration(new SpaceItemDecoration(0, DensityUtil.dip2px(getActivity(), 15), true));
    }

    /**
     * Returns at once without the view model; otherwise it replaces the whole list with the first
     * page.
     */
    private void getFirstPageInvitationList() {
        if (mViewModel == null) {
            return;
        }
        mDisposables.add(mViewModel.getFirstPageInvitationList()
                .subscribe(new Consumer<List<InvitationItem>>() {
                    @Override
                    public void accept(List<InvitationItem> invitationItems) throws Exception {
                        // The refresh animation ends first, so it stops even when the adapter is
                        // missing.
                        mViewBinding.refreshLayout.finishRefresh();

                        if (mInvitationAdapter == null) return;
                        // A null or empty first page clears the old rows as well as showing the
                        // empty layout.
                        if (invitationItems == null || invitationItems.isEmpty()) {
                            mViewBinding.multiStatusLayout.showEmpty();
                            mInvitationAdapter.clear();
                        } else {
                            mViewBinding.multiStatusLayout.showContent();
                            mInvitationAdapter.setDataList(invitationItems);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mViewBinding.refreshLayout.finishRefresh();
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    /**
     * Appends the next page; the rows already shown stay in place.
     */
    private void getNextPageInvitationList() {
        if (mViewModel == null) {
            return;
        }
        mViewModel.getNextPageInvitationList()
                .subscribe(new Consumer<List<InvitationItem>>() {
                    @Override
                    public void accept(List<InvitationItem> invitationItems) throws Exception {
                        mViewBinding.refreshLayout.finishLoadMore();
                        // An empty page counts as the end of the data: a toast appears and the
                        // list is unchanged.
                        if (invitationItems == null || invitationItems.isEmpty()) {
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), R.string.not_more_data, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            mInvitationAdapter.addDataList(invitationItems);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mViewBinding.refreshLayout.finishLoadMore();
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // clear cancels pending first-page requests but leaves the composite usable for the next
        // view.
        mDisposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads page one on the first resume, and again on any later resume while the list is
        // empty, for example after a failed first load.
        if (!mInited || mInvitationAdapter.getItemCount() == 0) {
            getFirstPageInvitationList();
            mInited = true;
        }
    }
}
