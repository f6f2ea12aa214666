/*
 * Runs one live-room session: it fetches the room's init data, fills shared static configuration,
 * opens the socket, routes outgoing messages and forwards listeners to one presenter per feature.
 * init must be called first, because it builds the command parsers and dispatchers, the models and
 * the presenters; the listener setters do nothing until it has run. initLive then requests the
 * room data. On success it stores room, course and life config, applies the static configs,
 * connects the socket and calls the subclass's onInitComplete. After that it replays cached data
 * such as chat, broadcasts, notices and sign-in to the registered listeners. initLiveStatus and
 * isReload are shared with subclasses and callers, and reset or release tear the session down.
 */
package com.zalrerex.sdk.presenter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.zalrerex.liblog.ZalreRexLogger;
import com.zalrerex.sdk.config.LifeConfig;
import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.config.StatisticalConfig;
import com.zalrerex.sdk.consts.MtConsts;
import com.zalrerex.sdk.consts.RtcCourseType;
import com.zalrerex.sdk.consts.RtcStatus;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.ExaminationListener;
import com.zalrerex.sdk.event.HtDispatchChatMessageListener;
import com.zalrerex.sdk.event.HtDispatchFlowerListener;
import com.zalrerex.sdk.event.HtDispatchNoticeListener;
import com.zalrerex.sdk.event.HtDispatchQuestionListener;
import com.zalrerex.sdk.event.HtDispatchRollAnnounceListener;
import com.zalrerex.sdk.event.HtDispatchRoomMemberNumListener;
import com.zalrerex.sdk.event.HtDispatchSignListener;
import com.zalrerex.sdk.event.HtLotteryListener;
import com.zalrerex.sdk.event.HtMessageListener;
import com.zalrerex.sdk.event.HtVoteListener;
import com.zalrerex.sdk.event.LiveOperatorsDispatcher;
import com.zalrerex.sdk.event.LuckyBagListener;
import com.zalrerex.sdk.event.OnChatPrivateMessageListener;
import com.zalrerex.sdk.event.OnDeleteChatMessageListener;
import com.zalrerex.sdk.event.OnMemberForceoutListener;
import com.zalrerex.sdk.event.OnMemberJoinListener;
import com.zalrerex.sdk.event.OnMemberKickListener;
import com.zalrerex.sdk.event.OnMemberLeaveListener;
import com.zalrerex.sdk.event.OnPreventCheatingSignInListener;
import com.zalrerex.sdk.event.OnPrivateChatConversationListener;
import com.zalrerex.sdk.event.OnPromotionalImageListener;
import com.zalrerex.sdk.event.OnSocketConnectListener;
import com.zalrerex.sdk.http.BaseObserver;
import com.zalrerex.sdk.http.HttpRequests;
import com.zalrerex.sdk.http.MediaUrlConfig;
import com.zalrerex.sdk.model.GetCommandModel;
import com.zalrerex.sdk.model.LiveInitModel;
import com.zalrerex.sdk.module.ChatEntity;
import com.zalrerex.sdk.module.CourseInfo;
import com.zalrerex.sdk.module.ExtBean;
import com.zalrerex.sdk.module.InitDataBean;
import com.zalrerex.sdk.module.LiveInitInfo;
import com.zalrerex.sdk.module.LuckyBagInfo;
import com.zalrerex.sdk.module.ModuleConfig;
import com.zalrerex.sdk.module.ModuleConfigHelper;
import com.zalrerex.sdk.module.RoomInfo;
import com.zalrerex.sdk.module.User;
import com.zalrerex.sdk.module.UserLevelLabelConfig;
import com.zalrerex.sdk.presenter.live.AnnouncePresenterImpl;
import com.zalrerex.sdk.presenter.live.BroadcastPresenterImpl;
import com.zalrerex.sdk.presenter.live.ChatPresenterImpl;
import com.zalrerex.sdk.presenter.live.ExaminationPresenterImpl;
import com.zalrerex.sdk.presenter.live.FlowerPresenterImpl;
import com.zalrerex.sdk.presenter.live.LiveCmdDispatcher;
import com.zalrerex.sdk.presenter.live.LotteryPresenterImpl;
import com.zalrerex.sdk.presenter.live.LuckyBagPresenterImpl;
import com.zalrerex.sdk.presenter.live.MemberPresenterImpl;
import com.zalrerex.sdk.presenter.live.PreventCheatingSignInPresenterImpl;
import com.zalrerex.sdk.presenter.live.PrivateChatPresenterImpl;
import com.zalrerex.sdk.presenter.live.PromotionalImagePresenterImpl;
import com.zalrerex.sdk.presenter.live.QuestionPresenterImpl;
import com.zalrerex.sdk.presenter.live.SignPresenterImpl;
import com.zalrerex.sdk.presenter.live.VotePresenterImpl;
import com.zalrerex.sdk.rtc.entity.RtcCtypeInfo;
import com.zalrerex.sdk.rtc.entity.UserCameraInfo;
import com.zalrerex.sdk.rtc.entity.VideoProfile;
import com.zalrerex.sdk.socket.SocketManager;
import com.zalrerex.utils.CpuUtil;
import com.zalrerex.utils.MemoryUtil;
import com.zalrerex.utils.PreventRepeatedUtil;
import com.zalrerex.utils.StringUtil;
import com.zalrerex.whiteboard.config.WBConfig;
import com.zalrerex.whiteboard.util.DrawableIDGenerateTool;

import io.socket.client.Ack;
import io.socket.emitter.Emitter;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply only onInitComplete; the socket, presenters and static configuration are all
 * set up by this class.
 */
public abstract class BaseLiveManager {
    /**
     * Created by init; getPageCommand returns without a request while this is still null.
     */
    protected GetCommandModel getCommandModel;
    /**
     * Process-wide socket manager taken from SocketManager.getInstance() in initPresenters and set
     * to null by release, so every null check on it guards calls made before init or after
     * release.
     */
    protected SocketManager socketManager;
    protected LiveInitModel liveInitModel;

    protected ChatPresenterImpl chatPresenter;
    protected QuestionPresenterImpl questionPresenter;
    protected MemberPresenterImpl memberPresenter;
    protected BroadcastPresenterImpl broadcastPresenter;
    //白板命令解析器
    protected WhiteboardCmdParser whiteboardCmdParser;
    //视频命令解析器
    protected VideoCmdParser videoCmdParser;
    protected WhiteboardDispatcher whiteboardDispatcher;
    /**
     * Also wrapped by the VideoCmdParser built in init, so video commands reach the same object
     * that callers can reach through this public field.
     */
    public VideoDispatcher videoDispatcher;
    //用于分发白板与视频指令
    protected LiveCmdDispatcher liveCmdDispatcher;
    //直播内的业务功能命令分发接口
    public LiveOperatorsDispatcher liveOperatorsDispatcher;
    /**
     * Built from liveCmdDispatcher, so it only receives a working dispatcher when initPresenters
     * runs after init has created that dispatcher.
     */
    protected VideoWhiteboardCmdPresenterImpl videoWhiteboardCmdPresenter;
    protected VotePresenterImpl votePresenter;
    protected LotteryPresenterImpl lotteryPresenter;
    private FlowerPresenterImpl flowerPresenter;
    protected AnnouncePresenterImpl announcePresenter;
    protected SignPresenterImpl signPresenter;
    protected ExaminationPresenterImpl examinationPresenter;
    private IExaminationOperator examinationOperator;

    /**
     * Set by initLive and passed to socket init, sign-in, question list and vote requests.
     */
    protected String liveId;
    /**
     * Null until init data arrives and again after reset, which is why the getters below fall back
     * to null or 0.
     */
    public LiveInitInfo liveInitInfo;

    protected RoomInfo roomInfo;
    protected CourseInfo courseInfo;

    protected LifeConfig lifeConfig;

    /**
     * Values assigned here are "wait" (initLive, reset), "stop" (server stop reply or liveStop)
     * and "start" (liveStart); setInitLiveStatus accepts any string.
     */
    public String initLiveStatus = "wait"; //直播状态 "wait":未开始 "stop":结束

    //直播初始化完成后的操作,继承实现，不同的场景实现不同的操作
    protected abstract void onInitComplete() throws IllegalAccessException, JSONException;

    //判断是否回放跳转
    public boolean isReload = false;
    private PrivateChatPresenterImpl privateChatPresenter;
    protected PromotionalImagePresenterImpl promotionalImagePresenter;
    private LuckyBagPresenterImpl luckyBagPresenter;
    private PreventCheatingSignInPresenterImpl preventCheatingSignInPresenter;

    /**
     * Only keeps the context; no presenter or socket exists until init runs.
     */
    public BaseLiveManager(Context context) {
        this.context = context;
    }

    /**
     * Handed to the presenters whose constructors take a context.
     */
    public Context context;

    /**
     * Must run after liveCmdDispatcher exists, since the video/whiteboard presenter captures it at
     * construction. Calling it again replaces every presenter with a new instance, so listeners
     * must be set on the new ones.
     */
    protected void initPresenters() {
        ZalreRexLogger.i("初始化socket广播监听");
        socketManager = SocketManager.getInstance();
        chatPresenter = new ChatPresenterImpl(context);
        questionPresenter = new QuestionPresenterImpl();
        memberPresenter = new MemberPresenterImpl(context);
        videoWhiteboardCmdPresenter = new VideoWhiteboardCmdPresenterImpl(liveCmdDispatcher);
        votePresenter = new VotePresenterImpl(context);
        lotteryPresenter = new LotteryPresenterImpl(context);
        flowerPresenter = new FlowerPresenterImpl();
        announcePresenter = new AnnouncePresenterImpl();
        broadcastPresenter = new BroadcastPresenterImpl(context);
        signPresenter = new SignPresenterImpl();
        examinationPresenter = new ExaminationPresenterImpl();
        privateChatPresenter = new PrivateChatPresenterImpl(context);
        promotionalImagePresenter = new PromotionalImagePresenterImpl();
        luckyBagPresenter = new LuckyBagPresenterImpl();
        preventCheatingSignInPresenter = new PreventCheatingSignInPresenterImpl(context);
    }

    /**
     * 初始化
     *
     * @param whiteboardDispatcher       白板数据接口
     * @param videoDispatcher            视频数据接口
     * @param liveOperatorsDispatcher   自定义数据返回
     */
    public void init(WhiteboardDispatcher whiteboardDispatcher, VideoDispatcher videoDispatcher, LiveOperatorsDispatcher liveOperatorsDispatcher) {
        ZalreRexLogger.i("初始化LiveManager");

        this.liveOperatorsDispatcher = liveOperatorsDispatcher;
        this.whiteboardDispatcher = whiteboardDispatcher;
        this.videoDispatcher = videoDispatcher;

        // Each parser wraps the caller's dispatcher, so parsed video and whiteboard commands go
        // straight to the objects passed in.
        videoCmdParser = new VideoCmdParser(videoDispatcher);
        whiteboardCmdParser = new WhiteboardCmdParser(whiteboardDispatcher);
        // Built before initPresenters so the video/whiteboard presenter gets a non-null
        // dispatcher.
        liveCmdDispatcher = new LiveCmdDispatcher(this.liveOperatorsDispatcher, videoCmdParser, whiteboardCmdParser);
        liveInitModel = new LiveInitModel();
        getCommandModel = new GetCommandModel();

        initPresenters();
    }

    /**
     * 初始化直播
     *
     * @param liveId
     */
    public void initLive(String liveId) {
        ZalreRexLogger.i("直播初始化，请求数据");
        //初始化操作
        this.liveId = liveId;
        // Reset to "wait" before the request so that a status left over from an earlier room is
        // not reported while this one loads.
        initLiveStatus = "wait";
        //获取设备信息
        Map<String, String> params = new HashMap<>();
        // Device details sent with the init request; if any call throws, the later keys are
        // skipped and the request still goes out with the keys put so far.
        try {
            // Only the CPU name and the OS release are URL-encoded as UTF-8; the frequencies and
            // the RAM value go in unchanged.
            params.put("cpuModel", URLEncoder.encode(CpuUtil.getCpuName(), "UTF-8"));
            params.put("cpuMaxFreq", CpuUtil.getMaxCpuFreq());
            params.put("cpuMinFreq", CpuUtil.getMinCpuFreq());
            params.put("ramMemory", String.valueOf(MemoryUtil.getRAMMemory()));
            params.put("osVersion", URLEncoder.encode(Build.VERSION.RELEASE, "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        liveInitModel.init(liveId, params, new LiveInitModel.OnLiveInitCallback() {
            @Override
            public void onInitFail(int code, String msg) {
                // code为1262时，返回数据里的action为stop则按直播已结束处理
                if (code == 1262 && StringUtil.isJson(msg)) {
                    // Example: a 1262 reply whose body is {"data":{"action":"stop"}} sets
                    // initLiveStatus to "stop" and reports onInitSuccess, yet no room data is
                    // stored, no static config is set and no socket is opened.
                    try {
                        JSONObject obj = new JSONObject(msg);
                        JSONObject data = obj.optJSONObject("data");
                        // Server message used for the failure report, or a default text when the
                        // reply has no "msg" key.
                        String string = obj.optString("msg", "数据加载失败");
                        if (data != null) {
                            String action = data.optString("action");
                            if ("stop".equals(action)) {
                                initLiveStatus = action;
                                if (liveOperatorsDispatcher != null) {
                                    liveOperatorsDispatcher.onInitSuccess();
                                }
                                return;
                            }
                        }
                        // A 1262 reply whose action is anything but "stop", or that has no "data"
                        // object, is reported as a failure.
                        if (liveOperatorsDispatcher != null) {
                            liveOperatorsDispatcher.onInitFail(string);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A 1262 body that passes the JSON check but then fails to parse is
                        // reported with the parser's message.
                        if (liveOperatorsDispatcher != null) {
                            liveOperatorsDispatcher.onInitFail(e.getMessage());
                        }
                    }

                } else {
                    // Any other code, or a 1262 whose body is not JSON, is logged and the raw
                    // message is forwarded.
                    ZalreRexLogger.i(String.format("加载直播数据失败，code:%d,msg:%s", code, msg));
                    if (liveOperatorsDispatcher != null) {
                        liveOperatorsDispatcher.onInitFail(msg);
                    }
                }
            }

            @Override
            public void onInitSuccess(LiveInitInfo liveInitInfo) throws IllegalAccessException, JSONException {
                ZalreRexLogger.i("加载直播数据成功");
                // Fields are stored first because applyMtConfig reads roomInfo and courseInfo from
                // them.
                BaseLiveManager.this.liveInitInfo = liveInitInfo;
                BaseLiveManager.this.roomInfo = liveInitInfo.getRoomInfo();
                BaseLiveManager.this.courseInfo = liveInitInfo.getCourseInfo();
                BaseLiveManager.this.lifeConfig = liveInitInfo.getLifeConfig();
                //初始化域名组
                HttpRequests.setHostList(liveInitInfo.getHostGroup());
                // Must come before initSocket, which builds its cookie from MtConfig.sessionid and
                // MtConfig.xid, and before applyStatisticalConfig, which copies the ids this fills
                // in.
                applyMtConfig();
                applyStatisticalConfig();
                initSocket(liveInitInfo);

                // The member-number setting is applied only when the whole global.switchX chain is
                // present; otherwise the member presenter keeps its own default.
                if (BaseLiveManager.this.lifeConfig != null && BaseLiveManager.this.lifeConfig.global != null && BaseLiveManager.this.lifeConfig.global.switchX != null) {
                    memberPresenter.setMemberNumberConfig(BaseLiveManager.this.lifeConfig.global.switchX.number);
                }

                // The subclass step runs before the cached data is replayed, so anything it sets
                // up is in place when listeners receive the first chat, notice or sign events.
                onInitComplete();
                dispatchInitialEvents();
            }
        });
    }

    /**
     * 初始化webSocket连接
     */
    private void initSocket(LiveInitInfo liveInitInfo) {
        ZalreRexLogger.i("初始化socket");
        this.liveInitInfo = liveInitInfo;
        Map<String, String> cookie = new HashMap<>();
        cookie.put("sessionid", MtConfig.sessionid);
        cookie.put("xid", MtConfig.xid);

        socketManager.init(liveId, cookie, liveInitInfo.getWebsocket());
        socketManager.setUserAgent(MtConfig.userAgent);
        socketManager.setMaxResetCount(6);
        socketManager.connect();
    }

    /**
     * 添加Socket连接状态监听
     */
    public void addOnSocketConnectionListener(OnSocketConnectListener onConnectionListener) {
        if (socketManager != null) {
            socketManager.addOnConnectionListener(onConnectionListener);
        }
    }

    /**
     * 移除Socket连接状态监听
     */
    public void removeOnSocketConnectionListener(OnSocketConnectListener onConnectionListener) {
        if (socketManager != null) {
            socketManager.removeOnConnectionListener(onConnectionListener);
        }
    }

    /**
     * Drops every connection listener at once, including any registered by other callers of this
     * manager.
     */
    public void clearOnSocketConnectionListener() {
        if (socketManager != null) {
            socketManager.clearOnConnectionListener();
        }
    }

    //通过接口签到
    private void signIn(Object... args) throws JSONException {
        JSONObject json = null;
        Ack callbackAck = null;
        for (Object arg : args) {
            //获取ack回调
            if (arg instanceof Ack) {
                callbackAck = (Ack) arg;
            } else {
                json = (JSONObject) arg;
            }
        }
        // optString returns an empty string for a missing key, not null, so an empty sign id
        // also reaches the -1001 branch.
        if (json != null && !TextUtils.isEmpty(json.optString("sign_id"))) {
            // Read from the same JSON object again; the check above guarantees it is not empty.
            String sign_id = json.optString("sign_id");

            // A final copy is needed because the anonymous observer captures it.
            final Ack finalCallbackAck = callbackAck;

            HttpRequests.sign2(liveId, sign_id, new BaseObserver<ResponseBody>() {

                @Override
                public void onError(Throwable e) {
                    // A transport error is turned into a reply with code -1000 and the error text,
                    // so the ack always receives one JSON object.
                    JSONObject objSendBack = new JSONObject();
                    try {
                        objSendBack.put("code", -1000);
                        objSendBack.put("msg", e.getMessage());
                        if (finalCallbackAck != null) {
                            finalCallbackAck.call(objSendBack);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }

                @Override
                public void onNext(ResponseBody responseBody) {
                    try {
                        // The whole response body is parsed as a JSON object and handed to the ack
                        // unchanged; a parse error is printed instead.
                        String result = responseBody.string();
                        JSONObject object = new JSONObject(result);
                        if (finalCallbackAck != null) {
                            finalCallbackAck.call(object);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else if (callbackAck != null) {
            // With no usable sign id, the ack gets code -1001 at once and no request is made;
            // without an ack nothing happens at all.
            JSONObject objSendBack = new JSONObject();
            objSendBack.put("code", -1001);
            objSendBack.put("msg", "sign id is null");
            callbackAck.call(objSendBack);
        }
    }

    /**
     * 初始化数据缓存部分
     */
    private void dispatchInitialEvents() {

        if (flowerPresenter != null) {
            flowerPresenter.initFlower(liveInitInfo.getFlower());
        }

        if (!isReload) { //回放跳转时不分发这些数据
            // 提问
            if (roomInfo != null && "start".equals(roomInfo.getAction())) {
                getQuestionList();
            }
            if (chatPresenter != null) {
                // 聊天
                chatPresenter.dispatchChatList(liveInitInfo.getChatList());
            }
            if (broadcastPresenter != null) {
                // 系统广播
                broadcastPresenter.sendBroadcasts(liveInitInfo.getBroadcastList());
            }
            if (roomInfo != null && announcePresenter != null) {
                if (roomInfo.getNotice() != null) {
                    // 公告
                    announcePresenter.dispatchNotice(roomInfo.getNotice());
                }
                if (roomInfo.getRoll() != null) {
                    // 滚动公告
                    announcePresenter.dispatchRollAnnounce(roomInfo.getRoll());
                }
            }
        }
        // Only the first entry of the sign list is used. It is wrapped as
        // {"cmd":"sign:new","args":{"data":entry}} and passed to socketManager.dispatchEvent under
        // the same event name the sign presenter handles.
        JSONArray signListJsonArr = liveInitInfo.getSignListJsonArr();
        if (signListJsonArr != null && signListJsonArr.length() > 0) {
            // 签到
            JSONObject obj = signListJsonArr.optJSONObject(0);
            JSONObject cmd = new JSONObject();
            JSONObject args = new JSONObject();
            try {
                cmd.put("cmd", "sign:new");
                args.put("data", obj);
                cmd.put("args", args);
                socketManager.dispatchEvent("sign:new", cmd);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * step 数据指令执行与发放
     */
    protected void dispatchStepCommands() throws IllegalAccessException {
        InitDataBean data = liveInitInfo.getInitData();
        if (data == null) return;
        if (TextUtils.equals("start", data.getAction())) {
            ZalreRexLogger.i("发送开始直播指令");
            Field[] fields = data.getClass().getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                Field field = fields[i];
                field.setAccessible(true);
                if (field.getName().contains("step")) {
                    String s = (String) field.get(data);
                    if (!TextUtils.isEmpty(s)) {
                        // Each step string has "hd":"f" replaced with "hd":"t" before dispatch,
                        // for example {"hd":"f","p":2} becomes {"hd":"t","p":2}; only that exact
                        // text without spaces matches.
                        if (s.contains("\"hd\":\"f\"")) {
                            s = s.replace("\"hd\":\"f\"", "\"hd\":\"t\"");
                        }

                        liveCmdDispatcher.receiverCmd(s, false, false);
                    }
                }
            }
        }
    }

    /**
     * Null until init data arrives and after reset, which makes both interval checks return -1.
     */
    public ModuleConfigHelper getModuleConfigHelper() {
        if (liveInitInfo != null) {
            return liveInitInfo.getModuleConfigHelper();
        }
        return null;
    }

    /**
     * 获取多少秒禁止发送聊天
     */
    private int getChatInterval() {
        ModuleConfigHelper helper = getModuleConfigHelper();
        if (helper == null) {
            return -1;
        }
        JSONObject chatModules = helper.getModuleObject(ModuleConfigHelper.KEY_MOD_TEXT_LIVE_CHAT);
        if (chatModules == null) {
            return -1;
        }
        return PreventRepeatedUtil.chatInterval("chat", chatModules.optInt("interval", -1));
    }

    /**
     * 获取多少秒禁止发送问答
     */
    private int getQuestionInterval() {
        ModuleConfigHelper helper = getModuleConfigHelper();
        if (helper == null) {
            return -1;
        }
        JSONObject qaModules = helper.getModuleObject(ModuleConfigHelper.KEY_MOD_TEXT_LIVE_QA);
        if (qaModules == null) {
            return -1;
        }
        return PreventRepeatedUtil.questionInterval("question", qaModules.optInt("interval", -1));
    }

    /**
     * Checks run in this order: empty text, no socket connection, JSON text. Only "chat:send" and
     * "question:ask" are handled after that, so any other event with plain text does nothing and
     * never calls the callback. The empty and disconnected checks fire only when a callback is
     * given.
     */
    public void emit(String eventName, String data, Callback callback) {
        try {
            if (TextUtils.isEmpty(data) && callback != null) {
                callback.failed("消息不能为空");
                return;
            }
            if ((socketManager == null || !socketManager.connected()) && callback != null) {
                callback.failed("服务未连接");
                return;
            }
            // 判断是否是 JSON 字符串
            if (StringUtil.isJson(data)) {
                emit(eventName, new JSONObject(data), callback);
                return;
            }
            //防重复发送
            if ("chat:send".equals(eventName)) {
                if (chatPresenter != null) {
                    int millisecond = getChatInterval();
                    // -1 means sending is allowed; any other value fails the send with that value
                    // added to the message, and the chat presenter is not called.
                    if (millisecond != -1) {
                        callback.failed("聊天间隔" + millisecond);
                        return;
                    }
                    chatPresenter.sendMessage(data, callback);
                }
            }
            if ("question:ask".equals(eventName)) {
                if (questionPresenter != null) {
                    int millisecond = getQuestionInterval();
                    // Same rule as chat: only -1 lets the question go to the presenter.
                    if (millisecond != -1) {
                        callback.failed("问答间隔" + millisecond);
                        return;
                    }
                    questionPresenter.send(data, callback);
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            if (callback != null) {
                callback.failed(throwable.getMessage());
            }
        }
    }

    /**
     * sign:in对应的callback和ack不一样，统一使用接口给出的通知
     */
    public void emit(String eventName, JSONObject args, Callback callback) {
        // Unlike the String overload, this one only checks that the socket manager exists, not
        // that it is connected.
        if (socketManager == null && callback != null) {
            callback.failed("服务未连接");
            return;
        }
        try {
            // A sign-in goes through the HTTP request in signIn rather than the socket, and the
            // ack's argument array is handed to callback.success as is.
            if ("sign:in".equals(eventName)) {
                signIn(args, new Ack() {
                    @Override
                    public void call(Object... args) {
                        if (callback != null) {
                            callback.success(args);
                        }
                    }
                });
            } else {
                // Other events go over the socket. The ack arguments reach callback.success only
                // when a callback is given.
                socketManager.emit(eventName, args, new Ack() {
                    @Override
                    public void call(Object... args) {
                        try {
                            if (callback != null) {
                                // When the first ack argument is a JSONObject without a "type",
                                // the event name is added to it; for example {"code":0} acked for
                                // "vote:x" becomes {"code":0,"type":"vote:x"}.
                                Object object = args.length == 0 ? null : args[0];
                                if (object instanceof JSONObject) {
                                    JSONObject json = (JSONObject) object;
                                    if (TextUtils.isEmpty(json.optString("type"))) {
                                        json.put("type", eventName);
                                    }
                                }
                                callback.success(args);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            if (callback != null) {
                callback.failed(throwable.getMessage());
            }
        }
    }


    /**
     * 监听消息
     */
    @Deprecated
    public void on(final String eventName, final HtMessageListener htMessageListener) {
        if (socketManager != null) {
            socketManager.on(eventName, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    if (htMessageListener != null) {
                        htMessageListener.onMessage(eventName, args);
                    }
                }
            });
        }
    }

    /**
     * 移除消息
     */
    public void off() {
        // Removes every socket listener, including the ones the presenters registered.
        if (socketManager != null) {
            socketManager.off();
        }
    }

    /**
     * 移除某个消息
     */
    public void off(String eventName) {
        if (socketManager != null) {
            socketManager.off(eventName);
        }
    }

    /**
     * 移除某个消息
     */
    public void off(String eventName, Emitter.Listener listener) {
        if (socketManager != null) {
            socketManager.off(eventName, listener);
        }
    }

    /**
     * 监听消息，内部使用
     */
    public void on(String type, Emitter.Listener listener) {
        // Does nothing before init and after release; a listener passed then is not kept.
        if (null == socketManager) {
            return;
        }
        socketManager.on(type, listener);
    }

    /**
     * 监听聊天
     */
    public void setOnDispatchChatListener(final HtDispatchChatMessageListener htDispatchMessageListener) {
        if (chatPresenter != null) {
            chatPresenter.setOnDispatchChatListener(htDispatchMessageListener);
        }
    }

    /**
     * 设置删除聊天消息监听
     *
     * @param listener
     */
    public void setOnDeleteChatMessageListener(final OnDeleteChatMessageListener listener) {
        if (chatPresenter != null) {
            chatPresenter.setOnDeleteChatMessageListener(listener);
        }
    }

    /**
     * 发送聊天消息
     */
    public void sendChatMessage(String message, final Callback<ChatEntity> ackCallback) {
        // The chat presenter has no null check here, so this must be called after init. The
        // success result is cast to JSONObject, and a "code" equal to
        // EventErrorCode.EXCEPTION_CHAT is turned into a failure that carries the "msg" text.
        chatPresenter.sendMessage(message, false, new Callback() {
            @Override
            public void success(Object result) {
                if (ackCallback != null) {
                    JSONObject obj = (JSONObject) result;
                    if (EventErrorCode.EXCEPTION_CHAT.equals(obj.optString("code"))) {
                        ackCallback.failed(obj.optString("msg"));
                        return;
                    }
                    // Only the message id and content are copied into the returned entity; other
                    // reply fields are not.
                    ChatEntity chatEntity = new ChatEntity();
                    ChatEntity.DataBean dataBean = new ChatEntity.DataBean();
                    dataBean.setId(obj.optInt("id"));
                    dataBean.setContent(obj.optString("content"));
                    chatEntity.setData(dataBean);
                    ackCallback.success(chatEntity);
                }
            }

            @Override
            public void failed(String msg) {
                ackCallback.failed(msg);
            }
        });
    }

    /**
     * 监听问题
     */
    public void setOnDispatchQuestionListener(final HtDispatchQuestionListener dispatchQuestionListener) {
        if (questionPresenter != null) {
            questionPresenter.setHtDispatchQuestionListener(dispatchQuestionListener);
        }
    }

    /**
     * 公告
     */
    public void setHtDispatchNoticeListener(final HtDispatchNoticeListener htDispatchNoticeListener) {
        if (announcePresenter != null) {
            announcePresenter.setHtDispatchNoticeListener(htDispatchNoticeListener);
        }
    }

    /**
     * 滚动公告
     */
    public void setOnDispatchAnnounceListener(final HtDispatchRollAnnounceListener dispatchAnnounceListener) {
        if (announcePresenter != null) {
            announcePresenter.setHtDispatchRollAnnounceListener(dispatchAnnounceListener);
        }
    }

    /**
     * 监听投票
     */
    public void setOnDispatchVoteListener(final HtVoteListener voteListener) {
        if (votePresenter != null) {
            votePresenter.setHtVoteListener(voteListener);
        }
    }

    /**
     * 提问
     */
    public void getQuestionList() {
        // 如果是回放，直接return
        if (isReload) return;

        // Requests the list for the current liveId; results reach the listener set through
        // setOnDispatchQuestionListener.
        if (questionPresenter != null) {
            questionPresenter.getQuestionList(liveId);
        }
    }

    /**
     * 投票
     */
    public void vote(String qid, String option, final Callback ackCallback) {
        // Before init there is no vote presenter, and the callback is never called.
        if (null == votePresenter) {
            return;
        }
        votePresenter.vote(qid, option, liveId, ackCallback);
    }

    /**
     * 详情
     */
    public void getVoteDetail(String qid, Callback callback) {
        if (null == votePresenter) {
            return;
        }
        votePresenter.getVoteDetail(qid, liveId, callback);
    }

    /**
     * 抽奖监听
     */
    public void setOnDispatchLotteryListener(final HtLotteryListener lotteryListener) {
        if (lotteryPresenter != null) {
            lotteryPresenter.setHtLotteryListener(lotteryListener);
        }
    }

    /**
     * 获取当前播放总时长，单位以毫秒(ms)为单位
     */

    public long getCurrentPlayTotalTime() {
        // Start and now times are treated as seconds and the difference is scaled to milliseconds.
        // For example, start 1000 and now 1090 give 90 * 1000 = 90000. A start time of 0, as set
        // by resetStartTime or liveStop, gives 0.
        if (getRoomInfo() == null) {
            return 0;
        }
        long now = getRoomInfo().getNowTime();
        long startTime = getRoomInfo().getStartTime();
        return startTime == 0 ? 0 : (now - startTime) * 1000;
    }

    /**
     * 发送鲜花
     */
    public void sendFlower() {
        if (flowerPresenter != null) {
            flowerPresenter.sendFlower();
        }
    }

    /**
     * 鲜花监听
     */
    public void setOnDispatchFlowerListener(HtDispatchFlowerListener flowerListener) {
        if (flowerPresenter != null) {
            flowerPresenter.setHtDispatchFlowerListener(flowerListener);
        }
    }

    /**
     * 房间人数监听
     */
    public void setHtDispatchRoomMemberNumListener(HtDispatchRoomMemberNumListener listener) {
        if (memberPresenter != null) {
            memberPresenter.setHtDispatchRoomMemberNumListener(listener);
        }
    }

    /**
     * 用户加入
     */
    public void setOnMemberJoinListener(OnMemberJoinListener memberJoinListener) {
        if (memberPresenter != null) {
            memberPresenter.setOnMemberJoinListener(memberJoinListener);
        }
    }

    /**
     * 用户踢出
     */
    public void setOnMemberForceoutListener(OnMemberForceoutListener memberForceoutListener) {
        if (memberPresenter != null) {
            memberPresenter.setOnMemberForceoutListener(memberForceoutListener);
        }
    }

    /**
     * 用户踢出
     */
    public void setOnMemberKickListener(OnMemberKickListener memberKickListener) {
        if (memberPresenter != null) {
            memberPresenter.setOnMemberKickListener(memberKickListener);
        }
    }

    /**
     * 用户离开
     */
    public void setOnMemberLeaveListener(OnMemberLeaveListener memberLeaveListener) {
        if (memberPresenter != null) {
            memberPresenter.setOnMemberLeaveListener(memberLeaveListener);
        }
    }

    /**
     * 获取成员列表
     */
    public void getMemberList(Callback<List<User>> callback) {
        if (memberPresenter != null) {
            memberPresenter.getMemberList(callback);
        }
    }

    public void setLiveTitle(String title) {
        if (roomInfo != null) {
            roomInfo.setLiveTitle(title);
        }
    }

    /**
     * 重置直播状态
     */
    public void reset() {
        // Clears the session state and disconnects, but keeps the socket manager, presenters and
        // their listeners, so initLive can be called again for another room.
        isReload = false;
        initLiveStatus = "wait";
        liveInitInfo = null;
        //清空静态Channel
        MtConsts.CHANNEL = MtConsts.DEFAULT;
        socketDisconntect();
        if (liveCmdDispatcher != null) {
            liveCmdDispatcher.reset();
        }
    }

    public void setInitLiveStatus(String status) {
        this.initLiveStatus = status;
    }

    /**
     * 销毁，用于清除一些引用，防止内存泄露
     */
    public void release() {
        // reset runs first, so status and channel are cleared before the socket manager is
        // released and set to null. The chat, member, vote, video/whiteboard, dispatcher and
        // flower presenters are destroyed without null checks, so init must have run. Calling init
        // again gets the socket manager back and builds new presenters.
        reset();
        //清除静态list
        DrawableIDGenerateTool.release();
        if (socketManager != null) {
            socketManager.release();
            socketManager = null;
        }

        chatPresenter.destroy();
        memberPresenter.destroy();
        votePresenter.destroy();
        videoWhiteboardCmdPresenter.destroy();
        liveCmdDispatcher.release();
        flowerPresenter.destroy();
        roomInfo = null;
        courseInfo = null;
        if (signPresenter != null) {
            signPresenter.destroy();
        }
        if (privateChatPresenter != null) {
            privateChatPresenter.destroy();
        }
        if (promotionalImagePresenter != null) {
            promotionalImagePresenter.destroy();
        }
        if (luckyBagPresenter != null) {
            luckyBagPresenter.destroy();
        }

        if (preventCheatingSignInPresenter != null) {
            preventCheatingSignInPresenter.destroy();
        }

    }

    /**
     * 获取来自服务器的命令
     */
    public void getPageCommand(int pageNo) {
        if (getCommandModel == null) {
            return;
        }
        // Pages are requested with the static MtConfig.token, not the liveId.
        getCommandModel.getCommand(MtConfig.token, pageNo, new GetCommandModel.OnLoadLocalCommandCallback() {
            @Override
            public void onSuccess(LocalCommandInfo localCommandInfo) {
                // Pages that arrive after isReload has been set are dropped rather than applied.
                if (isReload) {
                    return;
                }

                videoWhiteboardCmdPresenter.dispatchLocalCommand(localCommandInfo);

            }

            @Override
            public void onError(String message) {

                if (liveOperatorsDispatcher != null) {
                    // A load failure is reported through the dispatcher's onError with a fixed
                    // code and the loader's message.
                    liveOperatorsDispatcher.onError(32, message);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 断开socket连接
     */
    public void socketDisconntect() {
        // Only disconnects; the manager object stays, so a later initLive can connect again.
        if (socketManager != null) {
            socketManager.disConnect();
        }
    }

    /**
     * 监听签到
     */
    public void setHtDispatchSignListener(HtDispatchSignListener signListener) {
        if (signPresenter != null) {
            signPresenter.setHtDispatchSignListener(signListener);
        }
    }

    /**
     * 获取考试代理器
     */
    public IExaminationOperator getExaminationOperator() {
        // Returns the examination presenter itself, which is null before init.
        return examinationPresenter;
    }

    public void setExaminationListener(ExaminationListener listener) {
        if (examinationPresenter != null) {
            examinationPresenter.setExaminationListener(listener);
        }
    }

    /**
     * 获取私聊列表
     */
    public void getPrivateChatList(int limit, Callback<List<ChatEntity>> callback) {
        if (privateChatPresenter != null) {
            privateChatPresenter.getPrivateChatList(limit, callback);
        }
    }

    /**
     * 发送私聊
     */
    public void sendChatPrivate(int uid, String content, Callback<ChatEntity> callback) {
        if (privateChatPresenter != null) {
            privateChatPresenter.sendChatPrivate(uid, content, callback);
        }
    }

    /**
     * 设置私聊已读
     */
    public void setPrivateChatRead(String uid) {
        if (privateChatPresenter != null) {
            privateChatPresenter.setPrivateChatRead(uid);
        }
    }

    /**
     * 设置私聊消息监听
     */
    public void setOnChatPrivateMessageListener(OnChatPrivateMessageListener listener) {
        if (privateChatPresenter != null) {
            privateChatPresenter.setOnChatPrivateMessageListener(listener);
        }
    }

    /**
     * 获取私聊会话列表
     */
    public void getPrivateChatConversationList() {
        if (privateChatPresenter != null) {
            privateChatPresenter.getPrivateChatConversationList();
        }
    }

    /**
     * 设置私聊会话监听
     */
    public void setOnPrivateChatConversationListener(OnPrivateChatConversationListener listener) {
        if (privateChatPresenter != null) {
            privateChatPresenter.setOnPrivateChatConversationListener(listener);
        }
    }

    /**
     * 获取直播初始化状态 “wait”：等待初始化；“stop”：初始化结果为结束；其他：已初始化完成
     */
    public String getInitLiveStatus() {
        return this.initLiveStatus;
    }

    private void applyMtConfig() {
        // These are static fields shared by the whole process, so each successful init overwrites
        // the previous room's values. The host group goes to both MtConfig and WBConfig.
        MtConfig.hostGroup = WBConfig.hostGroup = liveInitInfo.getHostGroup();
        ExtBean bean = liveInitInfo.getExt();
        if (bean != null) {
            MtConfig.avatarHost = bean.getAvatarHost();
            MtConfig.defaultAvatar = bean.getDefaultAvatar();
            MtConfig.avatarUrl = bean.getAvatarUrl();
        }
        MtConfig.roomInfoBean = roomInfo;
        MtConfig.courseInfo = courseInfo;
        // roomInfo and its user must be non-null here; the numeric room id is stored as a string.
        MtConfig.rid = roomInfo.getUser().getRoomid() + "";
        MtConfig.pid = roomInfo.getUser().getPid();
        MtConfig.xid = roomInfo.getUser().getXid();
        MtConfig.uid = roomInfo.getUser().getUid();
        MtConfig.modeType = roomInfo.getModeType();
        MtConfig.sessionid = roomInfo.getUser().getSessionid();
        MtConfig.whiteBoradUrl = liveInitInfo.getWhiteBoardUrl();
        MtConfig.h265 = liveInitInfo.getH265();
        // H.265 is enabled in MediaUrlConfig only when the flag equals 1; the raw value is also
        // kept in MtConfig.h265.
        MediaUrlConfig.getInstance().setH265Enabled(liveInitInfo.getH265() == 1);
    }

    private void applyStatisticalConfig() {
        // The ids are copied from MtConfig, so applyMtConfig must already have run.
        StatisticalConfig.rid = MtConfig.rid;
        StatisticalConfig.pid = MtConfig.pid;
        StatisticalConfig.xid = MtConfig.xid;
        StatisticalConfig.uid = MtConfig.uid;
        StatisticalConfig.modeType = MtConfig.modeType;
        StatisticalConfig.ctype = liveInitInfo.getCtype();
        StatisticalConfig.heartbeatInterval = liveInitInfo.getHeartbeatInterval();
        StatisticalConfig.statsQuery = liveInitInfo.getStatsQuery();

        UserCameraInfo userCameraInfo = liveInitInfo.getUserCameraInfo();

        if (userCameraInfo != null) {
            StatisticalConfig.smallType = userCameraInfo.getSmallType();
            VideoProfile videoProfile = userCameraInfo.getVideoProfile();
            VideoProfile desktopProfile = userCameraInfo.getDesktopProfile();
            if (videoProfile != null) {
                // Stored as "WxH", for example a 16:9 ratio gives "16x9". When a profile is null,
                // the static string keeps whatever value it already held.
                StatisticalConfig.rtcVideoWH = videoProfile.getAspectRatio().getW() + "x" + videoProfile.getAspectRatio().getH();
            }
            if (desktopProfile != null) {
                StatisticalConfig.rtcDesktopWH = desktopProfile.getAspectRatio().getW() + "x" + desktopProfile.getAspectRatio().getH();
            }

            RtcCtypeInfo rtcCtypeInfo = userCameraInfo.getRtcCtypeInfo();
            StatisticalConfig.rtcCtypeInfo = rtcCtypeInfo;
            // The size string follows the course type. A type equal to the desktop id uses the
            // desktop size, one equal to the default id uses the camera size, and any other type
            // clears it. When camera info is present, its RtcCtypeInfo must be non-null.
            if (StatisticalConfig.ctype == rtcCtypeInfo.getDesktop()) {
                StatisticalConfig.rtcWH = StatisticalConfig.rtcDesktopWH;
            } else if (StatisticalConfig.ctype == rtcCtypeInfo.getDefaultX()) {
                StatisticalConfig.rtcWH = StatisticalConfig.rtcVideoWH;
            } else {
                StatisticalConfig.rtcWH = null;
            }

            // The up or down status is taken from the current user's camera info; without camera
            // info it is left unchanged.
            StatisticalConfig.rtcup = userCameraInfo.isCurrentUserUp() ? RtcStatus.RTC_UP : RtcStatus.RTC_DOWN;
        }


        // For this mode type, a user with no camera info or who is not up has the course type
        // replaced with MIX_SMALL_NOT_APPLY and the size cleared, overriding what was set above.
        if (StatisticalConfig.modeType == 6) {
            if (userCameraInfo == null || !userCameraInfo.isCurrentUserUp()) {
                StatisticalConfig.ctype = RtcCourseType.MIX_SMALL_NOT_APPLY;
                StatisticalConfig.rtcWH = null;
            }
        }
    }

    public void getLuckyBagWinnerList(int bagId, Callback callback) {
        if (luckyBagPresenter != null) {
            luckyBagPresenter.getLuckyBagWinnerList(bagId, callback);
        }
    }

    /**
     * 获取当前直播的直播总点赞数
     *
     * @return 直播点赞数
     */
    public int getLikeTotal() {
        // Returns 0 before init data arrives or after reset.
        if (liveInitInfo == null) return 0;
        return liveInitInfo.getLikeTotal();
    }

    public void setLuckyBagListener(LuckyBagListener listener) {
        if (luckyBagPresenter != null) {
            luckyBagPresenter.setLuckyBagListener(listener);
        }
    }

    public void getLuckyBagDetails(int bagId, Callback<LuckyBagInfo> callback) {
        if (luckyBagPresenter != null) {
            luckyBagPresenter.getLuckyBagDetails(bagId, callback);
        }
    }

    public void participateLuckyBag(int bagId, Callback callback) {
        if (luckyBagPresenter != null) {
            luckyBagPresenter.participateLuckyBag(bagId, callback);
        }
    }

    public void fillInLuckyBagReceiveInfo(int bagId, String receiveInfo, Callback callback) {
        if (luckyBagPresenter != null) {
            luckyBagPresenter.fillInLuckyBagReceiveInfo(bagId, receiveInfo, callback);
        }
    }

    public void setPromotionalImageListener(OnPromotionalImageListener listener) {
        if (promotionalImagePresenter != null) {
            promotionalImagePresenter.setPromotionalImageListener(listener);
        }
    }

    public void setPromotionalImageClick(String uids, int position, int opts, String userString, String value, Callback<String> callback) {
        if (promotionalImagePresenter != null) {
            promotionalImagePresenter.setPromotionalImageClick(uids, position, opts, userString, value, callback);
        }
    }

    public void preventCheatingSignIn(int sign_id, Callback callback) {
        if (preventCheatingSignInPresenter != null) {
            preventCheatingSignInPresenter.preventCheatingSignIn(sign_id, callback);
        }
    }

    public void setOnPreventCheatingSignInListener(OnPreventCheatingSignInListener listener) {
        if (preventCheatingSignInPresenter != null) {
            preventCheatingSignInPresenter.setOnPreventCheatingSignInListener(listener);
        }
    }


    public LifeConfig getLifeConfig() {
        return lifeConfig;
    }

    /**
     * Walks life config, global, switch, like and data in turn and returns 0 as soon as a link is
     * missing; it reads from liveInitInfo, so it also returns 0 after reset.
     */
    public int getFakeLikeTotal() {
        if (liveInitInfo == null) return 0;
        LifeConfig lifeConfig = liveInitInfo.getLifeConfig();
        if (lifeConfig == null) return 0;
        LifeConfig.GlobalBean globalBean = lifeConfig.global;
        if (globalBean == null) return 0;
        LifeConfig.GlobalBean.SwitchBean switchBean = globalBean.switchX;
        if (switchBean == null) return 0;
        if (switchBean.like == null) return 0;
        LifeConfig.GlobalBean.SwitchBean.LikeBean.DataBean dataBean = switchBean.like.data;
        if (dataBean == null) return 0;
        return dataBean.num;
    }

    public VideoProfile getVideoProfile() {
        // Returns null when init data or camera info is missing, so callers must handle null.
        if (liveInitInfo == null) {
            return null;
        }
        UserCameraInfo userCameraInfo = liveInitInfo.getUserCameraInfo();
        if (userCameraInfo == null) {
            return null;
        }
        return userCameraInfo.getVideoProfile();
    }

    /**
     * 获取moduleConfig。
     * Call onInitSuccess once to get it.
     */
    @Deprecated
    public ModuleConfig getModuleConfig() {
        if (liveInitInfo != null) {
            return liveInitInfo.getModuleConfig();
        }
        return null;
    }

    public PromotionalImagePresenterImpl getPromotionalImagePresenter() {
       return  promotionalImagePresenter;
    }

    public CourseInfo getCourseInfo() {
        return courseInfo;
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public void liveStart() {
        // Only the status string changes; room times and duration are untouched.
        this.setInitLiveStatus("start");

    }

    public void resetStartTime() {
        if (getRoomInfo() == null) {
            return;
        }
        getRoomInfo().setStartTime(0);
    }

    public void resetDurationTime() {
        if (liveInitInfo != null) {
            liveInitInfo.setDuration(0);
        }
    }

    public void liveStop() {
        // Duration and start time are zeroed first, so getCurrentPlayTotalTime returns 0 once the
        // status reads "stop".
        resetDurationTime();
        resetStartTime();
        this.setInitLiveStatus("stop");
    }

    public UserLevelLabelConfig getUserLevelLabelConfig() {
        // Null until init data arrives; reset does not clear roomInfo, but release does.
        if (roomInfo != null) {
            return roomInfo.getUserLevelLabelConfig();
        }
        return null;
    }
}
