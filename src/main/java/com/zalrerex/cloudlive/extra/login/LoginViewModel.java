/*
 * Backs the login screen, holding the two-way bound account, password, nickname and cTag fields
 * and restoring the cached ID and nickname on resume. onLogin validates the input and calls
 * NonCoreSDK.login with a device unique id. On success it caches the fields, may store the result
 * as a CourseEntity row, then reports through the base class's onSuccess. A scanned QR code fills
 * the account through setAccount, and setScanLogin(true) stops a later onResume from overwriting
 * that value with the cached ID. The remember checkbox and cache() share the "new_login_id" and
 * "new_login_check" preference keys.
 */
package com.zalrerex.cloudlive.extra.login;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.zalrerex.cloudlive.R;
import com.zalrerex.cloudlive.extra.consts.LiveType;
import com.zalrerex.cloudlive.extra.consts.PlayType;
import com.zalrerex.cloudlive.extra.consts.SharePreferencesConsts;
import com.zalrerex.cloudlive.rtclive.base.BaseRequestStateViewModel;
import com.zalrerex.cloudlive.rtclive.base.binding.command.BindingAction;
import com.zalrerex.cloudlive.rtclive.base.binding.command.BindingCommand;
import com.zalrerex.cloudlive.rtclive.base.binding.command.BindingConsumer;
import com.zalrerex.cloudlive.util.AppUtil;
import com.zalrerex.cloudlive.util.UniqueIdWrapper;
import com.zalrerex.utils.SharedPreferencesUtil;
import com.zalrerex.http.callback.SimpleCallBack;
import com.zalrerex.http.exception.ApiException;
import com.zalrerex.noncoresdk.NonCoreSDK;
import com.zalrerex.noncoresdk.bean.LoginBean;
import com.zalrerex.noncoresdk.bean.ScanQRLoginBean;
import com.zalrerex.noncoresdk.db.AppDataBaseHelper;
import com.zalrerex.noncoresdk.db.CourseEntity;

import com.alibaba.android.arouter.launcher.ARouter;

public class LoginViewModel extends BaseRequestStateViewModel {

    /**
     * When true, getCache leaves account untouched so a scanned ID is kept; the cached nickname is
     * still restored.
     */
    private boolean isScanLogin = false;

    public ObservableField<String> account = new ObservableField<>();
    public ObservableField<String> password = new ObservableField<>();
    public ObservableField<String> nickName = new ObservableField<>();
    /**
     * Passed unchanged to NonCoreSDK.login and written to the log; nothing in this class assigns
     * it.
     */
    public ObservableField<String> cTag = new ObservableField<>();

    public LoginViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Runs only after a successful login. The ID is stored only while the remember flag is on;
     * otherwise null is written under the same key, which clears any earlier ID. The nickname is
     * always stored, so the next visit fills it in.
     */
    private void cache() {
        SharedPreferencesUtil.saveString(context,
                SharePreferencesConsts.SP_NAME,
                "new_login_id",
                isRememberID() ? account.get() : null);

        SharedPreferencesUtil.saveString(context,
                SharePreferencesConsts.SP_NAME,
                "new_login_nickname", nickName.get());
    }

    private void getCache() {
        String cachedId = SharedPreferencesUtil.getString(context,
                SharePreferencesConsts.SP_NAME,
                "new_login_id");

        String cachedNickName = SharedPreferencesUtil.getString(context,
                SharePreferencesConsts.SP_NAME,
                "new_login_nickname");

        // A missing or empty cached value never overwrites what the field already holds.
        if(!isScanLogin && !TextUtils.isEmpty(cachedId)) {
            account.set(cachedId);
        }

        if(!TextUtils.isEmpty((cachedNickName))) {
            nickName.set(cachedNickName);
        }
    }

    public String getLogoUrl() {
        return SharedPreferencesUtil.getString(context,
                SharePreferencesConsts.SP_NAME,
                SharePreferencesConsts.SP_LOGIN_LOGO_URL);
    }

    /**
     * Reads the stored nickname rather than the field, so it returns true until a successful login
     * has cached a nickname; the remember checkbox never writes this key.
     */
    public boolean checkNickNameEmpty() {
        return TextUtils.isEmpty(SharedPreferencesUtil.getString(context,
                SharePreferencesConsts.SP_NAME,
                "new_login_nickname"));
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onResume() {
        super.onResume();
        getCache();
    }

    public BindingCommand goToScanQRCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            ARouter.getInstance().build("/extra/sanQR").navigation();
        }
    });

    /**
     * Chooses which id from the QR payload becomes the account. It takes the room id for
     * "tempLogin", the live id for "playbackLogin", the course id for "courseLogin", and the room
     * id for any other type.
     */
    public void setAccount(ScanQRLoginBean scanQRLoginBean) {
        String type = scanQRLoginBean.getType();

        String idStr;

        if(type.equals("tempLogin")) {
            idStr = scanQRLoginBean.getRoomid();
        } else if(type.equals("playbackLogin")) {
            idStr = scanQRLoginBean.getLiveid();
        } else if(type.equals("courseLogin")) {
            if(scanQRLoginBean.getMode() == PlayType.PLAYBACK
                    || type.equals("courseLogin")) {
                idStr = scanQRLoginBean.getCourseId();
            } else {
                idStr = scanQRLoginBean.getRoomid();
            }
        } else {
            idStr = scanQRLoginBean.getRoomid();
        }
        account.set(idStr);
    }

    public void setScanLogin(boolean scanLogin) {
        this.isScanLogin = scanLogin;
    }

    /**
     * Fires when the remember checkbox changes. Checking it saves the current account at once, and
     * unchecking writes null. The flag is then stored so that cache() and checkRememberID read the
     * same state.
     */
    public BindingCommand<Boolean> rememberCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean value) {
            SharedPreferencesUtil.saveString(context, SharePreferencesConsts.SP_NAME,
                    "new_login_id",
                    value ? account.get() : null);

            SharedPreferencesUtil.saveBoolean(context, SharePreferencesConsts.SP_NAME,
                    "new_login_check", value);
        }
    });

    public boolean checkRememberID() {
        return SharedPreferencesUtil.getBoolean(context, SharePreferencesConsts.SP_NAME,
                "new_login_check");
    }

    private boolean isRememberID() {
        return SharedPreferencesUtil.getBoolean(context, SharePreferencesConsts.SP_NAME,
                "new_login_check");
    }

    /**
     * onLoading is raised before validation, and a validation failure ends it through onError. The
     * ID is checked first, with code 1, then the nickname with code 3, so if both are empty only
     * code 1 is reported. The password may be empty.
     */
    public BindingCommand onLogin = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            onLoading();
            String errorMessage = "";
            int errorCode = -1;

            if(TextUtils.isEmpty(account.get())) {
                errorMessage = "ID不能为空";
                errorCode = 1;
            } else if(TextUtils.isEmpty(nickName.get())) {
                errorMessage = "昵称不能为空";
                errorCode = 3;
            }

            if(!TextUtils.isEmpty(errorMessage)) {
                onError(errorCode, errorMessage);
                return;
            }

            // Identifies the device to the login request; the same uid is logged together with
            // cTag under the "CourseList" tag.
            final String uid = UniqueIdWrapper.getUniqueId(context);
            Log.d("CourseList", "Login,uid=" + uid + ",ctag=" + cTag.get());
            NonCoreSDK.login(uid, account.get(),
                    password.get(), nickName.get(), cTag.get(), new SimpleCallBack<LoginBean>() {
                        @Override
                        public void onError(ApiException e) {
                            // Only the exception message reaches the error state; this call passes
                            // no error code.
                            LoginViewModel.this.onError(e.getMessage());
                        }

                        @Override
                        public void onSuccess(LoginBean loginBean) {
                            //缓存登录信息
                            cache();
                            boolean isSaveDB = true;
                            // a ROOM_LIVE whose id equals the entered account is not saved locally
                            if(loginBean.getType() == LiveType.ROOM_LIVE) {
                                // The comparison is done on strings. Entered "1234" with a
                                // returned id of 1234 matches and skips the save, while "01234"
                                // does not match, so that row is saved.
                                if(account.get().equals(String.valueOf(loginBean.getId()))) {
                                    isSaveDB = false;
                                }
                            }
                            if(isSaveDB) {
                                // Saved before onSuccess, so the row already exists when the view
                                // reacts to the success.
                                saveLocalDB(loginBean);
                            }
                            LoginViewModel.this.onSuccess(loginBean);
                        }
            });
        }
    });

    /**
     * COURSE keeps the returned ID as the course ID. Every other type keeps it as the live ID.
     * Unused ID columns are set to "0".
     */
    private void saveLocalDB(LoginBean loginBean) {
        // Title, listKey and type come from the server response. pwd is the password field as
        // typed at success time, which may be empty.
        CourseEntity course = new CourseEntity();
        //id
        if(loginBean.getType() == LiveType.COURSE) {
            course.liveId = "0";
            course.roomId = "0";
            course.courseId = String.valueOf(loginBean.getId());
        } else {
            course.liveId = String.valueOf(loginBean.getId());
            course.roomId = "0";
            course.courseId = "0";
        }
        //标题
        course.title = loginBean.getTitle();
        //listKey
        course.listKey = loginBean.getListKey();
        //type
        course.type = loginBean.getType();
        //pwd
        course.pwd = password.get();
        //保存到数据库
        AppDataBaseHelper.getInstance().getCourseDao().insertCourseEntity(course);
    }


    /**
     * The version_tip string and the version name are joined directly, with no separator added.
     */
    public String getVersion() {
        return getApplication().getResources().getString(R.string.version_tip) + AppUtil.getVerName(getApplication());
    }
}
