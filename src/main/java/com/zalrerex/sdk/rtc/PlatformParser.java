/*
 * Turns rtc socket events, already split into an Event and a JSON payload, into typed calls on one
 * OnPlatformListener. User events are parsed into RtcUserEntity. The invitation,
 * cancelled-invitation and refused-application events reduce to whether the named xid is the
 * current user's. Draw power and global status pass plain ints. A null payload or listener, a user
 * that fails to parse, or an unhandled event produces no call.
 */
package com.zalrerex.sdk.rtc;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.rtc.entity.RtcUserEntity;
import com.zalrerex.sdk.rtc.impl.Event;

import org.json.JSONObject;

/**
 * 解析互动socket事件，转为对上台成员与当前用户的操作
 * <p>
 * Users (rtc:up, rtc:down, rtc:kick, rtc:media) come as the user object itself; an invitation,
 * its cancelling and a refused application name the user by xid; rtc:power carries the xid and
 * its drawPower (1 granted); rtc:globalstatus the room-wide media state.
 */
public class PlatformParser {
    /**
     * Fixed at construction; when it is null, every event is ignored.
     */
    private final OnPlatformListener listener;

    public interface OnPlatformListener {
        void onUserUp(RtcUserEntity userEntity);

        void onUserDown(RtcUserEntity userEntity, boolean kicked);

        void onUserMediaChange(RtcUserEntity userEntity);

        void onInvite(boolean isMe);

        void onInviteCancel(boolean isMe);

        void onRejectApply(boolean isMe);

        void onDrawPowerChange(int xid, boolean granted);

        void onGlobalStatus(int globalStatus);
    }

    public PlatformParser(OnPlatformListener listener) {
        this.listener = listener;
    }

    /**
     * Compared as strings with MtConfig.xid, e.g. xid 42 matches "42"; a missing xid reads as 0
     * through optInt and matches only when MtConfig.xid is "0".
     */
    static boolean isMe(int xid) {
        return String.valueOf(xid).equals(MtConfig.xid);
    }

    public void onEmitterCallBack(Event event, JSONObject data) {
        if (data == null || listener == null) {
            return;
        }
        switch (event) {
            case EVENT_RTC_UP:
                RtcUserEntity up = RtcUserEntity.parseData(data.toString());
                if (up != null) {
                    listener.onUserUp(up);
                }
                break;
            case EVENT_RTC_DOWN:
            // Leaving and being kicked share one path, and the boolean tells the listener which of
            // the two happened.
            case EVENT_RTC_KICK:
                RtcUserEntity down = RtcUserEntity.parseData(data.toString());
                if (down != null) {
                    listener.onUserDown(down, event == Event.EVENT_RTC_KICK);
                }
                break;
            case EVENT_RTC_DEVICE:
                RtcUserEntity media = RtcUserEntity.parseData(data.toString());
                if (media != null) {
                    listener.onUserMediaChange(media);
                }
                break;
            case EVENT_RTC_INVITE:
                listener.onInvite(isMe(data.optInt("xid")));
                break;
            case EVENT_RTC_INVITE_CANCEL:
                listener.onInviteCancel(isMe(data.optInt("xid")));
                break;
            case EVENT_RTC_REJECT_APPLY:
                listener.onRejectApply(isMe(data.optInt("xid")));
                break;
            case EVENT_RTC_POWER_CHANGE:
                // Any drawPower other than 1 counts as revoked, including a missing one, which
                // optInt reads as 0.
                listener.onDrawPowerChange(data.optInt("xid"), data.optInt("drawPower") == 1);
                break;
            case EVENT_RTC_GRANT_CHANGE:
                // A missing "globalstatus" reaches the listener as 0.
                listener.onGlobalStatus(data.optInt("globalstatus"));
                break;
            // Other Event values are ignored here.
            default:
                break;
        }
    }
}
