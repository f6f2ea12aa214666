/*
 * Holds one popup entry and moves it between JSON, a config bean and Android Parcels. An object
 * comes from Gson in objectFromData, from a copy of a LifeConfig.PopUpBean, from the
 * field-by-field constructor, or from a Parcel through CREATOR. writeToParcel, the Parcel
 * constructor and readFromParcel must keep the same twelve-field order, because a Parcel carries
 * no field names.
 */
package com.zalrerex.sdk.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.zalrerex.sdk.config.LifeConfig;

public class PopupItem implements Parcelable {
    public String uuid;
    public String img;
    public String url;
    public int duration;
    public int saveButton;
    public String title;
    public int type;
    public int pupUpType;
    public int time;
    public String pushTime;
    public int status;

    public String img1;

    /**
     * Reads in exactly the order writeToParcel writes, with img1 after img and pushTime after
     * duration; a change to the order must be made in all three Parcel methods.
     */
    protected PopupItem(android.os.Parcel in) {
        uuid = in.readString();
        img = in.readString();
        img1 = in.readString();
        url = in.readString();
        duration = in.readInt();
        pushTime = in.readString();
        saveButton = in.readInt();
        title = in.readString();
        type = in.readInt();
        pupUpType = in.readInt();
        time = in.readInt();
        status = in.readInt();
    }

    /**
     * pushTime and status are not parameters, so they stay null and 0 here.
     */
    public PopupItem(String uuid, String img, String img1, String url, int duration, int saveButton, String title, int type, int pupUpType, int time) {
        this.uuid = uuid;
        this.img = img;
        this.img1 = img1;
        this.url = url;
        this.duration = duration;
        this.saveButton = saveButton;
        this.title = title;
        this.type = type;
        this.pupUpType = pupUpType;
        this.time = time;
    }

    /**
     * Copies every bean field it names; time is not copied and stays 0, and pushTime stays null.
     */
    public PopupItem(LifeConfig.PopUpBean popUpBean) {
        this.uuid = popUpBean.uuid;
        this.img = popUpBean.img;
        this.img1 = popUpBean.img1;
        this.url = popUpBean.url;
        this.duration = popUpBean.duration;
        this.saveButton = popUpBean.saveButton;
        this.title = popUpBean.title;
        this.type = popUpBean.type;
        this.pupUpType = popUpBean.pupUpType;
        this.status = popUpBean.status;
    }

    /**
     * Gson matches JSON keys to these field names exactly as written, so a key must be spelled
     * pupUpType to fill that field.
     */
    public static PopupItem objectFromData(String str) {

        return new Gson().fromJson(str, PopupItem.class);
    }

    @Override
    public  int describeContents() {
        return 0;
    }

    public  void readFromParcel(android.os.Parcel in) {
        uuid = in.readString();
        img = in.readString();
        img1 = in.readString();
        url = in.readString();
        duration = in.readInt();
        pushTime = in.readString();
        saveButton = in.readInt();
        title = in.readString();
        type = in.readInt();
        pupUpType = in.readInt();
        time = in.readInt();
        status = in.readInt();
    }

    /**
     * Android needs this static CREATOR to rebuild the object from a Parcel; createFromParcel
     * passes the work to the protected constructor.
     */
    public static final Creator<PopupItem> CREATOR = new Creator<PopupItem>() {
        public PopupItem createFromParcel(android.os.Parcel in) {
            return new PopupItem(in);
        }

        public PopupItem[] newArray(int size) {
            return new PopupItem[size];
        }
    };

    @Override
    public  void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeString(img);
        dest.writeString(img1);
        dest.writeString(url);
        dest.writeInt(duration);
        dest.writeString(pushTime);
        dest.writeInt(saveButton);
        dest.writeString(title);
        dest.writeInt(type);
        dest.writeInt(pupUpType);
        dest.writeInt(time);
        dest.writeInt(status);
    }
}
