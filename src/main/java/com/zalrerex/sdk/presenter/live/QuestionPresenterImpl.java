/*
 * Collects questions and replies from socket pushes and from an HTTP list, filters them by the
 * user's group id, fills missing avatars and forwards each one as a QuestionEntity to the
 * listener. Socket commands are posted to the UI thread as QuestionCommandTask, which routes them
 * to dispatchQuestion. dispatchQuestion drops any id already in the static dispatchedIds set. The
 * HTTP list goes through QuestionListObserver to receiveQuestionList, which sorts questions and
 * answers by id and delivers all of them. send emits "question:ask" and, on a code-0 ack, feeds
 * the returned question through the same dedupe path.
 */
package com.zalrerex.sdk.presenter.live;

import android.text.TextUtils;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.HtDispatchQuestionListener;
import com.zalrerex.sdk.http.BaseObserver;
import com.zalrerex.sdk.http.HttpRequests;
import com.zalrerex.sdk.module.QuestionEntity;
import com.zalrerex.sdk.module.User;
import com.zalrerex.sdk.socket.SocketManager;
import com.zalrerex.utils.AvatarUtil;
import com.zalrerex.utils.HandlerUtil;

import io.socket.client.Ack;
import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.ResponseBody;

public class QuestionPresenterImpl implements Emitter.Listener {
    private SocketManager socketManager;
    private HtDispatchQuestionListener listener;
    /**
     * Static, so every instance shares these ids, and destroy does not clear them. Nothing in this
     * class ever removes an id from the set.
     */
    private static Set<String> dispatchedIds = new LinkedHashSet<>();
    private long timestamp;

    public QuestionPresenterImpl() {
        socketManager = SocketManager.getInstance();
        addSocketListeners();
    }

    private void addSocketListeners() {
        if (socketManager == null) {
            return;
        }
        socketManager.on("question:ask", this);
        socketManager.on("question:audit", this);
        socketManager.on("question:list", this);
        socketManager.on("question:reply", this);
    }

    /**
     * Fills the avatar only when it is empty, building the path from the entity's fields and the
     * configured avatar host and default.
     */
    private void fillAvatar(final QuestionEntity entity) {
        if (entity == null || !TextUtils.isEmpty(entity.getAvatar())) {
            return;
        }
        entity.setAvatar(AvatarUtil.getAvatarPath(entity.getA(), entity.getXid(), entity.getRole(), MtConfig.avatarHost, MtConfig.defaultAvatar));
    }

    /**
     * Example: an "ask" push followed by an "audit" push for the same id. The second entity is
     * released and never reaches the listener.
     */
    private void dispatchQuestion(JSONObject result) {
        if (result == null) {
            return;
        }

        final QuestionEntity entity = QuestionEntity.objectFromData(result);
        if (dispatchedIds.contains(entity.getId())) {
            entity.release();
            return;
        }

        dispatchedIds.add(entity.getId());
        fillAvatar(entity);

        if (listener != null) {
            listener.receiveQuestion(entity);
        }
    }

    /**
     * 移除socket监听
     */
    private void removeSocketListeners() {
        if (socketManager == null) {
            return;
        }
        socketManager.off("question:ask", this);
        socketManager.off("question:reply", this);
        socketManager.off("question:list", this);
        socketManager.off("question:audit", this);
    }

    @Override
    public void call(Object... args) {
        if (args == null || args.length == 0) {
            return;
        }

        for (int i = 0; i < args.length; i++) {
            JSONObject data = (JSONObject) args[i];
            final String cmd = data.optString("cmd");
            final JSONObject argsObj = data.optJSONObject("args");
            if (argsObj == null) {
                continue;
            }
            // A null listener returns instead of continuing, so the remaining arguments are
            // dropped too.
            if (listener == null) {
                return;
            }
            // A push is dropped only when both group ids are known and differ. Event gid 3 with
            // user gid 5 is skipped, while gid 0 on either side passes.
            final int g = argsObj.optInt("gid", 0);
            final User user = MtConfig.roomInfoBean == null ? null : MtConfig.roomInfoBean.getUser();
            final int gid = user == null ? 0 : user.getGid();
            if (g != 0 && gid != 0 && gid != g) {
                continue;
            }
            // The user's gid travels with the task so that reply handling can filter the embedded
            // question the same way.
            HandlerUtil.runOnUiThread(new QuestionCommandTask(this, cmd, argsObj, gid));
        }
    }

    public void destroy() {
        removeSocketListeners();
        listener = null;
        socketManager = null;
    }

    /**
     * Keys of the data object are question ids. Each entry yields its question followed by its
     * answers, and all of them are filtered by the question's gid.
     */
    final void receiveQuestionList(JSONObject questions) {
        try {
            Iterator<String> iterator = questions.keys();
            List<QuestionEntity> dispatchButList = new ArrayList<>();
            final User user = MtConfig.roomInfoBean == null ? null : MtConfig.roomInfoBean.getUser();
            final int gid = user == null ? 0 : user.getGid();
            while (iterator.hasNext()) {
                String key = iterator.next().toString();
                if (key == null || "".equals(key)) {
                    continue;
                }
                JSONObject jsonObject = questions.getJSONObject(key);
                QuestionEntity entity = QuestionEntity.objectFromData(jsonObject);
                int g = entity.getGid();
                if (g != 0 && gid != 0 && gid != g) {
                    continue;
                }
                fillAvatar(entity);

                dispatchButList.add(entity);

                boolean hasAnswer = false;

                JSONArray answer = jsonObject.optJSONArray("answer");
                if (answer != null) {
                    for (int i = 0; i < answer.length(); i++) {
                        JSONObject obj = answer.getJSONObject(i);
                        if (obj != null) {
                            final QuestionEntity entity_ = QuestionEntity.objectFromData(obj);
                            fillAvatar(entity_);
                            dispatchButList.add(entity_);
                            hasAnswer = true;
                        }
                    }
                    // hasAnswer is set only when an "answer" array exists, and it is true only if
                    // the array holds at least one object.
                    entity.setHasAnswer(hasAnswer);
                }
            }

            // Unlike dispatchQuestion, this delivers every entity even if its id was already seen,
            // and records the id afterwards.
            if (listener != null && dispatchButList.size() > 0) {
                //按照id大小排序
                Collections.sort(dispatchButList, new IdComparator(this));
                for (QuestionEntity entity : dispatchButList) {
                    dispatchedIds.add(entity.getId());
                    listener.receiveQuestion(entity);
                }
            }
            dispatchButList.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getQuestionList(String cid) {
        HttpRequests.getQuestionList2(cid, new QuestionListObserver(this));
    }

    /**
     * After destroy, socketManager is null, so emit throws and the catch reports the error through
     * failed.
     */
    public void send(String question, final Callback callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("msg", question);
            socketManager.emit("question:ask", object, new AskAck(this, callback));
        } catch (Throwable e) {
            e.printStackTrace();
            if (callback != null) {
                callback.failed(e.getMessage());
            }
        }
    }

    public void setHtDispatchQuestionListener(HtDispatchQuestionListener listener) {
        this.listener = listener;
    }

    static class QuestionCommandTask implements Runnable {
        final QuestionPresenterImpl presenter;
        final String cmd;
        final JSONObject args;
        final int gid;

        QuestionCommandTask(QuestionPresenterImpl presenter, String cmd, JSONObject args, int gid) {
            this.presenter = presenter;
            this.cmd = cmd;
            this.args = args;
            this.gid = gid;
        }

        @Override
        public void run() {
            // "question:list" pushes match no case and are ignored here.
            switch (cmd) {
                case "question:ask":
                case "question:audit":
                    presenter.dispatchQuestion(args);
                    break;
                case "question:reply":
                    JSONObject questionObj = args.optJSONObject("question");
                    int questionGid = questionObj != null ? questionObj.optInt("gid", 0) : 0;
                    // If the embedded question belongs to another group, the whole reply is
                    // dropped. Otherwise the question is dispatched before the reply, so the
                    // listener sees it first. Without an embedded question, only the reply is
                    // dispatched.
                    if (questionObj != null) {
                        if (questionGid != 0 && gid != 0 && gid != questionGid) {
                            return;
                        }
                        presenter.dispatchQuestion(questionObj);
                    }
                    presenter.dispatchQuestion(args);
                    break;
            }
        }
    }

    static class AskAck implements Ack {
        final QuestionPresenterImpl presenter;
        final Callback callback;

        AskAck(QuestionPresenterImpl presenter, Callback callback) {
            this.presenter = presenter;
            this.callback = callback;
        }

        @Override
        public void call(final Object... args) {
            // Without a callback the ack is ignored, including its data.
            if (callback == null) {
                return;
            }
            if (args != null && args.length >= 0) {
                HandlerUtil.runOnUiThread(new AskAckTask(this, args));
            }
        }
    }

    static class AskAckTask implements Runnable {
        final AskAck owner;
        final Object[] args;

        AskAckTask(AskAck owner, Object[] args) {
            this.owner = owner;
            this.args = args;
        }

        @Override
        public void run() {
            // Only a JSONObject as the first ack argument is handled; anything else is dropped
            // without calling the callback.
            if (args.length == 0 || !(args[0] instanceof JSONObject)) {
                return;
            }
            JSONObject jsonObject = (JSONObject) args[0];
            int code = jsonObject.optInt("code");
            if (code != 0) {
                // The server's msg is used when present, otherwise "emit failed".
                String msg = jsonObject.optString("msg", "emit failed");
                owner.callback.failed(msg);
                return;
            }
            owner.callback.success(args[0]);
            JSONObject data = jsonObject.optJSONObject("data");
            if (data != null) {
                // Recording the returned question here makes a later socket echo with the same id
                // a duplicate.
                owner.presenter.dispatchQuestion(data);
            }
        }
    }

    static class QuestionListObserver extends BaseObserver<ResponseBody> {
        final QuestionPresenterImpl presenter;

        QuestionListObserver(QuestionPresenterImpl presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onNext(ResponseBody responseBody) {
            try {
                String response = responseBody.string();
                JSONObject object = new JSONObject(response);
                // Non-zero codes and a missing data object are ignored without notice.
                if (object.optInt("code") == 0) {
                    JSONObject data = object.optJSONObject("data");
                    if (data != null) {
                        presenter.receiveQuestionList(data);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    static class IdComparator implements Comparator<QuestionEntity> {
        final QuestionPresenterImpl presenter;

        IdComparator(QuestionPresenterImpl presenter) {
            this.presenter = presenter;
        }

        @Override
        public int compare(QuestionEntity lhs, QuestionEntity rhs) {
            return lhs.getId().compareTo(rhs.getId());
        }
    }
}
