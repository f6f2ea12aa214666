/*
 * Connects a live room's voting to the socket and to the HTTP layer. The constructor subscribes to
 * "vote:new", "vote:pub" and "vote:del"; call posts each payload to the UI thread, where the
 * dispatch methods build entities and pass them to the HtVoteListener given to setHtVoteListener.
 * vote sends a choice and, when it succeeds, remembers the option per vote id, and dispatchVotePub
 * copies that remembered choice onto the published result. getVoteDetail fetches one vote's
 * details, and destroy unsubscribes and drops the listener, the socket and the context.
 */
package com.zalrerex.sdk.presenter.live;

import android.content.Context;
import android.text.TextUtils;

import com.zalrerex.sdk.config.HtGlobal;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.HtVoteExtListener;
import com.zalrerex.sdk.event.HtVoteListener;
import com.zalrerex.sdk.http.BaseObserver;
import com.zalrerex.sdk.http.HttpRequests;
import com.zalrerex.sdk.module.BriefVoteEntity;
import com.zalrerex.sdk.module.VoteDelEntity;
import com.zalrerex.sdk.module.VoteDetailEntity;
import com.zalrerex.sdk.module.VoteEntity;
import com.zalrerex.sdk.module.VoteOption;
import com.zalrerex.sdk.module.VotePubEntity;
import com.zalrerex.sdk.socket.SocketManager;
import com.zalrerex.utils.HandlerUtil;

import io.socket.emitter.Emitter;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class VotePresenterImpl implements Emitter.Listener {
    /**
     * Held through a SoftReference so this presenter alone does not keep the Context reachable.
     */
    private SoftReference<Context> contextRef;
    /**
     * Null until setHtVoteListener is called; every dispatch checks it, and a delete only reaches
     * it when it is an HtVoteExtListener.
     */
    private HtVoteListener listener;

    /**
     * Maps vote id to the chosen option id; vote writes it after a successful request, and a later
     * vote on the same id overwrites the entry.
     */
    HashMap<String, String> votedOptions = new HashMap<>();
    private SocketManager socketManager;

    public VotePresenterImpl(Context context) {
        this.contextRef = new SoftReference<>(context);
        socketManager = SocketManager.getInstance();
        registerListeners();
    }

    private void registerListeners() {
        if (socketManager == null) {
            return;
        }
        socketManager.on("vote:new", this);
        socketManager.on("vote:pub", this);
        socketManager.on("vote:del", this);
    }

    private void unregisterListeners() {
        if (socketManager == null) {
            return;
        }
        socketManager.off("vote:new", this);
        socketManager.off("vote:pub", this);
        socketManager.off("vote:del", this);
    }

    @Override
    public void call(Object... args) {
        if (args == null || args.length == 0) {
            return;
        }

        for (int i = 0; i < args.length; i++) {
            // Each argument is cast to JSONObject; cmd and cmdArgs are final so the Runnable below
            // can capture them.
            JSONObject jsonObject = (JSONObject) args[i];

            final String cmd = jsonObject.optString("cmd");

            final JSONObject cmdArgs = jsonObject.optJSONObject("args");
            if (cmdArgs == null) {
                continue;
            }

            // All dispatching runs on the UI thread, so listener callbacks arrive there; an
            // unknown cmd does nothing, and a Runnable that runs after destroy finds the listener
            // null.
            HandlerUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (cmd.equals("vote:new")) {
                        dispatchNewVote(cmdArgs);
                    } else if (cmd.equals("vote:pub")) {
                        dispatchVotePub(cmdArgs);
                    } else if (cmd.equals("vote:del")) {
                        dispatchVoteDel(cmdArgs);
                    }
                }
            });
        }
    }

    public void destroy() {
        // The listener is cleared so callbacks already posted to the UI thread no longer reach the
        // caller.
        unregisterListeners();
        listener = null;
        socketManager = null;
        if (contextRef != null) {
            contextRef.clear();
        }
        contextRef = null;
    }

    public void dispatchNewVote(JSONObject args) {
        VoteEntity voteEntity = VoteEntity.objectFromData(args.toString());
        // A payload that does not parse into a VoteEntity is dropped without notifying anyone.
        if (voteEntity == null) {
            return;
        }
        // 接收的时候重新设置投票
        List<String> rawOpList = voteEntity.getRawOpList();
        // The option list is rebuilt from the raw option strings with every option unselected;
        // when the raw list is empty the parsed option list is left as it was.
        if (rawOpList != null && rawOpList.size() > 0) {
            List<VoteOption> opList = new ArrayList<>();
            int size = rawOpList.size();
            for (int i = 0; i < size; i++) {
                VoteOption voteOption = new VoteOption();
                String option = rawOpList.get(i);
                voteOption.setContent(option);
                voteOption.setIsSelected(false);
                opList.add(voteOption);
            }
            voteEntity.setOpList(opList);
        }

        // The vote id goes into the global set even when no listener is attached.
        HtGlobal.voteIdAndBroadcastIdSet.add(voteEntity.getVoteId());

        if (listener != null) {
            listener.voteStart(voteEntity);
        }
    }

    public void dispatchVotePub(JSONObject args) {
        VotePubEntity votePubEntity = VotePubEntity.objectFromData(args.toString());
        // Fills in the user's own choice if vote succeeded for this vid; for example a successful
        // vote("v1", "2") makes a later "vote:pub" for v1 carry userOption "2".
        if (!TextUtils.isEmpty(votedOptions.get(votePubEntity.getVid()))) {
            votePubEntity.setUserOption(votedOptions.get(votePubEntity.getVid()));
        }
        List<VotePubEntity.OptionBean> statsList = votePubEntity.getStatsList();
        // Each stats entry's op, opNum and percent are copied into a BriefVoteEntity in the same
        // order; an empty stats list leaves the brief list unset.
        if (statsList != null && statsList.size() > 0) {
            List<BriefVoteEntity> briefVoteEntityList = new ArrayList<>();
            int size = statsList.size();
            for (int i = 0; i < size; i++) {
                VotePubEntity.OptionBean optionBean = statsList.get(i);
                BriefVoteEntity briefVoteEntity = new BriefVoteEntity();
                briefVoteEntity.setOp(optionBean.op);
                briefVoteEntity.setOpNum(optionBean.opNum);
                briefVoteEntity.setPercent(optionBean.percent);
                briefVoteEntityList.add(briefVoteEntity);
            }
            votePubEntity.setBriefVoteEntityList(briefVoteEntityList);
        }
        if (listener != null) {
            listener.voteStop(votePubEntity);
        }
    }

    /**
     * 删除投票
     */
    final void dispatchVoteDel(JSONObject args) {
        final VoteDelEntity voteDelEntity = VoteDelEntity.objectFromData(args.toString());
        // A plain HtVoteListener gets no notice of deleted votes.
        if (listener != null && (listener instanceof HtVoteExtListener)) {
            HtVoteExtListener htVoteExtListener = (HtVoteExtListener) listener;
            htVoteExtListener.voteDel(voteDelEntity);
        }
    }

    /**
     * 获取投票详情
     */
    public void getVoteDetail(String voteId, String key, final Callback<VoteDetailEntity> callback) {
        // With a null callback the response is ignored entirely.
        HttpRequests.getVoteList(voteId, key, new BaseObserver<ResponseBody>() {
            @Override
            public void onError(Throwable e) {
                if (callback == null) {
                    return;
                }
                callback.failed(e.getMessage());
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                if (callback == null) {
                    return;
                }
                if (responseBody == null) {
                    callback.failed("获取投票失败");
                    return;
                }
                try {
                    // Reading the body and parsing it can throw; any exception is reported through
                    // callback.failed with its message.
                    String json = responseBody.string();
                    JSONObject jsonObject = new JSONObject(json);
                    // optInt returns 0 when "code" is missing, so a body without a code counts as
                    // success; the whole body, not a nested field, is parsed into
                    // VoteDetailEntity.
                    int code = jsonObject.optInt("code");

                    if (code == 0) {
                        VoteDetailEntity briefItemData = VoteDetailEntity.objectFromData(json);
                        callback.success(briefItemData);
                    } else {
                        callback.failed("获取投票失败,code:" + code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.failed(e.getMessage());
                }
            }
        });
    }

    public void setHtVoteListener(HtVoteListener listener) {
        // Replaces any earlier listener; passing null stops all vote callbacks.
        this.listener = listener;
    }

    /**
     * On success the callback receives the raw response JSON string. Because onNext returns early
     * when callback is null, a vote sent without a callback is never recorded in votedOptions.
     */
    public void vote(final String voteId, final String optionId, String key, final Callback callback) {
        HttpRequests.vote2(voteId, optionId, key, new BaseObserver<ResponseBody>() {
            @Override
            public void onError(Throwable e) {
                if (callback == null) {
                    return;
                }
                callback.failed(e.getMessage());
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                if (callback == null) {
                    return;
                }

                if (responseBody == null) {
                    callback.failed("投票失败");
                    return;
                }

                try {
                    String json = responseBody.string();
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.optInt("code");

                    if (code == 0) {
                        // Recorded before the callback runs, so a "vote:pub" that arrives
                        // afterwards already carries the choice.
                        votedOptions.put(voteId, optionId);
                        callback.success(json);
                    } else {
                        callback.failed("投票失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.failed(e.getMessage());
                }
            }
        });
    }

}
