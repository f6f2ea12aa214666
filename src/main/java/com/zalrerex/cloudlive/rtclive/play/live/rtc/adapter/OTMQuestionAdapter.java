/*
 * Feeds a RecyclerView list of questions and their answers, and shows one placeholder row when the
 * list is empty. getItemCount reports that extra row, getItemViewType tags it 4096, and
 * onCreateViewHolder and onBindViewHolder then use the empty-data layout and text for it.
 * appendQuestion keeps each answer grouped under its question, and deleteQuestion drops a question
 * together with its answers. onCreateViewHolder stores the parent's context in mContext, which
 * onBindViewHolder later reads.
 */
package com.zalrerex.cloudlive.rtclive.play.live.rtc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.rtclive.BR;
import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.cloudlive.rtclive.databinding.RtcItemOtmQuestionQuesBinding;
import com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutDataEmptyBinding;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.base.BaseDatabindingAdapter;
import com.zalrerex.sdk.module.QuestionEntity;

import java.util.Iterator;
import java.util.List;

/**
 * @ClassName OTMQuestionAdapter
 * @Description 问答列表适配器
 */

public class OTMQuestionAdapter extends BaseDatabindingAdapter<QuestionEntity> {

    private static final int TYPE_QUESTION = 0;
    private static final int TYPE_ANSWER = 1;

    @Override
    protected int getLayoutId() {
        // The layout is picked per view type in onCreateViewHolder instead.
        return 0;
    }

    @Override
    protected int getVariableId() {
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<QuestionEntity> holder, int position, @NonNull List<Object> payloads) {
        // The placeholder row has no entity behind it, so it returns before the superclass binding
        // runs.
        if (getItemViewType(position) == 4096) {
            RtcLayoutDataEmptyBinding binding = (RtcLayoutDataEmptyBinding) holder.getBinding();
            binding.setEmptyData(mContext.getString(R.string.no_question));

            return;
        }
        super.onBindViewHolder(holder, position, payloads);
        if (getItemViewType(position) == TYPE_QUESTION){
            //问题
            RtcItemOtmQuestionQuesBinding binding = (RtcItemOtmQuestionQuesBinding) holder.getBinding();
            // The first row hides its divider line, so no line shows above the topmost question.
            binding.viewLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        mContext = context;
        ViewDataBinding binding;
        if (viewType == 4096) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.rtc_layout_data_empty, parent, false);
            return new ViewHolder(binding, BR.emptyData);
        }

        int layout = viewType == TYPE_QUESTION ? R.layout.rtc_item_otm_question_ques : R.layout.rtc_item_otm_question_ans;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), layout, parent, false);
        return new ViewHolder(binding, BR.questionEntity);
    }

    /**
     * 添加一条
     */
    public void appendQuestion(QuestionEntity question) {
        if (question.isAnswer()) {
            //回答
            int pos = dataList.size();
            String replyQuesId = question.getReplyId();

            // Scans backward for the latest row of the same thread. For [Q1, A→Q1, Q2] and a new
            // answer to Q1, Q2 does not match, index 1 does, so pos = 2 and the answer goes before
            // Q2. With no match, pos stays at the size and the answer is appended.
            for (int i = pos - 1; i >= 0; i--) {
                QuestionEntity qe = dataList.get(i);
                if (qe.getId().equals(replyQuesId)
                        || (!TextUtils.isEmpty(qe.getReplyId()) && qe.getReplyId().equals(replyQuesId))) {
                    pos = i + 1;

                    break;
                }
            }

            dataList.add(pos, question);
        } else {
            dataList.add(question);
        }

        notifyDataSetChanged();
    }

    /**
     * 删除问答
     *
     * @param quesId 与问题id相同 或 回答中对应问题id
     */
    public void deleteQuestion(String quesId) {
        if (TextUtils.isEmpty(quesId)) return;
        if (dataList == null || dataList.size() == 0) return;
        //移除
        Iterator<QuestionEntity> iterator = dataList.iterator();
        while (iterator.hasNext()) {
            QuestionEntity qe = iterator.next();
            // Calling equals on quesId tolerates null ids or reply ids on entries.
            if (quesId.equals(qe.getId()) || quesId.equals(qe.getReplyId())) {
                iterator.remove();
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows, and an empty list yields the one placeholder row.
        return dataList == null ? 0 : dataList.isEmpty() ? 1 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (dataList == null || dataList.isEmpty()) {
            return 4096;
        }

        // Position maps straight onto dataList, because the placeholder only exists when the list
        // is empty.
        QuestionEntity qe = dataList.get(position);
        if (qe.isAnswer()) {
            //回答
            return TYPE_ANSWER;
        } else {
            //问题
            return TYPE_QUESTION;
        }
    }
}
