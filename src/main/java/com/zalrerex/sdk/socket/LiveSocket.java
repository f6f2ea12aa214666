/*
 * Keeps one socket.io connection alive by working through a list of server URLs. Each URL gets
 * socket.io's own retries. After that a Handler message moves on to the next URL, and when a whole
 * pass fails a new pass starts after an exponentially growing delay, up to maxResetCount passes.
 * init must run before connect: it stores the token, extra query parameters and URLs, and creates
 * the main-looper Handler whose messages call connect again. Socket events become
 * connection-listener callbacks and named events for listeners registered with on, including a
 * derived member:total count. urlIndex, resetCount and reconnectAttempts are shared by connect,
 * the socket callbacks and the handler.
 */
package com.zalrerex.sdk.socket;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.zalrerex.liblog.ZalreRexLogger;
import com.zalrerex.sdk.event.OnSocketConnectListener;
import com.zalrerex.sdk.http.BaseObserver;
import com.zalrerex.sdk.http.HttpRequests;
import com.zalrerex.sdk.http.SocketStatistics;
import com.zalrerex.utils.JSONObjectUtils;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import io.socket.engineio.client.Transport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveSocket {
    private static final String TAG = LiveSocket.class.getName();
    /**
     * Local event names that the server never sends: the success event carries the socket.io
     * connect args, and the fail event carries a copy of the URL list once every pass is used up.
     */
    public static final String EVENT_CONNECT_SUCCESS = "custom:connect:success";
    public static final String EVENT_RECONNECT_FAIL  = "custom:connect:fail";
    //事件定义
    private static final String EVENT_BROADCAST = "_broadcast";
    private static final String EVENT_QUESTION_ASK = "question:ask";
    private static final String EVENT_MEMBER_JOIN_ME = "member:join:me";
    private static final String EVENT_MEMBER_JOIN_OTHER = "member:join:other";
    private static final String EVENT_MEMBER_LEAVE = "member:leave";
    private static final String EVENT_MEMBER_TOTAL = "member:total";

    /**
     * Used both as socket.io's reconnectionAttempts and as the threshold in the error and timeout
     * listeners. Once the attempt counter reaches 2, the current URL is abandoned.
     */
    private static final int MAX_CONNECT_ERRORS = 2;

    /**
     * MSG_CONNECT_RETRY makes connect try the next URL; MSG_RECONNECT starts a new pass from the
     * first URL.
     */
    private static final int MSG_CONNECT_RETRY = 0;
    private static final int MSG_RECONNECT = 1;

    /**
     * Static and package-private, so every instance shares this delay between URL attempts.
     */
    static long RETRY_DELAY = 1000;               //延迟ms时间后重新循环连接
    /**
     * Base of the backoff between passes: resetCount 0 gives 2000 ms, 1 gives 4000 ms, 2 gives
     * 8000 ms.
     */
    private static long BASE_RECONNECT_DELAY = 2000;   // 基础延迟时间：2秒
    /**
     * Both counters are static, so all instances share them. maxResetCount stays 0 until
     * setMaxResetCount is called; with 0, failing the last URL reports failure at once instead of
     * starting another pass.
     */
    static int maxResetCount;
    static int resetCount;                      //连接失败后重新进行循环连接的次数
    private OkHttpClient httpClient;
    private String accessToken;
    private Map<String, String> queryParams;
    private List<String> urls;
    /**
     * Set from socket.io's reconnect_attempt argument, and reset to 0 on each successful connect
     * and each new URL.
     */
    int reconnectAttempts = 0; // 跟踪重试次数
    /**
     * -1 means the next connect starts at index 0; connect moves the index forward before reading
     * urls.
     */
    int urlIndex = -1;//从第一个连接开始
    /**
     * Volatile because socket.io callbacks write it and errorListener reads it.
     */
    volatile boolean socketConnected = false;//判断Socket是否连接

    /**
     * Last positive member count seen; closeSocket and disConnect reset it to 0.
     */
    int memberTotal = 0;

    /**
     * Created in init and set to null in release; every place that schedules a retry checks it for
     * null, so no retries are scheduled after release.
     */
    Handler retryHandler = null;

    /**
     * True while the current socket is for any URL other than the first URL of the first pass. It
     * decides whether a failed URL also fires onReconnectFailed.
     */
    AtomicBoolean reconnecting = new AtomicBoolean(false); // 是否处于重连状态
    /**
     * Copy-on-write, so the notify loops can iterate while listeners are added or removed.
     */
    private CopyOnWriteArrayList<OnSocketConnectListener> connectionListeners = new CopyOnWriteArrayList<>();

    /**
     * Non-null from the start of a connection attempt until it is closed; connect does nothing
     * while this is set.
     */
    volatile Socket socket;

    /**
     * Passed to every statistics report as the URL the report refers to.
     */
    String currentUrl;//当前连接的url
    /**
     * An empty value means transportListener adds no header.
     */
    String userAgent = "";

    private Emitter.Listener connectListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // urlIndex is left as it is, so a later failure retries from the URL after the one
            // that connected. resetCount goes back to 0, so the backoff starts over.
            socketConnected = true;
            reconnectAttempts = 0;
            resetCount = 0;
            ZalreRexLogger.i("socket 连接成功");
            // The socket id can be null before the handshake; "undefined" is reported in that case
            // here and in the other listeners.
            SocketStatistics.getInstance().reportStatus(currentUrl, socket != null && socket.id() != null ? socket.id() : "undefined", "connect");
            // Listeners registered with on get the success event before the connection listeners
            // are notified.
            dispatchEvent(LiveSocket.EVENT_CONNECT_SUCCESS, args);
            notifyConnectSuccess();
        }
    };

    private Emitter.Listener connectErrorListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            socketConnected = false;
            ZalreRexLogger.i("onConnectError socket连接失败");
            SocketStatistics.getInstance().reportWithNumber(currentUrl,
                    socket != null && socket.id() != null ? socket.id() : "undefined",
                    "connect_error", reconnectAttempts);
            // socket.io retries the URL itself until reconnect_attempt has raised the counter to
            // 2. Only then is the socket closed and a MSG_CONNECT_RETRY posted, which moves to the
            // next URL after RETRY_DELAY (1000 ms).
            if (reconnectAttempts >= MAX_CONNECT_ERRORS) {
                // Clearing the socket is required, because connect returns early while a socket
                // exists.
                closeSocket();
                // Only a URL tried as a reconnect fires onReconnectFailed; failure of the very
                // first URL of the first pass does not.
                if (reconnecting.get()) {
                    notifyReconnectFailed();
                }
                if (LiveSocket.this.retryHandler != null) {
                    Message message = retryHandler.obtainMessage();
                    message.what = MSG_CONNECT_RETRY;
                    retryHandler.sendMessageDelayed(message, RETRY_DELAY);
                }
            }
        }
    };

    private Emitter.Listener connectTimeoutListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            socketConnected = false;
            ZalreRexLogger.i("onConnectTimeout socket连接超时");
            SocketStatistics.getInstance().reportWithNumber(currentUrl,
                    socket != null && socket.id() != null ? socket.id() : "undefined",
                    "timeout", reconnectAttempts);
            // Handled the same way as a connect error: the socket is closed and the next URL is
            // scheduled only after MAX_CONNECT_ERRORS attempts.
            if (reconnectAttempts >= MAX_CONNECT_ERRORS) {
                closeSocket();
                if (reconnecting.get()) { // 仅在重连过程中触发
                    notifyReconnectFailed();
                }
                if (LiveSocket.this.retryHandler != null) {
                    Message message = retryHandler.obtainMessage();
                    message.what = MSG_CONNECT_RETRY;
                    retryHandler.sendMessageDelayed(message, RETRY_DELAY);
                }
            }
        }
    };

    private Emitter.Listener reconnectingListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            ZalreRexLogger.i("socket正在重连");
            SocketStatistics.getInstance().reportWithNumber(currentUrl,
                    socket != null && socket.id() != null ? socket.id() : "undefined",
                    "reconnecting", reconnectAttempts);
        }
    };

    private Emitter.Listener reconnectAttemptListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // The first argument is the attempt number from socket.io; the error and timeout
            // listeners compare it with MAX_CONNECT_ERRORS.
            reconnectAttempts = (int) args[0];
        }
    };

    private Emitter.Listener disconnectListener = new Emitter.Listener() {

        @Override
        public void call(Object... args) {
            // No retry is scheduled here. Recovery is left to socket.io's reconnection and to the
            // error and timeout listeners.
            socketConnected = false;
            //上报断开连接的原因
            //args是一个object数组，下标0的位置是socket断开连接的原因。为避免数组越界增加两个条件判断
            SocketStatistics.getInstance().reportWithReason(currentUrl,
                    socket != null && socket.id() != null ? socket.id() : "undefined",
                    "disconnect",
                    (args != null && args.length >= 1) ? args[0].toString() : "未知");
            ZalreRexLogger.i("onDisconnect socket断开连接");
        }
    };

    /**
     * Socket io 异常事件
     */
    private Emitter.Listener errorListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            ZalreRexLogger.i("onError socket.io发生错误");
            // Acts only while not connected. Unlike the connect-error path it does not wait for
            // MAX_CONNECT_ERRORS, and closeSocket runs before the report, so the reported id is
            // "undefined".
            if(!socketConnected) {
                closeSocket();
                //当前url连接成功后未断开 则不触发error事件
                ZalreRexLogger.i("socket.io发生错误");
                //上报socket连接错误的状态
                SocketStatistics.getInstance().reportWithNumber(currentUrl,
                        socket != null && socket.id() != null ? socket.id() : "undefined",
                        "error", reconnectAttempts);
                //SDK内部重试机制，延迟后再次连接
                if (LiveSocket.this.retryHandler != null) {
                    Message message = retryHandler.obtainMessage();
                    message.what = MSG_CONNECT_RETRY;
                    retryHandler.sendMessageDelayed(message, RETRY_DELAY);
                }
            }
        }
    };

    private Emitter.Listener transportListener = new Emitter.Listener() {
        @Override
        public void call(Object... transportArgs) {
            // For each transport the manager creates, the user-agent header is replaced in that
            // transport's request headers. The listener is registered on socket.io(), the manager,
            // not on the socket.
            if (!TextUtils.isEmpty(userAgent)) {
                Transport transport = (Transport) transportArgs[0];
                transport.on(Transport.EVENT_REQUEST_HEADERS, new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                        @SuppressWarnings("unchecked")
                        Map<String, List<String>> headers = (Map<String, List<String>>) args[0];
                        headers.put("user-agent", Arrays.asList(userAgent));
                    }
                });
            }

        }
    };

    // 事件处理 & 广播事件处理
    private Emitter.Listener memberJoinMeListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (args != null && args.length >= 1) {
                JSONObject online = null;
                JSONObject group = null;
                int total = 0;
                Object tmpVal = args[0];
                if ((tmpVal instanceof JSONObject)) {
                    JSONObject obj = (JSONObject) tmpVal;
                    online = obj.optJSONObject("online");
                    // If the payload has an online object, a missing total counts as 1; without an
                    // online object total stays 0 and member:total is not sent. Example:
                    // {"online":{"total":5},"group":G} sets memberTotal to 5 and sends
                    // {"cmd":"member:total","args":5,"ext":{"group":G}}.
                    total = online != null ? online.optInt("total", 1) : 0;
                    group = obj.optJSONObject("group");
                }
                // The raw join payload is dispatched first, then the derived member count.
                dispatchEvent(LiveSocket.EVENT_MEMBER_JOIN_ME, args);//事件处理
                if (total > 0) {
                    memberTotal = total;
                    JSONObject data = new JSONObject();
                    try {
                        data.put("cmd", EVENT_MEMBER_TOTAL);
                        data.put("args", memberTotal);
                        if (group != null) {
                            JSONObject ext = new JSONObject();
                            ext.put("group", group);
                            data.put("ext", ext);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dispatchEvent(EVENT_MEMBER_TOTAL, data);//发送成员统计事件
                }
            }
        }
    };

    /**
     * 广播事件处理
     */
    private Emitter.Listener broadcastListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // Each argument may be one object or an array of them; other types are skipped. Array
            // slots that are not objects come back as null from optJSONObject, and handleBroadcast
            // ignores null.
            if (args != null && args.length >= 1) {
                for (Object tmpVal : args) {
                    if (tmpVal instanceof JSONObject) {
                        handleBroadcast((JSONObject) tmpVal);
                    } else if (tmpVal instanceof JSONArray) {
                        JSONArray jsonArray = (JSONArray) tmpVal;
                        int size = jsonArray.length();
                        for (int i = 0; i < size; i++) {
                            handleBroadcast(jsonArray.optJSONObject(i));
                        }
                    }
                }
            }
        }
    };

    /**
     * 广播cmd统一处理 发射到外层消费
     */
    private void handleBroadcast(JSONObject data) {
        if (data == null) {
            return;
        }

        Log.d(TAG, "broadcastHandler: " + data.toString());

        // optString returns an empty string when cmd is missing. Such a message is not dispatched
        // and matches neither member event below.
        String cmd = data.optString("cmd");
        // Listeners receive the result of unEscapeHtml, not the raw broadcast.
        JSONObject unEscapedObj = JSONObjectUtils.unEscapeHtml(data);
        JSONObject args = null;
        if (!TextUtils.isEmpty(cmd)) {
            dispatchEvent(cmd, unEscapedObj);  //执行cmd事件
        }
        // Join-other and leave messages carry the total inside args. A total of 0 or a missing
        // total leaves memberTotal unchanged and sends no member:total.
        if (cmd.equals(EVENT_MEMBER_JOIN_OTHER) || cmd.equals(EVENT_MEMBER_LEAVE)) {//人数统计
            args = unEscapedObj.optJSONObject("args");
            if (args == null) {
                return;
            }
            int total = args.optInt("total", 0);
            if (total > 0) {
                memberTotal = total;
                JSONObject group = args.optJSONObject("group");
                // data is reused for the new member:total message; the incoming broadcast is not
                // needed after this point.
                data = new JSONObject();
                try {
                    data.put("cmd", EVENT_MEMBER_TOTAL);
                    data.put("args", memberTotal);
                    if (group != null) {
                        JSONObject ext = new JSONObject();
                        ext.put("group", group);
                        data.put("ext", ext);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dispatchEvent(EVENT_MEMBER_TOTAL, data);//发送成员统计事件
            }
        }
    }


    /**
     * Precondition: every argument that is not an Ack must be a JSONObject, since it is cast
     * directly. If several are passed, the last one is used.
     */
    private void answerQuestion(Object... args) throws JSONException {
        JSONObject data = null;
        Ack ackCallback = null;

        for (Object arg : args) {
            if (arg instanceof Ack) {
                ackCallback = (Ack) arg;
            } else {
                data = (JSONObject) arg;
            }
        }
        final Ack callback = ackCallback;

        // Missing msg or replyid fields come back from optString as empty strings and are
        // submitted as such.
        if (data != null && data.optString("msg") != null && data.optString("replyid") != null) {
            String msg = data.optString("msg");
            String id = data.optString("replyid", "");
            // The Ack receives code -1000 with the exception message when the request fails, code
            // -1001 when the body is not readable JSON, and the server's JSON unchanged otherwise.
            HttpRequests.submitQuestion(accessToken, msg, id, new BaseObserver<ResponseBody>() {

                @Override
                public void onError(Throwable e) {
                    JSONObject responseObj = new JSONObject();
                    try {
                        responseObj.put("code", -1000);
                        responseObj.put("msg", e.getMessage());

                        if (callback != null) {
                            callback.call(responseObj);
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onNext(ResponseBody value) {
                    JSONObject responseObj;
                    try {
                        // The response body can be read only once, so it is turned into a string a
                        // single time here.
                        String response = value.string();
                        responseObj = new JSONObject(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                        responseObj = new JSONObject();
                        try {
                            responseObj.put("code", -1001);
                            responseObj.put("msg", e.getMessage());
                        } catch (JSONException ignored) {
                        }
                    }
                    if (callback != null) {
                        callback.call(responseObj);
                    }
                }
            });

        } else {
            // Without a data object the caller gets code -1001 and a format error, and only if an
            // Ack was passed.
            if (callback != null) {
                JSONObject responseObj = new JSONObject();
                responseObj.put("code", -1001);
                responseObj.put("msg", "回复内容格式错误");

                callback.call(responseObj);
            }
        }
    }


    private OkHttpClient getHttpClient() {
        // Built on first use with a 20 s connect timeout and 1 minute read and write timeouts,
        // then reused.
        if (null == httpClient) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(1, TimeUnit.MINUTES).build();
        }

        return httpClient;
    }

    /**
     * 关闭socket
     * 初始化属性
     *
     */
    final void closeSocket() {
        // Resets the member count even when there is no socket. Unlike disConnect, it leaves
        // pending retry messages in place.
        memberTotal = 0;
        if (null == socket) return;
        // Listeners are removed before disconnecting, so this class's listeners do not react to
        // the disconnect this call causes.
        removeSocketListeners();
        socket.disconnect();
        socket = null;
    }

    private void addSocketListeners() {
        // Must run after socket is assigned and before socket.connect, so the connect event is not
        // missed.
        socket.on(Socket.EVENT_CONNECT, connectListener); //已连接事件
        socket.on(Socket.EVENT_DISCONNECT, disconnectListener); //断开连接事件
        socket.on(Socket.EVENT_RECONNECT_ATTEMPT, reconnectAttemptListener); // 重连次数监控事件
        //socket.IO 内部重连事件监听
        socket.on(Socket.EVENT_RECONNECTING, reconnectingListener);
        socket.on(Socket.EVENT_CONNECT_ERROR, connectErrorListener); // 连接失败事件
        socket.on(Socket.EVENT_CONNECT_TIMEOUT, connectTimeoutListener); // 连接超时事件

        //内部广播统计事件
        socket.on(EVENT_BROADCAST, broadcastListener);
        socket.on(EVENT_MEMBER_JOIN_ME, memberJoinMeListener);

        socket.on(Socket.EVENT_ERROR, errorListener);               //Socket io 异常

        socket.io().on("transport", transportListener);
    }

    private void removeSocketListeners() {
        // Mirrors addSocketListeners and requires a non-null socket.
        socket.off(Socket.EVENT_CONNECT, connectListener);
        socket.off(Socket.EVENT_DISCONNECT, disconnectListener);
        socket.off(Socket.EVENT_RECONNECT_ATTEMPT, reconnectAttemptListener);
        socket.off(Socket.EVENT_RECONNECTING, reconnectingListener);
        socket.off(Socket.EVENT_CONNECT_ERROR, connectErrorListener);
        socket.off(Socket.EVENT_CONNECT_TIMEOUT, connectTimeoutListener);

        socket.off(EVENT_BROADCAST, broadcastListener);
        socket.off(Socket.EVENT_ERROR, errorListener);
        socket.off(EVENT_MEMBER_JOIN_ME, memberJoinMeListener);

        socket.io().off("transport", transportListener);
    }

    // 回调方法
    private void notifyConnect() {
        if (connectionListeners == null) return;
        // Each notify method calls the listeners on whatever thread triggered it: the caller of
        // connect, a socket.io callback, or the retry handler.
        for (OnSocketConnectListener listener : connectionListeners) {
            listener.onConnect();
        }
    }

    private void notifyReconnecting() {
        if (connectionListeners == null) return;
        for (OnSocketConnectListener listener : connectionListeners) {
            listener.onReconnecting();
        }
    }

    final void notifyReconnectFailed() {
        if (connectionListeners == null) return;
        for (OnSocketConnectListener listener : connectionListeners) {
            listener.onReconnectFailed();
        }
    }

    final void notifyConnectSuccess() {
        if (connectionListeners == null) return;
        for (OnSocketConnectListener listener : connectionListeners) {
            listener.onConnectSuccess();
        }
    }

    private void notifyConnectFailed() {
        if (connectionListeners == null) return;
        for (OnSocketConnectListener listener : connectionListeners) {
            listener.onConnectFailed();
        }
    }

    //注册状态监听
    public void addOnConnectionListener(OnSocketConnectListener listener) {
        // Null listeners and duplicates are ignored.
        if (listener == null || connectionListeners == null) return;
        if (!connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void clearOnConnectionListener() {
        if (connectionListeners == null) return;
        connectionListeners.clear();
    }

    //连接Socket
    public void connect() {
        // Does nothing without a token or URLs, or while a socket exists; every retry path closes
        // the socket before calling this.
        if (TextUtils.isEmpty(accessToken) || urls == null || urls.size() <= 0 || socket != null) return;

        // Synchronized so calls from the retry handler and from outside cannot change urlIndex at
        // the same time.
        synchronized (LiveSocket.this) {
            reconnectAttempts = 0; // 重置重试次数
            // With 3 URLs, the first call uses index 0 and retries use 1 and then 2. The next
            // retry finds 2 >= 2 and ends the pass: it schedules MSG_RECONNECT or reports failure.
            // With one URL, the first retry already ends the pass.
            if (urlIndex < 0) { //-1 从0开始循环连接
                urlIndex = 0;    //默认从第一个连接开始
            } else if (urlIndex >= urls.size() - 1) {
                if (resetCount < maxResetCount && retryHandler != null) {
                    Message message = retryHandler.obtainMessage();
                    message.what = MSG_RECONNECT;
                    // 指数退避计算（2^resetCount * BASE_RECONNECT_DELAY）
                    long delay = BASE_RECONNECT_DELAY * (int) Math.pow(2, resetCount);
                    ZalreRexLogger.i("等待" + (delay) + "毫秒重新循环连接,重连次数:" + resetCount);
                    retryHandler.sendMessageDelayed(message, delay);
                    return;
                }
                ZalreRexLogger.i("socket超过重连最大次数，连接失败");
                // Final failure resets position, pass count and reconnecting, so a later connect
                // starts fresh from the first URL.
                urlIndex = -1;
                reconnecting.set(false);
                resetCount = 0;
                notifyConnectFailed(); // 触发连接失败通知
                dispatchEvent(EVENT_RECONNECT_FAIL, new ArrayList<>(urls));
                return;
            } else {
                urlIndex++;
            }

            try {
                final IO.Options options = new IO.Options();
                // A new manager per socket, so no connection is shared between URLs.
                options.forceNew = true;
                //reconnection 与 reconnectionAttempts 配套使用，
                // 共同控制如何以及何时重新连接到中央服务器
                options.reconnection = true;
                //定义与服务器重新连接的等待时间。
                options.reconnectionDelay = 1000;
                //定义客户端与服务器重新连接的最大时间
                options.reconnectionDelayMax = 3000;
                //定义客户端与服务器重新连接的最大尝试次数
                options.reconnectionAttempts = MAX_CONNECT_ERRORS;

                //更改传输方式为websocket
                options.transports = new String[]{"websocket"};

                StringBuilder query = new StringBuilder();
                query.append("access_token=").append(accessToken);

                //其他自定义参数
                if (queryParams != null) {
                    for (Iterator<Map.Entry<String, String>> it = queryParams.entrySet().iterator(); it.hasNext(); ) {
                        Map.Entry<String, String> entry = it.next();
                        // Example: token abc with {room=1} gives "access_token=abc&room=1"; extra
                        // entries follow the map's iteration order.
                        query.append("&").append(entry.getKey()).append("=").append(entry.getValue());
                    }
                }

                options.query = query.toString();
                currentUrl = urls.get(urlIndex);
                ZalreRexLogger.i("连接socket:" + currentUrl);
                // Drops any socket still held before creating the new one.
                if(socket != null){
                    removeSocketListeners();
                    socket.disconnect();
                    socket = null;
                }
                socket = IO.socket(currentUrl, options);
            } catch (Exception e) {
                e.printStackTrace();
                //SDK初始化异常
                SocketStatistics.getInstance().reportWithReason(currentUrl,
                        socket == null ? "socket.id is null" : socket.id(),
                        "error", e.toString());
                // When IO.socket throws, for example on a malformed URL, socket stays null and a
                // MSG_CONNECT_RETRY moves on to the next URL after RETRY_DELAY.
                if (socket == null) {
                    //SDK内部重试机制，延迟后尝试下一个连接
                    if (retryHandler != null) {
                        Message message = retryHandler.obtainMessage();
                        message.what = MSG_CONNECT_RETRY;
                        retryHandler.sendMessageDelayed(message, RETRY_DELAY);
                    }
                    return;
                }
            }

            addSocketListeners();
            // Only the first URL of the first pass counts as an initial connect (onConnect); every
            // other attempt sets reconnecting and fires onReconnecting.
            if (urlIndex == 0 && resetCount == 0) {
                reconnecting.set(false); // 明确初始连接状态
                notifyConnect();
            } else {
                reconnecting.set(true); // 标记重连状态
                notifyReconnecting();
            }
            // Called last, after the listeners are attached.
            socket.connect();
        }
    }

    public boolean connected() {
        // Returns false when no socket exists.
        return socket == null ? false : socket.connected();
    }

    //断开连接，初始化状态
    public void disConnect() {
        //断开连接时 初始化成员数量
        memberTotal = 0;
        // Pending retry messages are dropped first, so no scheduled connect reopens the
        // connection. resetCount and reconnecting are left unchanged.
        urlIndex = -1;//重新连接从第一个连接开始
        if (retryHandler != null) {
            retryHandler.removeCallbacksAndMessages(null);
        }


        if (socket == null) return;
        removeSocketListeners();
        ZalreRexLogger.i("socket断开连接");
        socket.disconnect();
        //上报断开连接的状态
        SocketStatistics.getInstance().reportWithReason(currentUrl,
                socket == null ? "undefined" : socket.id(),
                "disconnect", "正常断开连接");
        socket = null;
    }

    //事件触发
    public void dispatchEvent(String cmd, Object... args) {
        // Listeners run on the caller's thread in registration order; an unknown cmd is ignored. A
        // single payload arrives as args[0].
        ConcurrentLinkedQueue<Emitter.Listener> listeners = eventListeners.get(cmd);
        if (listeners != null) {
            for (Emitter.Listener listener : listeners) {
                listener.call(args);
            }
        }
    }

    //向服务器发送消息  Ack服务器返回的答复
    public void emit(final String event, Object... args) throws Throwable {
        // Throws when there is no socket, but only logs and returns when the socket exists but is
        // not connected.
        if (socket == null) {
            throw new Throwable("socket未初始化");
        }
        if (!socket.connected()) {
            ZalreRexLogger.e("socket未连接");
            return;
        }

        // question:ask is sent through the HTTP submission instead of the socket, and its result
        // goes back through the caller's Ack.
        if (EVENT_QUESTION_ASK.equals(event)) {
            answerQuestion(args);
            return;
        }

        // Example: emit("chat", "hi", ack) sends {"cmd":"chat","args":["hi"]} on "income"; the
        // last Ack among the arguments receives the server reply.
        JSONObject data = new JSONObject();
        data.put("cmd", event);
        JSONArray arr = new JSONArray();
        data.put("args", arr);

        Ack ackCallback = null;
        for (Object arg : args) {
            if (arg instanceof Ack) {
                ackCallback = (Ack) arg;
            } else {
                arr.put(arg);
            }
        }
        final Ack callback = ackCallback;

        // An Ack wrapper is always passed, so a server reply is requested even when the caller
        // gave no Ack.
        socket.emit("income", data, new Ack() {
            @Override
            public void call(Object... args) {
                if (callback != null) {
                    callback.call(args);
                }
            }
        });

    }

    //初始化参数
    public void init(String accessToken, Map<String, String> queryParams, List<String> urls) {
        // Must be called before connect, which needs the token and URLs. resetCount is static, so
        // resetting it here affects every instance.
        this.accessToken = accessToken;
        this.queryParams = queryParams;
        this.urls = urls;
        urlIndex = -1;
        resetCount = 0;
        reconnecting.set(false);
        if (retryHandler == null) {
            // Created once on the main looper; later init calls reuse it and drop its pending
            // messages.
            retryHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case MSG_RECONNECT:
                            // After all passes are used, the message is ignored. Otherwise the
                            // pass count goes up and connect starts again at index 0; because
                            // resetCount is now above 0, that attempt counts as a reconnect.
                            if (resetCount >= maxResetCount)
                                return;
                            resetCount++;
                            urlIndex = -1; // 从第一个URL开始重试
                            //上报重连
                            SocketStatistics.getInstance().reportWithNumber(currentUrl,
                                    socket != null && socket.id() != null ? socket.id() : "undefined",
                                    "reconnecting", reconnectAttempts);
                            connect(); // 重新发起连接
                            break;
                        case MSG_CONNECT_RETRY:
                            SocketStatistics.getInstance().reportWithNumber(currentUrl,
                                    socket != null && socket.id() != null ? socket.id() : "undefined",
                                    "reconnecting", reconnectAttempts);
                            // connect moves on to the next URL, or ends the pass if this was the
                            // last one.
                            LiveSocket.this.connect(); // 连接重试
                        default:
                            break;
                    }
                }
            };
        } else {
            retryHandler.removeCallbacksAndMessages(null);
        }
    }

    //注册所有事件listeners
    private ConcurrentMap<String, ConcurrentLinkedQueue<Emitter.Listener>> eventListeners = new ConcurrentHashMap<>();

    //清空内部缓存所有事件监听
    public void off() {
        eventListeners.clear();
    }

    //清空内部对应事件的监听
    public void off(String cmd) {
        // Clears the queue but keeps the empty entry for cmd.
        ConcurrentLinkedQueue<Emitter.Listener> listeners = eventListeners.get(cmd);
        if (listeners != null) {
            listeners.clear();
        }
    }

    //清空对应事件的一个指定监听
    public void off(String cmd, Emitter.Listener listener) {
        // Removes only the first equal entry; a listener registered twice needs two calls.
        ConcurrentLinkedQueue<Emitter.Listener> listeners = eventListeners.get(cmd);
        if (listeners != null) {
            for (Iterator<Emitter.Listener> it = listeners.iterator(); it.hasNext(); ) {
                Emitter.Listener l = it.next();
                if (l.equals(listener)) {
                    it.remove();
                    break;
                }
            }
        }
    }

    //注册某个事件的一个监听
    public void on(String cmd, Emitter.Listener listener) {
        // putIfAbsent covers two threads creating a queue for the same cmd at once. Duplicates are
        // allowed, so a listener added twice is called twice.
        ConcurrentLinkedQueue<Emitter.Listener> listeners = eventListeners.get(cmd);
        if (listeners == null) {
            listeners = new ConcurrentLinkedQueue<>();
            ConcurrentLinkedQueue<Emitter.Listener> existingListeners = eventListeners.putIfAbsent(cmd, listeners);
            if (existingListeners != null) {
                listeners = existingListeners;
            }

        }
        listeners.add(listener);
    }

    //释放对象
    public void release() {
        // After this, retryHandler is null, so connection failures schedule no retries until init
        // creates a new handler.
        disConnect();
        off();
        reconnecting.set(false);
        resetCount = 0;
        reconnectAttempts = 0;
        urlIndex = -1;
        if (connectionListeners != null) {
            connectionListeners.clear();
        }
        retryHandler = null;
    }

    /**
     * 移除一个连接事件监听
     */
    public void removeOnConnectionListener(OnSocketConnectListener listener) {
        if (listener != null && connectionListeners != null) {
            connectionListeners.remove(listener);
        }
    }

    /**
     * 设置最大重试次数
     */
    public void setMaxResetCount(int count) {
        // Static, so it applies to every instance; it is the number of further passes through the
        // URL list after the first one fails.
        maxResetCount = count;
    }

    public void setUserAgent(String userAgent) {
        // Takes effect for the next transport created, because transportListener reads the field
        // when the transport opens.
        this.userAgent = userAgent;
    }
}
