/*
 * Renders the entries of one question group, or of chat, as rows with an avatar, an optional role
 * badge and styled text. The type given at construction picks the avatar source: chat mode shows a
 * fixed ask or answer label image, while question mode loads the entry's avatar and crops it to a
 * circle. onBindViewHolder builds "nickname + space + content" and runs it through EmoticonUtil.
 * It then colours the nickname and content ranges and may place a role icon over the separating
 * space. The context used by Glide and the spans is captured in onCreateViewHolder, which
 * RecyclerView runs before binding a new holder.
 */
package com.zalrerex.cloudlive.newclassiclive.live.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.zalrerex.cloudlive.newclassiclive.R;
import com.zalrerex.cloudlive.newclassiclive.databinding.NewClassicItemMessageQuestionInnerBinding;
import com.zalrerex.widget.util.DensityUtil;
import com.zalrerex.comon_ui.emoticon.EmoticonUtil;
import com.zalrerex.comon_ui.util.MarginImageSpan;
import com.zalrerex.sdk.module.QuestionEntity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class LiveQuestionInnerAdapter extends RecyclerView.Adapter<LiveQuestionInnerAdapter.ViewHolder> {
    public static final int TYPE_CHAT = 0;
    public static final int TYPE_QUESTION = 1;
    private List<QuestionEntity> dataList = new ArrayList<>();
    /**
     * Holds TYPE_CHAT or TYPE_QUESTION; any value other than TYPE_CHAT takes the avatar-loading
     * branch.
     */
    private int type;
    /**
     * Set only in onCreateViewHolder, so binding depends on view creation having happened first.
     */
    private Context mContext;


    public LiveQuestionInnerAdapter(int type) {
        this.type = type;
    }

    @Override
    public int getItemCount() {
        if (dataList == null) {
            return 0;
        } else {
            return dataList.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ViewHolder holder, int position) {
        QuestionEntity entity = dataList.get(position);
        // A null entry returns early and leaves the holder's current contents as they are.
        if (entity == null) {
            return;
        }
        NewClassicItemMessageQuestionInnerBinding binding = holder.getBinding();
        // The divider is hidden only under the last row, so the list has no trailing separator.
        if (position == dataList.size() - 1) {
            binding.divider.setVisibility(View.GONE);
        } else {
            binding.divider.setVisibility(View.VISIBLE);
        }
        if (type == TYPE_CHAT) {
            int resId = entity.isAnswer() ? R.mipmap.new_classic_icon_answer_label : R.mipmap.new_classic_icon_ask_label;
            Glide.with(mContext)
                    .load(resId)
                    .into(binding.ivAvatar);
        } else {
            // Glide center-crops the image, then the custom target wraps the bitmap in a circular
            // RoundedBitmapDrawable instead of setting it directly.
            final RequestOptions requestOptions = new RequestOptions().centerCrop();
            Glide.with(mContext)
                    .asBitmap()
                    .load(entity.getAvatar())
                    .apply(requestOptions)
                    .into(new BitmapImageViewTarget(binding.ivAvatar) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable roundedBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                            roundedBitmapDrawable.setCircular(true);
                            binding.ivAvatar.setImageDrawable(roundedBitmapDrawable);
                        }
                    });
        }
        // A value of -1 means no role icon; only the two admin roles set one.
        int roleResId = -1;
        // A null or empty nickname becomes "", so the text then starts with the space, e.g. " hi".
        String roleName = TextUtils.isEmpty(entity.getNickname()) ? "" : entity.getNickname();
        String content;
        // The text is built the same way for every role; the branches differ only in which badge
        // they pick.
        if (entity.getRole().equals("spadmin")) {
            roleResId = R.mipmap.new_classic_icon_chat_teacher;
            content = roleName + " " + entity.getContent();
        } else if (entity.getRole().equals("admin")) {
            roleResId = R.mipmap.new_classic_icon_chat_assistant;
            content = roleName + " " + entity.getContent();
        } else {
            content = roleName + " " + entity.getContent();
        }
        SpannableString spannableString = EmoticonUtil.getEmoticonString(mContext, content, "drawable");
        // Grey nickname colour, applied below only when there is a nickname.
        ForegroundColorSpan roleNameSpan = new ForegroundColorSpan(Color.parseColor("#96A0AA"));
        if (!TextUtils.isEmpty(roleName)) {
            spannableString.setSpan(roleNameSpan, 0, roleName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        ForegroundColorSpan contentSpan;
        // #80333333 is ARGB: the same dark grey as unanswered questions at about half opacity, so
        // questions that already have an answer look faded.
        if (entity.isHasAnswer()) {
            contentSpan = new ForegroundColorSpan(Color.parseColor("#80333333"));
        } else {
            contentSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
        }
        ForegroundColorSpan answerSpan = new ForegroundColorSpan(Color.parseColor("#333333"));

        // The content range starts after the nickname and the space. For example, nickname "Amy"
        // and content "hi" give "Amy hi" of length 6, so start = 6 - 2 = 4.
        int start = content.length() - (entity.getContent().length());
        // Answers always get the solid colour, and questions get the faded or solid span chosen
        // above.
        if (entity.isAnswer()) {
            spannableString.setSpan(answerSpan, start, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(contentSpan, start, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // With an empty nickname the icon covers index 0, which is the leading space.
        if (roleResId != -1) {
            // role icon replaces the space between nickname and content
            spannableString.setSpan(new MarginImageSpan(mContext, roleResId, (int) DensityUtil.dip2px(mContext, 4), (int) DensityUtil.dip2px(mContext, 8)), roleName.length(), roleName.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        binding.tvContent.setText(spannableString);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        NewClassicItemMessageQuestionInnerBinding binding = NewClassicItemMessageQuestionInnerBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new ViewHolder(binding);
    }

    public void setDataList(List<QuestionEntity> dataList) {
        // Same rule as the outer adapter: only a new instance is stored, but a redraw is always
        // requested.
        if (this.dataList != dataList) {
            this.dataList = dataList;

        }
        notifyDataSetChanged();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final NewClassicItemMessageQuestionInnerBinding mBinding;

        public ViewHolder(NewClassicItemMessageQuestionInnerBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public NewClassicItemMessageQuestionInnerBinding getBinding() {
            return mBinding;
        }
    }


}
