/*
 * Fills an answer-sheet grid with one text cell per answer of a subject. setList stores the
 * answers without notifying, and the count reads list.size() directly. So setList has to be called
 * before the adapter is first measured, and the caller refreshes the adapter after any later call.
 */
package com.zalrerex.comon_ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrerex.comon_ui.R;
import com.zalrerex.sdk.module.ExaminationDetail;

import java.util.List;

/**
 * desc:快答答题卡适配器
 */

public class QuickAnswerSheetAdapter extends EasyAdapter<QuickAnswerSheetAdapter.MyViewHolder> {

    private Context mContext;
    private List<ExaminationDetail.SubjectDetail.SubjectAnswer> list;

    public QuickAnswerSheetAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent, the root layout params from the XML are not applied to the inflated
        // cell.
        View view = View.inflate(mContext, R.layout.common_adapter_quick_answer_sheet_layout, null);
        return new MyViewHolder(view);
    }

    public void setList(List<ExaminationDetail.SubjectDetail.SubjectAnswer> list) {
        this.list = list;
    }

    @Override
    public void whenBindViewHolder(MyViewHolder holder, int position) {
        // The tag holds the cell's position, so any code that later reads the view can tell which
        // answer it shows.
        holder.textView.setTag(position);
        holder.textView.setText(list.get(position).getAnswer());
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public MyViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.tv_subject);
        }
    }
}
