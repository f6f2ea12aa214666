package com.zalrerex.comon_ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * RecyclerView adapter with row selection. In single-select mode a click selects the row (a click
 * on the selected row clears it); in multi-select mode a click toggles the row. The selection is
 * shown through the row view's selected state.
 */
public abstract class EasyAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public enum SelectMode {
        SINGLE_SELECT, MULTI_SELECT
    }

    /** How a multi-select change came about: a click on one row. */
    public enum Operation {
        ORDINARY
    }

    public interface OnItemSingleSelectListener {
        void onSelected(int selectedPosition, boolean isSelected);
    }

    public interface OnItemMultiSelectListener {
        void onSelected(Operation operation, int selectedPosition, boolean isSelected);
    }

    private SelectMode selectMode = SelectMode.SINGLE_SELECT;
    private int singleSelected = -1;
    private final List<Integer> multiSelected = new ArrayList<>();
    private OnItemSingleSelectListener onItemSingleSelectListener;
    private OnItemMultiSelectListener onItemMultiSelectListener;

    public abstract void whenBindViewHolder(VH holder, int position);

    @Override
    public void onBindViewHolder(@NonNull final VH holder, int position) {
        whenBindViewHolder(holder, position);
        holder.itemView.setSelected(isSelected(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int clicked = holder.getAdapterPosition();
                if (clicked != RecyclerView.NO_POSITION) {
                    select(clicked);
                }
            }
        });
    }

    private void select(int position) {
        if (selectMode == SelectMode.SINGLE_SELECT) {
            int previous = singleSelected;
            singleSelected = previous == position ? -1 : position;
            if (previous >= 0) {
                notifyItemChanged(previous);
            }
            notifyItemChanged(position);
            if (onItemSingleSelectListener != null) {
                onItemSingleSelectListener.onSelected(position, singleSelected == position);
            }
        } else {
            boolean selected = !multiSelected.remove(Integer.valueOf(position));
            if (selected) {
                multiSelected.add(position);
            }
            notifyItemChanged(position);
            if (onItemMultiSelectListener != null) {
                onItemMultiSelectListener.onSelected(Operation.ORDINARY, position, selected);
            }
        }
    }

    private boolean isSelected(int position) {
        return selectMode == SelectMode.SINGLE_SELECT ? singleSelected == position : multiSelected.contains(position);
    }

    /** Changing the mode clears the selection. */
    public void setSelectMode(SelectMode selectMode) {
        this.selectMode = selectMode;
        singleSelected = -1;
        multiSelected.clear();
        notifyDataSetChanged();
    }

    /** The selected position in single-select mode, -1 when none. */
    public int getSingleSelected() {
        return singleSelected;
    }

    /** The selected positions in multi-select mode, in ascending order. */
    public List<Integer> getMultiSelectedPosition() {
        List<Integer> positions = new ArrayList<>(multiSelected);
        Collections.sort(positions);
        return positions;
    }

    public void setOnItemSingleSelectListener(OnItemSingleSelectListener onItemSingleSelectListener) {
        this.onItemSingleSelectListener = onItemSingleSelectListener;
    }

    public void setOnItemMultiSelectListener(OnItemMultiSelectListener onItemMultiSelectListener) {
        this.onItemMultiSelectListener = onItemMultiSelectListener;
    }
}
