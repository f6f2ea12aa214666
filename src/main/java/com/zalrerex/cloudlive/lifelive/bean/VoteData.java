/*
 * Holds one vote: its id, title, image, label, sender nickname, start and end times, type and
 * status codes, options with counts and percentages, and the user's answer, and carries it between
 * Android components as a Parcelable. writeToParcel, the Parcel constructor and readFromParcel
 * must handle the fields in exactly the same order. The option list and the set of chosen indices
 * are written as a count followed by their elements, with -1 marking null, so a null collection
 * comes back null rather than empty. Option is itself Parcelable and is nested inside each
 * VoteData parcel.
 */
package com.zalrerex.cloudlive.lifelive.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VoteData implements Parcelable {
    /**
     * 单选
     */
    public static final int VOTE_TYPE_RADIO = 0;
    /**
     * 多选
     */
    public static final int VOTE_TYPE_CHOICE = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface VoteType {
    }

    /**
     * 进行中
     */
    public static final int VOTE_STATUS_START = 10;
    /**
     * 已提交
     */
    public static final int VOTE_STATUS_SUBMITTED = 20;
    /**
     * 已结束
     */
    public static final int VOTE_STATUS_END = 30;

    @Retention(RetentionPolicy.SOURCE)
    public @interface VoteStatus {
    }

    @NonNull
    private String vid;
    @Nullable
    private String title;
    @Nullable
    private String imgUrl;
    @Nullable
    private String label;
    @NonNull
    private String nickName;
    /**
     * 发送问题的时间
     */
    @NonNull
    private String startTime;
    /**
     * 问题收集结束的时间
     */
    @Nullable
    private String endTime;
    /**
     * {@link VoteType}
     */
    @NonNull
    private int type;
    @NonNull
    private List<Option> opList;
    @Nullable
    private String answer;
    /**
     * 用户的选择，由选项数组下标组成的集合 {@link #answer}
     */
    @NonNull
    private Set<Integer> userOptions;
    /**
     * {@link VoteStatus}
     */
    @NonNull
    private int status;

    public VoteData() {
    }

    /**
     * Reads in the order writeToParcel writes; moving or dropping one field shifts every later
     * read onto the wrong data.
     */
    protected VoteData(Parcel in) {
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
    }

    /**
     * Android rebuilds VoteData from a Parcel through this static CREATOR field, which must keep
     * this name.
     */
    public static final Creator<VoteData> CREATOR = new Creator<VoteData>() {
        @Override
        public VoteData createFromParcel(Parcel in) {
            return new VoteData(in);
        }

        @Override
        public VoteData[] newArray(int size) {
            // Used when a Parcel reads arrays of VoteData; the slots start null.
            return new VoteData[size];
        }
    };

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

    @Nullable
    public final String getLabel() {
        return label;
    }

    @NonNull
    public final String getNickName() {
        return nickName;
    }

    @NonNull
    public final List<Option> getOpList() {
        return opList;
    }

    @NonNull
    public final String getStartTime() {
        return startTime;
    }

    @NonNull
    public final int getStatus() {
        return status;
    }

    @Nullable
    public final String getTitle() {
        return title;
    }

    @NonNull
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

    public final void setAnswer(@Nullable String answer) {
        this.answer = answer;
    }

    public final void setEndTime(@Nullable String endTime) {
        this.endTime = endTime;
    }

    public final void setOpList(List<Option> opList) {
        this.opList = opList;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setUserOptions(@NonNull Set<Integer> userOptions) {
        this.userOptions = userOptions;
    }

    private List<Option> readOptions(Parcel in) {
        // This is the count written by writeOptions: -1 gives null, 0 gives an empty list, and 2,
        // for example, reads exactly two Option objects.
        int size = in.readInt();
        if (size < 0) {
            return null;
        }
        List<Option> options = new ArrayList<>(size);
        while (size > 0) {
            // Uses this object's class loader so the Option class named in the parcel can be found
            // when it is rebuilt.
            options.add(in.readParcelable(getClass().getClassLoader()));
            size--;
        }
        return options;
    }

    private Set<Integer> readUserOptions(Parcel in) {
        // Same count scheme as readOptions; each following int is one option index.
        int size = in.readInt();
        if (size < 0) {
            return null;
        }
        Set<Integer> options = new HashSet<>(size);
        while (size > 0) {
            options.add(in.readInt());
            size--;
        }
        return options;
    }

    /**
     * writeParcelable stores the Option class name before its fields, which readParcelable in
     * readOptions needs in order to pick the creator.
     */
    private void writeOptions(Parcel dest, List<Option> data) {
        if (data == null) {
            dest.writeInt(-1);
            return;
        }
        int size = data.size();
        dest.writeInt(size);
        for (int i = 0; i < size; i++) {
            dest.writeParcelable(data.get(i), 0);
        }
    }

    /**
     * Indices are written in the set's iteration order, which the reader does not depend on
     * because it rebuilds a set; a null element would throw NullPointerException when unboxed for
     * writeInt.
     */
    private void writeUserOptions(Parcel dest, Set<Integer> data) {
        if (data == null) {
            dest.writeInt(-1);
            return;
        }
        dest.writeInt(data.size());
        for (Integer a : data) {
            dest.writeInt(a);
        }
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(vid);
        dest.writeString(title);
        dest.writeString(imgUrl);
        dest.writeString(label);
        dest.writeString(nickName);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeInt(type);
        writeOptions(dest, opList);
        dest.writeString(answer);
        writeUserOptions(dest, userOptions);
        dest.writeInt(status);
    }

    /**
     * Fills an existing object with the same reads, in the same order, as the Parcel constructor;
     * both must change together with writeToParcel.
     */
    public void readFromParcel(Parcel parcel) {
        vid = parcel.readString();
        title = parcel.readString();
        imgUrl = parcel.readString();
        label = parcel.readString();
        nickName = parcel.readString();
        startTime = parcel.readString();
        endTime = parcel.readString();
        type = parcel.readInt();
        opList = readOptions(parcel);
        answer = parcel.readString();
        userOptions = readUserOptions(parcel);
        status = parcel.readInt();
    }

    /**
     * Stores the given list and set as they are, without copying, so later changes made by the
     * caller show up in this object.
     */
    public VoteData(@NonNull String vid, @Nullable String title, @Nullable String imgUrl, @Nullable String label, @NonNull String nickName, @NonNull String startTime, @Nullable String endTime, int type, @NonNull List<Option> opList, @Nullable String answer, @NonNull Set<Integer> userOptions, int status) {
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

    /**
     * One answer choice: its text, number of voters and share, written and read in the order
     * content, opNum, percent.
     */
    public static class Option implements Parcelable {
        /**
         * 选项内容
         */
        public String content;
        /**
         * 投票人数
         */
        public int opNum = 0;
        /**
         * 投票占比
         */
        public int percent = 0;

        public Option() {
        }

        public Option(String content, int opNum, int percent) {
            this.content = content;
            this.opNum = opNum;
            this.percent = percent;
        }

        /**
         * Must match the order of writeToParcel below, since the outer VoteData parcel reads each
         * Option at a fixed point.
         */
        protected Option(Parcel in) {
            content = in.readString();
            opNum = in.readInt();
            percent = in.readInt();
        }

        public static final Creator<Option> CREATOR = new Creator<Option>() {
            @Override
            public Option createFromParcel(Parcel in) {
                return new Option(in);
            }

            @Override
            public Option[] newArray(int size) {
                return new Option[size];
            }
        };


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(content);
            dest.writeInt(opNum);
            dest.writeInt(percent);
        }

        /**
         * Same read order as the Parcel constructor, applied to an existing Option.
         */
        public void readFromParcel(Parcel parcel) {
            content = parcel.readString();
            opNum = parcel.readInt();
            percent = parcel.readInt();
        }
    }
}
