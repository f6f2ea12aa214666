/*
 * Turns one interaction event into at most one listener call. dispatch reads type and action and
 * hands off to a per-type method. Each tool method looks its listener up in ListenerManager on
 * every event, so a listener registered later is used from the next event on. Multimedia goes
 * instead to the dispatcher set here. An unknown type or action, a missing listener or one of the
 * wrong type drops the event without notice. Missing numbers read as 0 and missing strings as "".
 */
package com.zalrerex.sdk.presenter;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.event.ListenerManager;
import com.zalrerex.sdk.module.InterActionEntity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 互动工具（计时器、转盘、抢答）与插播多媒体的事件分发
 * <p>
 * An event is {type, action, ...}: timer {start, pause, close; duration, remain in s}, dial {start,
 * close; angle (where the dial stops, degrees), total, duration, xid}, responder {start, result, end, close; time, xid, nickname,
 * duration}, multimedia {apply, play, pause, seek, stop; url, id, docType, title, pos}. The tools
 * that run when the user enters come with the init data and are dispatched the same way. The
 * listeners are the ones the app registered with HtSdk: 12293 timer, 12291 dial, 12295 responder.
 */
public class InterActionDispatcher {
    /**
     * Stays null until set; while null, multimedia events are dropped.
     */
    private IMultiMediaViewDispatcher multiMediaDispatcher;

    public void setMultiMediaDispatcher(IMultiMediaViewDispatcher multiMediaDispatcher) {
        this.multiMediaDispatcher = multiMediaDispatcher;
    }

    /**
     * Dispatches the init data's tools in list order, each entity's data parsed as a JSON object.
     * A null list does nothing.
     */
    public void dispatchInterActionList(List<InterActionEntity> interActionList) {
        if (interActionList == null) {
            return;
        }
        for (InterActionEntity entity : interActionList) {
            try {
                dispatch(new JSONObject(entity.getData()));
            } catch (JSONException | NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    public void dispatch(JSONObject event) {
        if (event == null) {
            return;
        }
        // The "" default matters because switching on a null String would throw.
        String action = event.optString("action", "");
        switch (event.optString("type", "")) {
            case "timer":
                dispatchTimer(action, event);
                break;
            case "dial":
                dispatchDial(action, event);
                break;
            case "responder":
                dispatchResponder(action, event);
                break;
            case "multimedia":
                dispatchMultiMedia(action, event);
                break;
            default:
                break;
        }
    }

    private static boolean isMe(JSONObject event) {
        // equals is called on the event's value, so a null MtConfig.xid gives false instead of
        // throwing.
        return event.optString("xid", "").equals(MtConfig.xid);
    }

    private void dispatchTimer(String action, JSONObject event) {
        Object listener = ListenerManager.getInstance().getListener(12293);
        // instanceof also rejects null, so an unregistered timer listener ends the dispatch here.
        if (!(listener instanceof IInterAction.ITimerListener)) {
            return;
        }
        IInterAction.ITimerListener timer = (IInterAction.ITimerListener) listener;
        // Example: {"type":"timer","action":"pause","remain":42} calls onPause(42). "ready" maps
        // to onReReady and "end" to onEnd.
        switch (action) {
            case "start":
                timer.onStart(event.optInt("duration"), event.optInt("remain"));
                break;
            case "ready":
                timer.onReReady();
                break;
            case "pause":
                timer.onPause(event.optInt("remain"));
                break;
            case "end":
                timer.onEnd();
                break;
            case "close":
                timer.onClose();
                break;
            default:
                break;
        }
    }

    private void dispatchDial(String action, JSONObject event) {
        Object listener = ListenerManager.getInstance().getListener(12291);
        if (!(listener instanceof IInterAction.IDialListener)) {
            return;
        }
        IInterAction.IDialListener dial = (IInterAction.IDialListener) listener;
        // Only start and close reach the dial; other actions are ignored.
        if ("start".equals(action)) {
            dial.onStart(event.optInt("angle"), event.optInt("total"), event.optInt("duration"), isMe(event));
        } else if ("close".equals(action)) {
            dial.onClose();
        }
    }

    private void dispatchResponder(String action, JSONObject event) {
        Object listener = ListenerManager.getInstance().getListener(12295);
        if (!(listener instanceof IInterAction.IResponderListener)) {
            return;
        }
        IInterAction.IResponderListener responder = (IInterAction.IResponderListener) listener;
        switch (action) {
            case "start":
                // time is the only field read as a long; the other numbers are read as int.
                responder.onStart(event.optLong("time"));
                break;
            case "result":
                // Example: {"action":"result","nickname":"A","duration":3} calls onResponder(isMe,
                // "A", 3).
                responder.onResponder(isMe(event), event.optString("nickname", ""), event.optInt("duration"));
                break;
            case "end":
                responder.onEnd();
                break;
            case "close":
                responder.onClose();
                break;
            default:
                break;
        }
    }

    private void dispatchMultiMedia(String action, JSONObject event) {
        // Without a multimedia dispatcher the event is dropped.
        if (multiMediaDispatcher == null) {
            return;
        }
        switch (action) {
            case "apply":
                multiMediaDispatcher.onApplicate(event.optString("url"), event.optInt("id"), event.optInt("docType"), event.optString("title"));
                break;
            case "play":
                multiMediaDispatcher.onPlay(event.optString("url"), event.optInt("pos"));
                break;
            case "pause":
                multiMediaDispatcher.onPause(event.optInt("pos"));
                break;
            case "seek":
                multiMediaDispatcher.onSeek(event.optInt("pos"));
                break;
            case "stop":
                multiMediaDispatcher.onStop();
                break;
            default:
                break;
        }
    }
}
