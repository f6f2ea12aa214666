package com.zalrerex.noncoresdk;

import android.app.Application;

import com.zalrerex.http.EasyHttp;
import com.zalrerex.http.callback.SimpleCallBack;
import com.zalrerex.noncoresdk.bean.CourseListBean;
import com.zalrerex.noncoresdk.bean.LoginBean;
import com.zalrerex.noncoresdk.bean.PartnerListBean;
import com.zalrerex.noncoresdk.bean.ScanQRLoginBean;
import com.zalrerex.noncoresdk.db.AppDataBaseHelper;
import com.zalrerex.sdk.http.okhttp.interceptor.NetworkMonitorInterceptor;

/**
 * Static entry points that pass each call straight through to TFApiService. Results arrive
 * asynchronously through the given SimpleCallBack.
 */
public final class NonCoreSDK {

	/**
	 * Call this once before any other method. TFApiService reads the context from EasyHttp, so
	 * requests made before init have no context to use.
	 */
	public static void init(Application application) {
		EasyHttp.init(application);
		// Logging and network monitoring apply to every request made later through EasyHttp.
		EasyHttp.getInstance()
				.debug("TALK_FUN")
				.addInterceptor(new NetworkMonitorInterceptor(application.getApplicationContext(), false));
		AppDataBaseHelper.init(application);
	}

	/**
	 * 登录教室
	 *
	 * @param serial uid
	 * @param id 用户教室编号
	 * @param password 用户登录密码
	 * @param nickname
	 */
	public static void login(String serial, String id, String password, String nickname,String ctag, SimpleCallBack<LoginBean> callBack) {
		// For playback rooms, onSuccess fires only after a second request has filled in the video
		// type.
		TFApiService.login(serial, id, password, nickname,ctag, callBack);
	}

	/**
	 * 列表查询
	 * 备注：该接口与直播课程列表接口返回数据相同
	 * @param serial
	 * @param uuid
	 * @param callBack
	 */
	public static void checkCourse(String serial, String uuid, SimpleCallBack<CourseListBean> callBack) {
		TFApiService.checkCourse(serial, uuid, callBack);
	}

	/**
	 * 课程列表查询
	 *
	 * 说明：课程列表接口，返回该课程列表相关资料
	 * @param serial
	 * @param page
	 * @param last_id
	 * @param listKey
	 * @param listSign
	 * @param callBack
	 */
	public static void courseList(String serial, int page, int last_id, String listKey, String listSign, SimpleCallBack<CourseListBean> callBack) {
		// page and last_id are sent as decimal strings.
		TFApiService.courseList(serial, page, last_id, listKey, listSign, callBack);
	}

	/**
	 * 解析扫描到的二维码地址
	 *
	 * @param qrCodeUrl  二维码地址
	 */
	public static void decodeScanUrl(String qrCodeUrl, SimpleCallBack<ScanQRLoginBean> callBack) {
		TFApiService.decodeScanUrl(qrCodeUrl, callBack);
	}

	/**
	 * 获取Partner列表
	 *
	 * @param deviceCode 设备码
	 * @param callBack  成功返回
	 */
	public static void getPartnerList(String deviceCode, SimpleCallBack<PartnerListBean> callBack) {
		TFApiService.partnerList(deviceCode, callBack);
	}

	/**
	 * 删除设备绑定Partner
	 *
	 * @param deviceCode  设备码
	 * @param listKey  Partner的listKey
	 * @param callBack  成功回调
	 */
	public static void delPartner(String deviceCode, String listKey, SimpleCallBack<String> callBack) {
		TFApiService.delPartner(deviceCode, listKey, callBack);
	}
}
