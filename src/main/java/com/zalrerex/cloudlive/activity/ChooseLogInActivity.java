/*
 * Shows a two-tab chooser whose labels and pager adapter depend on the launching intent's "mode"
 * extra: mode 1 gives the live labels and the injected livein adapter, any other value the
 * on-demand labels and the playback adapter. Tab clicks restyle both tabs and move the pager to
 * page 0 or 1, and a lazily built modal dialog serves the ProgressView calls. onCreate sets the
 * layout before the base class binds views, then injects, reads the mode and wires the views.
 */
package com.zalrerex.cloudlive.activity;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalrerex.cloudlive.R;
import com.zalrerex.cloudlive.contract.ProgressView;
import com.zalrerex.cloudlive.di.ActivityModule;
import com.zalrerex.cloudlive.di.AdapterType;
import com.zalrerex.cloudlive.util.PauseHandler;
import com.zalrerex.cloudlive.util.ReportUtil;

import dagger.ObjectGraph;

import javax.inject.Inject;

/**
 * 用于直播和回放的双模式选择界面
 */
public class ChooseLogInActivity extends InjectBaseActivity implements View.OnClickListener, ProgressView {
    @Bind(R.id.tv_live_one)
    TextView tvTabLive;
    @Bind(R.id.tv_live_two)
    TextView tvTabPlayback;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    Resources resources;

    @AdapterType("playback")
    @Inject
    public FragmentPagerAdapter playbackAdapter;
    @AdapterType("livein")
    @Inject
    public FragmentPagerAdapter liveAdapter;
    private com.zalrerex.cloudlive.util.Presenter presenter;
    private final String tag = "ChooseLogInActivity";
    int pageIndex = 0;
    public Dialog loadingDialog;
    private int mode;
    /**
     * Compared with the mode extra; only this value selects live mode, so a missing extra (default
     * 1) also means live, while 2 or any other number means on-demand.
     */
    private int modeLive = 1;
    private int modePlayback = 2;

    private void updateTabLabels(int mode) {
        if (mode == modeLive) {
            tvTabLive.setText("直播模式一");
            tvTabPlayback.setText("直播模式二");
        } else {
            tvTabLive.setText("点播模式一");
            tvTabPlayback.setText("点播模式二");
        }
    }

    private void setupViewPager() {
        // resources is first set here and read by resetTabStyles and onClick, so this must run
        // before bindListeners attaches the click listeners.
        resources = getResources();
        if(mode==modeLive){
            viewPager.setAdapter(liveAdapter);
        }else{
            viewPager.setAdapter(playbackAdapter);
        }
    }

    private void bindListeners() {
        tvTabLive.setOnClickListener(this);
        tvTabPlayback.setOnClickListener(this);
        viewPager.setOnPageChangeListener(new LogInPageChangeListener(this));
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
     * 显示加载框
     */
    private void showLoading() {
        // Built once and reused; since back presses and outside touches cannot cancel it, only
        // hideProgress or hideProgressOnError closes it.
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
        // Does nothing if the dialog was never shown.
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 获取presenter
     */
    public com.zalrerex.cloudlive.util.Presenter getPresenter() {
        // Fetched on first call and kept in the field for later calls.
        if (presenter == null) {
            presenter = com.zalrerex.cloudlive.util.Presenter.getInstance();
        }
        return presenter;
    }

    final void resetTabStyles() {
        tvTabLive.setBackgroundResource(R.drawable.tab_left_not_pressed);
        tvTabPlayback.setBackgroundResource(R.drawable.tab_right_not_pressed);
        tvTabLive.setTextColor(resources.getColor(R.color.secondaryTextColor));
        tvTabPlayback.setTextColor(resources.getColor(R.color.secondaryTextColor));
    }

    @Override
    public void onClick(View v) {
        // Both tabs are first returned to the unpressed style so only the clicked tab ends up
        // highlighted; an id other than the two tabs leaves both unpressed and the page unchanged.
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
        // Must come before setContentView, as the platform rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Set before super.onCreate because InjectBaseActivity binds views inside it and needs the
        // layout present.
        setContentView(R.layout.activity_main_log_in);
        super.onCreate(savedInstanceState);

        //引入依赖关系
        ObjectGraph.create(new ActivityModule(this)).inject(this);
        //注入views
        //添加注解，Injected view
        ButterKnife.bind(this);
        mode = getIntent().getIntExtra("mode",1);
        updateTabLabels(mode);
        setupViewPager();
        bindListeners();
        com.zalrerex.cloudlive.report.Reporter.report(ReportUtil.build(this));
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog is not left attached to the finished
        // activity's window.
        hideLoading();
        super.onDestroy();
        com.zalrerex.cloudlive.util.Presenter.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        PauseHandler.handlePause();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
