/*
 * A lazily created, process-wide singleton that forwards connection, listener, emit and lifecycle
 * calls to one LiveSocket built in its constructor. Once release has nulled the LiveSocket, most
 * calls are skipped, but connect, init, setMaxResetCount and setUserAgent call it without a check.
 * release also clears the singleton, so the next getInstance builds a new manager and a new
 * LiveSocket. A caller that kept the old reference is left with a manager that has no socket.
 */
package com.zalrerex.sdk.socket;

import android.os.Handler;

import com.zalrerex.sdk.event.OnSocketConnectListener;

import io.socket.emitter.Emitter;

import java.util.List;
import java.util.Map;

/**
 * Socket管理类，单例，具体实现请移至{@link LiveSocket}
 */
public class SocketManager {
    /**
     * volatile so that the unlocked read in getInstance never sees a partly built instance.
     */
    private static volatile SocketManager instance;
    private static Object lock = new Object();

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the manager, that
     * is, the first caller of getInstance, so that thread must have a Looper.
     */
    private Handler handler = new Handler();
    private LiveSocket liveSocket;

    private SocketManager() {
        liveSocket = new LiveSocket();
    }

    public static SocketManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a manager.
                if (instance == null) instance = new SocketManager();
            }
        }
        return instance;
    }

    public void addOnConnectionListener(OnSocketConnectListener listener) {
        if(liveSocket != null){
            liveSocket.addOnConnectionListener(listener);
        }
    }

    /**
     * 清除监听
     */
    public void clearOnConnectionListener() {
        if(liveSocket != null){
            liveSocket.clearOnConnectionListener();
        }
    }

    /**
     * 连接
     */
    public void connect() {
        liveSocket.connect();
    }

    /**
     * 是否是连接状态
     */
    public boolean connected() {
        return liveSocket == null ? false : liveSocket.connected();
    }

    public void disConnect() {
        if (liveSocket != null) {
            liveSocket.disConnect();
        }
    }

    public void dispatchEvent(String event, Object... args) {
        if (liveSocket != null) {
            liveSocket.dispatchEvent(event, args);
        }
    }

    /**
     * 向服务器发送消息
     */
    public void emit(String event, Object... args) throws Throwable {
        if (liveSocket != null) liveSocket.emit(event, args);
    }

    /**
     * 初始化socket
     *
     * @param token  socket连接token
     * @param maps   socket需要用到的一些业务需要参数
     */
    public void init(String token, Map<String, String> maps, List<String> hosts) {
        liveSocket.init(token, maps, hosts);
    }

    public void off() {
        if (liveSocket != null)
            liveSocket.off();
    }

    public void off(String event) {
        if (liveSocket != null)
            liveSocket.off(event);
    }

    public void off(String event, Emitter.Listener handler) {
        if (liveSocket != null)
            liveSocket.off(event, handler);
    }

    public void on(String event, Emitter.Listener handler) {
        if (liveSocket != null)
            liveSocket.on(event, handler);
    }

    public void release() {
        if (liveSocket != null) {
            liveSocket.off();
            liveSocket.release();
            liveSocket = null;
        }

        // The singleton is reset even when liveSocket was already null, so calling release again
        // still clears it.
        instance = null;
    }

    public void removeOnConnectionListener(OnSocketConnectListener listener) {
        if(liveSocket != null){
            liveSocket.removeOnConnectionListener(listener);
        }
    }

    public void setMaxResetCount(int maxResetCount) {
        liveSocket.setMaxResetCount(maxResetCount);
    }

    public void setUserAgent(String userAgent) {
        liveSocket.setUserAgent(userAgent);
    }

}
