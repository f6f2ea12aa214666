/*
 * Listens on the socket for "video:whiteboard" events and passes the metadata commands inside them
 * to a LiveCmdDispatcher on the main thread. The constructor registers with the SocketManager
 * singleton, and destroy unregisters it and drops queued posts. Socket commands are dispatched
 * with the flag true and page commands from dispatchLocalCommand with false; a "liveid" from an
 * event's "live" object is merged into its command JSON.
 */
package com.zalrerex.sdk.presenter;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zalrerex.sdk.presenter.live.LiveCmdDispatcher;
import com.zalrerex.sdk.socket.SocketManager;

import io.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频对应的白板外部指令
 */

public class VideoWhiteboardCmdPresenterImpl implements Emitter.Listener {
    private SocketManager socketManager;//socket管理类
    private static final String EVENT_OPEN_WHITEBOARD = "video:whiteboard";//视频白板事件
    LiveCmdDispatcher cmdDispatcher; //直播指令分发监听
    private Handler mainHandler; //主线程用于刷新页面


    public VideoWhiteboardCmdPresenterImpl(LiveCmdDispatcher cmdDispatcher) {
        this.cmdDispatcher = cmdDispatcher;
        this.socketManager = SocketManager.getInstance();
        mainHandler = new Handler(Looper.getMainLooper());
        registerListener();
    }


    /**
     * 构造外部白板指令
     * @return
     */
    private String buildWhiteboardCmd(int flag, int type) {
        try {
            JSONObject c = new JSONObject();
            c.put("t", type);
            c.put("c", "");
            c.put("x", flag);
            c.put("n", -1);
            c.put("st", -1);
            return c.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * 注册指令监听
     */
    private void registerListener() {
        if (socketManager == null) return;
        socketManager.on(EVENT_OPEN_WHITEBOARD, this);
    }

    /**
     * 取消指令监听
     */
    private void unregisterListener() {
        if (socketManager == null) return;
        socketManager.off(EVENT_OPEN_WHITEBOARD, this);
    }

    @Override
    public void call(Object... args) {
        if (args == null || args.length == 0) return;
        if (cmdDispatcher == null) return;
        if (mainHandler == null) return;
        for (int i = 0; i < args.length; i++) {
            // Each argument is cast to JSONObject, so an argument of any other type throws
            // ClassCastException.
            JSONObject object = (JSONObject) args[i];
            if (object == null) continue;
            //事件解析
            JSONObject moduleArgs = object.optJSONObject("args");
            // An element without "args" ends the whole loop with return, while an empty metadata
            // only skips that element.
            if (moduleArgs == null) return;
            final String cmd = moduleArgs.optString("metadata");//发送至直播指令处理事件
            if (TextUtils.isEmpty(cmd)) continue;
            JSONObject liveObj = moduleArgs.optJSONObject("live");
            final String liveCmd = buildLiveCmdStr(cmd, liveObj);//构造直播指令
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    //将直播指令分发处理
                    if (cmdDispatcher!=null){
                        // cmdDispatcher is checked again on the main thread because destroy may
                        // have nulled it after the post.
                        cmdDispatcher.receiverCmd(liveCmd, true);
                    }
                }
            });
        }


    }

    /**
     * 分发从服务器取回的某页指令
     */
    public void dispatchLocalCommand(final LocalCommandInfo localCommandInfo) {
        if (localCommandInfo == null || mainHandler == null) return;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (cmdDispatcher == null) return;
                // Page commands are applied at once rather than queued by their time.
                for (String command : localCommandInfo.getCommands()) {
                    cmdDispatcher.receiverCmd(command, false);
                }
            }
        });
    }

    /**
     * 销毁相关监听
     */
    public void destroy() {
        // Pending posts are removed first, so no queued command reaches the dispatcher after
        // destroy.
        mainHandler.removeCallbacksAndMessages(null);
        unregisterListener();
        socketManager = null;
        cmdDispatcher = null;
    }



    /**
     * 构造直播指令
     * @param metadata
     * @param live
     * @return
     */
    private String buildLiveCmdStr(String metadata, JSONObject live) {
        // Example: metadata {"a":1} with live {"liveid":"L"} gives {"a":1,"liveid":"L"}; an empty
        // liveid, or metadata that is not a JSON object, returns the metadata unchanged.
        if (live == null) return metadata;
        String liveId = live.optString("liveid");
        if (TextUtils.isEmpty(liveId)) return metadata;
        try {
            JSONObject object = new JSONObject(metadata);
            object.put("liveid", liveId);
            return object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return metadata;
    }
}
