/*
 * Sends whiteboard and text messages built by DrawMessageBuilder, stamping each with the seconds
 * elapsed since a session start time. A single lazily created instance holds that start time. Each
 * send method builds the JSON, and fetchData hands it to TaskExecutor as a SendTask, which posts
 * it and reports through an optional SendCallback. The plain send methods pass no callback, so
 * their results are dropped.
 */
package com.zalrerex.sdk.draw;

import android.text.TextUtils;

import com.zalrerex.sdk.http.TaskExecutor;
import com.zalrerex.whiteboard.drawable.CDrawable;

public class MessageSender {
    public static float scaleX = 0.625f;
    public static float scaleY = 0.625f;
    public static float offsetX = 0;
    public static float offsetY = 0;
    public static boolean enabled = false;
    private static MessageSender instance;
    // start time in seconds
    private long startTime = 0;

    private MessageSender() {

    }

    public static MessageSender getInstance() {
        if (instance == null) {
            instance = new MessageSender();
        }
        return instance;
    }

    public void setStartTime(long startTime) {
        // Zero means "start now" and stores the current epoch seconds; any other value is taken as
        // epoch seconds.
        this.startTime = startTime == 0 ? System.currentTimeMillis() / 1000L : startTime;
    }

    public void sendMessage(String message) {
        fetchData(message, null);
    }

    public void sendTextMessage(String text, int currentPage) {
        // Pages up to 10001 are shifted by one before sending, so 5 becomes 6; 10002 and above are
        // sent as given.
        if (currentPage <= 10001)
            currentPage++;
        sendMessage(DrawMessageBuilder.buildTextMessage(currentPage, TextUtils.isEmpty(text) ? "" : text, getElapsedTime()));
    }

    public void sendImageMessage(String imageUrl, int currentPage, int color) {
        sendMessage(DrawMessageBuilder.buildImageMessage(imageUrl, currentPage, color, getElapsedTime(), MessageType.MODE_IMAGE));
    }

    public void sendPageMessage(String imageUrl, int currentPage, int color) {
        sendMessage(DrawMessageBuilder.buildImageMessage(imageUrl, currentPage, color, getElapsedTime(), MessageType.MODE_DEFAULT));
    }

    public void sendDrawMessage(String imageUrl, int currentPage, CDrawable drawable) {
        sendMessage(DrawMessageBuilder.buildDrawMessage(imageUrl, currentPage, getElapsedTime(), drawable));
    }

    public void sendRectMessage(String color, int currentPage, String imgUrl, float scaleX, float offsetX, float offsetY) {
        sendMessage(DrawMessageBuilder.buildRectMessage(imgUrl, color, currentPage, getElapsedTime(), scaleX, offsetX, offsetY));
    }

    public void fetchData(String msg, SendCallback callback) {
        TaskExecutor.getInstance().execute(new SendTask(this, msg, callback));
    }

    public void reset() {
        // Only clears the static reference. The next getInstance builds a new sender with
        // startTime 0, while holders of this object keep using it.
        instance = null;
    }

    public float getElapsedTime() {
        if (startTime > 0)
            return (System.currentTimeMillis() - startTime * 1000L) * 10L / 1000L / 10.0F;
        return 0;
    }

    public interface SendCallback {
        void onSuccess(String body);

        void onFailure(String msg);
    }
}
