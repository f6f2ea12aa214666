package com.zalrerex.cloudlive.rtclive.play.live.rtc.helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.Guideline;

import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.utils.SharedPreferencesUtil;
import com.zalrerex.comon_ui.consts.Consts;

import core.GuideController;

import guide.GuideManager;

import listener.OnLayoutInflatedListener;

import model.GuidePage;

/**
 * Shows a two-page viewing guide over the Activity until the user finishes it. videoWidth
 * positions the first page's guideline.
 */
public class GuideHelper {

    private static final String PERMISSION_KEY = "GUIDE";

    private Context context;
    private int videoWidth;

    /**
     * context must be an Activity, because show() casts it.
     */
    public GuideHelper(Context context, int videoWidth) {
        this.context = context;
        this.videoWidth = videoWidth;
    }

    public void show() {
        // The stored flag gates the guide. Once the flag is cleared on the last page, later calls
        // return here.
        boolean aBoolean = SharedPreferencesUtil.getBoolean(context, Consts.TF_SP_NAME, PERMISSION_KEY);
        if (!aBoolean) return;

        GuidePage page1 = new GuidePage();
        page1.setLayoutRes(R.layout.rtc_layout_watch_guide_one);
        page1.setCancelable(false);
        page1.setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(View view, GuideController controller) {
                Guideline guideline = view.findViewById(R.id.guideline2);
                // setGuidelineEnd takes pixels, so the guideline sits videoWidth pixels from the
                // layout's end edge.
                guideline.setGuidelineEnd(videoWidth);
                view.findViewById(R.id.next_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Index 1 is page2, the second page added below.
                        controller.showPage(1);
                    }
                });
            }
        });

        GuidePage page2 = new GuidePage();
        page2.setLayoutRes(R.layout.rtc_layout_watch_guide_two);
        page2.setCancelable(false);
        page2.setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(View view, GuideController controller) {
                view.findViewById(R.id.kown_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing the flag before removing the guide makes later show() calls
                        // return early.
                        SharedPreferencesUtil.saveBoolean(context, Consts.TF_SP_NAME, PERMISSION_KEY, false);
                        controller.remove();
                    }
                });
            }
        });

        new GuideManager();
        GuideManager.with((Activity) context)
                .setLabel("1")
                .addGuidePage(page1)
                .addGuidePage(page2)
                .alwaysShow(true)
                .show();
    }
}
