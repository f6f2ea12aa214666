package com.zalrerex.sdk.presenter;

import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.module.ExaminationDetail;

import java.util.List;

/**
 * 答题操作：获取题目详情与提交答案
 */
public interface IExaminationOperator {

    /**
     * 提交答案
     *
     * @param accessKey     访问key
     * @param sdkType       sdk类型，4为填空
     * @param examinationId 考试id
     * @param answer        答案列表
     */
    void fillExaminationAnswers(String accessKey, int sdkType, int examinationId, List<String> answer, Callback callback);

    /**
     * 请求考试详情
     *
     * @param id      考试id
     * @param sdkType sdk类型
     */
    void getExaminationDetail(int id, int sdkType, Callback<ExaminationDetail> callback);
}
