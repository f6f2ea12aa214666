/*
 * Click and long-click callbacks for list rows; both are empty, so a subclass overrides only those
 * it needs.
 */
package com.zalrerex.cloudlive.rtclive.common.event;

/**
 * 列表条目的点击和长按回调，按需覆盖
 *
 * @param <T> 条目数据
 */
public abstract class OnItemClickListener<T> {
    public void onItemClick(T data, int position) {
    }

    public void onLongClick(T data, int position) {
    }
}
