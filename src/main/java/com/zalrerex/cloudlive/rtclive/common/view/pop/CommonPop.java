/*
 * Shows a centred confirmation popup on top of BasePopupWindow, using the rtc_dialog_confirmation
 * layout. The constructor inflates that layout and looks up its title, content and two button text
 * views. The config methods store ConfigText callbacks and return the same popup, so calls can
 * chain. showPopupWindow calls setConfig before the base class displays the popup.
 */
package com.zalrerex.cloudlive.rtclive.common.view.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zalrerex.cloudlive.rtclive.R;

import razerdp.basepopup.BasePopupWindow;

public class CommonPop extends BasePopupWindow implements View.OnClickListener {
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvNavigate;
    private TextView tvPositive;
    private ConfigText titleConfig;
    private ConfigText contentConfig;
    private ConfigText positiveConfig;
    private ConfigText navigateConfig;

    public View onCreateContentView() {
        return createPopupById(R.layout.rtc_dialog_confirmation);
    }

    public CommonPop(Context context) {
        super(context);
        // The content view is set first so that the findViewById lookups below have a view to
        // search.
        setContentView(onCreateContentView());
        setPopupGravity(Gravity.CENTER);
        // A touch outside the popup does not close it.
        setOutSideDismiss(false);

        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvNavigate = findViewById(R.id.tv_navigate);
        tvPositive = findViewById(R.id.tv_positive);
    }

    /**
     * Only stores the callback, and the same applies to the other config methods; nothing changes
     * on screen until showPopupWindow runs setConfig.
     */
    public CommonPop configTitle(ConfigText configText) {
        titleConfig = configText;
        return this;
    }

    public CommonPop configContent(ConfigText configText) {
        contentConfig = configText;
        return this;
    }

    public CommonPop configPositive(ConfigText configText) {
        positiveConfig = configText;
        return this;
    }

    public CommonPop configNavigate(ConfigText configText) {
        navigateConfig = configText;
        return this;
    }


    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public void showPopupWindow() {
        // setConfig runs on every show, before the base class puts the popup on screen.
        setConfig();
        super.showPopupWindow();
    }

    private void setConfig() {
    }
}
