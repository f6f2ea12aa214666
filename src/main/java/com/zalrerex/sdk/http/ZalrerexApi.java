/*
 * Declares the Retrofit HTTP endpoints used by the SDK, each returning an RxJava Observable that
 * runs the call when subscribed. Most methods carry an access token as a query or form field, and
 * many share one path while differing only in an act, action or type value; overloads add extra
 * parameters. ResponseBody results reach callers unparsed, Response<Void> results expose only
 * status and headers, and other result types rely on the converter registered on the Retrofit
 * instance. Methods marked with the send_log header add that request header, which Retrofit itself
 * only forwards.
 */
package com.zalrerex.sdk.http;

import com.zalrerex.sdk.documentdownload.gson.DocumentListGson;
import com.zalrerex.sdk.model.gson.GetInvitationCardInfoGson;
import com.zalrerex.sdk.model.gson.GetInviteListGson;
import com.zalrerex.sdk.model.gson.GetLuckyBagInfoGson;
import com.zalrerex.sdk.model.gson.GetLuckyBagWinnerListGson;
import com.zalrerex.sdk.model.gson.GetPrivateChatConversationListGson;
import com.zalrerex.sdk.model.gson.GetPrivateChatListGson;
import com.zalrerex.sdk.model.gson.LikeResultGson;
import com.zalrerex.sdk.model.gson.NormalRespondGson;
import com.zalrerex.sdk.module.NetWorkEntity;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ZalrerexApi {
    @GET("api/sms.php")
    Observable<NormalRespondGson> sendSMSVerificationCode(@Query("phone")String phone);
    /**
     * 直播初始化接口
     */
    @GET("/live/init.php")
    @Headers("send_log:request_error")
    Observable<ResponseBody> initLive(@Query("access_token") String token, @QueryMap Map<String, String> params);

    /**
     * 设置banner图点击结果
     */
    @FormUrlEncoded
    @POST("/live/popup.php")
    Observable<ResponseBody> setPromotionalImageClick(@Field("access_token") String token,
                                                  @Field("act") String actClick, @Field("uuid") String uuid,
                                                  @Field("vtype") int vtype, @Field("type") int liveType,
                                                  @Field("title") String title, @Field("url") String url);

    /**
     * 获取直播流信息
     */
    @GET("/live/network.php")
    @Headers("send_log:request_error")
    Observable<NetWorkEntity> getOperators(@Query("act") String actInfo, @Query("pullUrl") String pullUrl, @Query("version") int version, @Query("access_token") String token);

    /**
     * 设置当前运营商
     */
    @GET("/live/network.php")
    @Headers("send_log:request_error")
    Observable<ResponseBody> setOperator(@Query("act") String actSet, @Query("type") String sourceUrl, @Query("sourceName") String supplier, @Query("access_token") String token);

    /**
     * 获取聊天历史
     */
    @GET("/live/interaction.php")
    @Headers("send_log:request_error")
    Observable<ResponseBody> interaction(@Query("action") String action, @Query("content") String content, @Query("access_token") String token);

    /**
     * 开启、关闭、更新、信息 投票
     */
    @GET("/live/vote.php")
    @Headers("send_log:request_error")
    Observable<ResponseBody> vote(@Query("vid") String voteId, @Query("action") String playActiveType, @Query("access_token") String token);

    /**
     * 开启、关闭、更新、信息 投票
     */
    @GET("/live/vote.php")
    @Headers("send_log:request_error")
    Observable<ResponseBody> vote(@Query("vid") String voteId, @Query("action") String playActiveType, @Query("option") String queryParam, @Query("access_token") String token);

    /**
     * 观看输当前收花量
     */
    @GET("/live/flower.php")
    @Headers("send_log:request_error")
    Observable<ResponseBody> sendFlower(@Query("act") String act, @Query("access_token") String token);

    /**
     * 获取命令池
     */
    @GET("/live/command.php")
    @Headers("send_log:request_error")
    Observable<ResponseBody> getCommand(@Query("access_token") String token, @Query("page") int time);

    /**
     * 直播事件 签到、摇一摇、抽奖
     */
    @GET("/live/liveEvent.php")
    @Headers("send_log:request_error")
    Observable<ResponseBody> getLiveEvent(@Query("type") String type, @Query("access_token") String token, @Query("st") int st);

    /**
     * 直播事件 签到、摇一摇、抽奖
     */
    @GET("/live/liveEvent.php")
    @Headers("send_log:request_error")
    Observable<ResponseBody> getLiveEvent(@Query("type") String type, @Query("access_token") String token, @Query("st") int st, @Query("status[]") int[] allSt);

    /**
     * 获取分享卡信息
     */
    @GET("live/share.php?action=card")
    Observable<GetInvitationCardInfoGson> getInvitationCardInfo(@Query("access_token") String accessToken);

    /**
     * 获取分享邀请好友排行榜
     */
    @GET("live/invite.php?act=rank")
    Observable<GetInviteListGson> getInviteList(@Query("access_token") String accessToken, @Query("page") Integer page, @Query("size") Integer size);

    /**
     * 获取回放问题
     */
    @GET("/live/questions.php")
    @Headers("send_log:request_error")
    Observable<ResponseBody> getPlaybackQuestionList(@Query("callback") String callback, @Query("access_token") String token, @Query("start_duration") int startDuration, @Query("end_duration") int endDuration);

    /**
     * 获取问题列表
     */
    @GET("/live/questions.php")
    @Headers("send_log:request_error")
    Observable<ResponseBody> getQuestionList(@Query("access_token") String token);

    /**
     * 防作弊签到的签到
     */
    @GET("/live/sign.php")
    Observable<ResponseBody> preventCheatingSignIn(@Query("access_token") String token, @Query("action") String action, @Query("type") int type);

    /**
     * 签到
     */
    @GET("/live/sign.php")
    @Headers("send_log:request_error")
    Observable<ResponseBody> sign(@Query("access_token") String token, @Query("action") String action, @Query("signId") String signId);

    /**
     * 统计评分
     */
    @GET("/live/score.php")
    Observable<ResponseBody> sendScore(@Query("access_token") String token,
                                    @Query("contentScore") int ts,
                                    @Query("methodScore") int ms,
                                    @Query("effectScore") int es,
                                    @Query("msg") String msg);

    /**
     * 统计评分
     */
    @GET("/live/score.php")
    Observable<ResponseBody> sendScore(@QueryMap Map<String, Object> params);

    /**
     * 初始化考试信息
     */
    @GET("/live/examination.php")
    Observable<ResponseBody> getExamination(@Query("access_token") String accessToken, @Query("action") String type, @Query("examineId") int examineId, @Query("detail") int showDetail);

    /**
     * 提交考试信息
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> postExamination(@Url String url, @Field("subjectId") int subjectId, @Field("answer[]") List<String> answer);

    /**
     * 获取问卷
     */
    @GET("live/questionnaire.php?act=info")
    Observable<ResponseBody> getQuestionnaire(@Query("access_token") String access_token);

    /**
     * 提交问卷
     */
    @FormUrlEncoded
    @POST("live/questionnaire.php?act=submit")
    Observable<NormalRespondGson> submitQuestionnaire(@Field("access_token") String accessToken, @FieldMap Map<String, String> map);

    /**
     * 抽奖
     */
    @FormUrlEncoded
    @POST("/live/activity.php")
    Observable<ResponseBody> participateLuckyBag(@Field("access_token") String accessToken, @Field("action") String action, @Field("id") int id);

    /**
     * 获取红包信息
     */
    @GET("/live/activity.php")
    Observable<GetLuckyBagInfoGson> getLuckyBagDetails(@Query("access_token") String accessToken, @Query("action") String action, @Query("id") int id);

    /**
     * 填写中奖资料
     */
    @FormUrlEncoded
    @POST("/live/activity.php")
    Observable<ResponseBody> fillInLuckyBagReceiveInfo(@Field("access_token") String accessToken, @Field("action") String action, @Field("id") int id, @Field("receiveInfo") String receiveInfo);

    /**
     * 获取中奖名单
     */
    @GET("/live/activity.php")
    Observable<GetLuckyBagWinnerListGson> getLuckyBagWinnerList(@Query("access_token") String accessToken, @Query("action") String action, @Query("bag_id") int id);

    /**
     * 点赞功能
     */
    @GET("live/like.php?act=click")
    Observable<LikeResultGson> sendLikePut(@Query("access_token") String accessToken, @Query("times") int times);

    /**
     * 一对一私信
     */
    @GET("live/interaction.php")
    Observable<GetPrivateChatConversationListGson> getPrivateChatConversationList(@Query("access_token") String accessToken, @Query("action") String action, @Query("xid") int xid);

    /**
     * 公聊私信列表
     */
    @GET("live/interaction.php")
    Observable<GetPrivateChatListGson> getPrivateChatList(@Query("access_token") String accessToken, @Query("action") String action, @Query("xid") int xid);

    /**
     * 获取直播文档列表
     */
    @GET("live/document.php?act=liveList")
    Observable<DocumentListGson> getDocumentList(@Query("access_token") String accessToken, @Query("page") Integer page);

    @GET
    Observable<ResponseBody> getRxRequest(@Url String url, @QueryMap Map<String, String> params);

    /**
     * The string is used as the request URL, resolved against the base URL when relative, with
     * nothing added to its query.
     */
    @GET
    Observable<ResponseBody> getRxRequest(@Url String url);

    /**
     * Every parameter comes from the map, on a path relative to the base path. Retrofit turns
     * Object values into text with its string conversion, so an Integer 3 becomes 3.
     */
    @GET("live/broadcast.php")
    Observable<ResponseBody> broadcast(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Observable<ResponseBody> postRxRequest(@Url String url, @FieldMap Map<String, String> params);
    /**
     * Response<Void> makes Retrofit discard the body and expose status and headers. A non-2xx
     * reply still arrives through onNext rather than onError, so callers must check isSuccessful()
     * themselves.
     */
    @GET
    Observable<Response<Void>> getRxRequestNoBody(@Url String url);



    /**
     * post请求，返回结果只有请求头， 没有requestBody
     */
    @FormUrlEncoded
    @POST
    Observable<Response<Void>> postRequestNoBody(@Url String url, @FieldMap Map<String, String> params);

    /**
     * post请求，返回结果只有请求头， 没有requestBody
     */
    @Headers("Content-Type: application/json")
    @POST
    Observable<Response<Void>> postRequestNoBody(@Url String url, @Body RequestBody body);

    /**
     * 通过accessKey获取token
     */
    @GET("/apps/access.php")
    @Headers("send_log:request_error")
    Observable<ResponseBody> getTokenWithAccessKey(@Query("access_key") String accessKey);

    /**
     * The webrtc.php methods below share one path and are told apart only by act and their other
     * query values. Each returns the raw body, so callers parse the reply themselves.
     */
    @GET("/live/webrtc.php")
    Observable<ResponseBody> initRtc(@Query("access_token")String accessToken,@Query("act")String act);

    /**
     * Sends only the token and act; the next overload also sends job.
     */
    @GET("/live/webrtc.php")
    Observable<ResponseBody> platformOpration(@Query("access_token")String accessToken,@Query("act")String act);
    /**
     * job is a primitive int, so it is always sent as its decimal text, e.g. job=2.
     */
    @GET("/live/webrtc.php")
    Observable<ResponseBody> platformOpration(@Query("access_token")String accessToken,@Query("act")String act,@Query("job")int job);

    /**
     * status is a primitive int and so always present, e.g. status=1; it cannot be omitted the way
     * a null String value is.
     */
    @GET("/live/webrtc.php")
    Observable<ResponseBody> sendmediaStatus(@Query("access_token")String accessToken,@Query("act")String act,@Query("status")int status);

    /**
     * type is a String, so passing null drops it from the query instead of sending an empty value.
     */
    @GET("/live/webrtc.php")
    Observable<ResponseBody> respondInvite(@Query("access_token")String accessToken,@Query("act")String act,@Query("type")String type);

    /**
     * xid is a primitive int and always appears in the query, e.g. xid=42.
     */
    @GET("/live/webrtc.php")
    Observable<ResponseBody> sendUserLeave(@Query("access_token")String accessToken, @Query("act")String act, @Query("xid")int xid);
    /**
     * 云录制
     */
    @FormUrlEncoded
    @POST("live/webcloud.php")
    Observable<ResponseBody> postCmd(@Field("cmd") String cmd, @Field("params") String params, @Field("access_token") String accessToken);

    /**
     * 获取回放信息
     */
    @GET("/live/playback.php")
    @Headers("send_log:request_error")
    Observable<ResponseBody> initPlayback(@Query("callback") String callback, @Query("access_token") String accessToken);

    /**
     * 获取回放信息
     */
    @GET("/live/playback.php")
    @Headers("send_log:request_error")
    Observable<ResponseBody> initPlayback(@Query("callback") String callback, @Query("access_token") String accessToken, @Query("vodLive") int vodLive);

    /**
     * 回放
     */
    @GET("/live/playbackData.php")
    Observable<ResponseBody> playbackData(@Query("access_token") String accessToken, @Query("action") String action);
}
