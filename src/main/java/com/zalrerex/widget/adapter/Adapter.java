package com.zalrerex.widget.adapter;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * The items of an ExpandableSelector: their data, a view made for each and bound to its item;
 * notifyDataSetChanged binds them again.
 */
public abstract class Adapter<T> {
    protected List<T> mDatas;
    private Runnable observer;

    public abstract View onCreateView(ViewGroup parent);

    public abstract void onBindView(int position, View convertView);

    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public Object getItem(int position) {
        return mDatas.get(position);
    }

    public void setDatas(List<T> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public void setDataSetObserver(Runnable observer) {
        this.observer = observer;
    }

    public void notifyDataSetChanged() {
        if (observer != null) {
            observer.run();
        }
    }
}
