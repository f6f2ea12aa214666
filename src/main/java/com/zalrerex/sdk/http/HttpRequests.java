/*
 * Wraps a Retrofit ZalrerexApi interface in static methods; each starts one call and hands its
 * result to a caller-supplied Observer on the Android main thread. getApi builds clients lazily
 * and caches them per type. The private type targets the HTTP host with the token and port from
 * setHostConfig, and the public type targets the HTTPS host. When no host is configured, every
 * request falls back to the public client. init supplies the Context given to RetrofitGenerator,
 * and clearAll empties the client cache and releases the shared RequestManager, so a changed host
 * config is used from the next request on. Many calls read MtConfig.token at the moment they are
 * made, so it must be set before calling them.
 */
package com.zalrerex.sdk.http;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.zalrerex.sdk.config.MtConfig;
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

import request.RequestManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class HttpRequests {
    /**
     * HTTPS_HOST serves the public client and HTTP_HOST the private client, which also carries the
     * configured host token and port.
     */
    public static final String HTTPS_HOST = "https://open.liveapi.example";
    public static final String HTTP_HOST = "http://open.liveapi.example";
    //默认使用https
    public static String baseUrl = HTTPS_HOST;
    /**
     * Application context stored by init and passed to RetrofitGenerator for every client getApi
     * builds; it stays null until init runs.
     */
    static Context appContext;

    /**
     * TYPE_PRIVATE and TYPE_PUBLIC are the keys of apiCache, and they choose which host and
     * settings getApi builds a client with.
     */
    private static final int TYPE_PRIVATE = 1;
    private static final int TYPE_PUBLIC = 2;

    /**
     * Sent by postCmd2 as the first argument of postCmd, ahead of the encoded command and the
     * token.
     */
    private static final String LIVE_CMD = "live.cmd";

    /**
     * Action names passed with a request to pick the server operation; the lucky-bag and
     * preventCheat actions are sent by the matching wrapper methods further down.
     */
    public static final String ACTION_INFO = "info";
    public static final String ACTION_DO = "do";
    public static final String ACTION_COMPLETION = "completion";
    public static final String ACTION_POPUPLOG = "popuplog";
    public static final String ACTION_GET_LUCKY_BAG = "getLuckyBag";
    //参与抽奖
    public static final String ACTION_PARTICIPATE_LUCKY_BAG = "participateLuckyBag";
    //中奖用户填写领奖信息
    public static final String ACTION_COMPLETE_LUCKY_BAG_RECEIVE_INFO = "completeluckyBagReceiveInfo";
    //中奖用户列表
    public static final String ACTION_LIST_LUCKY_BAG_WINNER = "listLuckyBagWinner";
    //防作弊
    public static final String ACTION_PREVENT_CHEAT = "preventCheat";

    //全局公用一个实例
    private static RequestManager instance;

    //host
    private static String hostToken;
    /**
     * Together with hostToken, this decides isConfigured: it needs a non-empty token and a port
     * above zero, and resetConfig sets it to -1.
     */
    private static int hostPort;
    /**
     * Type strings sent as request arguments; reportInteraction and submitQuestion hit the same
     * interaction call and differ only in TYPE_REPORT versus TYPE_QUESTION.
     */
    private static final String TYPE_QUESTION = "question";
    private static final String TYPE_REPORT = "report";
    private static final String TYPE_SEND = "send";
    private static final String TYPE_LIST= "list";

    private static final String TYPE_GET = "get";
    private static final String LIVE_QUESTION_CALLBACK = "liveQuestionCallback";
    private static final String TYPE_PRIVATE_CHAT = "privateChat";
    private static final String TYPE_LEAVE = "leave";
    private static final String TYPE_MEDIA_STATUS = "mediastatus";
    /**
     * Has the same value as TYPE_PUBLIC, so getApi(TYPE_TWO) always returns the HTTPS client,
     * whether or not a host is configured; getOperators2 also sends it as a request argument.
     */
    private static final int TYPE_TWO = 2;

    /**
     * Keyed by client type; only 1 and 2 ever reach it, because getApi is private and its only
     * callers pass TYPE_PRIVATE or TYPE_TWO.
     */
    private static ConcurrentHashMap<Integer, ZalrerexApi> apiCache = new ConcurrentHashMap<>(2);


    /**
     * Synchronized on the class, so two threads that miss the cache together cannot both build a
     * client for the same type.
     */
    private static synchronized ZalrerexApi getApi(int type) {
        if(apiCache == null)
            apiCache = new ConcurrentHashMap<>(2);

        //未设置host时使用https接口
        boolean isConfigured = HttpRequests.isConfigured();
        // Falls back to the public client while unconfigured: for example, hostToken null with
        // hostPort 8080 makes isConfigured false, so type becomes 2 and even getDefaultApi gets
        // the HTTPS client.
        if(!isConfigured){
            type = TYPE_PUBLIC;
        }

        ZalrerexApi api = apiCache.get(type);

        // A client is built only on a cache miss, so it keeps the token and port it was created
        // with. Calling setHostConfig later does not rebuild it; only clearAll empties the cache.
        if(api == null) {
            if(type == TYPE_PRIVATE) {
                // baseUrl is written only here and in the other branch, when a client is built; on
                // a cache hit it keeps whatever the last build set.
                baseUrl = HTTP_HOST;
                api = RetrofitGenerator.createRetrofit(appContext, HTTP_HOST, hostToken, hostPort).create(ZalrerexApi.class);
            } else {
                baseUrl = HTTPS_HOST;
                // The public client gets an empty token and port -1 instead of the host settings.
                api = RetrofitGenerator.createRetrofit(appContext, HTTPS_HOST, "", -1).create(ZalrerexApi.class);
            }

            apiCache.put(type, api);
        }

        return api;
    }

    /**
     * Requests the private client; getApi turns this into the public one whenever isConfigured is
     * false.
     */
    private static ZalrerexApi getDefaultApi() {
        return getApi(TYPE_PRIVATE);
    }

    /**
     * 获取考试内容
     *
     * @param observer 回调
     */
    public static Observable<ResponseBody> getExamination2(int paperId, int page, Observer<ResponseBody> observer){
        // MtConfig.token is read now, at call time, so a token set after this call is not picked
        // up by this request.
        Observable<ResponseBody> observable = getDefaultApi().getExamination(MtConfig.token, HttpRequests.ACTION_INFO, paperId, page);
        // subscribeOn and observeOn return a new Observable, and that one is subscribed with
        // observer, so the call runs on an io thread and observer runs on the main thread. The
        // Observable returned below is the unscheduled source; subscribing to it again starts a
        // separate subscription without these schedulers. Every wrapper below follows this pattern
        // unless its comment says otherwise.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return observable;
    }

    public static Observable<ResponseBody> sendUserLeave2(int userId, Observer<ResponseBody> observer){
        // Sends the global token with TYPE_LEAVE and the given user id.
        Observable<ResponseBody> observable = getDefaultApi().sendUserLeave(MtConfig.token, HttpRequests.TYPE_LEAVE, userId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return observable;
    }

    public static Observable<ResponseBody> fillLuckyBagReceiveInfo(int id, String info, Observer<ResponseBody> observer){
        // The info string is forwarded unchanged, together with the completeluckyBagReceiveInfo
        // action and the global token.
        Observable<ResponseBody> observable = getDefaultApi().fillInLuckyBagReceiveInfo(MtConfig.token, ACTION_COMPLETE_LUCKY_BAG_RECEIVE_INFO, id, info);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return observable;
    }

    public static Observable<ResponseBody> sendScore2(String token, int pageId, int pageTotal, int score, String url, Observer<ResponseBody> observer){
        // Uses the caller's token instead of MtConfig.token; all four score values are forwarded
        // in the order given.
        Observable<ResponseBody> observable = getDefaultApi().sendScore(token, pageId, pageTotal, score, url);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return observable;
    }

    public static Observable<ResponseBody> getPlaybackQuestionList2(String token, int pagesize, int page, Observer<ResponseBody> observer){
        // Note the argument order: the liveQuestionCallback constant comes first and the caller's
        // token second.
        Observable<ResponseBody> observable = getDefaultApi().getPlaybackQuestionList(HttpRequests.LIVE_QUESTION_CALLBACK, token, pagesize, page);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return observable;
    }

    public static Observable<ResponseBody> setPromotionalImageClick2(String token, int id, int userId, String sponsorId, String url, Observer<ResponseBody> observer){
        // Sends two tokens, the global MtConfig.token and the caller's token, along with the
        // popuplog action, ids and url.
        Observable<ResponseBody> observable = getDefaultApi().setPromotionalImageClick(MtConfig.token, HttpRequests.ACTION_POPUPLOG, token, id, userId, sponsorId, url);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return observable;
    }

    public static Observable<ResponseBody> getCommand2(String command, int time, Observer<ResponseBody> observer){
        // Sends no token; only the command string and time are forwarded.
        Observable<ResponseBody> observable = getDefaultApi().getCommand(command, time);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return observable;
    }

    public static Observable<ResponseBody> postExamination2(String paperId, int userId, List<String> answer, Observer<ResponseBody> observer){
        // The answer list is forwarded unchanged, and no token is added.
        Observable<ResponseBody> observable = getDefaultApi().postExamination(paperId, userId, answer);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return observable;
    }

    public static Observable<ResponseBody> getTokenWithAccessKey2(String accesskey, Observer<ResponseBody> observer){
        // Needs no token, only the access key.
        Observable<ResponseBody> observable = getDefaultApi().getTokenWithAccessKey(accesskey);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return observable;
    }

    public static Observable<GetInviteListGson> getInviteList2(String token, Integer page, Integer pageSize, Observer<GetInviteListGson> observer){
        // The boxed page and pageSize values are forwarded exactly as given.
        Observable<GetInviteListGson> observable = getDefaultApi().getInviteList(token,page, pageSize);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return observable;
    }

    public static Observable<ResponseBody> initPlayback2(String token, String time, int autoPlay, Observer<ResponseBody> observer){

        Observable<ResponseBody> observable;
        // An autoPlay of 0 picks the two-argument overload, which leaves the value out of the
        // call; any other value, for example 1 or -1, is passed through the three-argument
        // overload.
        if(autoPlay == 0) {
            observable = getDefaultApi().initPlayback(token, time);
        } else {
            observable = getDefaultApi().initPlayback(token, time, autoPlay);
        }

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return observable;
    }

    public static Observable<ResponseBody> getLiveEvent2(String token, String time, int asc, int desc[], Observer<ResponseBody> observer){
        // The desc array is forwarded unchanged; getLiveEventWithType is the variant that takes a
        // single int.
        Observable<ResponseBody> observable = getDefaultApi().getLiveEvent(token, time, asc, desc);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return observable;
    }

    public static Observable<ResponseBody> reportInteraction(String token, String interaction_way, Observer<ResponseBody> observer){
        // The interaction call carries TYPE_REPORT, with interaction_way in the content position.
        Observable<ResponseBody> observable = getDefaultApi().interaction(TYPE_REPORT, interaction_way, token);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return observable;
    }

    @SuppressLint("CheckResult")
    public static Observable<ResponseBody> submitQuestion(String token, String content, String accessKey, Observer<ResponseBody> observer){
        // Same interaction call as reportInteraction, with TYPE_QUESTION and the question text in
        // the content position; the accessKey argument is not passed on.
        Observable<ResponseBody> observable = getDefaultApi().interaction(TYPE_QUESTION, content, token);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return observable;
    }

    public static Observable<ResponseBody> initLive2(String token, Map<String, String> paramArray, Observer<ResponseBody> observer) {
        // The parameter map is forwarded together with the caller's token.
        Observable<ResponseBody> observable = getDefaultApi().initLive(token, paramArray);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return observable;
    }

    public static Observable<Response<Void>> postRequestNoBody2(String url, RequestBody object, Observer<Response<Void>> observer){
        // TYPE_TWO always selects the HTTPS client. The result is Response<Void>, so the observer
        // sees the status and headers but no body.
        Observable<Response<Void>> observable = getApi(TYPE_TWO).postRequestNoBody(url, object);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return observable;
    }

    public static Observable<ResponseBody> broadcast2(Map<String, Object> paramMap, Observer<ResponseBody> observer){

        // The map is sent as it is, and no token is added here.
        Observable<ResponseBody> observable = getDefaultApi().broadcast(paramMap);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return observable;
    }

    /**
     * Only the first call stores anything; later calls are ignored. Storing the application
     * context instead of ctx keeps a passed-in Activity from being held by this static field.
     */
    public static void init(Context ctx){
        if(appContext == null) {
            appContext = ctx.getApplicationContext();
        }
    }

    /**
     * isConfigured sees the new values at once, but a private client already in apiCache keeps the
     * old token and port until clearAll.
     */
    public static void setHostConfig(String token, int port){
        hostToken = token;
        hostPort = port;
    }

    /**
     * A null list is ignored; any other list is handed to RetrofitGenerator.
     */
    public static void setHostList(List<List<String>> list) {
        if(list == null)
            return;

        RetrofitGenerator.setHostList(list);
    }

    /**
     * Both parts must hold: for example, token "abc" with port 0 returns false, and an empty token
     * with port 443 also returns false.
     */
    public static boolean isConfigured() {
        return !TextUtils.isEmpty(hostToken) && hostPort > 0;
    }

    public static Observable<ResponseBody> sendMediaStatus(int status, Observer<ResponseBody> observer){
        // Sends the global token with TYPE_MEDIA_STATUS and the status value.
        Observable<ResponseBody> observable = getDefaultApi().sendmediaStatus(MtConfig.token, TYPE_MEDIA_STATUS, status);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return observable;
    }

    /**
     * Unlike the other wrappers, this one does not subscribe. It returns the scheduled Observable,
     * so the call starts only when the caller subscribes.
     */
    public static Observable<LikeResultGson> sendLike(String token, int selfId){
        return getDefaultApi().sendLikePut(token,selfId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<ResponseBody> platformOperation(String type, int id, Observer<ResponseBody> observer){
        Observable<ResponseBody> observable;
        // -1 means no id: the overload without an id is used, which is how the single-argument
        // platformOperation below calls it.
        if(-1 == id)
            observable = getDefaultApi().platformOpration(MtConfig.token, type);
        else
            observable = getDefaultApi().platformOpration(MtConfig.token, type, id);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return observable;
    }

    public static Observable<ResponseBody> getQuestionList2(String time, Observer<ResponseBody> observer){
        // Sends only the time value, with no token.
        Observable<ResponseBody> observable = getDefaultApi().getQuestionList(time);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return observable;
    }

    public static Observable<ResponseBody> getLiveEventWithType(String token, String time, int desc, Observer<ResponseBody> observer){
        // Uses the getLiveEvent overload that takes a single int desc, instead of the array used
        // by getLiveEvent2.
        Observable<ResponseBody> observable = getDefaultApi().getLiveEvent(token, time, desc);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return observable;
    }

    public static Observable<ResponseBody> sign2(String token, String signUrl, Observer<ResponseBody> observer) {
        // The action is the literal "sign", sent with the caller's token and signUrl.
        Observable<ResponseBody> observable = getDefaultApi().sign(token, "sign",signUrl);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return observable;
    }

    public static Observable<ResponseBody> vote2(String token, String liveId, String answers, Observer<ResponseBody> observer) {
        // The literal "vote" action; getVoteList uses the same vote call with "getVoteList" and no
        // answers.
        Observable<ResponseBody> observable = getDefaultApi().vote(token,"vote",liveId, answers);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return observable;
    }

    public static Observable<ResponseBody> getRxRequestWithParams(String url, Map<String, String> params, Observer<ResponseBody> observer){
        // Goes through the default client, so it follows the host config, whereas the TYPE_TWO
        // methods always use HTTPS.
        Observable<ResponseBody> observable = getDefaultApi().getRxRequest(url, params);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return observable;
    }

    /**
     * Sets the token to null and the port to -1, so isConfigured becomes false and later getApi
     * calls serve the public client; a cached private client stays in the cache but is not
     * returned while unconfigured.
     */
    public static void resetConfig(){
        setHostConfig(null, -1);
    }

    /**
     * Created on first use and shared by all callers; after releaseRequestManager clears it, the
     * next call creates a new instance.
     */
    public static RequestManager getRequestManager() {
        if (instance == null) {
            synchronized (RequestManager.class) {
                if (instance == null) {
                    instance = new RequestManager();
                }
            }
        }
        return instance;
    }

    public static Observable<GetPrivateChatListGson> getPrivateChatList2(int pagesize, Observer<GetPrivateChatListGson> observer){
        // Sends the global token with the privateChat type and the page size.
        Observable<GetPrivateChatListGson> observable = getDefaultApi().getPrivateChatList(MtConfig.token,HttpRequests.TYPE_PRIVATE_CHAT, pagesize);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return observable;
    }

    public static Observable<DocumentListGson> getDocumentList2(String token, int uid, Observer<DocumentListGson> observer){
        // Sends the caller's token with the given uid.
        Observable<DocumentListGson> observable = getDefaultApi().getDocumentList(token, uid);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return observable;
    }

    public static Observable<ResponseBody> sendFlower2(String zoneId, Observer<ResponseBody> observer){
        // Sends TYPE_SEND and the zone id, with no token.
        Observable<ResponseBody> observable = getDefaultApi().sendFlower(TYPE_SEND, zoneId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return observable;
    }

    public static Observable<ResponseBody> getVoteList(String token, String liveId, Observer<ResponseBody> observer){
        // Uses the same vote call as vote2, with the "getVoteList" action and no answers argument.
        Observable<ResponseBody> observable = getDefaultApi().vote(token, "getVoteList", liveId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return observable;
    }

    public static Observable<ResponseBody> setOperator2(String token, String id, String title, Observer<ResponseBody> observer){
        // Sends TYPE_GET ahead of the caller's token, id and title.
        Observable<ResponseBody> observable = getDefaultApi().setOperator(TYPE_GET, token, id, title);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return observable;
    }

    public static Observable<ResponseBody> postRxRequest2(String url, Map<String, String> params, Observer<ResponseBody> observer){
        // A POST through the default client; postRxRequestWithParams makes the same call but
        // always through the HTTPS client.
        Observable<ResponseBody> observable = getDefaultApi().postRxRequest(url, params);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return observable;
    }

    public static Observable<GetPrivateChatConversationListGson> getPrivateChatConversationList2(int userId, Observer<GetPrivateChatConversationListGson> observer){
        // Sends the global token with the privateChat type and the user id.
        Observable<GetPrivateChatConversationListGson> observable = getDefaultApi().getPrivateChatConversationList(MtConfig.token, HttpRequests.TYPE_PRIVATE_CHAT, userId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return observable;
    }

    public static Observable<ResponseBody> getRxRequest2(String url, Observer<ResponseBody> observer){
        // A GET on the given url through the default client, with no extra parameters.
        Observable<ResponseBody> observable = getDefaultApi().getRxRequest(url);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return observable;
    }

    public static Observable<NetWorkEntity> getOperators2(String token, String zoneId, Observer<NetWorkEntity> observer) {
        // Sends TYPE_LIST, the caller's token, the TYPE_TWO value and the zone id, and parses the
        // reply as NetWorkEntity.
        Observable<NetWorkEntity> observable = getDefaultApi().getOperators(HttpRequests.TYPE_LIST, token, TYPE_TWO, zoneId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return observable;
    }

    public static Observable<Response<Void>> postRequestNoBodyWithParams(String url, Map<String, String> params, Observer<Response<Void>> observer){
        // Always the HTTPS client; like postRequestNoBody2, it gives back only the status and
        // headers.
        Observable<Response<Void>> observable = getApi(TYPE_TWO).postRequestNoBody(url, params);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return observable;
    }

    /**
     * Calls release before clearing the field, so the next getRequestManager builds a fresh
     * instance; when no manager exists the call does nothing.
     */
    public static void releaseRequestManager() {
        RequestManager manager = HttpRequests.instance;
        if(manager != null) {
            manager.release();
            HttpRequests.instance = null;
        }
    }

    public static Observable<GetLuckyBagInfoGson> getLuckyBagDetails2(int uId, Observer<GetLuckyBagInfoGson> observer){
        // Sends the global token with the getLuckyBag action and the given id.
        Observable<GetLuckyBagInfoGson> getLuckyBagInfo = getDefaultApi().getLuckyBagDetails(MtConfig.token, ACTION_GET_LUCKY_BAG, uId);
        getLuckyBagInfo.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return getLuckyBagInfo;
    }

    public static Observable<Response<Void>> getRxRequestNoBody2(String url, Observer<Response<Void>> observer){
        // Always the HTTPS client, and no response body is delivered.
        Observable<Response<Void>> getLuckyBagInfo = getApi(TYPE_TWO).getRxRequestNoBody(url);
        getLuckyBagInfo.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return getLuckyBagInfo;
    }

    public static Observable<ResponseBody> playbackData2(String token, String time, Observer<ResponseBody> observer){
        // Sends the caller's token and time value.
        Observable<ResponseBody> getLuckyBagInfo = getDefaultApi().playbackData(token, time);
        getLuckyBagInfo.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return getLuckyBagInfo;
    }

    public static Observable<ResponseBody> postRxRequestWithParams(String url, Map<String, String> params, Observer<ResponseBody> observer){
        // Always the HTTPS client, regardless of host config.
        Observable<ResponseBody> getLuckyBagInfo = getApi(TYPE_TWO).postRxRequest(url, params);
        getLuckyBagInfo.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return getLuckyBagInfo;
    }

    /**
     * Emptying apiCache makes the next getApi rebuild its client from the current host config and
     * write baseUrl again.
     */
    public static void clearAll() {
        releaseRequestManager();

        if(apiCache != null) {
            apiCache.clear();
        }
    }

    public static Observable<ResponseBody> participateLuckyBag2(int id, Observer<ResponseBody> observer){
        // Sends the global token with the participateLuckyBag action and the id.
        Observable<ResponseBody> getLuckyBagInfo = getDefaultApi().participateLuckyBag(MtConfig.token, ACTION_PARTICIPATE_LUCKY_BAG, id);
        getLuckyBagInfo.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return getLuckyBagInfo;
    }

    public static Observable<ResponseBody> postCmd2(String cmd, Observer<ResponseBody> observer){
        // Wraps the command in a JSON object with clientCmd set to cmd and check set to "1". For
        // example, cmd "x" becomes that object, with its braces, quotes and colons percent-encoded
        // (such as %7B, %22 and %3A).
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("clientCmd", cmd);
            jsonObject.put("check", "1");
            // The one-argument URLEncoder.encode uses the platform default charset.
            cmd = URLEncoder.encode(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            // On a JSON error this returns null and observer is never called, so callers must
            // check for null.
            return null;
        }

        Observable<ResponseBody> getLuckyBagInfo = getDefaultApi().postCmd(LIVE_CMD, cmd, MtConfig.token);
        getLuckyBagInfo.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return getLuckyBagInfo;
    }

    public static Observable<ResponseBody> initRtc2(String token, String time, Observer<ResponseBody> observer){
        // Sends the caller's token and time value.
        Observable<ResponseBody> initRtc = getDefaultApi().initRtc(token, time);
        initRtc.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return initRtc;
    }

    public static Observable<ResponseBody> sendScoreWithToken(String token, Map<String, Object> paramMap, Observer<ResponseBody> observer){
        // Writes into the caller's map, replacing any access_token key already there. A map that
        // rejects put throws here, before any request is made.
        paramMap.put("access_token", token);
        Observable<ResponseBody> initRtc = getDefaultApi().sendScore(paramMap);
        initRtc.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return initRtc;
    }

    public static Observable<GetLuckyBagWinnerListGson> getLuckyBagWinnerList2(int id, Observer<GetLuckyBagWinnerListGson> observer){
        // Sends the global token with the listLuckyBagWinner action and the id.
        Observable<GetLuckyBagWinnerListGson> observable = getDefaultApi().getLuckyBagWinnerList(MtConfig.token, ACTION_LIST_LUCKY_BAG_WINNER, id);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return observable;
    }

    /**
     * Delegates with the -1 sentinel, so the call goes out without an id.
     */
    public static Observable<ResponseBody> platformOperation(String type, Observer<ResponseBody> observer){
        return platformOperation(type, -1, observer);
    }

    public static Observable<ResponseBody> respondInvite2(String id, String status, Observer<ResponseBody> observer){
        // Sends the global token, the invite id and the status string.
        Observable<ResponseBody> getLuckyBagInfo = getDefaultApi().respondInvite(MtConfig.token, id, status);
        getLuckyBagInfo.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return getLuckyBagInfo;
    }

    public static Observable<NormalRespondGson> submitQuestionnaire2(String token, Map<String, String> params, Observer<NormalRespondGson> observer){
        // Sends the caller's token and the answer map, and parses the reply as NormalRespondGson.
        Observable<NormalRespondGson> questionnaire = getDefaultApi().submitQuestionnaire(token, params);
        questionnaire.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return questionnaire;
    }

    public static Observable<ResponseBody> preventCheatingSignIn2(int second, Observer<ResponseBody> observer){
        // Sends the global token with the preventCheat action and the seconds value.
        Observable<ResponseBody> getLuckyBagInfo = getDefaultApi().preventCheatingSignIn(MtConfig.token, ACTION_PREVENT_CHEAT, second);
        getLuckyBagInfo.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return getLuckyBagInfo;
    }

    public static Observable<GetInvitationCardInfoGson> getInvitationCardInfo2(String token, Observer<GetInvitationCardInfoGson> observer){
        // Sends only the caller's token.
        Observable<GetInvitationCardInfoGson> getLuckyBagInfo = getDefaultApi().getInvitationCardInfo(token);
        getLuckyBagInfo.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return getLuckyBagInfo;
    }

    public static Observable<ResponseBody> getQuestionnaire2(String token, Observer<ResponseBody> observer){
        // Sends only the caller's token, and the reply is left as a raw ResponseBody.
        Observable<ResponseBody> getLuckyBagInfo = getDefaultApi().getQuestionnaire(token);
        getLuckyBagInfo.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return getLuckyBagInfo;
    }

    public static Observable<NormalRespondGson> sendSmsVerificationCode(String phone, Observer<NormalRespondGson> observer){
        // Sends only the phone number, with no token, and parses the reply as NormalRespondGson.
        Observable<NormalRespondGson> questionnaire = getDefaultApi().sendSMSVerificationCode(phone);
        questionnaire.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return questionnaire;
    }
}
