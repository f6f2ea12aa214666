/*
 * Shows the live room's chat stream in a RecyclerView whose rows come from the activity-scoped
 * LifeLiveViewModel's chatList. A multi-type adapter maps each object to a view type: 0 for
 * ChatEntity, 2 for BroadcastEntity and 7 for LuckyBagWinningInfo. Each type binds into its own
 * layout. The adapter is built before the observer is registered. Every list update replaces the
 * adapter data and scrolls to the last row.
 */
package com.zalrerex.cloudlive.lifelive.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.cloudlive.lifelive.adapater.MultipleTypeBindingRecyclerViewAdapter;
import com.zalrerex.cloudlive.lifelive.databinding.LifeFragmentChatBinding;
import com.zalrerex.cloudlive.lifelive.databinding.LifeItemChatBinding;
import com.zalrerex.cloudlive.lifelive.manager.MessageProcesser;
import com.zalrerex.cloudlive.lifelive.viewmodel.LifeLiveViewModel;
import com.zalrerex.widget.util.DensityUtil;
import com.zalrerex.comon_ui.databinding.CommonItemLuckyBagWinnerNoticeBinding;
import com.zalrerex.sdk.module.BroadcastEntity;
import com.zalrerex.sdk.module.ChatEntity;
import com.zalrerex.sdk.module.LuckyBagWinnerInfo;
import com.zalrerex.sdk.module.LuckyBagWinningInfo;
import com.zalrerex.widget.recycleview.SpaceItemDecoration;

/**
 * 互动区域聊天消息fragment
 */
public class LiveChatFragment extends Fragment {
    /**
     * Created in onCreateView; initAdapter and the chatList observer use it.
     */
    private LifeFragmentChatBinding mBinding;
    /**
     * Stays null until initAdapter runs, which is why the observer checks it.
     */
    private MultipleTypeBindingRecyclerViewAdapter messageAdaper;

    public static LiveChatFragment newInstance() {
        return new LiveChatFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = LifeFragmentChatBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before the observer is registered, so the first emitted list has
        // somewhere to go.
        initAdapter();
        initViewModel();
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // stackFromEnd keeps a short chat list pinned to the bottom, with the newest message
        // nearest the input area.
        layoutManager.setStackFromEnd(true);
        mBinding.rvChat.setLayoutManager(layoutManager);
        messageAdaper = new MultipleTypeBindingRecyclerViewAdapter<>();
        // These keys are the same numbers the view-type listener below returns; each one selects
        // the layout inflated for that row.
        messageAdaper.setLayoutRes(0, R.layout.life_item_chat)
                .setLayoutRes(2, R.layout.life_item_life_broadcast)
                .setLayoutRes(7, R.layout.common_item_lucky_bag_winner_notice) //福袋中奖信息
                .setOnGetItemViewTypeListener(new MultipleTypeBindingRecyclerViewAdapter.OnGetItemViewTypeListener() {
                    @Override
                    public int onGetItemViewType(Object o) {
                        // Any object of another class yields -1, which has no layout registered
                        // here.
                        if (o instanceof ChatEntity) {
                            return 0;
                        } else if (o instanceof BroadcastEntity) {
                            return 2;
                        } else if (o instanceof LuckyBagWinningInfo) {
                            return 7;
                        }
                        return -1;
                    }
                })
                .setOnBindViewHolderListener(new MultipleTypeBindingRecyclerViewAdapter.OnBindViewHolderListener() {
                    @Override
                    public void onBindViewHolder(ViewDataBinding binding, Object data, int position) {
                        Context context = binding.getRoot().getContext();
                        if (data instanceof ChatEntity) {
                            ChatEntity chat = (ChatEntity) data;
                            LifeItemChatBinding chatBinding = (LifeItemChatBinding) binding;
                            chatBinding.setChatInfo(chat);
                            // processChatContent may return styled text; when it is Spannable,
                            // LinkMovementMethod lets any clickable spans in it receive taps.
                            CharSequence charSequence = MessageProcesser.processChatContent(context, chat);
                            if (charSequence instanceof Spannable) {
                                chatBinding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                            }
                            chatBinding.tvContent.setText(charSequence);
                            // Applies setChatInfo immediately, so the row shows the right data
                            // before RecyclerView measures it.
                            chatBinding.executePendingBindings();
                        } else if (data instanceof BroadcastEntity) {
                            BroadcastEntity broadcast = (BroadcastEntity) data;
                            // The root of the broadcast layout is itself the TextView.
                            TextView tvContent = (TextView) binding.getRoot();
                            //直播中 广播消息文字
                            CharSequence charSequence = MessageProcesser.processBrocastContent(requireContext(), broadcast);
                            if (charSequence instanceof Spannable) {
                                tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                            }
                            tvContent.setText(MessageProcesser.processBrocastContent(context, broadcast));
                        } else if (data instanceof LuckyBagWinningInfo) {  //公布福袋中奖
                            LuckyBagWinningInfo info = (LuckyBagWinningInfo) data;
                            CommonItemLuckyBagWinnerNoticeBinding contentBinding = (CommonItemLuckyBagWinnerNoticeBinding) binding;
                            SpannableStringBuilder builder = new SpannableStringBuilder();
                            // Builds the prefix, then the winners' nicknames joined by "、" in a
                            // colour, then the count. Winners A and B with winnerNum 2 give "恭喜A、B
                            // 2人抽中福袋", with only "A、B" coloured.
                            builder.append("恭喜");
                            // The colour range starts after the prefix, so "恭喜" keeps the default
                            // colour.
                            int start = builder.length();
                            for (int i = 0; i < info.getWinners().size(); i++) {
                                // A separator goes before every name except the first.
                                if (i > 0) {
                                    builder.append("、");
                                }
                                LuckyBagWinnerInfo infoX = info.getWinners().get(i);
                                builder.append(infoX.getNickname());
                            }
                            int end = builder.length();

                            // With an empty winner list, start equals end and the span covers
                            // nothing. The exclusive end keeps the text appended next from picking
                            // up the colour.
                            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FDE6A0")), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            // The count comes from getWinnerNum, not from the size of the winners
                            // list.
                            builder.append(" ").append(info.getWinnerNum() + "人抽中福袋");
                            contentBinding.tvContent.setText(builder);
                        }

                    }
                });
        mBinding.rvChat.setAdapter(messageAdaper);
        // Adds 8dp of spacing, converted to pixels, between chat rows.
        mBinding.rvChat.addItemDecoration(new SpaceItemDecoration(0, (int) DensityUtil.dip2px(requireActivity(), 8), true));
    }

    private void initViewModel() {
        LifeLiveViewModel viewModel = ViewModelProviders.of(requireActivity()).get(LifeLiveViewModel.class);
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // and onViewCreated adds a fresh one when the view is recreated.
        viewModel.chatList.observe(getViewLifecycleOwner(), list -> {
            //聊天消息改变
            if (messageAdaper != null) {
                // The whole list is replaced on every change, then the view scrolls to the last
                // item so the newest message is visible.
                messageAdaper.setDataList(list);
                mBinding.rvChat.scrollToPosition(messageAdaper.getItemCount() - 1);
            }
        });
    }
}
