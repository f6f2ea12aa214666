/*
 * Renders a live room's chat feed from one mixed list of objects, where each object's runtime
 * class picks its row layout. getItemViewType maps each object to a type number,
 * onCreateViewHolder inflates the matching view binding into the shared ViewHolder, and
 * onBindViewHolder casts the binding back by the same number and fills it. The two methods must
 * agree on every number-to-layout pairing, or the cast in onBindViewHolder fails. An empty list
 * shows one placeholder row. Image taps and vote-row taps go to optional listeners, and the data
 * list belongs to the caller and is held by reference.
 */
package com.zalrerex.cloudlive.newclassiclive.live.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.noober.background.drawable.DrawableCreator;
import com.zalrerex.cloudlive.newclassiclive.R;
import com.zalrerex.cloudlive.newclassiclive.databinding.NewClassicItemBroadcastBinding;
import com.zalrerex.cloudlive.newclassiclive.databinding.NewClassicItemChatBinding;
import com.zalrerex.cloudlive.newclassiclive.databinding.NewClassicItemChatImgBinding;
import com.zalrerex.cloudlive.newclassiclive.databinding.NewClassicItemLiveQuestion2Binding;
import com.zalrerex.cloudlive.newclassiclive.databinding.NewClassicItemLuckyBagWinnerNoticeBinding;
import com.zalrerex.cloudlive.newclassiclive.databinding.NewClassicItemMessageNotificationBinding;
import com.zalrerex.cloudlive.newclassiclive.databinding.NewClassicItemMessageVoteBinding;
import com.zalrerex.cloudlive.newclassiclive.databinding.NewClassicLayoutListEmptyBinding;
import com.zalrerex.widget.util.DensityUtil;
import com.zalrerex.comon_ui.bean.ChatStatus;
import com.zalrerex.comon_ui.bean.LiveVoteData;
import com.zalrerex.comon_ui.emoticon.EmoticonUtil;
import com.zalrerex.comon_ui.util.HyperLinkUtil;
import com.zalrerex.comon_ui.util.MarginImageSpan;
import com.zalrerex.sdk.module.BroadcastEntity;
import com.zalrerex.sdk.module.ChatEntity;
import com.zalrerex.sdk.module.LotteryResult;
import com.zalrerex.sdk.module.LuckyBagWinnerInfo;
import com.zalrerex.sdk.module.LuckyBagWinningInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class LiveChatAdapter2 extends RecyclerView.Adapter<LiveChatAdapter2.ViewHolder> {

    /**
     * One holder class serves every row type because it stores the binding as a plain ViewBinding;
     * onBindViewHolder casts it back to the concrete binding chosen by the view type.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final ViewBinding mBinding;

        public ViewHolder(ViewBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }

        public ViewBinding getBinding() {
            return mBinding;
        }
    }

    /**
     * 缺省item
     */
    private static final int TYPE_EMPTY = -1;

    private final Context mContext;
    /**
     * Starts as an empty list so the placeholder row shows before the first setDataList call;
     * setDataList replaces this reference rather than copying the list.
     */
    private List<Object> dataList = new ArrayList<>();
    private OnUrlClickListener onUrlClickListener;
    private OnImageClickListener onImageClickListener;
    private VoteItemClickListener voteItemClickListener;

    public interface OnImageClickListener {
        void onImageClick(ImageView ivImage, String imgUrl);
    }

    public interface VoteItemClickListener {
        void voteItemClick(LiveVoteData liveVoteData);
    }

    public LiveChatAdapter2(Context mContext) {
        this.mContext = mContext;
    }

    public interface OnUrlClickListener {
        void onUrlClick(String url);
    }

    /**
     * Skips empty text. Otherwise it gets from HyperLinkUtil a SpannableString with URL spans in
     * the given colour, then registers on that string a handler that forwards a clicked URL to
     * onUrlClickListener when one is set.
     */
    private void setUrlLinkText(CharSequence content) {
        if (!TextUtils.isEmpty(content.toString())) {
            SpannableString spannableString = HyperLinkUtil.transUrlSpan(content, Color.parseColor("#0F2CBB"));
            HyperLinkUtil.setUrlClickListener(spannableString, (view, url) -> {
                if (onUrlClickListener != null) {
                    onUrlClickListener.onUrlClick(url);
                }
            });
        }
    }

    /**
     * Fills a plain text chat row: a circular avatar, then one line of nickname, a space and the
     * message, with a role badge for staff roles.
     */
    private void updateChat(NewClassicItemChatBinding binding, ChatEntity chatEntity) {
        if (chatEntity == null) {
            return;
        }
        // The center-cropped bitmap is wrapped in a circular RoundedBitmapDrawable inside
        // setResource instead of being shown directly, so the avatar appears as a circle.
        RequestOptions requestOptions = new RequestOptions().centerCrop();
        Glide.with(mContext)
                .asBitmap()
                .load(chatEntity.getAvatar())
                .apply(requestOptions)
                .into(new BitmapImageViewTarget(binding.ivAvatar) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        binding.ivAvatar.setImageDrawable(circularBitmapDrawable);
                    }
                });
        String content = "";
        int iconResId = -1;
        // getRole must not be null. "spadmin" gets the teacher badge, "admin" gets the assistant
        // badge, and any other role keeps the -1 sentinel, which means no badge; every branch
        // builds the same text.
        if (chatEntity.getRole().equals("spadmin")) {
            iconResId = R.mipmap.new_classic_icon_chat_teacher;
            content = chatEntity.getNickname() + " " + chatEntity.getMsg();
        } else if (chatEntity.getRole().equals("admin")) {
            iconResId = R.mipmap.new_classic_icon_chat_assistant;
            content = chatEntity.getNickname() + " " + chatEntity.getMsg();
        } else {
            content = chatEntity.getNickname() + " " + chatEntity.getMsg();
        }
        SpannableString str = EmoticonUtil.getEmotionContent(mContext, binding.tvContent, content);
        // Worked example: nickname "Tom" and message "hi" give "Tom hi", and this grey span covers
        // indices 0 to 3, the nickname only.
        str.setSpan(new ForegroundColorSpan(Color.parseColor("#96A0AA")), 0,
                chatEntity.getNickname().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        if (iconResId != -1) {
            // For "Tom hi" the badge span covers index 3 to 4, the space between nickname and
            // message; the 4dp and 8dp values are converted to pixels and passed to
            // MarginImageSpan.
            str.setSpan(new MarginImageSpan(mContext, iconResId,
                            (int) DensityUtil.dip2px(mContext, 4.0f)
                            , (int) DensityUtil.dip2px(mContext, 8.0f)),
                    chatEntity.getNickname().length(), chatEntity.getNickname().length() + 1
                    , Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        setUrlLinkText(str);
        // LinkMovementMethod is what lets clickable spans in the TextView react to taps; without
        // it they render but do nothing.
        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvContent.setText(str);
    }

    /**
     * Builds a winner announcement that names at most five winners and adds a total when there are
     * more than five; the result list must not be null.
     */
    private void updateLottery(NewClassicItemMessageNotificationBinding binding, LotteryResult lotteryResult) {
        if (lotteryResult == null) {
            return;
        }
        StringBuilder sb = new StringBuilder("抽奖已结束，恭喜");

        List<LotteryResult.ResultItem> tempList = lotteryResult.getResult();
        // With three winners A, B, C the text becomes "抽奖已结束，恭喜A、B、C中奖!". With seven winners only
        // the first five are named, with no separator after the fifth, and the text then ends
        // "...等7人中奖!".
        for (int i = 0; i < tempList.size(); i++) {
            if (i < 5) {
                sb.append(tempList.get(i).nickname);
                // 只有五个人 最后一个人不加顿号
                if (tempList.size() <= 5) {
                    if (i != tempList.size() - 1) {
                        sb.append("、");
                    }
                } else {
                    if (i != 4) {
                        sb.append("、");
                    }
                }

            }
        }
        if (tempList.size() <= 5) {
            sb.append("中奖!");
        } else {
            sb.append("...等");
            sb.append(tempList.size());
            sb.append("人中奖!");
        }
        // Rounded 14dp tinted background with orange text; the broadcast and vote rows use the
        // same styling.
        Drawable drawable = new DrawableCreator.Builder()
                .setCornersRadius(DensityUtil.dip2px(mContext, 14))
                .setSolidColor(Color.parseColor("#E6FEE8E3")).build();
        binding.getRoot().setBackground(drawable);
        binding.tvContent.setTextColor(Color.parseColor("#FF7357"));
        binding.tvContent.setText(sb);

    }

    /**
     * Empties the caller's list in place and does not notify the adapter, so the caller must
     * refresh the view afterwards.
     */
    public void clearData() {
        if (dataList != null) {
            dataList.clear();
        }
    }

    /**
     * 根据消息uuid删除聊天消息
     *
     * @param uuid
     */
    public void deleteItem(String uuid) {
        // Walks the whole list and removes every ChatEntity whose uuid matches, duplicates
        // included, leaving other kinds of row alone. A full refresh follows because the removed
        // rows can be anywhere in the list.
        Iterator<Object> iterator = dataList.iterator();
        Object tempObj = null;
        while (iterator.hasNext()) {
            tempObj = iterator.next();
            if (tempObj instanceof ChatEntity) {
                ChatEntity msg = (ChatEntity) tempObj;
                if (TextUtils.equals(msg.getUuid(), uuid)) {
                    iterator.remove();
                }
            }
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // A null list gives no rows; an empty list still reports one row, which getItemViewType
        // turns into the placeholder.
        if (dataList == null) {
            return 0;
        }
        if (dataList.isEmpty()) {
            return 1;
        }
        return dataList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Checked first, because the empty list's single reported row has no object behind it.
        if (dataList == null || dataList.isEmpty()) {
            return TYPE_EMPTY;
        }
        Object obj = dataList.get(position);
        if (obj instanceof ChatEntity) {
            // 图文聊天
            if (((ChatEntity) obj).getMsg().contains("[IMG]")) {
                return 6;
            }
            return 0;
        } else if (obj instanceof ArrayList) {
            return 1;
        } else if (obj instanceof BroadcastEntity) {
            return 2;
        } else if (obj instanceof LotteryResult) {
            return 3;
        } else if (obj instanceof LiveVoteData) {
            return 4;
        } else if (obj instanceof ChatStatus) {
            return 5;
        } else if (obj instanceof LuckyBagWinningInfo) {
            return 7;
        } else {
            // Objects of any other class fall back to RecyclerView.Adapter's default view type.
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull LiveChatAdapter2.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            NewClassicItemChatBinding binding = (NewClassicItemChatBinding) holder.getBinding();
            ChatEntity chatEntity = (ChatEntity) dataList.get(position);
            updateChat(binding, chatEntity);
        } else if (getItemViewType(position) == 1) {
            // 分组 被 提问
            NewClassicItemLiveQuestion2Binding binding = (NewClassicItemLiveQuestion2Binding) holder.getBinding();
            // Each bind creates a new inner adapter and layout manager for the nested list and
            // hands it the stored group list unchanged.
            LiveQuestionInnerAdapter adapter = new LiveQuestionInnerAdapter(0);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            binding.rv.setLayoutManager(layoutManager);
            List longList = (List) dataList.get(position);
            adapter.setDataList(longList);
            binding.rv.setAdapter(adapter);
        } else if (getItemViewType(position) == 2) {
            // 广播
            NewClassicItemBroadcastBinding binding = (NewClassicItemBroadcastBinding) holder.getBinding();
            BroadcastEntity broadcastEntity = (BroadcastEntity) dataList.get(position);
            // A null entry leaves the recycled row showing whatever it held before.
            if (broadcastEntity == null) {
                return;
            }
            Drawable drawable = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtil.dip2px(mContext, 14))
                    .setSolidColor(Color.parseColor("#E6FEE8E3")).build();
            binding.broadcastRoot.setBackground(drawable);
            binding.broadcastIcon.setImageResource(R.mipmap.new_classic_icon_broadcast);
            binding.broadcastContent.setTextColor(Color.parseColor("#FF7357"));
            binding.broadcastContent.setText(broadcastEntity.getMessage());
        } else if (getItemViewType(position) == 3) {
            // 抽奖
            NewClassicItemMessageNotificationBinding binding = (NewClassicItemMessageNotificationBinding) holder.getBinding();
            LotteryResult lotteryResult = (LotteryResult) dataList.get(position);
            updateLottery(binding, lotteryResult);
        } else if (getItemViewType(position) == 4) {
            // 投票

            NewClassicItemMessageVoteBinding binding = (NewClassicItemMessageVoteBinding) holder.getBinding();
            // The vote row gets only the shared styling and icon here; a tap on the row passes
            // that row's LiveVoteData to voteItemClickListener when one is set.
            Drawable drawable = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtil.dip2px(mContext, 14))
                    .setSolidColor(Color.parseColor("#E6FEE8E3")).build();
            binding.voteRoot.setBackground(drawable);
            binding.voteIcon.setImageResource(R.mipmap.common_icon_vote_result);
            binding.tvContent.setTextColor(Color.parseColor("#FF7357"));
            LiveVoteData liveVoteData = (LiveVoteData) dataList.get(position);
            binding.getRoot().setOnClickListener(v -> {
                if (voteItemClickListener != null) {
                    voteItemClickListener.voteItemClick(liveVoteData);
                }
            });
        } else if (getItemViewType(position) == 5) {
            // 系统通知
            NewClassicItemMessageNotificationBinding binding = (NewClassicItemMessageNotificationBinding) holder.getBinding();
            ChatStatus status = (ChatStatus) dataList.get(position);
            if (null == status) {
                return;
            }
            // Status codes 0 to 3 pick a mute or unmute notice; any other code leaves the text
            // view unchanged.
            switch (status.getCurrentStatus()) {
                case 0:
                    //取消了单个禁言
                    binding.tvContent.setText("你已被取消禁言");
                    break;
                case 1:
                    //被编辑禁言了
                    binding.tvContent.setText("你已被禁言");
                    break;
                case 2:
                    //开启全局禁言了
                    binding.tvContent.setText("已开启全体禁言");
                    break;
                case 3:
                    //取消全局禁言了
                    binding.tvContent.setText("已关闭全体禁言");
                    break;
            }
        } else if (getItemViewType(position) == 6) {
            // Image chat row: a circular avatar, the picture from getImgUrl, and the nickname with
            // a role badge, but no message text.
            NewClassicItemChatImgBinding binding =
                    (NewClassicItemChatImgBinding) holder.getBinding();
            ChatEntity chatEntity = (ChatEntity) dataList.get(position);
            if (chatEntity == null) {
                return;
            }
            // icon
            RequestOptions requestOptions = new RequestOptions().centerCrop();
            Glide.with(mContext)
                    .asBitmap()
                    .load(chatEntity.getAvatar())
                    .apply(requestOptions)
                    .into(new BitmapImageViewTarget(binding.ivAvatar) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            binding.ivAvatar.setImageDrawable(circularBitmapDrawable);
                        }
                    });
            // 图片
            Glide.with(mContext).load(chatEntity.getImgUrl()).into(binding.ivImage);
            int iconResId = -1;
            if (chatEntity.getRole().equals("spadmin")) {
                iconResId = R.mipmap.new_classic_icon_chat_teacher;
            } else if (chatEntity.getRole().equals("admin")) {
                iconResId = R.mipmap.new_classic_icon_chat_assistant;
            }

            // The trailing space is the slot for the badge span, which covers index nickname
            // length to length + 1, matching the text chat layout.
            SpannableString starName = new SpannableString(chatEntity.getNickname() + " ");

            if (iconResId != -1) {
                starName.setSpan(new MarginImageSpan(mContext, iconResId,
                                (int) DensityUtil.dip2px(mContext, 4f),
                                (int) DensityUtil.dip2px(mContext, 8f)),
                        chatEntity.getNickname().length(), chatEntity.getNickname().length() + 1,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            binding.tvName.setText(starName);
            // A tap on the picture passes the ImageView and its URL to onImageClickListener when
            // one is set.
            binding.ivImage.setOnClickListener(v -> {
                if (onImageClickListener != null) {
                    onImageClickListener.onImageClick(binding.ivImage, chatEntity.getImgUrl());
                }
            });
        } else if (getItemViewType(position) == 7) {
            LuckyBagWinningInfo winningInfo = (LuckyBagWinningInfo) dataList.get(position);
            if (winningInfo == null) {
                return;
            }
            NewClassicItemLuckyBagWinnerNoticeBinding binding = (NewClassicItemLuckyBagWinnerNoticeBinding) holder.getBinding();
            // Worked example: winners X and Y with winnerNum 2 give "恭喜X、Y 2人抽中福袋", where only
            // "X、Y" carries the gold span.
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append("恭喜");
            // The start and end offsets bracket just the joined nicknames, so the colour span
            // leaves out both "恭喜" and the count after it.
            int startPosition = ssb.length();
            for (int i = 0; i < winningInfo.getWinners().size(); i++) {
                if (i > 0) {
                    ssb.append("、");
                }
                ssb.append(((LuckyBagWinnerInfo) winningInfo.getWinners().get(i)).getNickname());
            }
            int endPosition = ssb.length();
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FDE6A0")),
                    startPosition, endPosition,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ssb.append(" ");
            // The count comes from getWinnerNum, not from the size of the winners list, so the two
            // can differ.
            ssb.append(winningInfo.getWinnerNum() + "人抽中福袋");
            binding.tvContent.setText(ssb);
        }
    }

    @NonNull
    @NotNull
    @Override
    public LiveChatAdapter2.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // Each branch must create the binding class that onBindViewHolder casts to for the same
        // type.
        if (viewType == 0) {
            NewClassicItemChatBinding binding = NewClassicItemChatBinding.inflate(LayoutInflater.from(parent.getContext()));
            return new ViewHolder(binding);
        } else if (viewType == 1) {
            NewClassicItemLiveQuestion2Binding binding = NewClassicItemLiveQuestion2Binding.inflate(LayoutInflater.from(parent.getContext()));
            return new ViewHolder(binding);
        } else if (viewType == 2) {
            NewClassicItemBroadcastBinding binding = NewClassicItemBroadcastBinding.inflate(LayoutInflater.from(parent.getContext()));
            return new ViewHolder(binding);
        } else if (viewType == 3) {
            NewClassicItemMessageNotificationBinding binding = NewClassicItemMessageNotificationBinding.inflate(LayoutInflater.from(parent.getContext()));
            return new ViewHolder(binding);
        } else if (viewType == 4) {
            NewClassicItemMessageVoteBinding binding = NewClassicItemMessageVoteBinding.inflate(LayoutInflater.from(parent.getContext()));
            return new ViewHolder(binding);
        } else if (viewType == TYPE_EMPTY) {
            // The placeholder is inflated against the parent without attaching to it, so its
            // layout parameters come from the RecyclerView; its "暂无聊天" text is set once, here.
            NewClassicLayoutListEmptyBinding emptyBinding = NewClassicLayoutListEmptyBinding
                    .bind(LayoutInflater.from(mContext)
                            .inflate(R.layout.new_classic_layout_list_empty, parent, false));
            emptyBinding.tvEmpty.setText("暂无聊天");
            return new ViewHolder(emptyBinding);
        } else if (viewType == 6) {
            NewClassicItemChatImgBinding binding = NewClassicItemChatImgBinding.inflate(LayoutInflater.from(parent.getContext()));
            return new ViewHolder(binding);
        } else if (viewType == 7) {
            NewClassicItemLuckyBagWinnerNoticeBinding binding =
                    NewClassicItemLuckyBagWinnerNoticeBinding.inflate(LayoutInflater.from(parent.getContext()));
            return new ViewHolder(binding);
        } else {
            // Type 5 (chat status) reaches this final branch, which gives the notification layout
            // onBindViewHolder expects; any other unlisted type gets the same layout.
            NewClassicItemMessageNotificationBinding binding =
                    NewClassicItemMessageNotificationBinding.inflate(LayoutInflater.from(parent.getContext()));
            return new ViewHolder(binding);
        }
    }


    /**
     * Stores the caller's list by reference and always triggers a full refresh, even when the same
     * list is passed again. A caller that changes its list and passes it back therefore still
     * redraws.
     */
    public void setDataList(List<Object> list) {
        if (dataList != list) {
            dataList = list;
        }
        notifyDataSetChanged();
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    public void setOnUrlClickListener(OnUrlClickListener onUrlClickListener) {
        this.onUrlClickListener = onUrlClickListener;
    }

    public void setVoteItemClickListener(VoteItemClickListener voteItemClickListener) {
        this.voteItemClickListener = voteItemClickListener;
    }


}
