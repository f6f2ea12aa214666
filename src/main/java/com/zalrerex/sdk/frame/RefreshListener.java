/*
 * Handles the refresh button: it takes the refresh view out of the content layout, then calls the
 * fragment's reload().
 */
package com.zalrerex.sdk.frame;

import com.zalrerex.sdk.widget.RefreshView;

/**
 * The refresh view's button: the class loads again.
 */
class RefreshListener implements RefreshView.OnRefreshListener {
    final MtFragment fragment;

    RefreshListener(MtFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // The removal is skipped when the layout is gone.
        if (fragment.contentLayout != null) {
            fragment.contentLayout.removeView(fragment.refreshView);
        }
        fragment.reload();
    }
}
