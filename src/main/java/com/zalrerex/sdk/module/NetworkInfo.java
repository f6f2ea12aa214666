/*
 * Holds location, isp and ip strings mapped from the JSON keys of the same names. The constructor
 * sets all three, and each has a plain getter and setter. It is Serializable, as NetWorkEntity
 * needs for its network field.
 */
package com.zalrerex.sdk.module;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NetworkInfo implements Serializable {
    private static final long serialVersionUID = -7514037620703781427L;
    @SerializedName("location")
    private String location; //国家、城市字符串
    @SerializedName("isp")
    private String isp;
    @SerializedName("ip")
    private String ip;

    public NetworkInfo(String location, String isp, String ip) {
        this.location = location;
        this.isp = isp;
        this.ip = ip;
    }

    public String getIp() {
        return ip;
    }

    /**
     * @return isp
     */
    public String getIsp() {
        return isp;
    }

    public String getLocation() {
        return location;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setIsp(String isp) {
        this.isp = isp;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
