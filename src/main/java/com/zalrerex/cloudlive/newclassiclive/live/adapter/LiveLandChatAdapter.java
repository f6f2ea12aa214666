/*
 * Binds a mixed live-chat list in which each item is a plain Object. The multi-type delegate picks
 * a view type from the item's runtime class, the constructor registers each type with its own
 * layout, and convert switches on that type to fill the row. Text rows are built as spannables
 * whose offsets come from nickname and message lengths, with avatar images, role badges and colors
 * laid over reserved spaces. Question groups are shown through a nested
 * LiveLandQuestionChildAdapter created on each bind. URL, image and vote clicks go to listeners
 * held in fields that are read at click time, so the listeners may be set before or after data
 * arrives.
 */
package com.zalrerex.cloudlive.newclassiclive.live.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;
import com.zalrerex.cloudlive.newclassiclive.R;
import com.zalrerex.widget.util.DensityUtil;
import com.zalrerex.comon_ui.bean.ChatStatus;
import com.zalrerex.comon_ui.bean.LiveVoteData;
import com.zalrerex.comon_ui.emoticon.EmoticonUtil;
import com.zalrerex.comon_ui.util.HyperLinkUtil;
import com.zalrerex.comon_ui.util.MarginImageSpan;
import com.zalrerex.comon_ui.util.URLImageSpan;
import com.zalrerex.sdk.module.BroadcastEntity;
import com.zalrerex.sdk.module.ChatEntity;
import com.zalrerex.sdk.module.LotteryResult;
import com.zalrerex.sdk.module.LuckyBagWinnerInfo;
import com.zalrerex.sdk.module.LuckyBagWinningInfo;
import com.zalrerex.sdk.module.QuestionEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播聊天列表
 */
public class LiveLandChatAdapter extends BaseDelegateMultiAdapter<Object, BaseViewHolder> {
    /**
     * View type ids: getItemType returns them and the constructor maps each one to a layout.
     * TYPE_CHAT is also the fallback for unmatched items.
     */
    private static final int TYPE_CHAT = 0;             //普通聊天消息
    private static final int TYPE_QUESTION = 1;         //提问聊天消息
    private static final int TYPE_BROADCAST = 2;        //广播消息
    private static final int TYPE_LOTTERY = 3;          //抽奖消息
    private static final int TYPE_VOTE = 4;             //投票消息
    private static final int TYPE_CHAT_STATUS = 5;      //聊天状态变更消息，关闭、开启全体禁言，禁言、取消禁言
    private static final int TYPE_CHAT_IMAGE = 6;       //图片消息
    private static final int TYPE_LUCKY_BAG = 7;        //福袋中奖消息

    /**
     * Optional listeners, assigned through the public setters. Each is null-checked when a click
     * happens, so a null listener just drops the click.
     */
    private OnUrlClickListener onUrlClickListener;
    private OnImageClickListener onImageClickListener;
    private VoteItemClickListener voteItemClickListener;

    public LiveLandChatAdapter() {
        //多类型布局设置
        setMultiTypeDelegate(new BaseMultiTypeDelegate<Object>() {
            @Override
            public int getItemType(@NonNull List<?> data, int position) {
                // The checks run in this order. A ChatEntity whose msg contains the "[IMG]" marker
                // becomes an image row, but convert loads the picture from getImgUrl, not from
                // msg.
                Object item = data.get(position);
                if (item instanceof ChatEntity) {
                    //图片消息
                    if (((ChatEntity) item).getMsg().contains("[IMG]")) {
                        return TYPE_CHAT_IMAGE;
                    } else {
                        return TYPE_CHAT;
                    }
                } else if (item instanceof ArrayList) {
                    return TYPE_QUESTION;
                } else if (item instanceof BroadcastEntity) {
                    return TYPE_BROADCAST;
                } else if (item instanceof LotteryResult) {
                    return TYPE_LOTTERY;
                } else if (item instanceof LiveVoteData) {
                    return TYPE_VOTE;
                } else if (item instanceof ChatStatus) {
                    return TYPE_CHAT_STATUS;
                } else if (item instanceof LuckyBagWinningInfo) {
                    return TYPE_LUCKY_BAG;
                }
                // Any class not matched above gets TYPE_CHAT, and convert then casts it to
                // ChatEntity.
                return TYPE_CHAT;
            }
        });

        if (getMultiTypeDelegate() == null) return;

        // Every type that getItemType can return must be registered here, because the row layout
        // is inflated from this mapping. The lottery type reuses the notification layout.
        getMultiTypeDelegate()
                .addItemType(TYPE_CHAT, R.layout.new_classic_item_land_chat)
                .addItemType(TYPE_QUESTION, R.layout.new_classic_item_land_question)
                .addItemType(TYPE_BROADCAST, R.layout.new_classic_item_broadcast)
                .addItemType(TYPE_LOTTERY, R.layout.new_classic_item_message_notification)
                .addItemType(TYPE_VOTE, R.layout.new_classic_item_message_vote)
                .addItemType(TYPE_CHAT_STATUS, R.layout.new_classic_item_land_mute)
                .addItemType(TYPE_CHAT_IMAGE, R.layout.new_classic_item_land_chat_img)
                .addItemType(TYPE_LUCKY_BAG, R.layout.new_classic_item_lucky_bag_winner_notice);
    }

    /**
     * Turns URL text in content into link spans in the given color via HyperLinkUtil and routes
     * link taps to onUrlClickListener. The field is read inside the lambda, so the listener
     * current at tap time is used.
     */
    private void setUrlLinkText(CharSequence content) {
        // Empty text gets no link handling. content must not be null, since toString is called on
        // it.
        if (!TextUtils.isEmpty(content.toString())) {
            content = HyperLinkUtil.transUrlSpan(content, Color.parseColor("#0F2CBB"));

            HyperLinkUtil.setUrlClickListener(content, (view, url) -> {
                if (onUrlClickListener != null) {
                    onUrlClickListener.onUrlClick(url);
                }
            });
        }
    }

    /**
     * Builds one plain chat line as "avatar, nickname, optional role badge, message". It colors
     * the nickname, links URLs and sets the text on tv_content. A null entity leaves the recycled
     * view unchanged.
     */
    private void updateChat(BaseViewHolder helper, ChatEntity data) {
        if (data == null) return;
        TextView contentTv = helper.getView(R.id.tv_content);

        // 16dp in pixels, used as both the width and height of the avatar image span.
        int imgSize = (int) DensityUtil.dip2px(getContext(), 16f);
        Drawable placeholderDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.common_default_vote_avatar);

        // All three branches build the same text, "  nickname msg". Index 0 carries the avatar,
        // index 1 is a gap, and the space after the nickname is the slot the role badge may cover.
        // Only roleResId differs between branches, and -1 means no badge.
        String content;//根据不同角色拼接消息
        int roleResId;
        if (data.getRole().equals("spadmin")) {//主讲
            roleResId = R.mipmap.new_classic_icon_chat_teacher;
            content = "  " + data.getNickname() + " " + data.getMsg();
        } else if (data.getRole().equals("admin")) {//助教
            roleResId = R.mipmap.new_classic_icon_chat_assistant;
            content = "  " + data.getNickname() + " " + data.getMsg();
        } else {
            roleResId = -1;
            content = "  " + data.getNickname() + " " + data.getMsg();
        }

        // The span offsets below come from the raw nickname and msg lengths, so they are correct
        // only while the returned spannable keeps the same text length as content.
        SpannableString spannableString = EmoticonUtil.getEmotionContent(getContext(), contentTv, content);
        //加载头像
        spannableString.setSpan(new URLImageSpan(contentTv, data.getAvatar(), imgSize, imgSize, placeholderDrawable, placeholderDrawable), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Colors the nickname and its trailing space. For example, nickname "Amy" and msg "hi"
        // give "  Amy hi" (length 8), so the span covers 2..6, which is "Amy ".
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4196EB")), 2, spannableString.length() - data.getMsg().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        //拼接角色
        if (roleResId != -1) {
            // Covers the single space after the nickname: in the "Amy" example that is 2+3=5 up to
            // 8-2=6.
            spannableString.setSpan(new MarginImageSpan(getContext(), roleResId, (int) DensityUtil.dip2px(getContext(), 4), (int) DensityUtil.dip2px(getContext(), 8)), 2 + data.getNickname().length(), spannableString.length() - data.getMsg().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        setUrlLinkText(spannableString);

        // Lets clickable spans in the text react to taps.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        contentTv.setText(spannableString);
    }

    /**
     * Shows a lottery result summary. With 3 winners it reads "抽奖已结束，恭喜A、B、C中奖!". With 7 winners
     * it lists A to E and then "...等7人中奖!". An empty result list yields "抽奖已结束，恭喜中奖!".
     */
    private void updateLottery(BaseViewHolder helper, LotteryResult entity) {
        if (entity == null) return;
        StringBuilder sb = new StringBuilder();
        sb.append("抽奖已结束，恭喜");
        List<LotteryResult.ResultItem> results = entity.getResult();
        // The loop visits every result but appends only the first five nicknames.
        for (int i = 0; i < results.size(); i++) {
            if (i < 5) {
                sb.append(results.get(i).nickname);
                // Separators go between names: after every name but the last when there are five
                // or fewer, and after the first four when there are more.
                if (results.size() <= 5) {
                    if (i != (results.size() - 1)) sb.append("、");
                } else {
                    if (i != 4) sb.append("、");
                }
            }
        }
        if (results.size() <= 5) {
            sb.append("中奖!");
        } else {
            sb.append("...等");
            sb.append(results.size());
            sb.append("人中奖!");
        }

        View rootView = helper.itemView;
        TextView contentTv = helper.getView(R.id.tv_content);

        // The broadcast and vote rows also use this rounded 14dp background with the same color. A
        // new drawable is built on every bind.
        Drawable rootBg = new DrawableCreator.Builder()
                .setCornersRadius(DensityUtil.dip2px(getContext(), 14))
                .setSolidColor(Color.parseColor("#E6FF7357"))
                .build();
        rootView.setBackground(rootBg);

        contentTv.setTextColor(Color.WHITE);
        contentTv.setText(sb);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object o) {
        // The view type from getItemType decides which cast is applied to o, so the two must agree
        // for every item class.
        int type = helper.getItemViewType();
        TextView tvMute;
        switch (type) {
            case TYPE_CHAT:
                updateChat(helper, (ChatEntity) o);
                break;
            case TYPE_QUESTION:
                // A new child adapter and layout manager are created on each bind, replacing
                // whatever the recycled nested RecyclerView held.
                LiveLandQuestionChildAdapter adapter = new LiveLandQuestionChildAdapter();
                LinearLayoutManager lm = new LinearLayoutManager(getContext());

                RecyclerView recyclerView = helper.getView(R.id.question_recyclerview);
                recyclerView.setLayoutManager(lm);

                // The child adapter stores this same list reference, so later edits to the list
                // show up only after that adapter is notified.
                adapter.setDataList((List<QuestionEntity>) o);

                recyclerView.setAdapter(adapter);
                break;
            case TYPE_BROADCAST:
                BroadcastEntity broadcastEntity = (BroadcastEntity) o;
                // Returns from convert, leaving the recycled view's previous content.
                if (broadcastEntity == null) return;


                LinearLayout rootView = helper.getView(R.id.broadcast_root);
                ImageView iconImg = helper.getView(R.id.broadcast_icon);
                TextView contentTv = helper.getView(R.id.broadcast_content);


                Drawable rootBg = new DrawableCreator.Builder()
                        .setCornersRadius(DensityUtil.dip2px(getContext(), 14))
                        .setSolidColor(Color.parseColor("#E6FF7357"))
                        .build();
                rootView.setBackground(rootBg);

                iconImg.setImageResource(R.mipmap.new_classic_land_broadcast);
                contentTv.setTextColor(Color.WHITE);
                contentTv.setText(broadcastEntity.getMessage());
                break;
            case TYPE_LOTTERY:
                updateLottery(helper, (LotteryResult) o);
                break;
            case TYPE_CHAT_STATUS:
                ChatStatus chatStatus = (ChatStatus) o;
                if (chatStatus == null) return;

                tvMute = helper.getView(R.id.tv_mute);
                // Status codes map to messages: 2 turns the all-member mute on, 3 turns it off, 1
                // mutes this user and 0 unmutes them. Any other code leaves the text as it was.
                switch (chatStatus.getCurrentStatus()) {
                    case 2://开启全员禁言
                        tvMute.setText("已开启全体禁言");
                        break;
                    case 3://关闭全员禁言
                        tvMute.setText("已关闭全体禁言");
                        break;
                    case 1://禁言
                        tvMute.setText("你已被禁言");
                        break;
                    case 0://取消禁言
                        tvMute.setText("你已被取消禁言");
                        break;
                }
                break;
            case TYPE_VOTE:
                LinearLayout voteRootView = helper.getView(R.id.vote_root);
                ImageView voteIconImg = helper.getView(R.id.vote_icon);
                TextView voteContentTv = helper.getView(R.id.tv_content);

                Drawable voteRootBg = new DrawableCreator.Builder()
                        .setCornersRadius(DensityUtil.dip2px(getContext(), 14))
                        .setSolidColor(Color.parseColor("#E6FF7357"))
                        .build();
                voteRootView.setBackground(voteRootBg);

                voteIconImg.setImageResource(R.mipmap.new_classic_icon_land_vote_result);
                voteContentTv.setTextColor(Color.WHITE);

                LiveVoteData voteData = (LiveVoteData) o;
                // The click hands this row's LiveVoteData to the listener.
                voteRootView.setOnClickListener(v -> {
                    if (voteItemClickListener != null) {
                        voteItemClickListener.voteItemClick(voteData);
                    }
                });
                break;
            case TYPE_CHAT_IMAGE:
                ChatEntity imageEntity = (ChatEntity) o;
                if (imageEntity == null) return;

                ImageView avatarIv = helper.getView(R.id.iv_avatar);
                TextView nameTv = helper.getView(R.id.tv_name);
                ImageView imageIv = helper.getView(R.id.iv_image);


                RequestOptions options = new RequestOptions().centerCrop();

                // The avatar is loaded as a center-cropped bitmap. setResource is overridden to
                // wrap it in a circular RoundedBitmapDrawable instead of showing the square
                // bitmap.
                Glide.with(getContext()).asBitmap().load(imageEntity.getAvatar()).apply(options).into(new BitmapImageViewTarget(avatarIv) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(LiveLandChatAdapter.this.getContext().getResources(), resource);
                        roundedBitmapDrawable.setCircular(true);
                        avatarIv.setImageDrawable(roundedBitmapDrawable);
                    }
                });

                Glide.with(getContext()).load(imageEntity.getImgUrl()).into(imageIv);

                //根据不同角色拼接消息
                int iconResId;
                if (imageEntity.getRole().equals("spadmin")) {//主讲
                    iconResId = R.mipmap.new_classic_icon_chat_teacher;
                } else if (imageEntity.getRole().equals("admin")) {//助教
                    iconResId = R.mipmap.new_classic_icon_chat_assistant;
                } else {
                    iconResId = -1;
                }

                // The trailing space is the slot for the role badge. For example, "Amy" becomes
                // "Amy " and the badge span covers 3..4.
                SpannableString ss = new SpannableString(imageEntity.getNickname() + " ");
                if (iconResId != -1) {
                    //拼接圖標
                    ss.setSpan(new MarginImageSpan(getContext(), iconResId, (int) DensityUtil.dip2px(getContext(), 4), (int) DensityUtil.dip2px(getContext(), 8)), imageEntity.getNickname().length(), imageEntity.getNickname().length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }

                nameTv.setText(ss);

                // Passes the tapped ImageView and the image URL so the listener can open a larger
                // view from it.
                imageIv.setOnClickListener(v -> {
                    if (onImageClickListener != null) {
                        onImageClickListener.onImageClick(imageIv, imageEntity.getImgUrl());
                    }
                });
                break;
            case TYPE_LUCKY_BAG:
                LuckyBagWinningInfo winningInfo = (LuckyBagWinningInfo) o;
                tvMute = helper.getView(R.id.tv_content);

                // For example, winners A and B with winnerNum 2 give "恭喜A、B 2人抽中福袋", with the
                // color span over 2..5. With no winners the span is empty.
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append("恭喜");
                int spanStart = builder.length();
                for (int i = 0; i < winningInfo.getWinners().size(); i++) {
                    if (i > 0) builder.append("、");
                    // Each list element is cast to LuckyBagWinnerInfo, so the list must contain
                    // only that type.
                    builder.append(((LuckyBagWinnerInfo) winningInfo.getWinners().get(i)).getNickname());
                }
                int spanEnd = builder.length();
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FDE6A0")), spanStart, spanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                builder.append(" ");
                // The count comes from getWinnerNum, not from the size of the winners list.
                builder.append(winningInfo.getWinnerNum() + "人抽中福袋");

                tvMute.setText(builder);
                break;
        }
    }

    /**
     * Can be called at any time, because the listener field is read only when a click happens. The
     * URL and vote setters behave the same way.
     */
    public void setOnImageClickListener(OnImageClickListener imageClickListener) {
        this.onImageClickListener = imageClickListener;
    }

    public void setOnUrlClickListener(OnUrlClickListener onUrlClickListener) {
        this.onUrlClickListener = onUrlClickListener;
    }

    public void setVoteItemClickListener(VoteItemClickListener voteItemClickListener) {
        this.voteItemClickListener = voteItemClickListener;
    }

    public interface OnUrlClickListener {
        void onUrlClick(String url);
    }

    public interface OnImageClickListener {
        void onImageClick(ImageView image, String imageUrl);
    }

    public interface VoteItemClickListener {
        void voteItemClick(LiveVoteData data);
    }
}
