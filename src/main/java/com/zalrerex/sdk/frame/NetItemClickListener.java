/*
 * Handles a tap in the network choice list. The tapped row becomes selectItemPosition and the
 * adapter redraws. The fragment's listener, if one is set, receives that row's NetItem, and then
 * the dialog is dismissed.
 */
package com.zalrerex.sdk.frame;

import android.view.View;
import android.widget.AdapterView;

import com.zalrerex.sdk.module.NetItem;

/**
 * A line tapped: it becomes the selected one, the listener gets it and the dialog closes.
 */
class NetItemClickListener implements AdapterView.OnItemClickListener {
    final NetworkChoiceFragment fragment;
    final ItemAdapter adapter;

    NetItemClickListener(NetworkChoiceFragment fragment, ItemAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Static, so the selected row is shared by every NetworkChoiceFragment.
        NetworkChoiceFragment.selectItemPosition = position;
        adapter.notifyDataSetChanged();
        if (fragment.listener != null) {
            fragment.listener.onSelect((NetItem) adapter.getItem(position));
        }
        fragment.dismiss();
    }
}
