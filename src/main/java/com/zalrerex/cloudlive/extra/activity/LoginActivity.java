/*
 * Runs the account login screen and sends a successful login on to LoginJumpActivity. initView
 * styles the login button, ties each input row's highlight to its field's focus, and wires links
 * to about, privacy, service and filing pages plus a camera-gated entry to the QR scanner.
 * initData marks the view model as a non-scan login and registers this activity as its request
 * listener. The view model then reports through onLoading, onError and onSuccess. These show or
 * dismiss a lazily built loading dialog, flag the failing input rows, or save the logo URL and
 * hand the account and LoginBean to LoginJumpActivity before finishing.
 */
package com.zalrerex.cloudlive.extra.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalrerex.cloudlive.R;
import com.zalrerex.cloudlive.databinding.ActivityLoginBinding;
import com.zalrerex.cloudlive.extra.consts.MainConsts;
import com.zalrerex.cloudlive.extra.consts.SharePreferencesConsts;
import com.zalrerex.cloudlive.extra.login.LoginViewModel;
import com.zalrerex.cloudlive.extra.view.LoadingDialog;
import com.zalrerex.cloudlive.rtclive.StatusBarDatabindingActivity;
import com.zalrerex.cloudlive.rtclive.base.interfaces.OnRequestListener;
import com.zalrerex.cloudlive.util.ActivityUtil;
import com.zalrerex.cloudlive.util.DimensionUtils;
import com.zalrerex.common.utils.KeyBoardUtils;
import com.zalrerex.common.utils.ToastUtil;
import com.zalrerex.noncoresdk.bean.LoginBean;
import com.zalrerex.utils.SharedPreferencesUtil;
import com.zalrerex.widget.shadow.ShadowConfig;
import com.zalrerex.widget.shadow.ShadowHelper;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/extra/login")
public class LoginActivity extends StatusBarDatabindingActivity<ActivityLoginBinding, LoginViewModel> implements OnRequestListener<LoginBean> {
    /**
     * Created on the first onLoading and reused after that, so it stays null until a request has
     * started.
     */
    LoadingDialog loadingDialog;

    @Override
    public int initVariableId() {
        //BR中的变量id
        return 19;
    }

    @Override
    protected int initLayoutID(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // Draws a rounded, shadowed background behind the login button; the 3dp offset and 22dp
        // radius are converted to pixels for this screen's density.
        ShadowConfig.Builder shadowConfig = new ShadowConfig.Builder()
                .setColor(Color.parseColor("#1791FB"))
                .setOffsetY(DimensionUtils.dip2px(this, 3.0F))
                .setRadius(DimensionUtils.dip2px(this, 22.0F))
                .setShadowColor(Color.parseColor("#4d1791fb"));
        ShadowHelper.setShadowBgForView(mDatabinding.btnLogin, shadowConfig);

        // Clearing the selected state removes any error flag that onError put on the row; pressed
        // then follows focus, so the row only looks active while its field is focused.
        mDatabinding.ctvAccount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mDatabinding.llAccount.setSelected(false);

                mDatabinding.llAccount.setPressed(hasFocus);
            }
        });

        mDatabinding.ctvPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mDatabinding.llPassword.setSelected(false);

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

        mDatabinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDatabinding.versionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关于我们
                ARouter.getInstance().build("/extra/aboutUs").navigation();
            }
        });
        // WebviewActivity reads the page URL and title from the "extra_url" and "extra_title"
        // extras, and the three link handlers below all follow that pattern.
        mDatabinding.tvPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐私政策
                Intent intent = new Intent(LoginActivity.this, WebviewActivity.class);
                intent.putExtra("extra_url", MainConsts.PRIVACY_POLICY_URL);
                intent.putExtra("extra_title", getResources().getString(R.string.privacy_policy_title));
                startActivity(intent);
            }
        });
        mDatabinding.tvServiceAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //服务协议
                Intent intent = new Intent(LoginActivity.this, WebviewActivity.class);
                intent.putExtra("extra_url", MainConsts.SERVICE_AGREEMENT_URL);
                intent.putExtra("extra_title", getResources().getString(R.string.service_agreement_title));
                startActivity(intent);
            }
        });

        mDatabinding.tvIcp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, WebviewActivity.class);
                intent.putExtra("extra_url", "https://beian.miit.gov.cn/");
                intent.putExtra("extra_title", "粤ICP备00000000号-0");
                startActivity(intent);
            }
        });

        mDatabinding.llScanQr.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The permission is checked again on every tap, so a grant made in system settings
                // takes effect without a restart.
                int hasCameraPermission = ContextCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.CAMERA);
                //权限是否已经 授权 GRANTED---授权  DINIED---拒绝
                if (hasCameraPermission == PackageManager.PERMISSION_GRANTED) {
                    //跳转到扫描界面，需要摄像头权限
                    ARouter.getInstance().build("/extra/sanQR").navigation();
                } else {
                    //没有权限，申请权限。
                    if (ActivityCompat.shouldShowRequestPermissionRationale(LoginActivity.this, Manifest.permission.CAMERA)) {
                        // When a rationale is due, this branch only shows a toast and does not ask
                        // for the permission again.
                        ToastUtil.show(LoginActivity.this, "请授予相机权限");
                    } else {
                        // Request code 1 is the value matched in onRequestPermissionsResult.
                        ActivityCompat.requestPermissions(LoginActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
                    }
                }
            }
        });

    }

    @Override
    protected void initData() {
        baseViewModel.setScanLogin(false);
        // Without this registration the view model's loading, error and success callbacks would
        // not reach this activity.
        baseViewModel.setRequestListener(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //点击输入框以外的区域时关闭键盘
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Only a press (ACTION_DOWN) is examined, and the event is always passed on to super
            // so the tapped view still gets it.
            View view = getCurrentFocus();
            if (isShouldHideInput(view, ev)) {
                // Clearing focus also fires the row's focus listener with hasFocus false, which
                // drops that row's pressed highlight.
                view.clearFocus(); //先清除焦点，再隐藏输入法
                KeyBoardUtils.closeKeybord(view, this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its box.
     * The edges count as outside: for a field at left 40 and width 600, right is 640, and a touch
     * at x 640 fails the "< right" test, so the keyboard closes.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            //当点击的是输入框区域，则保留软键盘，否则隐藏键盘
            if (event.getRawX() > left && event.getRawX() < right && event.getRawY() > top && event.getRawY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void showToast(String value) {
        ToastUtil.show(this, value);
    }

    /**
     * Builds the dialog once and sets its loading image; later calls reuse the same instance.
     */
    private void initLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.resouceId(R.mipmap.extra_act_login_loading);
        }
    }

    private void showLoadingView() {
        initLoadingDialog();
        loadingDialog.show();
    }

    private void disLoadingView() {
        // An error or result can arrive before any onLoading has created the dialog, so a null
        // dialog is simply skipped.
        if (loadingDialog == null) {
            return;
        }
        loadingDialog.dismiss();
    }

    @Override
    public void onLoading() {
        showLoadingView();
    }

    @Override
    public void onError(int code, String msg) {
        // The message is shown before the dialog closes. Then the rows named by the code are
        // flagged as selected until their fields next change focus; codes outside the listed ones
        // flag nothing.
        showToast(msg);
        disLoadingView();

        //1:账号 2:密码 3:昵称 -1:账号和密码
        View view = null;
        switch (code){
            case 1:
                view = mDatabinding.llAccount;
                break;
            case 2:
                view = mDatabinding.llPassword;
                break;
            case 3:
                view = mDatabinding.llNickname;
                break;
            // -1 flags both rows: the account row is set here, and the password row is set by the
            // shared step below.
            case -1:
                mDatabinding.llAccount.setSelected(true);
                view = mDatabinding.llPassword;
                break;
            default:
                break;
        }
        if(view != null){
            view.setSelected(true);
        }
    }

    @Override
    public void onSuccess(LoginBean data) {
        // The dialog is dismissed first so it closes on both the null and the success paths.
        disLoadingView();
        if (data == null) {
            showToast("获取数据异常");
            return;
        }

        // Persists the returned logo URL in shared preferences before leaving the screen.
        SharedPreferencesUtil.savaString(this, SharePreferencesConsts.SP_NAME, SharePreferencesConsts.SP_LOGIN_LOGO_URL, data.getLogo());
        Bundle bundle = new Bundle();
        // "id" carries the account text from the view model, and "loginInfo" carries the whole
        // LoginBean; ScanQRActivity passes the same two keys to LoginJumpActivity.
        bundle.putString("id", baseViewModel.account.get());
        bundle.putParcelable("loginInfo", data);
        ActivityUtil.jump(LoginActivity.this, LoginJumpActivity.class, bundle);
        // Finishing removes the login screen from the back stack once the jump has started.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no logo URL the layout's own logo stays in place; otherwise Glide shows the default
        // logo while loading and again if the load fails.
        if (TextUtils.isEmpty(baseViewModel.getLogoUrl())) {
            return;
        }
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.act_login_logo);
        options.error(R.mipmap.act_login_logo);
        Glide.with(this).load(baseViewModel.getLogoUrl()).apply(options).into(mDatabinding.ivLogo);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Case 1 matches the request sent from the scan button. Each returned permission is
        // handled on its own: a grant opens the scanner and a denial shows the same toast as the
        // rationale path.
        switch (requestCode) {
            case 1:
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        ARouter.getInstance().build("/extra/sanQR").navigation();
                    } else {
                        ToastUtil.show(this, "请授予相机权限");
                    }
                }
                break;
            default:
                break;
        }
    }
}
