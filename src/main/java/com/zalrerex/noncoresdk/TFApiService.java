/*
 * Wraps the class-list HTTP endpoints: each static method builds form or query parameters, sends
 * them through EasyHttp and hands the parsed bean to the caller's SimpleCallBack. Every POST goes
 * to one endpoint path, and all but login name the operation in the action parameter; the QR
 * decode is a GET to a full URL. Login adds a second step: when the returned room has a playback
 * URL, it fetches playback pre-data with the access token to fill in the video type before
 * reporting success.
 */
package com.zalrerex.noncoresdk;

import android.text.TextUtils;
import android.util.Log;

import com.zalrerex.http.EasyHttp;
import com.zalrerex.http.callback.SimpleCallBack;
import com.zalrerex.http.exception.ApiException;
import com.zalrerex.http.subsciber.CallBackSubsciber;
import com.zalrerex.noncoresdk.bean.CourseListBean;
import com.zalrerex.noncoresdk.bean.LoginBean;
import com.zalrerex.noncoresdk.bean.PartnerListBean;
import com.zalrerex.noncoresdk.bean.PlaybackDataConverter;
import com.zalrerex.noncoresdk.bean.PrePlaybackEntity;
import com.zalrerex.noncoresdk.bean.ScanQRLoginBean;
import com.zalrerex.sdk.http.PreDataRequestManager;
import com.zalrerex.sdk.model.PreDataForPlaybackInitModel;

import io.reactivex.functions.Function;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class TFApiService {
    private static final String BASE_URL = "https://api.liveclass.example";
    private static final String LOGIN_URL = "/live/mobile/login_v2.php";
    private static final String SCANQRCODE_URL = "https://api.liveclass.example/live/mobile/scanQrcodeV2.php";
    private static final String KEY_UID = "uid";
    private static final String KEY_ACTION = "action";
    private static final String KEY_PID = "pid";
    private static final String KEY_ID = "id";

    /**
     * Created on the first playback login by requestPlaybackType and reused by every later one.
     */
    private static PreDataRequestManager preDataRequestManager;

    /**
     * 列表查询
     * 备注：该接口与直播课程列表接口返回数据相同
     * @param serial 用户Serial
     * @param uuid 课程UUID
     * @param callBack
     */
    public static void checkCourse(String serial, String uuid, SimpleCallBack<CourseListBean> callBack) {
        // The course UUID is sent under the key ids, and the parsed response is sorted before it
        // reaches the callback.
        Map<String, String> data = new HashMap<>();
        data.put(KEY_ACTION, "checkCourse");
        data.put(KEY_UID, serial);
        data.put("ids", uuid);
        EasyHttp.post(LOGIN_URL)
                .baseUrl(BASE_URL)
                .params(data)
                .execute(CourseListBean.class)
                .map(new Function<CourseListBean, CourseListBean>() {
                    // Runs on the parsed response before CallBackSubsciber delivers it, so the
                    // callback always sees the list in ascending weight order.
                    @Override
                    public CourseListBean apply(CourseListBean course) throws Exception {
                        //课程排序
                        Collections.sort(course.getList(), new Comparator<CourseListBean.CourseBean>() {
                            @Override
                            public int compare(CourseListBean.CourseBean o1, CourseListBean.CourseBean o2) {
                                // For weights 3 and 1 this returns 1, so the weight-1 course comes
                                // first; equal weights return 0, and because Collections.sort is
                                // stable those courses keep their server order.
                                if (o1.getWeight() > o2.getWeight()) {
                                    return 1;
                                }
                                return o1.getWeight() < o2.getWeight() ? -1 : 0;
                            }
                        });
                        return course;
                    }
                })
                .subscribeWith(new CallBackSubsciber<>(EasyHttp.getContext(), callBack));
    }

    /**
     * 课程列表查询
     *
     * 说明：课程列表接口，返回该课程列表相关资料
     * @param serial 用户的Serial
     * @param page
     * @param last_id 最后一个二级列表id
     * @param listKey Partner Key
     * @param listSign 签名
     * @param callBack
     */
    public static void courseList(String serial, int page, int last_id, String listKey, String listSign, SimpleCallBack<CourseListBean> callBack) {
        Map<String, String> data = new HashMap<>();
        data.put(KEY_ACTION, "listCourse");
        data.put(KEY_UID, serial);
        // Numbers are sent as decimal strings, e.g. page 2 becomes "2" and last_id 0 becomes "0".
        data.put("page", page + "");
        data.put("last_id", last_id + "");
        data.put("listKey", listKey);
        data.put("listSign", listSign);
        // Unlike checkCourse, the list goes to the callback in the order the server sent it.
        EasyHttp.post(LOGIN_URL)
                .baseUrl(BASE_URL)
                .params(data)
                .execute(callBack);
    }

    /**
     * 解析扫描到的二维码地址
     *
     * @param qrCodeUrl  二维码地址
     * @param callBack  成功回调
     */
    public static void decodeScanUrl(String qrCodeUrl, SimpleCallBack<ScanQRLoginBean> callBack) {
        try {
            // The QR URL is percent-encoded as UTF-8 before being added as the qrCodeUrl query
            // parameter.
            EasyHttp.get(SCANQRCODE_URL)
                    .params("qrCodeUrl", URLEncoder.encode(qrCodeUrl, "UTF-8"))
                    .execute(callBack);
        } catch (UnsupportedEncodingException e) {
            // Java requires every platform to support UTF-8, so this branch is not expected to
            // run; if it does, the callback gets an ApiException with code 400 instead of a
            // response.
            e.printStackTrace();
            callBack.onError(new ApiException(e, 400));
        }
    }

    /**
     * 获取Partner列表
     *
     * @param serial 设备码
     * @param callBack  成功返回
     */
    public static void partnerList(String serial, SimpleCallBack<PartnerListBean> callBack) {
        // listPartner needs only the device serial, sent as uid.
        EasyHttp.post(LOGIN_URL)
                .baseUrl(BASE_URL)
                .params(KEY_UID, serial)
                .params(KEY_ACTION, "listPartner")
                .execute(callBack);
    }

    /**
     * 删除设备绑定Partner
     *
     * @param serial  设备码
     * @param listKey  Partner的listKey
     * @param callBack  成功回调
     */
    public static void delPartner(String serial, String listKey, SimpleCallBack<String> callBack) {
        // delUserPid removes the partner identified by listKey from the device given as uid.
        EasyHttp.post(LOGIN_URL)
                .baseUrl(BASE_URL)
                .params(KEY_UID, serial)
                .params("listKey", listKey)
                .params(KEY_ACTION, "delUserPid")
                .execute(callBack);
    }

    /**
     * 登录教室
     *
     * @param serial uid
     * @param id 用户教室编号
     * @param password 用户登录密码
     * @param nickname
     */
    public static void login(String serial, String id, String password, String nickname,String ctag, final SimpleCallBack<LoginBean> callBack) {
        Map<String, String> data = new HashMap<>();
        data.put(KEY_UID, serial); //UID
        data.put(KEY_ID, id);  //教室ID
        // password and ctag are omitted entirely when null or empty, so the server sees no key
        // rather than an empty value.
        if(!TextUtils.isEmpty(password))//教室密码,有密码房间传入

            data.put("password", password);  //教室密码
        data.put("nickname", nickname);     //昵称
        if(!TextUtils.isEmpty(ctag))//ctag为空时不传
            data.put("ctag", ctag);     //可空
        // 日志中不输出密码
        Map<String, String> logData = new HashMap<>(data);
        // Only the copy loses the password, so the log omits it while data still sends it to the
        // server.
        logData.remove("password");
        Log.d("CourseList", "Login,map=" + logData);
        EasyHttp.post(LOGIN_URL)
                .baseUrl(BASE_URL)
                .params(data)
                .execute(new SimpleCallBack<LoginBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // callBack may be null, in which case errors and results are simply
                        // dropped.
                        if (callBack != null) {
                            callBack.onError(e);
                        }
                    }

                    @Override
                    public void onSuccess(LoginBean loginBean) {
                        // A room without a playback URL counts as live and is returned at once;
                        // otherwise success waits until the playback video type is known.
                        if (loginBean.isLiving()) {
                            if (callBack != null) {
                                callBack.onSuccess(loginBean);
                            }
                        } else {
                            requestPlaybackType(loginBean, callBack);
                        }
                    }
                });
    }

    /**
     * Second login step for playback rooms: requests pre-data with the login access token, parses
     * it with PlaybackDataConverter and copies its video type into the same LoginBean before
     * passing it on. A failure code and message become an ApiException, so the caller sees one
     * error path for both steps.
     */
    private static void requestPlaybackType(final LoginBean loginBean, final SimpleCallBack<LoginBean> callBack) {
        if (preDataRequestManager == null) {
            preDataRequestManager = new PreDataRequestManager(EasyHttp.getContext());
        }

        preDataRequestManager.requestPlaybackData(loginBean.getAccess_token(),
                new PlaybackDataConverter(),
                new PreDataForPlaybackInitModel.Callback<PrePlaybackEntity>() {
                    @Override
                    public void success(PrePlaybackEntity prePlaybackEntity) {
                        // The converter sets "1" when the data object lacks videoType; if the
                        // response or its data object is missing, this copies whatever default
                        // PrePlaybackEntity holds.
                        loginBean.setVideoType(prePlaybackEntity.getVideoType());
                        if (callBack != null) {
                            callBack.onSuccess(loginBean);
                        }
                    }

                    @Override
                    public void failed(int i, String s) {
                        if (callBack != null) {
                            callBack.onError(new ApiException(new Throwable(s), i));
                        }
                    }
                });
    }
}
