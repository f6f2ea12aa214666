/*
 * Shows one vote: its options as a selectable list, a send button, and once the vote has ended,
 * the correct answer. onViewCreated runs init, which builds the list and buttons in initView and
 * then fetches the activity-scoped VoteViewModel in initViewModel. Selections are changed in place
 * in the userOptions set of the same LiveVoteData object that is given to the adapter and passed
 * to sendVote. After a successful send, the success layout is shown and a two-second timer reports
 * back to the host. The close buttons dismiss the parent dialog.
 */
package com.zalrerex.comon_ui.vote;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.rxjava.rxlife.RxLife;
import com.zalrerex.common.utils.ToastUtil;
import com.zalrerex.comon_ui.R;
import com.zalrerex.comon_ui.adapter.VoteOptionAdapter;
import com.zalrerex.comon_ui.bean.LiveVoteData;
import com.zalrerex.comon_ui.databinding.CommonFragmentVoteBinding;
import com.zalrerex.comon_ui.photoview.PhotoViewDialog;
import com.zalrerex.comon_ui.util.FragmentCallBackUtil;
import com.zalrerex.comon_ui.viewmodel.VoteViewModel;
import com.zalrerex.sdk.module.ZhuBo;
import com.zalrerex.widget.recycleview.SpaceItemDecoration;
import com.zalrerex.widget.util.DensityUtil;

import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Set;

//投票主界面
public class VoteFragment extends Fragment {
    /**
     * Null when the fragment had no arguments; init then sets no listeners and never fetches the
     * view model.
     */
    private LiveVoteData mVoteData;
    private static final String EXTRA_VOTE_DATA = "voteData";
    private static final String EXTRA_FROM_VOTE_LIST = "fromVoteList";

    private CommonFragmentVoteBinding mBinding;
    private VoteViewModel mVoteViewModel;

    /**
     * Held so onDestroyView can dispose a send still in flight; both callbacks clear it once the
     * send completes.
     */
    private Disposable sendVoteDisposable;

    /**
     * Stays true unless the arguments set it. It decides whether ivBack goes back through the host
     * callback or posts openVoteListEvent.
     */
    private boolean mFromVoteList = true;
    /**
     * Created only on the first successful send, so a later success never starts a second timer.
     */
    private CountDownTimer countDownTimer;

    private void init() {
        // Both init steps read mVoteData, so without it neither runs.
        if (mVoteData == null) return;
        initView();
        initViewModel();
    }

    private void initView() {
        // The success layout is inflated without being attached. It becomes the empty view of the
        // status layout, so showEmpty later swaps it in.
        View inflate = getLayoutInflater().inflate(R.layout.common_layout_vote_successfully, mBinding.getRoot(), false);
        inflate.findViewById(R.id.ivClose).setOnClickListener(v -> {
            Fragment parentFragment = getParentFragment();
            if (parentFragment == null) return;
            if (parentFragment instanceof DialogFragment)
                ((DialogFragment) parentFragment).dismiss();
        });
        mBinding.multipleStatusLayout.setEmptyView(inflate);

        updateVote();

        mBinding.layoutVoteInclude.btnSend.setOnClickListener(v -> {
            if (mVoteViewModel == null) return;
            // Results are delivered on the main thread because both callbacks touch views.
            sendVoteDisposable = mVoteViewModel.sendVote(mVoteData).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data -> {
                        sendVoteDisposable = null;
                        // Replaces the vote content with the success layout set up at the top of
                        // initView, which has its own close button.
                        mBinding.multipleStatusLayout.showEmpty();
                        if (countDownTimer == null) {
                            // Runs 2000ms with 1000ms ticks. The ticks do nothing, so about two
                            // seconds after the success layout appears, onFinish calls back to the
                            // host with false.
                            countDownTimer = new CountDownTimer(2000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                }

                                @Override
                                public void onFinish() {
                                    FragmentCallBackUtil.callfragmentBack(VoteFragment.this, false);
                                }
                            };
                            countDownTimer.start();
                        }
                    }, e -> {
                        sendVoteDisposable = null;
                        ToastUtil.show(getContext(), e.getMessage());
                    });
        });

        mBinding.layoutVoteInclude.ivBack.setOnClickListener(v -> {
            if (getParentFragment() == null) return;
            // Opened from the list, the host is called back with true. Opened directly, as both
            // dialogs do, value 1 is posted on the shared view model's openVoteListEvent for its
            // observers.
            if (mFromVoteList) {
                FragmentCallBackUtil.callfragmentBack(VoteFragment.this, true);
            } else {
                mVoteViewModel.openVoteListEvent.postValue(1);
            }
        });
        mBinding.layoutVoteInclude.ivClose.setOnClickListener(v -> {
            Fragment parentFragment = getParentFragment();
            if (parentFragment == null) return;
            if (parentFragment instanceof DialogFragment)
                ((DialogFragment) parentFragment).dismiss();
        });
    }

    private void initViewModel() {
        // Scoped to the activity, so this fragment and VoteListFragment get the same instance and
        // its data.
        mVoteViewModel = ViewModelProviders.of(requireActivity()).get(VoteViewModel.class);

        // Details are fetched only while no option is selected. The emitted value is ignored, and
        // refreshUserOptionsOrAnswer rereads mVoteData. RxLife ends the subscription with this
        // fragment's lifecycle.
        if (mVoteData.getUserOptions().isEmpty()) {
            mVoteViewModel.getVoteDetail(mVoteData)
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(RxLife.as(this))
                    .subscribe(data -> refreshUserOptionsOrAnswer(), e -> ToastUtil.show(getContext(), e.getMessage()));
        }

        ZhuBo zhuBoInfo = mVoteViewModel.getZhuBoInfo();

        if (zhuBoInfo != null) {
            String url = zhuBoInfo.getP150();
            if (!TextUtils.isEmpty(url)) {
                // Placeholder and error use the same default avatar, so a failed load looks like
                // one still loading. With no host info or an empty URL, ivAvatar is left as the
                // layout has it.
                BaseRequestOptions<RequestOptions> requestOptions
                        = new RequestOptions();
                int defaultImage = R.mipmap.common_default_vote_avatar;
                requestOptions.placeholder(defaultImage);
                requestOptions.error(defaultImage);
                Glide.with(requireActivity())
                        .load(url).apply(requestOptions).into(mBinding.layoutVoteInclude.ivAvatar);
            }
        }
    }


    public static VoteFragment newInstance(LiveVoteData voteData, boolean fromVoteList) {
        VoteFragment fragment = new VoteFragment();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_VOTE_DATA, voteData);
        args.putBoolean(EXTRA_FROM_VOTE_LIST, fromVoteList);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Button and answer follow the status. SUBMITTED shows a disabled "已投票". START enables send
     * only when at least one option is chosen. END with isShow 0 shows a disabled "投票已结束". END
     * with isShow 1 shows the answer in place of the button when there is one. Any other status
     * leaves visibility unchanged.
     */
    private void refreshUserOptionsOrAnswer() {
        if (mVoteData.getStatus() == LiveVoteData.VOTE_STATUS_SUBMITTED) {
            mBinding.layoutVoteInclude.btnSend.setVisibility(View.VISIBLE);
            mBinding.layoutVoteInclude.tvAnswer.setVisibility(View.GONE);
            //已投票
            mBinding.layoutVoteInclude.btnSend.setEnabled(false);
            mBinding.layoutVoteInclude.btnSend.setSelected(false);
            mBinding.layoutVoteInclude.btnSend.setText("已投票");
        } else if (mVoteData.getStatus() == LiveVoteData.VOTE_STATUS_START) {
            mBinding.layoutVoteInclude.btnSend.setVisibility(View.VISIBLE);
            mBinding.layoutVoteInclude.tvAnswer.setVisibility(View.GONE);
            mBinding.layoutVoteInclude.btnSend.setEnabled(!mVoteData.getUserOptions().isEmpty());
            mBinding.layoutVoteInclude.btnSend.setSelected(!mVoteData.getUserOptions().isEmpty());
        } else if (mVoteData.getStatus() == LiveVoteData.VOTE_STATUS_END) {
            if (mVoteData.getIsShow() == 0) {
                //投票结束
                mBinding.layoutVoteInclude.btnSend.setVisibility(View.VISIBLE);
                mBinding.layoutVoteInclude.tvAnswer.setVisibility(View.GONE);
                mBinding.layoutVoteInclude.btnSend.setEnabled(false);
                mBinding.layoutVoteInclude.btnSend.setSelected(false);
                mBinding.layoutVoteInclude.btnSend.setText("投票已结束");
            } else if (mVoteData.getIsShow() == 1) {
                String answer = mVoteData.getAnswer();
                if (TextUtils.isEmpty(answer)) {
                    mBinding.layoutVoteInclude.tvAnswer.setVisibility(View.GONE);
                    mBinding.layoutVoteInclude.btnSend.setVisibility(View.GONE);
                } else {
                    mBinding.layoutVoteInclude.btnSend.setVisibility(View.GONE);
                    mBinding.layoutVoteInclude.tvAnswer.setVisibility(View.VISIBLE);
                    if (answer == null) return;
                    // For answer "0,2" the parts parse to 0 and 2, become 'A' and 'C', and are
                    // joined with a full-width comma into "A，C". A part that is not an integer
                    // makes parseInt throw.
                    String[] split = answer.split(",");
                    StringBuilder sb = new StringBuilder();
                    int length = split.length;
                    for (int i = 0; i < length; i++) {
                        sb.append((char) (Integer.parseInt(split[i]) + 'A'));
                        if (i < length - 1) {
                            sb.append("，");
                        }
                    }
                    mBinding.layoutVoteInclude.tvAnswer.setText(String.format(getString(R.string.common_vote_correct_option), sb.toString()));
                }
            }
        }
        // The adapter is given the data again only for statuses SUBMITTED and END. It must already
        // be attached by updateVote.
        if (mVoteData.getStatus() == LiveVoteData.VOTE_STATUS_END
                || mVoteData.getStatus() == LiveVoteData.VOTE_STATUS_SUBMITTED) {
            VoteOptionAdapter adapter = (VoteOptionAdapter) mBinding.layoutVoteInclude.recyclerView.getAdapter();
            if (adapter != null) adapter.setVoteData(mVoteData);
        }
    }

    private void updateVote() {
        VoteOptionAdapter voteOptionAdapter = new VoteOptionAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        mBinding.layoutVoteInclude.recyclerView.setLayoutManager(layoutManager);
        mBinding.layoutVoteInclude.recyclerView.setAdapter(voteOptionAdapter);
        mBinding.layoutVoteInclude.recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(requireActivity(), 0), DensityUtil.dip2px(requireActivity(), 16), true).setEdgeSpace(1));
        voteOptionAdapter.setVoteData(mVoteData);

        // Called after the adapter is attached so that the SUBMITTED/END branch can find it.
        refreshUserOptionsOrAnswer();

        voteOptionAdapter.setOnItemClickListener(new VoteOptionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, LiveVoteData.Option option) {
                // Selections are stored as adapter positions, not as option objects.
                int position = voteOptionAdapter.getItemPosition(option);
                Set<Integer> userOptions = mVoteData.getUserOptions();
                // Type 0 is single choice. With {1} selected, tapping row 3 refreshes row 1,
                // clears the set and then adds 3, giving {3}. Tapping the selected row returns
                // early, so that selection cannot be cleared by tapping. Other types toggle: with
                // {1}, tapping row 1 gives {}.
                if (mVoteData.getType() == 0 && !userOptions.isEmpty()) { //单选！
                    if (userOptions.contains(position)) return;
                    for (Integer userOption : userOptions) {
                        //清除上一个
                        voteOptionAdapter.notifyItemChanged(userOption);
                    }
                    userOptions.clear();
                }
                if (userOptions.contains(position)) {
                    userOptions.remove(position);//点击取消
                } else {
                    userOptions.add(position);//点击选中
                }
                //刷新按钮状态
                mBinding.layoutVoteInclude.btnSend.setEnabled(!userOptions.isEmpty());
                mBinding.layoutVoteInclude.btnSend.setSelected(!userOptions.isEmpty());
                //刷新自己
                voteOptionAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemImgClick(View view, String url) {
                // The photo dialog goes on this fragment's child manager, so it belongs to this
                // fragment and not to the parent dialog.
                PhotoViewDialog.newInstance()
                        .setData(url)
                        .show(getChildFragmentManager(), "photoviewDialog");
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments == null) return;
        mVoteData = arguments.getParcelable(EXTRA_VOTE_DATA);
        // getBoolean gives false for a missing key, but newInstance always sets it.
        mFromVoteList = arguments.getBoolean(EXTRA_FROM_VOTE_LIST);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = CommonFragmentVoteBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing keeps the send callbacks from touching mBinding or showing the success view
        // after the view is gone.
        if (sendVoteDisposable != null && !sendVoteDisposable.isDisposed()) {
            sendVoteDisposable.dispose();
            sendVoteDisposable = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Runs after onCreateView, so mBinding is already set when init uses it.
        init();
    }
}
