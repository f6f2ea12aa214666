/*
 * Backs a course list screen with two lists. The all-courses list is fetched from NonCoreSDK and
 * scoped by listKey and listSign. The my-courses list is built from the local CourseEntity rows
 * for listKey and checked remotely with checkCourse. login stores the nickname and, in most cases,
 * a local CourseEntity holding the password, then opens LoginJumpActivity. appendDownLoad later
 * reuses that stored password and nickname to log in again for a fresh token, queue a playback
 * download and report it through appendDownloadSuccess. Callers must set listKey, listSign and
 * currentPid before the list and partner calls use them.
 */
package com.zalrerex.cloudlive.extra.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.zalrerex.cloudlive.extra.activity.LoginJumpActivity;
import com.zalrerex.cloudlive.extra.consts.LiveType;
import com.zalrerex.cloudlive.extra.consts.SharePreferencesConsts;
import com.zalrerex.cloudlive.rtclive.base.BaseViewModel;
import com.zalrerex.cloudlive.util.ActivityUtil;
import com.zalrerex.cloudlive.util.UniqueIdWrapper;
import com.zalrerex.utils.SharedPreferencesUtil;
import com.zalrerex.http.callback.SimpleCallBack;
import com.zalrerex.http.exception.ApiException;
import com.zalrerex.noncoresdk.NonCoreSDK;
import com.zalrerex.noncoresdk.bean.CourseListBean;
import com.zalrerex.noncoresdk.bean.LoginBean;
import com.zalrerex.noncoresdk.bean.PartnerListBean;
import com.zalrerex.noncoresdk.db.AppDataBaseHelper;
import com.zalrerex.noncoresdk.db.CourseEntity;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.offline.PlaybackDownloader;
import com.zalrerex.sdk.offline.http.PreDownLoad;

import java.util.List;

/**
 * 课程列表
 */
public class CourseListViewModel extends BaseViewModel {
    //合作方切换
    public MutableLiveData<String> parnterStatus = new MutableLiveData<>();
    //所有课程
    public static final int COURSE_TYPE_ALL = 1;
    //我的课程
    public static final int COURSE_TYPE_MINE = 2;
    /**
     * Set only by callers through the setters. currentPid is what refresh() pushes to
     * parnterStatus, and listKey also selects the local my-courses rows.
     */
    private String currentPid;
    private String listKey;
    private String listSign;
    private String uniqueId;
    /**
     * Counts successful appends since the last resetDownloadCount(). The pre-increment in
     * appendDownLoad makes the first event carry 1, the second 2, and so on.
     */
    private int downLoadCount = 0;
    //追加下载事件
    public MutableLiveData<AppendDownloadEvent> appendDownloadSuccess = new MutableLiveData<>();
    //删除合作方
    public MutableLiveData<String> delSuccess = new MutableLiveData<>();

    //所有课程第一次请求刷新
    private boolean reFreshForCourseALL = true;
    //我的课程第一次请求刷新
    private boolean reFreshForCourseMine = true;

    public CourseListViewModel(@NonNull Application application) {
        super(application);
        // Computed once and passed as the device identifier to every NonCoreSDK call in this
        // class.
        uniqueId = UniqueIdWrapper.getUniqueId(application);

    }

    /**
     * Type 9 stores the login id as courseId and types 4 and 5 store it as liveId. Unused ids are
     * set to "0". Any other type leaves liveId, roomId and courseId unset. The stored pwd is what
     * appendDownLoad later uses to log in again.
     */
    private void saveLocalDB(LoginBean loginInfo, String id, String pwd) {
        CourseEntity courseEntity = new CourseEntity();
        int type = loginInfo.getType();
        if (type == LiveType.COURSE) {
            courseEntity.liveId = "0";
            courseEntity.roomId = "0";
            courseEntity.courseId = String.valueOf(loginInfo.getId());
        } else if (type == LiveType.ROOM_LIVE || type == LiveType.ROOM_PLAYBACK) {
            courseEntity.liveId = String.valueOf(loginInfo.getId());
            courseEntity.roomId = "0";
            courseEntity.courseId = "0";
        }
        courseEntity.title = loginInfo.getTitle();
        courseEntity.listKey = loginInfo.getListKey();
        courseEntity.type = loginInfo.getType();
        courseEntity.pwd = pwd;
        AppDataBaseHelper.getInstance().getCourseDao().insertCourseEntity(courseEntity);
    }

    /**
     * 追加下载
     */
    public void appendDownLoad(final String id, final PreDownLoad.OnappendDownloadListener listener) {
        // Only ids that were saved by login can be appended, because the stored password is needed
        // for the re-login below.
        CourseEntity local = AppDataBaseHelper.getInstance().getCourseDao().queryCourse(id);
        if (local == null) {
            if (listener != null)
                listener.fail(-1, "token 失效,请重新刷新！！");
            return;
        }
        // Reads the nickname that login() saved under the same key, so the re-login uses the last
        // name entered.
        String nickName = SharedPreferencesUtil.getString(context, SharePreferencesConsts.SP_NAME, "new_login_nickname");
        // Logs in again to get a current access token for the download request.
        NonCoreSDK.login(uniqueId, id, local.pwd, nickName, "", new SimpleCallBack<LoginBean>() {
            @Override
            public void onError(ApiException errInfo) {
                if (null != listener)
                    listener.fail(errInfo.getCode(), errInfo.getMessage());
            }

            @Override
            public void onSuccess(LoginBean loginInfo) {
                PlaybackDownloader.getInstance().appendDownloadTask(loginInfo.getAccess_token(), id, null, null, new PreDownLoad.OnappendDownloadListener() {
                    @Override
                    public void fail(int code, String msg) {
                        if (null != listener)
                            listener.fail(code, msg);
                    }

                    @Override
                    public void success() {
                        // Started here, as the player does it: the event below keeps only the
                        // latest append for an offline tab that does not exist yet.
                        PlaybackDownloader.getInstance().startDownload(id);
                        // setValue hands the new event to active observers, so each success yields
                        // a higher count than the last.
                        appendDownloadSuccess.setValue(new AppendDownloadEvent(id, ++downLoadCount));
                        if (null != listener)
                            listener.success();
                    }
                });
            }
        });
    }

    public CourseEntity checkLogined(int type, CourseListBean.CourseBean item) {
        // Only COURSE items in the all-courses list are looked up by courseId. My-courses items
        // and every other type use getId().
        int id = type == COURSE_TYPE_MINE || item.getType() != LiveType.COURSE ? item.getId() : item.getCourseId();
        // The int id is turned into a string because the DAO looks courses up by string id.
        return AppDataBaseHelper.getInstance().getCourseDao().queryCourse(id + "");
    }

    public void delPartner(String pid) {
        // Removes the stored courses for this partner locally. The remote removal is the overload
        // below.
        AppDataBaseHelper.getInstance().getCourseDao().delPartner(pid);
    }

    public void delPartner(String account, SimpleCallBack<String> callBack) {
        NonCoreSDK.delPartner(uniqueId, account, callBack);
    }

    public void delSuccess() {
        delSuccess.setValue("");
    }

    public void getCourseList(int type, int page, int pageSize, SimpleCallBack<CourseListBean> callBack) {
        if (type == COURSE_TYPE_ALL) {
            // listKey and listSign are passed as they are, so if they are unset the request goes
            // out with nulls.
            NonCoreSDK.courseList(uniqueId, page, pageSize, listKey, listSign, callBack);
        } else {
            List<CourseEntity> list = AppDataBaseHelper.getInstance().getCourseDao().queryCourseList(listKey);
            if (null == list || list.isEmpty()) {
                // With no saved courses the callback is answered at once with an empty bean and no
                // request is made.
                callBack.onSuccess(new CourseListBean());
                return;
            }

            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                CourseEntity courseEntity = list.get(i);
                if (i != 0)
                    stringBuilder.append(",");
                // Each entry is "id-type", joined by commas. Room types use liveId and every other
                // type uses courseId. For example, a ROOM_LIVE row with liveId "12" and a COURSE
                // row with courseId "34" give "12-" plus ROOM_LIVE's value, then a comma, then
                // "34-" plus COURSE's value.
                stringBuilder.append(courseEntity.type == LiveType.ROOM_LIVE || courseEntity.type == LiveType.ROOM_PLAYBACK ? courseEntity.liveId : courseEntity.courseId).append("-").append(courseEntity.type);
            }
            NonCoreSDK.checkCourse(uniqueId, stringBuilder.toString(), callBack);
        }
    }

    public String getCurrentPid() {
        return currentPid;
    }

    public String getListKey() {
        return listKey;
    }

    public String getListSign() {
        return listSign;
    }

    public void getPartnerList(SimpleCallBack<PartnerListBean> callBack) {
        NonCoreSDK.getPartnerList(uniqueId, callBack);
    }

    /**
     * Any type other than COURSE_TYPE_ALL reads the my-courses flag. Both flags start true, so the
     * first request for each list refreshes.
     */
    public boolean getRefresh(int type) {
        if (type == COURSE_TYPE_ALL)
            return reFreshForCourseALL;
        return reFreshForCourseMine;
    }

    public void login(final String id, final String pwd, String name, final Callback callback) {
        // Saved before the request so appendDownLoad can reuse the name even if this login fails.
        SharedPreferencesUtil.saveString(context, SharePreferencesConsts.SP_NAME, "new_login_nickname", name);
        NonCoreSDK.login(uniqueId, id, pwd, name, "", new SimpleCallBack<LoginBean>() {
            @Override
            public void onError(ApiException errInfo) {
                if (callback != null)
                    callback.failed(errInfo.getMessage());
            }

            @Override
            public void onSuccess(LoginBean loginInfo) {
                // The partner logo URL from the login answer is kept for later screens.
                com.zalrerex.utils.SharedPreferencesUtil.savaString(context, SharePreferencesConsts.SP_NAME, SharePreferencesConsts.SP_LOGIN_LOGO_URL, loginInfo.getLogo());
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putParcelable("loginInfo", loginInfo);

                // The course is saved locally unless it is a ROOM_LIVE and the returned id equals
                // the entered id.
                if (loginInfo.getType() != LiveType.ROOM_LIVE || !id.equals(String.valueOf(loginInfo.getId()))) {
                    saveLocalDB(loginInfo, id, pwd);
                }

                // The caller's success callback runs before the jump to LoginJumpActivity, which
                // receives the entered id and the whole LoginBean.
                if (callback != null)
                    callback.success("");
                ActivityUtil.jump(context, LoginJumpActivity.class, bundle);
            }
        });
    }

    public void refresh() {
        // Observers of parnterStatus reload for the current partner. reset() pushes "" instead.
        parnterStatus.setValue(currentPid);
    }

    public void reset() {
        parnterStatus.setValue("");
    }

    public void resetDownloadCount() {
        downLoadCount = 0;
    }

    public void setCurrentPid(String currentPid) {
        this.currentPid = currentPid;
    }

    public void setListKey(String listKey) {
        this.listKey = listKey;
    }

    public void setListSign(String listSign) {
        this.listSign = listSign;
    }

    public void setRefresh() {
        // Used to make both lists refresh again on their next request.
        reFreshForCourseALL = true;
        reFreshForCourseMine = true;
    }

    /**
     * Called after a first load so later requests for that list no longer count as the first. As
     * in getRefresh, any non-ALL type clears the my-courses flag.
     */
    public void setRefresh(int type) {
        if (type == COURSE_TYPE_ALL)
            reFreshForCourseALL = false;
        else
            reFreshForCourseMine = false;
    }
}
