package com.zalrerex.sdk.module;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * An examination (quick answer sheet) as the examination detail request returns it: its subjects
 * with their options, when it ends, the key for submitting answers, and the server time of the
 * answer.
 */
public class ExaminationDetail implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<SubjectDetail> subjectDetailList;
    private SubjectExamineInfo subjectExamineInfo;
    private Access access;
    private long nowTime;

    public static ExaminationDetail objectFromData(String str) {
        return new Gson().fromJson(str, ExaminationDetail.class);
    }

    public List<SubjectDetail> getSubjectDetailList() {
        return subjectDetailList;
    }

    public SubjectExamineInfo getSubjectExamineInfo() {
        return subjectExamineInfo;
    }

    public Access getAccess() {
        return access;
    }

    /**
     * Server time in seconds when the detail was answered, -1 when the answer had none.
     */
    public long getNowTime() {
        return nowTime;
    }

    public void setNowTime(long nowTime) {
        this.nowTime = nowTime;
    }

    public static class SubjectDetail implements Serializable {
        private static final long serialVersionUID = 1L;

        private SubjectInfo subjectInfo;
        private List<SubjectAnswer> subjectAnswerList;

        public SubjectInfo getSubjectInfo() {
            return subjectInfo;
        }

        public List<SubjectAnswer> getSubjectAnswerList() {
            return subjectAnswerList;
        }

        /**
         * The subject: its id and type (1 single choice, 2 multiple choice).
         */
        public static class SubjectInfo implements Serializable {
            private static final long serialVersionUID = 1L;

            private int id;
            private int type;

            public int getId() {
                return id;
            }

            public int getType() {
                return type;
            }
        }

        /**
         * One option of a subject.
         */
        public static class SubjectAnswer implements Serializable {
            private static final long serialVersionUID = 1L;

            private int id;
            private String answer;

            public int getId() {
                return id;
            }

            public String getAnswer() {
                return answer;
            }
        }
    }

    /**
     * When the examination ends, in seconds, as text.
     */
    public static class SubjectExamineInfo implements Serializable {
        private static final long serialVersionUID = 1L;

        private String endTime;

        public String getEndTime() {
            return endTime;
        }
    }

    /**
     * The key that submitting the answers needs.
     */
    public static class Access implements Serializable {
        private static final long serialVersionUID = 1L;

        private String access_key;

        public String getAccess_key() {
            return access_key;
        }
    }
}
