/*
 * Shows the on-demand tab chooser with fixed labels, the app version and a pager fed by the
 * pagerAdapter field, reusing the chooser layout. Views are bound by ButterKnife after the layout
 * is set, initViews then fills them, tab clicks restyle both tabs and switch to page 0 or 1, and a
 * lazily built modal dialog serves the ProgressView calls. Create, resume and destroy are reported
 * to ActivityTracker.
 */
package com.zalrerex.cloudlive.activity;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrerex.cloudlive.ActivityTracker;
import com.zalrerex.cloudlive.R;
import com.zalrerex.cloudlive.contract.ProgressView;
import com.zalrerex.cloudlive.util.AppUtil;
import com.zalrerex.cloudlive.util.ReportUtil;

import javax.inject.Inject;

public class ChoosePlaybackActivity extends FragmentActivity implements ProgressView {
    @Bind(R.id.tv_live_one)
    TextView tvTabLive;
    @Bind(R.id.tv_live_two)
    TextView tvTabPlayback;
    @Bind(R.id.package_tv)
    TextView packageTv;
    @Inject
    public FragmentPagerAdapter pagerAdapter;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    Resources resources;
    int pageIndex = 0;
    public Dialog loadingDialog;

    private void initViews() {
        tvTabLive.setText("点播模式一");
        tvTabPlayback.setText("点播模式二");
        // Must be set before any click, since resetTabStyles and onClick read colours from it.
        resources = getResources();
        // Example: a version name of 2.3.1 is shown as V2.3.1.
        packageTv.setText("V"+ AppUtil.getVersionName(getApplicationContext()));
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new PlaybackPageChangeListener(this));
    }

    final void resetTabStyles() {
        tvTabLive.setBackgroundResource(R.drawable.tab_left_not_pressed);
        tvTabPlayback.setBackgroundResource(R.drawable.tab_right_not_pressed);
        tvTabLive.setTextColor(resources.getColor(R.color.secondaryTextColor));
        tvTabPlayback.setTextColor(resources.getColor(R.color.secondaryTextColor));
    }

    /**
     * 显示加载框
     */
    private void showLoading() {
        // Created once and reused; the user cannot cancel it, so it stays until hideProgress or
        // hideProgressOnError.
        if (null == loadingDialog) {
            loadingDialog = new Dialog(this, R.style.popupDialog);
            loadingDialog.setContentView(R.layout.loading_dialog);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    /**
     * 隐藏加载框
     */
    private void hideLoading() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void hideProgressOnError() {
        hideLoading();
    }

    /**
     * Wired by the generated view binder, which forwards debounced clicks on both tab ids here.
     */
    @OnClick({R.id.tv_live_one, R.id.tv_live_two})
    public void onClick(View v) {
        // Resetting both tabs first leaves only the clicked one highlighted.
        resetTabStyles();
        switch (v.getId()) {
            case R.id.tv_live_one:
                tvTabLive.setTextColor(resources.getColor(R.color.white));
                tvTabLive.setBackgroundResource(R.drawable.tab_left_pressed);
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_live_two:
                tvTabPlayback.setTextColor(resources.getColor(R.color.white));
                tvTabPlayback.setBackgroundResource(R.drawable.tab_right_pressed);

                viewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTracker.get(this).onCreate(this);
        // The layout must be set before ButterKnife.bind, and binding must finish before initViews
        // touches the bound fields.
        setContentView(R.layout.activity_main_log_in);
        ButterKnife.bind(this);
        initViews();
        com.zalrerex.cloudlive.report.Reporter.report(ReportUtil.build(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityTracker.get(this).onDestroy(this);
    }

    @Override
    protected void onPause() {

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityTracker.get(this).onResume(this);
    }
}
