/*
 * An empty list still renders a single row of type EMPTY_VIEW, while a null list renders no rows.
 */
package com.zalrerex.cloudlive.rtclive.play.live.rtc.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * 没有UI视图自定义adapter
 *
 * @param <T> 数据对象实体类
 */
public abstract class BaseEmptyDatabindingAdapter<T> extends BaseDatabindingAdapter<T> {
    protected final int EMPTY_VIEW = 0x1111;

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, an empty list gives 1 row, and three items give 3 rows.
        return dataList == null ? 0 :
                dataList.size() == 0 ? 1 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (dataList == null || dataList.isEmpty()) {
            return EMPTY_VIEW;
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    public void setEmptyView() {
    }

}
