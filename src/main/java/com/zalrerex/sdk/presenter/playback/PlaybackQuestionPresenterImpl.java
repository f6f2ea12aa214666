/*
 * Loads question-and-answer chunks lazily as playback time enters each chunk's window, and appends
 * parsed questions to PlaybackDataManage in batches of 100. setData installs the chunk list and
 * base path. updateQuestionByTime fetches at most one unfetched chunk per call and records it in
 * shownQaList, and failed or empty responses remove it again so a later tick retries.
 */
package com.zalrerex.sdk.presenter.playback;

import android.text.TextUtils;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.data.PlaybackDataManage;
import com.zalrerex.sdk.http.BaseObserver;
import com.zalrerex.sdk.http.HttpRequests;
import com.zalrerex.sdk.model.bean.PlaybackCommandBean;
import com.zalrerex.sdk.module.QuestionEntity;
import com.zalrerex.utils.AvatarUtil;
import com.zalrerex.utils.ListUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlaybackQuestionPresenterImpl {
    private ArrayList<PlaybackCommandBean.QAData> qaDataList;
    ArrayList<PlaybackCommandBean.QAData> shownQaList;
    private String basePath;
    /**
     * When true, questions without answers are dropped while parsing.
     */
    private boolean filterAnswered = false;

    /**
     * Reused for each response and cleared first, so each batch holds only one chunk's questions.
     */
    private ArrayList<QuestionEntity> questionEntities = new ArrayList<>();


    public void release() {
        if (questionEntities != null) {
            questionEntities.clear();
            questionEntities = null;
        }
        if (qaDataList != null) {
            qaDataList.clear();
            qaDataList = null;
        }
        if (shownQaList != null) {
            shownQaList.clear();
            shownQaList = null;
        }
    }

    /**
     * Resetting shownQaList makes every chunk fetchable again for the new data.
     */
    public void setData(ArrayList<PlaybackCommandBean.QAData> qaDataList, String basePath) {
        this.qaDataList = qaDataList;
        this.basePath = basePath;
        if (shownQaList == null) {
            shownQaList = new ArrayList<>();
        } else {
            shownQaList.clear();
        }
    }

    /**
     * 获取快问快答数据
     *
     * @param qaData
     */
    public void getPlaybackQuestionList(final PlaybackCommandBean.QAData qaData) {
        if (qaData == null || TextUtils.isEmpty(qaData.loc)) {
            return;
        }
        // For example, basePath .../qa, loc 1.json and playbackVParame x=1 give .../qa/1.json?x=1.
        StringBuilder url = new StringBuilder(basePath).append(File.separator).append(qaData.loc);
        if (!TextUtils.isEmpty(MtConfig.playbackVParame)) {
            url.append("?").append(MtConfig.playbackVParame);
        }

        HttpRequests.getRxRequest2(url.toString(), new BaseObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String result = responseBody.string();
                    if (!TextUtils.isEmpty(result)) {
                        parseQuestionList(result);
                    } else {
                        shownQaList.remove(qaData);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (shownQaList != null) {
                        shownQaList.remove(qaData);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed request removes the chunk from the shown list, so a later tick can fetch it again.
                if (shownQaList != null) {
                    shownQaList.remove(qaData);
                }
            }
        });
    }

    private void parseQuestionList(String result) {
        if (TextUtils.isEmpty(result)) {
            return;
        }
        try {
            JSONObject object = new JSONObject(result);

            JSONArray jsonArr = object.optJSONArray("list");
            if (jsonArr != null) {
                QuestionEntity entity;
                if (questionEntities == null) {
                    questionEntities = new ArrayList<>();
                } else {
                    // Earlier chunks' questions were already appended, so clearing here avoids
                    // sending them twice.
                    questionEntities.clear();
                }
                //循环遍历
                for (int i = 0; i < jsonArr.length(); i++) {
                    // Any element that is not a JSON object throws, which ends the parse and drops
                    // the rest of this chunk.
                    entity = QuestionEntity.objectFromData((JSONObject) jsonArr.get(i));
                    // fillAvatar checks for null itself, so it runs before the null check below.
                    fillAvatar(entity);
                    if (entity == null || (filterAnswered && !entity.isHasAnswer())) {
                        continue;
                    }

                    // Answers get the same avatar fallback as the question.
                    if (entity.isHasAnswer()) {
                        List<QuestionEntity> answerList = entity.getAnswerList();
                        for (QuestionEntity answerEntity : answerList) {
                            fillAvatar(answerEntity);
                        }
                    }

                    questionEntities.add(entity);
                }
                // Splits into lists of 100, e.g. 250 questions become batches of 100, 100 and 50,
                // appended in order.
                List<List<QuestionEntity>> splitList = ListUtils.splitList(questionEntities, 100);

                int size = splitList.size();
                for (int j = 0; j < size; j++) {
                    List<QuestionEntity> questionEntityList = splitList.get(j);
                    PlaybackDataManage.getInstance().appendQuestionList(questionEntityList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fillAvatar(QuestionEntity questionEntity) {
        // An avatar already set is kept; only empty ones get the built path.
        if(questionEntity!=null && TextUtils.isEmpty(questionEntity.getAvatar())) {
            questionEntity.setAvatar(AvatarUtil.getAvatarPath(questionEntity.getA(), questionEntity.getXid(),questionEntity.getRole(),MtConfig.avatarHost, MtConfig.defaultAvatar));
        }
    }

    public void setFilter(boolean filter) {
        this.filterAnswered = filter;
    }

    /**
     * Needs setData first, because shownQaList is created there.
     */
    public void updateQuestionByTime(int current) {
        if (qaDataList == null || qaDataList.size() == 0) {
            return;
        }

        for (PlaybackCommandBean.QAData qaData : qaDataList) {
            if (TextUtils.isEmpty(qaData.loc)) {
                continue;
            }
            // With nothing recorded yet, the first chunk with a loc is fetched whatever the time;
            // after that, a chunk needs start <= current <= end. For example, with chunks 0-59 and
            // 60-119 at second 70, the first tick fetches chunk 0 and the next tick fetches chunk
            // 1.
            if (shownQaList.size() == 0 || (qaData.start <= current && qaData.end >= current)) {
                if (!shownQaList.contains(qaData)) {
                    getPlaybackQuestionList(qaData);
                    shownQaList.add(qaData);
                    // Breaking after one fetch limits each tick to one request.
                    break;
                }
            }
        }
    }
}
