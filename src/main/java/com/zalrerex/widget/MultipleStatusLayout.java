/*
 * Keeps each state view as a child of this layout next to the content children and switches states
 * by visibility alone. The set and show methods share the state views and mStatusViews through
 * replaceStatusView, which swaps a child in hidden; a show method then makes the one needed view
 * visible, creating a default first if none is set. Setting a state view while that state is shown
 * shows it at once.
 */
package com.zalrerex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one of four states over the same area: the content (the children given in the layout),
 * loading, empty or error. The state views can be set from code; a state shown without one gets
 * a plain default (a progress bar, or a line of text). Starts with the content shown.
 */
public class MultipleStatusLayout extends RelativeLayout {
    public static final int STATUS_CONTENT = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_EMPTY = 2;
    public static final int STATUS_ERROR = 3;

    private View mLoadingView;
    private View mEmptyView;
    private View mErrorView;
    private int mErrorLayoutId = 0;
    private int mViewStatus = STATUS_CONTENT;
    /**
     * The children this class added for states; showContent uses it to tell them from the content
     * children.
     */
    private final List<View> mStatusViews = new ArrayList<>();

    public MultipleStatusLayout(Context context) {
        this(context, null);
    }

    public MultipleStatusLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleStatusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getStatus() {
        return mViewStatus;
    }

    public void setLoadingView(View loadingView) {
        mLoadingView = replaceStatusView(mLoadingView, loadingView);
        // The new view was added hidden, so the current state is shown again to make it visible.
        if (mViewStatus == STATUS_LOADING) {
            showLoading();
        }
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = replaceStatusView(mEmptyView, emptyView);
        if (mViewStatus == STATUS_EMPTY) {
            showEmpty();
        }
    }

    public void setErrorView(View errorView) {
        mErrorView = replaceStatusView(mErrorView, errorView);
        if (mViewStatus == STATUS_ERROR) {
            showError();
        }
    }

    /**
     * The error view is inflated from this layout the first time the error state is shown.
     */
    public void setErrorLayoutId(int layoutId) {
        mErrorLayoutId = layoutId;
        // Drops the current error view so the next showError inflates from the new layout; when
        // the error state is on screen that happens right away.
        mErrorView = replaceStatusView(mErrorView, null);
        if (mViewStatus == STATUS_ERROR) {
            showError();
        }
    }

    /**
     * The empty view is inflated from this layout; returns this layout so a show call can follow.
     */
    public MultipleStatusLayout setEmptyLayoutId(int layoutId) {
        // Inflated with this as parent but not attached, so it gets RelativeLayout params;
        // setEmptyView adds it.
        setEmptyView(LayoutInflater.from(getContext()).inflate(layoutId, this, false));
        return this;
    }

    public void showContent() {
        mViewStatus = STATUS_CONTENT;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Content children become visible and every state view hidden.
            child.setVisibility(mStatusViews.contains(child) ? View.GONE : View.VISIBLE);
        }
    }

    public void showLoading() {
        // Built once and then kept, until setLoadingView replaces it.
        if (mLoadingView == null) {
            ProgressBar progressBar = new ProgressBar(getContext());
            RelativeLayout wrapper = new RelativeLayout(getContext());
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(CENTER_IN_PARENT);
            wrapper.addView(progressBar, lp);
            mLoadingView = replaceStatusView(null, wrapper);
        }
        show(STATUS_LOADING, mLoadingView);
    }

    public void showEmpty() {
        if (mEmptyView == null) {
            mEmptyView = replaceStatusView(null, createTextView(R.string.widget_status_empty));
        }
        show(STATUS_EMPTY, mEmptyView);
    }

    public void showError() {
        if (mErrorView == null) {
            // A layout id of 0 means none was set, so a text line is used.
            View errorView = mErrorLayoutId != 0
                    ? LayoutInflater.from(getContext()).inflate(mErrorLayoutId, this, false)
                    : createTextView(R.string.widget_status_error);
            mErrorView = replaceStatusView(null, errorView);
        }
        show(STATUS_ERROR, mErrorView);
    }

    private void show(int status, View statusView) {
        mViewStatus = status;
        // Hides every other child, the content children too.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == statusView ? View.VISIBLE : View.GONE);
        }
    }

    private View replaceStatusView(View oldView, View newView) {
        // A null newView only removes the old one, leaving the state to its default on the next
        // show.
        if (oldView != null) {
            removeView(oldView);
            mStatusViews.remove(oldView);
        }
        if (newView != null) {
            // addView refuses a view that still has a parent, so it is detached first.
            if (newView.getParent() instanceof ViewGroup) {
                ((ViewGroup) newView.getParent()).removeView(newView);
            }
            ViewGroup.LayoutParams lp = newView.getLayoutParams();
            // Params from elsewhere are converted for this RelativeLayout; a view without any
            // fills the whole layout.
            addView(newView, lp != null ? generateLayoutParams(lp)
                    : new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mStatusViews.add(newView);
            // Hidden until its state is shown.
            newView.setVisibility(View.GONE);
        }
        return newView;
    }

    private TextView createTextView(int textRes) {
        TextView textView = new TextView(getContext());
        textView.setText(textRes);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }
}
