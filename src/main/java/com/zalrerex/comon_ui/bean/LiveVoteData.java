/*
 * Parcelable model of one live vote: its id, display texts, single- or multi-choice type, option
 * list with vote counts and percentages, the option indexes the user picked, status and two 1/0
 * flags. Parcels have no field names, so the Parcel constructor, readFromParcel and writeToParcel
 * must all use the same field order: seven strings, type, the option list, answer, the user
 * options, then status, isShow and voted. Both collections are written with a leading count. A
 * null collection is written as -1 and read back as null, so null and empty stay distinct.
 */
package com.zalrerex.comon_ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LiveVoteData implements Parcelable {

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({VOTE_STATUS_SUBMITTED, VOTE_STATUS_START, VOTE_STATUS_END}) public @interface VoteStatus {}
    /**
     * Status codes are 10 for started, 20 for submitted and 30 for ended; these raw ints are what
     * gets parceled, and the IntDef only lets lint check callers.
     */
    public static final int VOTE_STATUS_SUBMITTED = 20;
    public static final int VOTE_STATUS_START = 10;
    public static final int VOTE_STATUS_END = 30;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({VOTE_TYPE_RADIO, VOTE_TYPE_CHOICE}) public @interface VoteType {}
    public static final int VOTE_TYPE_RADIO = 0;
    public static final int VOTE_TYPE_CHOICE = 1;

    /**
     * Used by Parcel and Bundle to rebuild instances; each one is created through the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<LiveVoteData> CREATOR = new Parcelable.Creator<LiveVoteData>() {
        @Override
        public LiveVoteData createFromParcel(Parcel source) {
            return new LiveVoteData(source);
        }

        @Override
        public LiveVoteData[] newArray(int size) {
            return new LiveVoteData[size];
        }
    };
    /**
     * isShow and voted are not taken by the full constructor, so they stay 0 unless a setter or a
     * parcel read sets them.
     */
    private int isShow;//是否需要显示提交按钮 1-需要，0-不需要
    private int voted;//是否已提交 1-已提交，0-未提交
    private @NonNull String vid;//投票id
    private @Nullable String title;//标题
    private @Nullable String imgUrl;//图片
    private @Nullable String label;//标签
    private @NonNull String nickName;//发布者昵称
    private @NonNull String startTime;//开始时间
    private @Nullable String endTime;//结束时间
    private @NonNull @VoteType int type;// 投票类型 0-单选， 1-多选
    private @Nullable String answer;// 正确答案
    private @NonNull List<Option> opList;//选项列表
    private @NonNull Set<Integer> userOptions;//用户已选择的选项
    private @NonNull @VoteStatus int status;       //投票状态
    public LiveVoteData() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; moving one line shifts every later read
     * onto the wrong bytes.
     */
    protected LiveVoteData(Parcel in) {
        vid = in.readString();
        title = in.readString();
        imgUrl = in.readString();
        label = in.readString();
        nickName = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        type = in.readInt();
        opList = readOptions(in);
        answer = in.readString();
        userOptions = readUserOptions(in);
        status = in.readInt();
        isShow = in.readInt();
        voted = in.readInt();
    }

    /**
     * A count of -1 returns null and 0 returns an empty list; a count of 3 reads three Options via
     * readParcelable, with this class's loader, since Option is nested here.
     */
    private List<Option> readOptions(Parcel in) {
        int size = in.readInt();
        if (size < 0) return null;
        List<Option> result = new ArrayList<>(size);
        while (size > 0) {
            result.add(in.readParcelable(getClass().getClassLoader()));
            size--;
        }
        return result;
    }

    /**
     * Same count-prefixed layout as readOptions, but each entry is a raw int added to a HashSet.
     */
    private Set<Integer> readUserOptions(Parcel in) {
        int size = in.readInt();
        if (size < 0) return null;
        Set<Integer> result = new HashSet<>(size);
        while (size > 0) {
            result.add(in.readInt());
            size--;
        }
        return result;
    }

    /**
     * isShow and voted are left at 0; call setIsShow and setVoted separately when they are known.
     */
    public LiveVoteData(@NonNull String vid, @Nullable String title, @Nullable String imgUrl, @Nullable String label,
                        @NonNull String nickName, @NonNull String startTime, @Nullable String endTime,
                        @VoteType int type, @NonNull List<Option> opList, @Nullable String answer,
                        @NonNull Set<Integer> userOptions, @VoteStatus int status) {
        this.vid = vid;
        this.title = title;
        this.imgUrl = imgUrl;
        this.label = label;
        this.nickName = nickName;
        this.startTime = startTime;
        this.endTime = endTime;
        this.type = type;
        this.opList = opList;
        this.answer = answer;
        this.userOptions = userOptions;
        this.status = status;
    }

    @Nullable
    public final String getAnswer() {
        return answer;
    }

    @Nullable
    public final String getEndTime() {
        return endTime;
    }

    @Nullable
    public final String getImgUrl() {
        return imgUrl;
    }

    public int getIsShow() {
        return isShow;
    }

    @Nullable
    public final String getLabel() {
        return label;
    }

    @NonNull
    public final String getNickName() {
        return nickName;
    }

    @NonNull
    public final List<LiveVoteData.Option> getOpList() {
        return opList;
    }

    @NonNull
    public final String getStartTime() {
        return startTime;
    }

    @NonNull
    @VoteStatus
    public final int getStatus() {
        return status;
    }

    @Nullable
    public final String getTitle() {
        return title;
    }

    @NonNull
    @VoteType
    public final int getType() {
        return type;
    }

    @NonNull
    public final Set<Integer> getUserOptions() {
        return userOptions;
    }

    @NonNull
    public final String getVid() {
        return vid;
    }

    public int getVoted() {
        return voted;
    }

    public final void setAnswer(@Nullable String answer) {
        this.answer = answer;
    }

    public final void setEndTime(@Nullable String endTime) {
        this.endTime = endTime;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public final void setOpList(List<LiveVoteData.Option> list) {
        this.opList = list;
    }

    public final void setStatus(@VoteStatus int status) {
        this.status = status;
    }

    public final void setUserOptions(@NonNull Set<Integer> userOptions) {
        this.userOptions = userOptions;
    }

    public void setVoted(int voted) {
        this.voted = voted;
    }

    /**
     * Writing -1 for null lets readOptions return null rather than an empty list; each option goes
     * through writeParcelable with flags 0, which also records its class for readParcelable.
     */
    private void writeOptions(Parcel dest, List<Option> options) {
        if (options == null) {
            dest.writeInt(-1);
            return;
        }
        int size = options.size();
        dest.writeInt(size);
        for (int i = 0; i < size; i++) {
            dest.writeParcelable(options.get(i), 0);
        }
    }

    /**
     * Set iteration order is unspecified, but that is harmless because the reader rebuilds a set,
     * not a list.
     */
    private void writeUserOptions(Parcel dest, Set<Integer> userOptions) {
        if (userOptions == null) {
            dest.writeInt(-1);
            return;
        }
        dest.writeInt(userOptions.size());
        for (Integer item : userOptions) {
            dest.writeInt(item);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing instance from a parcel using the same order as the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.vid = source.readString();
        this.title = source.readString();
        this.imgUrl = source.readString();
        this.label = source.readString();
        this.nickName = source.readString();
        this.startTime = source.readString();
        this.endTime = source.readString();
        this.type = source.readInt();
        this.opList = readOptions(source);
        this.answer = source.readString();
        this.userOptions = readUserOptions(source);
        this.status = source.readInt();
        this.isShow = source.readInt();
        this.voted = source.readInt();
    }

    /**
     * The order here defines the parcel layout; any added field must be appended in the same spot
     * in both readers.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.vid);
        dest.writeString(this.title);
        dest.writeString(this.imgUrl);
        dest.writeString(this.label);
        dest.writeString(this.nickName);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeInt(this.type);
        writeOptions(dest, this.opList);
        dest.writeString(this.answer);
        writeUserOptions(dest, this.userOptions);
        dest.writeInt(this.status);
        dest.writeInt(this.isShow);
        dest.writeInt(this.voted);
    }

    /**
     * One answer choice: its text, its vote count and its percentage. Its parcel layout is
     * content, then opNum, then percent.
     */
    public static class Option implements Parcelable{
        public String content;      //选项内容
        public int opNum = 0;   //票数
        public int percent = 0; //百分比

        public static final Parcelable.Creator<Option> CREATOR = new Parcelable.Creator<Option>() {
            @Override
            public Option createFromParcel(Parcel source) {
                return new Option(source);
            }

            @Override
            public Option[] newArray(int size) {
                return new Option[size];
            }
        };

        public Option() {
        }

        protected Option(Parcel in) {
            this.content = in.readString();
            this.opNum = in.readInt();
            this.percent = in.readInt();
        }

        public Option(String content, int opNum, int percent) {
            this.content = content;
            this.opNum = opNum;
            this.percent = percent;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public void readFromParcel(Parcel source) {
            this.content = source.readString();
            this.opNum = source.readInt();
            this.percent = source.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.content);
            dest.writeInt(this.opNum);
            dest.writeInt(this.percent);
        }
    }
}
