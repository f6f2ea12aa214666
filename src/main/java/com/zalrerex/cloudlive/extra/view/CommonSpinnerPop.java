package com.zalrerex.cloudlive.extra.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrerex.cloudlive.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * A drop-down list popup: a vertical list whose rows come from the adapter set with setAdapter.
 * It is shown under an anchor view with showPopupWindow(anchor).
 */
public class CommonSpinnerPop extends BasePopupWindow {
    private RecyclerView recyclerView;

    public CommonSpinnerPop(Context context) {
        super(context);
        setContentView(R.layout.pop_common_spinner);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        recyclerView = contentView.findViewById(R.id.rv_spinner);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }
}
