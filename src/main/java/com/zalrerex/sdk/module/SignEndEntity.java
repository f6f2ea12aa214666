/*
 * Holds the total and signTotal strings, parsed from JSON by Gson or carried in a Parcel.
 */
package com.zalrerex.sdk.module;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;

public class SignEndEntity implements Parcelable {
    /**
     * total :
     * signTotal : 2
     */

    private String total;
    /**
     * Both counts are stored as strings, and the sample above shows that total may be empty.
     */
    private String signTotal;

    /**
     * Reads total and then signTotal, the same order writeToParcel writes and readFromParcel
     * reads; all three must change together.
     */
    protected SignEndEntity(Parcel in) {
        total = in.readString();
        signTotal = in.readString();
    }

    /**
     * Gives an object with both fields null, to be filled by the setters.
     */
    public SignEndEntity() {
    }

    /**
     * Returns null for a null or empty string rather than parsing it.
     */
    public static SignEndEntity objectFromData(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        return new Gson().fromJson(str, SignEndEntity.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getSignTotal() {
        return signTotal;
    }

    public String getTotal() {
        return total;
    }

    public void readFromParcel(Parcel in) {
        total = in.readString();
        signTotal = in.readString();
    }

    public static final Creator<SignEndEntity> CREATOR = new Creator<SignEndEntity>() {
        public SignEndEntity createFromParcel(Parcel in) {
            return new SignEndEntity(in);
        }

        public SignEndEntity[] newArray(int size) {
            return new SignEndEntity[size];
        }
    };

    public void setSignTotal(String signTotal) {
        this.signTotal = signTotal;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Writes only the two strings; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(total);
        dest.writeString(signTotal);
    }
}
