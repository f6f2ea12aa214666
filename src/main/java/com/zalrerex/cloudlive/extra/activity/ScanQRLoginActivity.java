/*
 * Runs the scanned-code login screen as the login view model's listener. initData marks the login
 * as a scan login, registers this activity for the request callbacks and feeds the ScanQRLoginBean
 * from the intent extra ScanQRActivity.QRBEAN to the view model; without that bean the screen
 * closes at once. The request then reports back: onLoading shows a loading dialog, and onError
 * dismisses it, shows the message and marks the password or nickname row. onSuccess stores the
 * logo address and moves on with the account id and the login answer.
 */
package com.zalrerex.cloudlive.extra.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalrerex.cloudlive.R;
import com.zalrerex.cloudlive.databinding.ActivityNewScanQrLoginBinding;
import com.zalrerex.cloudlive.extra.consts.SharePreferencesConsts;
import com.zalrerex.cloudlive.extra.login.LoginViewModel;
import com.zalrerex.cloudlive.extra.view.LoadingDialog;
import com.zalrerex.cloudlive.rtclive.StatusBarDatabindingActivity;
import com.zalrerex.cloudlive.rtclive.base.interfaces.OnRequestListener;
import com.zalrerex.cloudlive.util.ActivityUtil;
import com.zalrerex.common.utils.ToastUtil;
import com.zalrerex.noncoresdk.bean.LoginBean;
import com.zalrerex.noncoresdk.bean.ScanQRLoginBean;
import com.zalrerex.utils.SharedPreferencesUtil;

/**
 * Login from a scanned login code: the code fixes the ID (see LoginViewModel.setAccount), the
 * user gives the password and nickname. A successful login moves on to LoginJumpActivity, as on
 * the login screen.
 */
@Route(path = "/extra/sanQRLogin")
public class ScanQRLoginActivity extends StatusBarDatabindingActivity<ActivityNewScanQrLoginBinding, LoginViewModel> implements OnRequestListener<LoginBean> {
    /**
     * Made on the first onLoading and reused after that. It is still null if no request has
     * started, hence the check in disLoadingView.
     */
    private LoadingDialog loadingDialog;

    @Override
    public int initVariableId() {
        //BR中的变量id
        return 19;
    }

    @Override
    protected int initLayoutID(Bundle savedInstanceState) {
        return R.layout.activity_new_scan_qr_login;
    }

    @Override
    protected void initView() {
        setTitleBarListener(mDatabinding.titleBar);
        // Focus on a field clears the error mark that onError set.
        mDatabinding.ctvPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mDatabinding.llPassword.setSelected(false);
                // The pressed state serves as the focus highlight: it is true while the field has
                // focus and false once focus leaves.
                mDatabinding.llPassword.setPressed(hasFocus);
            }
        });
        mDatabinding.ctvNickname.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mDatabinding.llNickname.setSelected(false);
                mDatabinding.llNickname.setPressed(hasFocus);
            }
        });
    }

    @Override
    protected void initData() {
        baseViewModel.setScanLogin(true);
        baseViewModel.setRequestListener(this);
        ScanQRLoginBean qrBean = (ScanQRLoginBean) getIntent().getSerializableExtra(ScanQRActivity.QRBEAN);
        // The return keeps setAccount and the logo load from running with a null bean after
        // finish.
        if (qrBean == null) {
            ToastUtil.show(this, "该二维码无效!!");
            finish();
            return;
        }
        baseViewModel.setAccount(qrBean);
        // Without a logo address the layout's own image stays. With one, the default logo shows
        // while loading and again if the load fails.
        if (!TextUtils.isEmpty(qrBean.getLogo())) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.act_login_logo)
                    .error(R.mipmap.act_login_logo);
            Glide.with(this).load(qrBean.getLogo()).apply(options).into(mDatabinding.ivLogo);
        }
    }

    private void showLoadingView() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.resouceId(R.mipmap.extra_act_login_loading);
        }
        loadingDialog.show();
    }

    private void disLoadingView() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onLoading() {
        showLoadingView();
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtil.show(this, msg);
        disLoadingView();
        //2:密码 3:昵称
        if (code == 2) {
            mDatabinding.llPassword.setSelected(true);
        } else if (code == 3) {
            mDatabinding.llNickname.setSelected(true);
        }
    }

    @Override
    public void onSuccess(LoginBean data) {
        disLoadingView();
        // A null answer leaves the user on this screen to try again, with the loading dialog
        // already gone.
        if (data == null) {
            ToastUtil.show(this, "获取数据异常");
            return;
        }
        SharedPreferencesUtil.savaString(this, SharePreferencesConsts.SP_NAME, SharePreferencesConsts.SP_LOGIN_LOGO_URL, data.getLogo());
        Bundle bundle = new Bundle();
        // The id is the account that the code set. No token goes along, so LoginJumpActivity takes
        // the access token from the LoginBean.
        bundle.putString("id", baseViewModel.account.get());
        bundle.putParcelable("loginInfo", data);
        ActivityUtil.jump(this, LoginJumpActivity.class, bundle);
        finish();
    }
}
