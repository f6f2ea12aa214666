/*
 * Holds one sign-in record and moves it around as JSON through Gson or as an Android Parcel.
 * objectFromData builds it from JSON. The Parcel constructor, readFromParcel and writeToParcel
 * carry eight fields in one fixed order. avatar and timestamp are never parceled. getAvatar and
 * getTimestamp fill them on first use and keep the result, so a copy rebuilt from a Parcel derives
 * them again from a, xid, role and time.
 */
package com.zalrerex.sdk.module;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.utils.AvatarUtil;
import com.zalrerex.common.utils.TimeUtils;

public class SignEntity implements Parcelable {
    private int duration;
    private String signId;
    private String role;
    private String nickname;
    private String time;
    private int a;//用户类型，用于生成默认头像路径
    private String avatar;
    private int xid;
    // 签到广播的时间戳，这里缓存的意义在于滚动消息需要去重判断，UI刷新滚动列表会调用getter取值，
    // 如果每次自动时间戳，即使同一个SignEntity相隔一定时间调用同getTimestamp也不会相等了。
    private long timestamp = 0;
    private int totalDuration;//累计上课时长

    /**
     * Returns null for null or empty text instead of passing it to Gson. Any other text is mapped
     * by field name, so the JSON keys must match the field names.
     */
    public static SignEntity objectFromData(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        return new Gson().fromJson(str, SignEntity.class);
    }

    /**
     * Reads in exactly the order writeToParcel writes: one int, four strings, then three ints.
     * Reordering either side shifts every later value.
     */
    protected SignEntity(Parcel in) {
        duration = in.readInt();
        signId = in.readString();
        role = in.readString();
        nickname = in.readString();
        time = in.readString();
        a = in.readInt();
        xid = in.readInt();
        totalDuration = in.readInt();
    }

    public static final Creator<SignEntity> CREATOR = new Creator<SignEntity>() {
        @Override
        public SignEntity createFromParcel(Parcel in) {
            return new SignEntity(in);
        }

        @Override
        public SignEntity[] newArray(int size) {
            return new SignEntity[size];
        }
    };

    public SignEntity() {
    }

    @Override
    public int describeContents() {
        // Zero because the parcel carries only ints and strings, with no file descriptors.
        return 0;
    }

    public int getA() {
        return a;
    }

    /**
     * An avatar already present, from JSON or an earlier call, is returned as is. Otherwise
     * AvatarUtil builds it from a, xid, role and the MtConfig host and default, and the result is
     * stored, so later setA, setXid or setRole calls leave it unchanged.
     */
    public String getAvatar() {
        if (TextUtils.isEmpty(avatar)) {
            avatar = AvatarUtil.getAvatarPath(a, xid, role, MtConfig.avatarHost, MtConfig.defaultAvatar);
        }
        return avatar;
    }

    public int getDuration() {
        return duration;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRole() {
        return role;
    }

    public String getSignId() {
        return signId;
    }

    public String getTime() {
        return time;
    }

    /**
     * 消息广播时间，这里需要注意时间都得为一致，目前为“yyyy-MM-dd HH:mm:ss”
     *
     * @return long
     */
    public long getTimestamp() {
        // Zero doubles as "not yet computed", so a conversion that yields 0 is retried on the next
        // call. A setTime after the first nonzero result does not change the cached value.
        if (timestamp == 0) {
            timestamp = TimeUtils.date2TimeStamp(time, "yyyy-MM-dd HH:mm:ss");
        }
        return timestamp;
    }

    public int getTotalDuration() {
        return totalDuration;
    }

    public int getXid() {
        return xid;
    }

    /**
     * Uses the same read order as the Parcel constructor. It overwrites the eight parceled fields
     * but leaves any cached avatar and timestamp in place.
     */
    public void readFromParcel(Parcel in) {
        duration = in.readInt();
        signId = in.readString();
        role = in.readString();
        nickname = in.readString();
        time = in.readString();
        a = in.readInt();
        xid = in.readInt();
        totalDuration = in.readInt();
    }

    public void setA(int a) {
        this.a = a;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setSignId(String signId) {
        this.signId = signId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTotalDuration(int totalDuration) {
        this.totalDuration = totalDuration;
    }

    public void setXid(int xid) {
        this.xid = xid;
    }

    /**
     * This write order is the contract that both readers follow.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(duration);
        parcel.writeString(signId);
        parcel.writeString(role);
        parcel.writeString(nickname);
        parcel.writeString(time);
        parcel.writeInt(a);
        parcel.writeInt(xid);
        parcel.writeInt(totalDuration);
    }
}
