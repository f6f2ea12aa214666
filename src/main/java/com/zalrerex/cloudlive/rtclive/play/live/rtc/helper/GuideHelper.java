/*
 * Shows a two-page first-run guide over an activity unless a stored boolean says it was already
 * dismissed. The first page positions a guideline from the video width and moves on to the second
 * page. The second page saves the flag and removes the guide. Both pages are non-cancelable, so
 * only these buttons advance or close it.
 */
package com.zalrerex.cloudlive.rtclive.play.live.rtc.helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.Guideline;

import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.utils.SharedPreferencesUtil;
import com.zalrerex.comon_ui.consts.Consts;

import com.app.hubert.guide.core.Controller;

import com.app.hubert.guide.NewbieGuide;

import com.app.hubert.guide.listener.OnLayoutInflatedListener;

import com.app.hubert.guide.model.GuidePage;

public class GuideHelper {

    private static final String PERMISSION_KEY = "GUIDE";

    private Context context;
    private int videoWidth;

    /**
     * The context is later cast to Activity, so it must be one; videoWidth becomes the guideline's
     * end offset on the first page.
     */
    public GuideHelper(Context context, int videoWidth) {
        this.context = context;
        this.videoWidth = videoWidth;
    }

    public void show() {
        // The stored flag gates the guide. Once the flag is set on the last page, later calls
        // return here.
        boolean aBoolean = SharedPreferencesUtil.getBoolean(context, Consts.TF_SP_NAME, PERMISSION_KEY);
        if (aBoolean) return;

        GuidePage page1 = new GuidePage();
        page1.setLayoutRes(R.layout.rtc_layout_watch_guide_one);
        page1.setCancelable(false);
        page1.setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(View view, Controller controller) {
                Guideline guideline = view.findViewById(R.id.guideline2);
                // This offsets the guideline by videoWidth pixels from the parent's end edge.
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
            public void onLayoutInflated(View view, Controller controller) {
                view.findViewById(R.id.kown_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Setting the flag before removing the guide makes later show() calls
                        // return early.
                        SharedPreferencesUtil.saveBoolean(context, Consts.TF_SP_NAME, PERMISSION_KEY, true);
                        controller.remove();
                    }
                });
            }
        });

        new NewbieGuide();
        // alwaysShow(true) lets the library show the guide on each call, leaving the stored flag
        // as the only gate; if the user leaves before tapping the second page's button, the flag
        // stays unset and the guide returns next time.
        NewbieGuide.with((Activity) context)
                .setLabel("1")
                .addGuidePage(page1)
                .addGuidePage(page2)
                .alwaysShow(true)
                .show();
    }
}
