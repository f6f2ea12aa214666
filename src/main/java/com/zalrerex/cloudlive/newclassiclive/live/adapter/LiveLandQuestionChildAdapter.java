/*
 * Renders one question group as rows in a plain RecyclerView adapter backed by view binding.
 * setDataList stores the caller's list reference and always calls notifyDataSetChanged, so passing
 * the same list after an in-place edit still re-binds it. onCreateViewHolder captures the parent's
 * Context into mContext, which onBindViewHolder then uses for Glide and the spans; RecyclerView
 * always creates a holder before binding it. Each row shows a question or answer icon, a colored
 * nickname, an optional role badge and a colored body.
 */
package com.zalrerex.cloudlive.newclassiclive.live.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalrerex.cloudlive.newclassiclive.R;
import com.zalrerex.cloudlive.newclassiclive.databinding.NewClassicItemLandQuestionInnerBinding;
import com.zalrerex.widget.util.DensityUtil;
import com.zalrerex.comon_ui.emoticon.EmoticonUtil;
import com.zalrerex.comon_ui.util.MarginImageSpan;
import com.zalrerex.sdk.module.QuestionEntity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class LiveLandQuestionChildAdapter extends RecyclerView.Adapter<LiveLandQuestionChildAdapter.ViewHolder> {
    /**
     * May become null through setDataList(null). getItemCount then reports 0, so no row is bound.
     */
    private List<QuestionEntity> dataList = new ArrayList<>();
    /**
     * Set in onCreateViewHolder and needed by onBindViewHolder, so it is null until the first
     * holder is created.
     */
    private Context mContext;

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull LiveLandQuestionChildAdapter.ViewHolder holder, int position) {
        QuestionEntity data = dataList.get(position);
        if (data == null) return;
        NewClassicItemLandQuestionInnerBinding binding = holder.getBinding();
        //最后一条分割线不显示
        if (position == dataList.size() - 1) {
            binding.divider.setVisibility(View.GONE);
        } else {
            binding.divider.setVisibility(View.VISIBLE);
        }

        // An answer row gets the answer label icon and a question row gets the ask label icon,
        // loaded by Glide from the resource id.
        int iconResId = data.isAnswer() ? R.mipmap.new_classic_icon_answer_label : R.mipmap.new_classic_icon_ask_label;
        Glide.with(mContext)
                .load(iconResId)
                .into(binding.ivAvatar);

        // Each branch builds "nickname content" the same way and differs only in the role badge,
        // where -1 means none.
        String content;//根据不同角色拼接消息
        int roleResId;
        SpannableString spannableString;
        if (data.getRole().equals("spadmin")) {//主讲
            roleResId = R.mipmap.new_classic_icon_chat_teacher;
            content = data.getNickname() + " " + data.getContent();
            spannableString = EmoticonUtil.getEmotionContent(mContext, binding.tvContent, content);
        } else if (data.getRole().equals("admin")) {//副讲
            roleResId = R.mipmap.new_classic_icon_chat_assistant;
            content = data.getNickname() + " " + data.getContent();
            spannableString = EmoticonUtil.getEmotionContent(mContext, binding.tvContent, content);
        } else {
            roleResId = -1;
            content = data.getNickname() + " " + data.getContent();
            spannableString = EmoticonUtil.getEmotionContent(mContext, binding.tvContent, content);
        }
        // For example, nickname "Bo" and content "ok?" give "Bo ok?". The nickname color covers
        // 0..2, startIndex is 6-3=3, and a badge would cover the space at 2..3. These offsets
        // assume the emoticon conversion keeps the text length.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4196EB")), 0, data.getNickname().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan span;
        // An answer body is always white. A question body is #99FFFFFF when isHasAnswer is true
        // and white otherwise.
        if (data.isHasAnswer()) {
            span = new ForegroundColorSpan(Color.parseColor("#99FFFFFF"));
        } else {
            span = new ForegroundColorSpan(Color.parseColor("#FFFFFF"));
        }
        ForegroundColorSpan whiteSpan = new ForegroundColorSpan(Color.parseColor("#FFFFFF"));
        int startIndex = content.length() - data.getContent().length();
        if (data.isAnswer()) {//回答消息文字颜色加白
            spannableString.setSpan(whiteSpan, startIndex, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(span, startIndex, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (roleResId != -1) {
            //拼接圖標
            spannableString.setSpan(new MarginImageSpan(mContext, roleResId, (int) DensityUtil.dip2px(mContext, 4), (int) DensityUtil.dip2px(mContext, 8)), data.getNickname().length(), data.getNickname().length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        binding.tvContent.setText(spannableString);
    }

    @NonNull
    @NotNull
    @Override
    public LiveLandQuestionChildAdapter.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        NewClassicItemLandQuestionInnerBinding binding = NewClassicItemLandQuestionInnerBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new ViewHolder(binding);
    }

    public void setDataList(List<QuestionEntity> dataList) {
        // Only the reference is compared, and the list is never copied. The notify below runs in
        // every case.
        if (this.dataList != dataList) {
            this.dataList = dataList;
        }
        notifyDataSetChanged();
    }

    /**
     * Keeps the inflated binding so onBindViewHolder can reach the row's views without looking
     * them up by id.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final NewClassicItemLandQuestionInnerBinding mBinding;

        public ViewHolder(NewClassicItemLandQuestionInnerBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public NewClassicItemLandQuestionInnerBinding getBinding() {
            return mBinding;
        }
    }
}
