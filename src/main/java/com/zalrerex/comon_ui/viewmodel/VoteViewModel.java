/*
 * Keeps the room's votes in one ordered list and republishes that list to the UI after each
 * change. init registers this object as the SDK's vote listener; new votes go to the top through
 * putVoteEntity, published results merge into a matching entry or go to the top through
 * putVotePubEntity, and a delete drops the first entry with the same vid. getAllVotes rebuilds the
 * whole list from a server snapshot, while getVoteDetail and sendVote update one entry. User
 * choices are kept 0-based in each entry's user-option set and converted to and from the server's
 * 1-based numbers.
 */
package com.zalrerex.comon_ui.viewmodel;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalrerex.comon_ui.bean.LiveVoteData;
import com.zalrerex.comon_ui.common.SingleLiveEvent;
import com.zalrerex.liblog.ZalreRexLogger;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.HtVoteExtListener;
import com.zalrerex.sdk.module.User;
import com.zalrerex.sdk.module.VoteDelEntity;
import com.zalrerex.sdk.module.VoteDetailEntity;
import com.zalrerex.sdk.module.VoteEntity;
import com.zalrerex.sdk.module.VotePubEntity;
import com.zalrerex.sdk.module.ZhuBo;
import com.zalrerex.sdk.presenter.ILiveSdk;

import io.reactivex.subjects.SingleSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class VoteViewModel extends ViewModel implements HtVoteExtListener {
    private ILiveSdk mLiveSdk;
    /**
     * The single list behind voteDataList and getVoteList; every method here changes it in place
     * rather than replacing it.
     */
    private final List<LiveVoteData> mVoteList = new ArrayList<>();

    public SingleLiveEvent<LiveVoteData> voteEvent = new SingleLiveEvent<>();
    /**
     * Every setValue here passes mVoteList itself, so observers hold the same list that later
     * changes mutate, and each setValue call still notifies them even though the reference is
     * unchanged.
     */
    public MutableLiveData<List<LiveVoteData>> voteDataList = new MutableLiveData<>();
    public MutableLiveData<Integer> openVoteListEvent = new MutableLiveData<>();
    public MutableLiveData<Integer> openVoteSuccessEvent = new MutableLiveData<>();


    @Override
    public void voteStart(VoteEntity entity) {
        // Index 0 puts a newly started vote at the top of the list.
        LiveVoteData liveVoteData = putVoteEntity(entity, 0);

        // voteEvent carries only the changed entry, while voteDataList carries the whole list.
        voteEvent.setValue(liveVoteData);
        voteDataList.setValue(mVoteList);
    }

    @Override
    public void voteStop(VotePubEntity entity) {
        LiveVoteData liveVoteData = putVotePubEntity(entity);
        // The visibility flag from the published result overrides whatever putVotePubEntity left
        // on the entry.
        liveVoteData.setIsShow(entity.getIsShow());
        voteEvent.setValue(liveVoteData);
        voteDataList.setValue(mVoteList);
    }

    @Override
    public void voteDel(VoteDelEntity entity) {
        Iterator<LiveVoteData> iterator = mVoteList.iterator();
        //遍历比较vid是否相同，相同则删除
        while (iterator.hasNext()) {
            LiveVoteData liveVoteData = iterator.next();
            if (TextUtils.equals(liveVoteData.getVid(), entity.getVid())) {
                iterator.remove();
                // Only the first match is removed, and the list is republished even when nothing
                // matched.
                break;
            }
        }
        voteDataList.setValue(mVoteList);
    }

    /**
     * Builds an entry with zero counts for each raw option and inserts it at index; -1 or any
     * index past the end appends, which lets getAllVotes keep server order while voteStart uses 0.
     */
    private LiveVoteData putVoteEntity(VoteEntity entity, int index) {
        List<LiveVoteData.Option> opList = new ArrayList<>();
        List<String> rawOpList = entity.getRawOpList();
        if (rawOpList != null) {
            int size = rawOpList.size();
            for (int i = 0; i < size; i++) {
                opList.add(new LiveVoteData.Option(rawOpList.get(i), 0, 0));
            }
        }
        int endTime = 0;
        // An end time that fails to parse leaves endTime at 0.
        try {
            if (entity.getEndTime() != null) {
                endTime = Integer.parseInt(entity.getEndTime());
            }
        } catch (Exception e) {
        }

        // Status is END whenever the end time is positive, START for a vote the user has not voted
        // in, and SUBMITTED once voted. For example, endTime "0" with voted 1 gives SUBMITTED.
        int status = LiveVoteData.VOTE_STATUS_END;
        if (endTime > 0) {
            status = LiveVoteData.VOTE_STATUS_END;
        } else {
            if (entity.getVoted() == 0) {
                status = LiveVoteData.VOTE_STATUS_START;
            } else {
                status = LiveVoteData.VOTE_STATUS_SUBMITTED;
            }
        }
        LiveVoteData voteData = new LiveVoteData(entity.getVid(), entity.getTitle(), entity.getImageUrl(),
                entity.getLabel(), entity.getNickname(), entity.getStartTime(), entity.getEndTime(),
                entity.getOptional() == 1 ? 0 : 1, opList, null, new HashSet<>(), status);

        if (status == LiveVoteData.VOTE_STATUS_END) {
            //如果投票已经结束，设置当前是否公开
            if (TextUtils.equals("1", entity.getStatus())) {
                voteData.setIsShow(0);
            } else if (TextUtils.equals("2", entity.getStatus())) {
                voteData.setIsShow(1);
            }
        }
        voteData.setVoted(entity.getVoted());

        // Also marks as END any end time that is non-empty but not "0". This includes text such as
        // "abc", which the parse above left at 0.
        if (!TextUtils.isEmpty(entity.getEndTime()) && !TextUtils.equals("0", entity.getEndTime())) {
            voteData.setStatus(LiveVoteData.VOTE_STATUS_END);
        }

        // For example, with three entries, index 3 appends and index 4 also appends through the
        // else branch.
        if (index > -1 && index <= mVoteList.size()) {
            mVoteList.add(index, voteData);
        } else {
            mVoteList.add(voteData);
        }
        return voteData;
    }

    /**
     * Applies a published result. An existing entry with the same vid is updated in place, keeping
     * its user-option set; if several match, the last one wins. Otherwise a new entry with status
     * END goes to the top.
     */
    private LiveVoteData putVotePubEntity(VotePubEntity entity) {
        LiveVoteData voteTmp = null;
        if (!mVoteList.isEmpty()) {
            for (LiveVoteData liveVoteData : mVoteList) {
                if (TextUtils.equals(liveVoteData.getVid(), entity.getVid())) {
                    voteTmp = liveVoteData;
                }
            }
        }

        List<LiveVoteData.Option> opList = new ArrayList<>();

        if (voteTmp == null) {
            // Counts and percentages are taken as given by the published stats.
            for (VotePubEntity.OptionBean opBean : entity.getStatsList()) {
                opList.add(new LiveVoteData.Option(opBean.op, opBean.opNum, opBean.percent));
            }
            voteTmp = new LiveVoteData(entity.getVid(), entity.getTitle(), entity.getImageUrl(),
                    entity.getLabel(), entity.getNickname(), entity.getStartTime(), entity.getEndTime(),
                    entity.getOptional() == 1 ? 0 : 1,
                    opList, entity.getAnswer(), new HashSet<>(), LiveVoteData.VOTE_STATUS_END);
            mVoteList.add(0, voteTmp);

        } else {
            for (VotePubEntity.OptionBean opBean : entity.getStatsList()) {
                opList.add(new LiveVoteData.Option(opBean.op, opBean.opNum, opBean.percent));
            }
            voteTmp.setOpList(opList);
            voteTmp.setStatus(LiveVoteData.VOTE_STATUS_END);
        }
        // The set is the entry's own, so new choices add to any kept from before.
        Set<Integer> userVoteSet = voteTmp.getUserOptions();
        // For example "[1,3]" becomes "1,3" and adds 0 and 2, and "[2]" becomes "2" and adds 1. A
        // non-numeric part makes parseInt throw NumberFormatException out of this method.
        String userOption = entity.getUserOption();
        if (!TextUtils.isEmpty(userOption)) {
            String[] split;
            userOption = userOption.replace("[", "");
            userOption = userOption.replace("]", "");

            if (userOption.contains(",")) {
                split = userOption.split(",");
                for (String op : split) {
                    if (!TextUtils.isEmpty(op)) {
                        userVoteSet.add(Integer.parseInt(op.trim()) - 1);
                    }
                }
            } else {
                userVoteSet.add(Integer.parseInt(userOption.trim()) - 1);
            }
        }
        return voteTmp;
    }

    /**
     * Must run before getAllVotes, getVoteDetail or sendVote, which use mLiveSdk without a null
     * check.
     */
    public void init(ILiveSdk mLiveSdk) {
        this.mLiveSdk = mLiveSdk;
        mLiveSdk.setHtVoteListener(this);
    }

    public ZhuBo getZhuBoInfo() {

        // Returns null when there is no SDK or no room info.
        if (mLiveSdk != null && mLiveSdk.getRoomInfo() != null) {
            return mLiveSdk.getRoomInfo().getZhuBo();
        }
        return null;
    }

    public void getAllVotes() {
        // The {1, 2} argument is passed to the SDK unchanged.
        mLiveSdk.getAllVotes(new int[]{1, 2}, new Callback<String>() {
            @Override
            public void success(String votes) {
                // 获取到投票
                try {
                    JSONObject jsonObject = new JSONObject(votes);
                    // A missing code reads as -1, so it, any non-zero code, or a missing data or
                    // votes field returns before clearing, keeping the current list.
                    if (jsonObject.optInt("code", -1) != 0) {
                        return;
                    }
                    JSONObject data = jsonObject.optJSONObject("data");
                    if (data == null) return;

                    JSONArray voteArrays = data.optJSONArray("votes");
                    if (voteArrays == null) return;

                    // Clearing happens only after the snapshot has passed those checks.
                    mVoteList.clear();

                    int size = voteArrays.length();
                    for (int i = 0; i < size; i++) {
                        JSONObject voteObject = voteArrays.optJSONObject(i);
                        if (voteObject == null) continue;
                        switch (voteObject.optString("cmd")) {
                            case "vote:new":
                                VoteEntity voteEntity;
                                //投票开始
                                voteEntity = VoteEntity.objectFromData(voteObject.toString());
                                if (voteEntity == null) {
                                    continue;
                                }
                                // Appending keeps server order. A later vote:pub entry with the
                                // same vid then finds this entry and updates it in place.
                                putVoteEntity(voteEntity, -1);
                                break;
                            case "vote:pub":
                                VotePubEntity votePubEntity;
                                // 投票结束
                                votePubEntity = VotePubEntity.objectFromData(voteObject.toString());
                                if (votePubEntity == null) continue;
                                // A vote:pub entry with no earlier match is inserted at the top
                                // with status END.
                                putVotePubEntity(votePubEntity);
                                break;
                            default:

                                break;
                        }
                    }

                    voteDataList.setValue(mVoteList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String msg) {
                // A failed request is only logged, and the list stays as it was.
                Log.d("getallvotes", msg);
            }
        });
    }

    public SingleSubject<LiveVoteData> getVoteDetail(LiveVoteData voteData) {
        final SingleSubject<LiveVoteData> subject = SingleSubject.create();
        // Requires room info to be present; a null user fails the returned subject at once without
        // calling the SDK.
        final User userInfo = mLiveSdk.getRoomInfo().getUser();
        if (userInfo == null) {
            subject.onError(new Throwable("用户信息为空"));
            return subject;
        }
        mLiveSdk.getVoteDetail(voteData.getVid(), new Callback<VoteDetailEntity>() {
            @Override
            public void success(VoteDetailEntity result) {
                voteData.setAnswer(result.getInfo().getAnswer());
                List<VoteDetailEntity.UserBean> users = result.getUser();

                // Only entries whose uid matches the current user are read, and their options are
                // added to the existing set. Voted becomes 1 only when at least one non-blank
                // option is found.
                for (VoteDetailEntity.UserBean userBean : users) {
                    if (TextUtils.equals(userBean.getUid(), userInfo.getUid())) {
                        for (String str : userBean.getOption()) {
                            if (TextUtils.isEmpty(str.trim())) continue;
                            voteData.getUserOptions().add(Integer.parseInt(str.trim()) - 1);
                            voteData.setVoted(1);
                        }

                    }
                }

                List<LiveVoteData.Option> opList = new ArrayList<>();
                for (VoteDetailEntity.StatsListBean statsListBean : result.getStatsList()) {
                    try {
                        // Counts and percentages arrive as strings; a stat that fails to parse is
                        // logged and dropped, so opList can be shorter than the stats list.
                        opList.add(new LiveVoteData.Option(statsListBean.getOp(), Integer.parseInt(statsListBean.getOpNum()), Integer.parseInt(statsListBean.getPercent())));
                    } catch (Exception e) {
                        ZalreRexLogger.d(e);
                    }
                }
                // voteData is changed in place, so if it is an element of mVoteList the shared
                // list changes too, though voteDataList is not republished here.
                voteData.setOpList(opList);
                subject.onSuccess(voteData);
            }

            @Override
            public void failed(String errMsg) {
                subject.onError(new Throwable(errMsg));
            }
        });
        return subject;
    }

    public SingleSubject<Boolean> sendVote(final LiveVoteData voteData) {
        final SingleSubject<Boolean> subject = SingleSubject.create();
        // Choices are shifted back to 1-based; for example a set holding 0 and 2 becomes 1 and 3
        // and is sent as a string like "[1, 3]".
        Integer[] intArr = voteData.getUserOptions().toArray(new Integer[0]);
        int size = intArr.length;
        for (int i = 0; i < size; i++) {
            intArr[i] = intArr[i] + 1;
        }
        mLiveSdk.sendVote(voteData.getVid(), Arrays.asList(intArr).toString(), new Callback() {
            @Override
            public void success(Object obj) {
                // On success the vote is marked voted with status SUBMITTED, and the whole list is
                // republished.
                voteData.setVoted(1);
                voteData.setStatus(LiveVoteData.VOTE_STATUS_SUBMITTED);
                subject.onSuccess(true);
                voteDataList.setValue(mVoteList);

            }

            @Override
            public void failed(String errMsg) {
                // On failure the entry keeps its earlier voted flag and status.
                subject.onError(new Throwable(errMsg));
            }
        });
        return subject;
    }


    /**
     * Returns the live list itself, which later vote events keep changing.
     */
    public List<LiveVoteData> getVoteList() {
        return mVoteList;
    }
}
