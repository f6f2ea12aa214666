/*
 * Holds the room details returned by the login request and carries them between Android components
 * as a Parcelable. JSON keys match field names, except that the SerializedName annotation maps
 * small_course_custom to smallCourseCustom. TFApiService later overwrites videoType for playback
 * rooms, and isLiving decides live versus playback only from whether playbackUrl is empty.
 */
package com.zalrerex.noncoresdk.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * 登录接口返回的教室信息
 */

public class LoginBean implements Parcelable {
    private int type;
    private int scenes; //场景值
    private int modetype;

    @SerializedName("small_course_custom")
    private int smallCourseCustom = 0;
    private int smallType;

    private String partner_id;
    private String partner_name;
    private String listKey;
    private String listName;
    private String listSign;
    private String roomUrl;
    private String logo;
    private String title;
    private String access_token;
    /**
     * For playback rooms TFApiService.login replaces this with the video type from the playback
     * pre-data request before the caller sees the bean.
     */
    private String videoType;
    /**
     * Has no getter or setter: it is filled only from JSON or the Parcel constructor and read only
     * by isLiving and writeToParcel.
     */
    private String playbackUrl;
    private int id;
    private int pageViewMode;


    public LoginBean() {
    }


    /**
     * The read order must match writeToParcel exactly: title, type, modetype, smallType, id, then
     * the ten strings, then scenes, pageViewMode and smallCourseCustom. A mismatch shifts every later value.
     */
    protected LoginBean(Parcel in) {
        // readString returns null for a string written as null, so null fields survive the round
        // trip.
        title = in.readString();
        type = in.readInt();
        modetype = in.readInt();
        smallType = in.readInt();
        id = in.readInt();
        partner_id = in.readString();
        partner_name = in.readString();
        listKey = in.readString();
        listName = in.readString();
        listSign = in.readString();
        access_token = in.readString();
        roomUrl = in.readString();
        logo = in.readString();
        videoType = in.readString();
        playbackUrl = in.readString();
        scenes=in.readInt();
        pageViewMode=in.readInt();
        smallCourseCustom=in.readInt();
    }

    /**
     * Required by the Parcelable contract; newArray only allocates an array whose slots are all
     * null.
     */
    public static final Creator<LoginBean> CREATOR = new Creator<LoginBean>() {
        @Override
        public LoginBean createFromParcel(Parcel in) {
            return new LoginBean(in);
        }

        @Override
        public LoginBean[] newArray(int size) {
            return new LoginBean[size];
        }
    };


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPartner_id() {
        return partner_id;
    }

    public void setPartner_id(String partner_id) {
        this.partner_id = partner_id;
    }

    public String getPartner_name() {
        return partner_name;
    }

    public void setPartner_name(String partner_name) {
        this.partner_name = partner_name;
    }

    public String getListKey() {
        return listKey;
    }

    public void setListKey(String listKey) {
        this.listKey = listKey;
    }

    public String getListName() {
        return listName;
    }

    public void setListName(String listName) {
        this.listName = listName;
    }

    public String getListSign() {
        return listSign;
    }

    public void setListSign(String listSign) {
        this.listSign = listSign;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getRoomUrl() {
        return roomUrl;
    }

    public void setRoomUrl(String roomUrl) {
        this.roomUrl = roomUrl;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getModetype() {
        return modetype;
    }

    public void setModetype(int modetype) {
        this.modetype = modetype;
    }

    public int getSmallType() {
        return smallType;
    }

    public void setSmallType(int smallType) {
        this.smallType = smallType;
    }

    // 没有回放地址时视为直播
    public boolean isLiving() {
        // TextUtils.isEmpty treats both null and "" as empty, so a response that omits playbackUrl
        // counts as live.
        return TextUtils.isEmpty(playbackUrl);
    }

    public int getSmallCourseCustom() {
        return smallCourseCustom;
    }

    public void setSmallCourseCustom(int smallCourseCustom) {
        this.smallCourseCustom = smallCourseCustom;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public int getScenes() {
        return scenes;
    }

    public void setScenes(int scenes) {
        this.scenes = scenes;
    }

    public int getPageViewMode() {
        return pageViewMode;
    }

    public void setPageViewMode(int pageViewMode) {
        this.pageViewMode = pageViewMode;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field means appending it here and in the Parcel constructor at the same
        // position.
        dest.writeString(title);
        dest.writeInt(type);
        dest.writeInt(modetype);
        dest.writeInt(smallType);
        dest.writeInt(id);
        dest.writeString(partner_id);
        dest.writeString(partner_name);
        dest.writeString(listKey);
        dest.writeString(listName);
        dest.writeString(listSign);
        dest.writeString(access_token);
        dest.writeString(roomUrl);
        dest.writeString(logo);
        dest.writeString(videoType);
        dest.writeString(playbackUrl);
        dest.writeInt(scenes);
        dest.writeInt(pageViewMode);
        dest.writeInt(smallCourseCustom);
    }
}
