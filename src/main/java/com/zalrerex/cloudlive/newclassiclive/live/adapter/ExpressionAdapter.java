/*
 * Shows a list of expression icons, each drawn from the resource id its Expression supplies, and
 * reports a tap on an item to the registered OnItemClickListener as that item's adapter position.
 * The list passed to the constructor is kept by reference and is never changed here.
 */
package com.zalrerex.cloudlive.newclassiclive.live.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrerex.cloudlive.newclassiclive.databinding.NewClassicItemExpresstionBinding;
import com.zalrerex.cloudlive.newclassiclive.live.bean.Expression;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ExpressionAdapter extends RecyclerView.Adapter<ExpressionAdapter.ViewHolder> {

    private final List<Expression> expressionList;
    /**
     * Package-private and optional; while it is null, item taps do nothing.
     */
    OnItemClickListener onItemClickListener;

    public ExpressionAdapter(List<Expression> expressionList) {
        this.expressionList = expressionList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows no rows instead of failing.
        return expressionList == null ? 0 : expressionList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ExpressionAdapter.ViewHolder holder, int position) {
        holder.binding.ivExpression.setImageResource(expressionList.get(position).getResId());
        holder.binding.getRoot().setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @NonNull
    @NotNull
    @Override
    public ExpressionAdapter.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // The generated binding inflates the item without a parent, so the root's layout
        // parameters are not resolved against the RecyclerView.
        NewClassicItemExpresstionBinding binding = NewClassicItemExpresstionBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new ViewHolder(binding);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        NewClassicItemExpresstionBinding binding;

        public ViewHolder(@NonNull @NotNull NewClassicItemExpresstionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
