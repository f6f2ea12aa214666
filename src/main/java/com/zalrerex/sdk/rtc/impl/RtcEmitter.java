/*
 * Bridges sixteen RTC socket events to a PlatformParser. subscribe registers this emitter for each
 * event name. call reads the "cmd" and "args" of every payload, then on the UI thread maps the
 * name to an Event constant and passes it with the args object to onEmitterCallBack. The parser
 * comes from the constructor or setPlatformParser and is checked only when the runnable runs, so
 * destroy, which clears it, cancels pending callbacks. subscribe, unsubscribe and the switch must
 * list the same names, or an event is either never received or never removed.
 */
package com.zalrerex.sdk.rtc.impl;

import android.text.TextUtils;

import com.zalrerex.sdk.rtc.PlatformParser;
import com.zalrerex.utils.HandlerUtil;

import org.json.JSONObject;

/**
 * RTC互动直播相关socket
 * 以及其它视频互动相关通知类型
 */
public class RtcEmitter extends BaseEmitter {
    /**
     * While this is null, every received event is discarded on the UI thread.
     */
    PlatformParser platformParser;

    /**
     * Leaves the parser null, so setPlatformParser must be called before any event is handled.
     */
    public RtcEmitter() {
    }

    public RtcEmitter(PlatformParser platformParser) {
        this.platformParser = platformParser;
    }

    @Override
    protected void subscribe() {
        if (socketManager == null) return;
        // Each name registered here needs a matching off in unsubscribe and a case in the switch
        // in call.
        socketManager.on("rtc:start", this); //直播开始
        socketManager.on("rtc:stop", this); //直播结束

        socketManager.on("rtc:up", this); //被抱上台
        socketManager.on("rtc:kick", this); //被踢下台
        socketManager.on("rtc:invite", this); // 收到主持人的互动邀请
        socketManager.on("rtc:invitecancel", this);//取消主持人的邀请
        socketManager.on("rtc:respondinvite", this); //回复主持人的互动邀请
        socketManager.on("rtc:apply", this); //申请上麦 如果是主持人收到  别人是 分组频道权限用户上麦广播
        socketManager.on("rtc:down", this); //自己下麦后的通知或者主持人将学生踢下麦
        socketManager.on("rtc:cancel", this); //取消申请上麦
        socketManager.on("rtc:zoom", this);

        socketManager.on("rtc:media", this); //远程设备改变通知

        socketManager.on("rtc:power", this); //收到分组内分享权限通知，收到之后开启或停止分享

        socketManager.on("rtc:globalstatus", this); //分组上麦限制通知(上麦\讲话互动抽奖限制)

        socketManager.on("rtc:rejectapply", this); //拒绝申请上麦通知

        socketManager.on("rtc:mediastatus", this); //音视频变化通知（视频流由1个变为2个，由2个变为1个）
    }

    @Override
    protected void unsubscribe() {
        // Removes exactly the sixteen registrations made in subscribe, with this emitter as the
        // listener, so other listeners on the same events stay attached.
        if (socketManager == null) return;
        socketManager.off("rtc:start", this); //直播开始
        socketManager.off("rtc:stop", this); //直播结束

        socketManager.off("rtc:up", this); //被抱上台
        socketManager.off("rtc:kick", this); //被踢下台
        socketManager.off("rtc:invite", this); // 收到主持人的互动邀请
        socketManager.off("rtc:invitecancel", this);//取消主持人的邀请
        socketManager.off("rtc:respondinvite", this); //回复主持人的互动邀请
        socketManager.off("rtc:apply", this); //申请上麦 如果是主持人收到  别人是 分组频道权限用户上麦广播
        socketManager.off("rtc:down", this); //自己下麦后的通知或者主持人将学生踢下麦
        socketManager.off("rtc:cancel", this); //取消申请上麦
        socketManager.off("rtc:zoom", this);

        socketManager.off("rtc:media", this); //远程设备改变通知

        socketManager.off("rtc:power", this); //收到分组内分享权限通知，收到之后开启或停止分享

        socketManager.off("rtc:globalstatus", this); //分组上麦限制通知(上麦\讲话互动抽奖限制)

        socketManager.off("rtc:rejectapply", this); //拒绝申请上麦通知

        socketManager.off("rtc:mediastatus", this); //音视频变化通知（视频流由1个变为2个，由2个变为1个）
    }

    @Override
    public void call(Object... args) {
        if (args == null || args.length == 0) return;

        for (Object arg : args) {
            // Null entries are skipped. Any other entry must be a JSONObject, or the cast fails.
            if (arg == null) continue;

            JSONObject in = (JSONObject) arg;
            final String event = in.optString("cmd", "");
            // data may be null here. Unlike a missing event name, a missing "args" does not stop
            // dispatch, and the parser then receives null.
            final JSONObject data = in.optJSONObject("args");
            // A payload without a "cmd" is dropped, because the switch below dispatches only on
            // that name.
            if (TextUtils.isEmpty(event)) continue;

            HandlerUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The parser is checked on the UI thread rather than before posting, so a
                    // parser cleared by destroy in between is respected.
                    if (platformParser == null) return;
                    // A name with no case falls through silently. The constant names do not always
                    // mirror the socket names: "rtc:start" becomes Event.EVENT_RTC_START, but
                    // "rtc:media" maps to EVENT_RTC_DEVICE and "rtc:globalstatus" to
                    // EVENT_RTC_GRANT_CHANGE.
                    switch (event) {
                        case "rtc:start":
                            platformParser.onEmitterCallBack(Event.EVENT_RTC_START, data);
                            break;
                        case "rtc:stop":
                            platformParser.onEmitterCallBack(Event.EVENT_RTC_STOP, data);
                            break;
                        case "rtc:up":
                            platformParser.onEmitterCallBack(Event.EVENT_RTC_UP, data);
                            break;
                        case "rtc:kick":
                            platformParser.onEmitterCallBack(Event.EVENT_RTC_KICK, data);
                            break;
                        case "rtc:invite":
                            platformParser.onEmitterCallBack(Event.EVENT_RTC_INVITE, data);
                            break;
                        case "rtc:invitecancel":
                            platformParser.onEmitterCallBack(Event.EVENT_RTC_INVITE_CANCEL, data);
                            break;
                        case "rtc:respondinvite":
                            platformParser.onEmitterCallBack(Event.EVENT_RTC_RESPONSE_INVITE, data);
                            break;
                        case "rtc:apply":
                            platformParser.onEmitterCallBack(Event.EVENT_RTC_APPLY, data);
                            break;
                        case "rtc:cancel":
                            platformParser.onEmitterCallBack(Event.EVENT_RTC_CANCEL, data);
                            break;
                        case "rtc:down":
                            platformParser.onEmitterCallBack(Event.EVENT_RTC_DOWN, data);
                            break;

                        case "rtc:media":
                            platformParser.onEmitterCallBack(Event.EVENT_RTC_DEVICE, data);
                            break;
                        case "rtc:power":
                            platformParser.onEmitterCallBack(Event.EVENT_RTC_POWER_CHANGE, data);
                            break;
                        case "rtc:zoom":
                            platformParser.onEmitterCallBack(Event.EVENT_RTC_ZOOM, data);
                            break;
                        case "rtc:globalstatus":
                            platformParser.onEmitterCallBack(Event.EVENT_RTC_GRANT_CHANGE, data);
                            break;
                        case "rtc:rejectapply":
                            platformParser.onEmitterCallBack(Event.EVENT_RTC_REJECT_APPLY, data);
                            break;
                        case "rtc:mediastatus":
                            platformParser.onEmitterCallBack(Event.EVENT_RTC_MEDIA_CHANGE, data);
                            break;

                    }
                }
            });
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // With the parser cleared, any runnable still queued returns without dispatching.
        platformParser = null;
    }

    public void setPlatformParser(PlatformParser platformParser) {
        this.platformParser = platformParser;
    }
}
