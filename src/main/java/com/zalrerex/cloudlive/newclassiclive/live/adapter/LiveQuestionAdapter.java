/*
 * Shows the live Q&A list as a RecyclerView whose rows are each a group of questions. Every row
 * hosts its own nested list backed by LiveQuestionInnerAdapter in question mode. An empty data
 * list shows a single placeholder row instead, and a null list shows nothing. Callers push data
 * through setDataList, which always triggers a full redraw. The view type picked in
 * getItemViewType decides which binding the ViewHolder carries and how onBindViewHolder casts it.
 */
package com.zalrerex.cloudlive.newclassiclive.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalrerex.cloudlive.newclassiclive.R;
import com.zalrerex.cloudlive.newclassiclive.databinding.NewClassicItemLiveQuestion2Binding;
import com.zalrerex.cloudlive.newclassiclive.databinding.NewClassicLayoutListEmptyBinding;
import com.zalrerex.sdk.module.QuestionEntity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class LiveQuestionAdapter extends RecyclerView.Adapter<LiveQuestionAdapter.ViewHolder> {
    /**
     * Each outer element is one row, and the inner list holds the entries drawn inside that row;
     * setDataList may replace it with null.
     */
    private List<List<QuestionEntity>> dataList = new ArrayList<>();
    private static final int TYPE_QUESTION = 0;
    private static final int TYPE_EMPTY = 1;

    private final Context mContext;

    public LiveQuestionAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // A null list yields 0 rows, an empty list yields exactly 1 placeholder row, and otherwise
        // there is one row per group.
        if (dataList == null) {
            return 0;
        } else {
            if (dataList.isEmpty()) {
                return 1;
            } else {
                return dataList.size();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list has data, never on position, so with data
        // every row is a question row.
        if (dataList == null || dataList.isEmpty()) {
            return TYPE_EMPTY;
        } else {
            return TYPE_QUESTION;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_QUESTION) {
            NewClassicItemLiveQuestion2Binding binding= (NewClassicItemLiveQuestion2Binding) holder.getBinding();
            // A fresh inner adapter and layout manager are built on every bind. The constant
            // passed is the inner adapter's question mode, not this class's TYPE_QUESTION, whose
            // values differ (1 versus 0).
            LiveQuestionInnerAdapter adapter = new LiveQuestionInnerAdapter(LiveQuestionInnerAdapter.TYPE_QUESTION);
            LinearLayoutManager manager= new LinearLayoutManager(mContext);
            binding.rv.setLayoutManager(manager);
            adapter.setDataList(dataList.get(position));
            binding.rv.setAdapter(adapter);
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_QUESTION) {
            NewClassicItemLiveQuestion2Binding binding = NewClassicItemLiveQuestion2Binding.inflate(LayoutInflater.from(parent.getContext()));
            return new LiveQuestionAdapter.ViewHolder(binding);
        } else {
            NewClassicLayoutListEmptyBinding emptyBinding = NewClassicLayoutListEmptyBinding.bind(LayoutInflater.from(mContext).inflate(R.layout.new_classic_layout_list_empty, parent, false));
            emptyBinding.tvEmpty.setText("暂无提问");
            return new LiveQuestionAdapter.ViewHolder(emptyBinding);
        }
    }

    public void setDataList(List<List<QuestionEntity>> dataList) {
        // Only a different list instance is stored, but the adapter notifies in every case, so
        // changes made in place to the current list are also redrawn.
        if (this.dataList != dataList) {
            this.dataList = dataList;

        }
        notifyDataSetChanged();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds either the question-row binding or the empty-state binding, and onBindViewHolder
         * casts it according to the view type.
         */
        private final ViewBinding mBinding;

        public ViewHolder(ViewBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public ViewBinding getBinding() {
            return mBinding;
        }
    }


}
