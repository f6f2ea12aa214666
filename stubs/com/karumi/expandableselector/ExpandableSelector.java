package com.karumi.expandableselector;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zalrerex.widget.adapter.Adapter;

/**
 * Stand-in for Karumi's ExpandableSelector (the fork the app used, with setAdapter), which no
 * registry serves: a column of the adapter's item views of which only the first shows while
 * collapsed; a tap on the first expands it, a tap on any item is reported with its position.
 */
public class ExpandableSelector extends LinearLayout {
    private Adapter<?> adapter;
    private OnExpandableItemClickListener listener;
    private boolean expanded;

    public ExpandableSelector(Context context) {
        this(context, null);
    }

    public ExpandableSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
        adapter.setDataSetObserver(new Runnable() {
            @Override
            public void run() {
                rebuild();
            }
        });
        rebuild();
    }

    public void setOnExpandableItemClickListener(OnExpandableItemClickListener listener) {
        this.listener = listener;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        expanded = true;
        showItems();
    }

    public void collapse() {
        expanded = false;
        showItems();
    }

    private void rebuild() {
        removeAllViews();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            final int position = i;
            View item = adapter.onCreateView(this);
            adapter.onBindView(position, item);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == 0 && !expanded) {
                        expand();
                    } else if (listener != null) {
                        listener.onExpandableItemClickListener(position, v);
                    }
                }
            });
            addView(item);
        }
        showItems();
    }

    private void showItems() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == 0 || expanded ? VISIBLE : GONE);
        }
    }
}
