/*
 * Scans QR codes, either live from the camera or from a picked image, and routes the decoded
 * result to the matching next screen. CaptureHelper runs the camera preview on the surface and
 * viewfinder views, takes this activity's lifecycle calls, and delivers decoded text to
 * onResultCallback. For the image path, tvPictureScan opens a picture picker; onActivityResult
 * passes the result to a background thread, which decodes the image and posts the text back to the
 * UI thread into the same callback. Non-empty text goes to the view model's decodeUrl, which
 * answers through onSuccess or onError. onSuccess sends login types to ScanQRLoginActivity and the
 * live and playback types straight to LoginJumpActivity, then finishes.
 */
package com.zalrerex.cloudlive.extra.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;

import com.jakewharton.rxbinding.view.RxView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalrerex.cloudlive.R;
import com.zalrerex.cloudlive.databinding.ActivityNewScanQrBinding;
import com.zalrerex.cloudlive.extra.consts.PlayType;
import com.zalrerex.cloudlive.extra.viewmodel.NewScanQRViewModel;
import com.zalrerex.cloudlive.rtclive.base.BaseDatabindingActivity;
import com.zalrerex.cloudlive.rtclive.base.interfaces.OnRequestListener;
import com.zalrerex.cloudlive.util.UriUtils;
import com.zalrerex.common.utils.ActivityUtils;
import com.zalrerex.common.utils.ToastUtil;
import com.zalrerex.libqrcode.CaptureHelper;
import com.zalrerex.libqrcode.OnCaptureCallback;
import com.zalrerex.libqrcode.util.CodeUtils;
import com.zalrerex.noncoresdk.bean.LoginBean;
import com.zalrerex.noncoresdk.bean.ScanQRLoginBean;

import rx.functions.Action1;

/**
 * 扫一扫
 */
@Route(path = "/extra/sanQR")
public class ScanQRActivity extends BaseDatabindingActivity<ActivityNewScanQrBinding, NewScanQRViewModel> implements OnCaptureCallback, OnRequestListener<ScanQRLoginBean> {
    private CaptureHelper mCaptureHelper;
    /**
     * Extras key under which the scanned bean is passed to ScanQRLoginActivity.
     */
    public static String QRBEAN = "qrBean";
    /**
     * Used as the request code for the picture picker and checked again in onActivityResult.
     */
    private static final int REQUEST_CODE_QRCODE_PERMISSIONS = 0x01;

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    protected int initLayoutID(Bundle savedInstanceState) {
        return R.layout.activity_new_scan_qr;
    }

    @Override
    protected void initView() {
        setTitleBarListener(mDatabinding.titleBar);
        // RxView turns each tap on the picture-scan label into a call that opens the picture
        // picker.
        Action1<Void> oc = new Action1<Void>() {
            @Override
            public void call(Void item) {
                ActivityUtils.jumpToPictureManager(ScanQRActivity.this, REQUEST_CODE_QRCODE_PERMISSIONS);
            }
        };
        RxView.clicks(mDatabinding.tvPictureScan).subscribe(oc);
        mCaptureHelper = new CaptureHelper(this, mDatabinding.surfaceView, mDatabinding.viewfinderView, null);
        // Registering the callback routes camera decodes into onResultCallback, the same entry the
        // picked-image path uses.
        mCaptureHelper.setOnCaptureCallback(this);
        mCaptureHelper.onCreate();
        //配置扫描参数
        mCaptureHelper.vibrate(true)
                .fullScreenScan(true)
                .supportVerticalCode(true)// 支持扫垂直条形码
                .supportLuminanceInvert(true);
    }

    @Override
    protected void initData() {
        baseViewModel.setRequestListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle step is forwarded to the helper created in initView.
        mCaptureHelper.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCaptureHelper.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCaptureHelper.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, and only for the picker request with a non-null intent; a
        // cancelled pick does nothing.
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (requestCode == REQUEST_CODE_QRCODE_PERMISSIONS && data != null) {
                    parsePhoto(data);
                }
                break;
            default:
                break;
        }

    }

    /**
     * 解析图片二维码
     */
    private void parsePhoto(final Intent data) {
        // Path lookup and decoding run off the main thread. An empty path ends quietly with no
        // toast, while a decoded result, even an empty one, is posted back to the UI thread
        // because onResultCallback shows toasts and calls the view model.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String path = UriUtils.getImagePath(ScanQRActivity.this, data);
                if (TextUtils.isEmpty(path)) {
                    return;
                }
                final String resultString = CodeUtils.parseCode(path);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ScanQRActivity.this.onResultCallback(resultString);
                    }
                });
            }
        }).start();
    }

    @Override
    public boolean onResultCallback(String result) {
        // An empty or null result is treated as an invalid code and never reaches the view model.
        if (TextUtils.isEmpty(result)) {
            ToastUtil.show(this, "该二维码无效!!");
            return false;
        }
        baseViewModel.decodeUrl(result, this);
        return false;
    }

    private void vibrate() {
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(200);
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void onError(int code, String errMsg) {
        // Every error code shows the same invalid-code message.
        ToastUtil.show(this, "该二维码无效!!");
    }

    @Override
    public void onSuccess(ScanQRLoginBean data) {

        // A missing type is treated as invalid, and the activity stays open.
        if (data == null || TextUtils.isEmpty(data.getType())) {
            ToastUtil.show(this, "该二维码无效!!");
            return;
        }

        // The four login types go to ScanQRLoginActivity with the full bean. "live" and "playback"
        // skip that screen. Any other type opens nothing, but the activity still finishes below.
        switch (data.getType()) {
            case "courseLogin":
            case "liveLogin":
            case "playbackLogin":
            case "tempLogin":
                Intent intent = new Intent(this, ScanQRLoginActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(QRBEAN, data);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case "live":
                loginJump(PlayType.LIVE, data);
                break;
            case "playback":
                loginJump(PlayType.PLAYBACK, data);
                break;
        }

        finish();
    }

    /**
     * 登录跳转
     */
    private void loginJump(int playType, ScanQRLoginBean data) {
        // Builds the same "id" and "loginInfo" extras that LoginActivity sends to
        // LoginJumpActivity, plus the scanned access token. The LoginBean is filled from the scan
        // data, and "id" holds the live id for playback or the room id otherwise.
        Intent intent = new Intent(this, LoginJumpActivity.class);
        intent.putExtra("token", data.getAccess_token());
        LoginBean loginBean = new LoginBean();
        loginBean.setLogo(data.getLogo());
        loginBean.setTitle(data.getTitle());
        loginBean.setType(playType);
        loginBean.setModetype(data.getMode());

        intent.putExtra("id", playType == PlayType.PLAYBACK ? data.getLiveid() : data.getRoomid());
        intent.putExtra("loginInfo", loginBean);
        startActivity(intent);
    }
}
