/*
 * Renders a chat list mixing several item kinds in one list: own messages, other users' messages,
 * award notices, lottery winner lists and broadcasts. A single "no message" placeholder is shown
 * when the list is empty. getItemViewType picks a view type from each item's class, and for chat
 * messages from whether the sender is the local user. onCreateViewHolder inflates the layout and
 * data-binding variable for that type. onBindViewHolder then adds what binding alone does not:
 * role badges, highlighted @-reply names, emoticon conversion, clickable links and the highlighted
 * current winner. Link taps go to the listener set through setOnUrlClickListener, and left-avatar
 * taps go to the inherited child click listener.
 */
package com.zalrerex.cloudlive.rtclive.play.live.rtc.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.rtclive.BR;
import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.cloudlive.rtclive.databinding.RtcItemChatBroadcastBinding;
import com.zalrerex.cloudlive.rtclive.databinding.RtcItemChatLeftBinding;
import com.zalrerex.cloudlive.rtclive.databinding.RtcItemChatLotteryWinListBinding;
import com.zalrerex.cloudlive.rtclive.databinding.RtcItemChatRightBinding;
import com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutDataEmptyBinding;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.base.BaseDatabindingAdapter;
import com.zalrerex.comon_ui.emoticon.EmoticonUtil;
import com.zalrerex.comon_ui.util.HyperLinkUtil;
import com.zalrerex.sdk.module.BroadcastEntity;
import com.zalrerex.sdk.module.ChatEntity;
import com.zalrerex.sdk.module.ChatReply;
import com.zalrerex.sdk.module.LotteryResult;
import com.zalrerex.sdk.rtc.entity.AwardEntity;
import com.zalrerex.text.style.RoundBackgroundColorSpan;
import com.zalrerex.widget.util.DensityUtil;

import java.util.List;

public class OTMChatAdapter extends BaseDatabindingAdapter<Object> {
    /**
     * View-type codes returned by getItemViewType; 4096 is used separately for the empty-list
     * placeholder.
     */
    private static final int TYPE_MESSAGE_LEFT = 3;
    private static final int TYPE_MESSAGE_RIGHT = 4;
    private static final int TYPE_MESSAGE = 1;
    private static final int TYPE_AWARD = 2;
    private static final int TYPE_LOTTERY_WIN_LIST = 5;
    private static final int TYPE_BROADCAST = 6;
    private static final int TYPE_IMG = 7;
    private OnUrlClickListener onUrlClickListener;

    @Override
    protected int getLayoutId() {
        //使用viewType不同的整形常量来代替
        return 0;
    }

    @Override
    protected int getVariableId() {
        //使用viewType不同的整形常量来代替
        return 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is taken from the parent here and used by onBindViewHolder for strings,
        // colours and inflation.
        mContext = parent.getContext();
        ViewDataBinding binding = null;
        // 4096 is the empty-list type from getItemViewType, bound through the emptyData variable.
        if (viewType == 4096) {
           binding =  DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.rtc_layout_data_empty, parent, false);
           return new ViewHolder(binding,BR.emptyData);
        } else if (viewType == TYPE_AWARD) {
            binding =  DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.rtc_item_live_rtc_chat_award, parent, false);
            return new ViewHolder(binding,BR.awardEntity);
        } else if(viewType == TYPE_LOTTERY_WIN_LIST){
            binding =  DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.rtc_item_chat_lottery_win_list, parent, false);
            // -1 is passed as the variable id because the lottery cell is filled by
            // setLotteryResult rather than by a data-binding variable.
            return new ViewHolder(binding,-1);
        }else if(viewType == TYPE_BROADCAST){
            binding =  DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.rtc_item_chat_broadcast, parent, false);
            return new ViewHolder(binding,BR.broadcastEntity);
        }else {
            // Everything else, including TYPE_MESSAGE_LEFT and any type coming from the base
            // class, uses the left-hand chat layout.
            if (viewType == TYPE_MESSAGE_RIGHT) {
                return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.rtc_item_chat_right, parent, false),BR.chatEntity);
            } else {
                return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.rtc_item_chat_left, parent, false),BR.chatEntity);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<Object> holder, int position, @NonNull List<Object> payloads) {
        // The placeholder bypasses the base binding, since there is no data item at this position.
        if (getItemViewType(position) == 4096) {
            RtcLayoutDataEmptyBinding binding = (RtcLayoutDataEmptyBinding) holder.getBinding();
            binding.setEmptyData(mContext.getString(R.string.no_message));
        }else {
            super.onBindViewHolder(holder, position, payloads);
            if (getItemViewType(position) == TYPE_MESSAGE_LEFT) {
                RtcItemChatLeftBinding binding = (RtcItemChatLeftBinding) holder.getBinding();
                // Taps on the sender's avatar report the view, the item and the position to the
                // inherited child click listener.
                binding.leftImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnChildClickListener != null) {
                            mOnChildClickListener.onClick(v,getItem(position),position);
                        }
                    }
                });
                ChatEntity info = (ChatEntity) dataList.get(position);
                // With an empty role, tvRole is hidden.
                if (!TextUtils.isEmpty(info.getRole())) {
                    if (info.getRole().equals("spadmin")) {
                        binding.tvRole.setVisibility(View.VISIBLE);
                        binding.tvRole.setText(mContext.getResources().getString(R.string.anchor));
                        binding.tvRole.setTextColor(Color.parseColor("#F84646"));
                        binding.tvRole.getDelegate().setStrokeColor(Color.parseColor("#F84646"));
                    } else if (info.getRole().equals("admin")) {
                        binding.tvRole.setVisibility(View.VISIBLE);
                        binding.tvRole.setText(mContext.getResources().getString(R.string.assistant));
                        binding.tvRole.setTextColor(Color.parseColor("#FFB637"));
                        binding.tvRole.getDelegate().setStrokeColor(Color.parseColor("#FFB637"));
                    } else {
                        binding.tvRole.setVisibility(View.GONE);
                    }
                } else {
                    binding.tvRole.setVisibility(View.GONE);
                }
                // Messages with an image URL skip all text handling below.
                if (TextUtils.isEmpty(info.getImgUrl())) {
                    List<ChatReply> chatReplyList = info.getChatReplyList();
                    String msgText = info.getMsg();

                    // Each reply target with a nickname is prefixed as "@nickname ". For example,
                    // a reply to "Ann" with message "hi" becomes "@Ann hi".
                    if (chatReplyList != null && !chatReplyList.isEmpty()) {
                        StringBuffer sb = new StringBuffer();
                        for (ChatReply chatReply : chatReplyList) {
                            if (!TextUtils.isEmpty(chatReply.getNickname())) {
                                sb.append("@");
                                sb.append(chatReply.getNickname());
                                sb.append(" ");
                            }
                        }
                        sb.append(msgText);

                        msgText = sb.toString();
                    }
                    // An empty resulting text ends the whole bind for this position, leaving
                    // leftMsg as the recycled view had it.
                    if (TextUtils.isEmpty(msgText)) return;

                    // This local context shadows the adapter field for the rest of this block.
                    Context mContext = binding.getRoot().getContext();

                    SpannableString spannableString = EmoticonUtil.getEmoticonString(mContext, msgText, "mipmap");

                    if (chatReplyList != null && !chatReplyList.isEmpty()) {
                        int start = 0, end = 0;
                        int color;
                        for (ChatReply chatReply : chatReplyList) {
                            if (TextUtils.isEmpty(chatReply.getNickname())) continue;
                            // The span starts one character before the first occurrence of the
                            // nickname to include the '@'. With "@Ann hi", indexOf gives 1, so
                            // start is 0 and end is 0 + 3 + 1 = 4, covering "@Ann".
                            start = msgText.indexOf(chatReply.getNickname()) - 1;
                            if (start < 0) continue;
                            end = start + chatReply.getNickname().length() + 1;
                            // Replies aimed at the local user get their own text colour and also a
                            // rounded background drawn with 4dp and 6dp dimensions.
                            if (chatReply.isMe()) {
                                color = mContext.getResources().getColor(R.color.chat_reply_me);
                            } else {
                                color = mContext.getResources().getColor(R.color.chat_reply_other);
                            }
                            spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            if (chatReply.isMe()) {
                                spannableString.setSpan(new RoundBackgroundColorSpan(mContext.getResources().getColor(R.color.chat_reply_me_bg),
                                        DensityUtil.dip2px(mContext, 4f), DensityUtil.dip2px(mContext, 6f)), start, end,
                                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            }
                        }
                    }
                    // Link handling runs after the reply spans. The movement method is set so the
                    // link spans respond to taps.
                    setUrlLinkText(spannableString);
                    binding.leftMsg.setMovementMethod(LinkMovementMethod.getInstance());
                    binding.leftMsg.setText(spannableString);
                }
            } else if (getItemViewType(position) == TYPE_MESSAGE_RIGHT) {
                RtcItemChatRightBinding binding = (RtcItemChatRightBinding) holder.getBinding();
                // Own messages get only emoticon and link processing; there is no role badge or
                // reply highlighting.
                String message = ((ChatEntity) dataList.get(position)).getMsg();
                if (!TextUtils.isEmpty(message)) {
                    SpannableString spannableString = EmoticonUtil.getEmoticonString(binding.getRoot().getContext(), message, "mipmap");
                    setUrlLinkText(spannableString);
                    binding.rightMsg.setMovementMethod(LinkMovementMethod.getInstance());
                    binding.rightMsg.setText(spannableString);
                }
            } else if (getItemViewType(position) == TYPE_BROADCAST) {
                RtcItemChatBroadcastBinding binding = (RtcItemChatBroadcastBinding) holder.getBinding();
                // Broadcast text gets link handling but no emoticon conversion.
                BroadcastEntity broadcastEntity = (BroadcastEntity) dataList.get(position);
                if (broadcastEntity != null) {
                    SpannableString spannableString = new SpannableString(broadcastEntity.getMessage());
                    setUrlLinkText(spannableString);
                    binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                    binding.tvContent.setText(spannableString);
                }
            }

            // The lottery cell is filled by type check on the item class, matching the
            // TYPE_LOTTERY_WIN_LIST layout chosen for LotteryResult items.
            Object item = dataList.get(position);
            if (item != null && item instanceof LotteryResult) {
                setLotteryResult(holder, item);
            }
        }

    }

    /**
     * Builds the winner list and, when the local user won, colours their nickname. With null
     * results, the text view is left untouched.
     */
    private void setLotteryResult(ViewHolder<Object> holder, Object item) {
        RtcItemChatLotteryWinListBinding binding = (RtcItemChatLotteryWinListBinding) holder.getBinding();
        LotteryResult _item = (LotteryResult) item;
        List<LotteryResult.ResultItem> result = _item.getResult();
        if (result != null) {
            StringBuilder sb = new StringBuilder();
            String nickname = "";
            for (LotteryResult.ResultItem resultItem : result) {
                // If several entries are flagged as the current user, the last one's nickname is
                // the one highlighted.
                if (resultItem.isCurrentUser()) {
                    nickname = resultItem.nickname;
                }
                // Names are joined with "、", and the trailing separator is then cut off. For
                // example, winners "A" and "B" give "A、B".
                sb.append(resultItem.nickname + "、");
            }
            String s = sb.toString();
            String resultStr = s.isEmpty() ? s : s.substring(0, s.length() - 1);
            if (!TextUtils.isEmpty(nickname)) {
                // The highlight spans the first occurrence of the nickname. In "A、B" with "B" as
                // the current user, start is 2 and end is 3.
                int start = resultStr.indexOf(nickname);
                int end = start + nickname.length();
                SpannableString spannableString = new SpannableString(resultStr);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFB656")), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvWinListNickName.setText(spannableString);
            } else {
                binding.tvWinListNickName.setText(resultStr);
            }
        }
    }

    /**
     * Empty text is skipped. Otherwise URLs are turned into spans in the link colour, and their
     * clicks are forwarded to onUrlClickListener when one is set.
     */
    private void setUrlLinkText(CharSequence text) {
        if (!TextUtils.isEmpty(text.toString())) {
            int linkColor = Color.parseColor("#31A6FF");
            CharSequence spannableString = HyperLinkUtil.transUrlSpan(text, linkColor);
            HyperLinkUtil.setUrlClickListener(spannableString, (v, url) -> {
                if (onUrlClickListener != null) {
                    onUrlClickListener.onUrlClick(url);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows nothing at all, while an empty list shows one placeholder row.
        if (dataList == null) {
            return 0;
        }
        return dataList.isEmpty() ? 1 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Matches getItemCount: the single row of an empty list is typed as the 4096 placeholder.
        if (dataList == null || dataList.isEmpty()) {
            return 4096;
        }
        // Chat messages split by sender: the local user's own messages use the right layout, and
        // all others use the left.
        if (dataList.get(position) instanceof ChatEntity) {
            return ((ChatEntity) dataList.get(position)).isMe() ? TYPE_MESSAGE_RIGHT : TYPE_MESSAGE_LEFT;
        } else if (dataList.get(position) instanceof AwardEntity) {
            return TYPE_AWARD;
        } else if (dataList.get(position) instanceof LotteryResult) {
            return TYPE_LOTTERY_WIN_LIST;
        } else if(dataList.get(position) instanceof BroadcastEntity){
            return TYPE_BROADCAST;
        }  else {
            // Items of any other class fall back to the base adapter's type, which
            // onCreateViewHolder inflates as a left-hand chat row.
            return super.getItemViewType(position);
        }
    }

    /**
     * The listener is read at click time, so setting it after binding still takes effect for
     * existing link spans.
     */
    public void setOnUrlClickListener(OnUrlClickListener onUrlClickListener){
        this.onUrlClickListener = onUrlClickListener;
    }

    public interface OnUrlClickListener{
        void onUrlClick(String url);
    }
}
