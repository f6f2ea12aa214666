/*
 * Describes one stream source entry read from JSON: a host, a list of NetItem operators, a
 * StreamBean, a source name and a selection marker. The marker is stored as the int cur but
 * exposed only as a boolean through isSelected and setIsSelected.
 */
package com.zalrerex.sdk.module;

import com.google.gson.annotations.SerializedName;

import com.zalrerex.sdk.model.bean.StreamBean;

import java.io.Serializable;
import java.util.ArrayList;

public class CDNItem implements Serializable {
    private static final long serialVersionUID = 3623380470572827598L;
    @SerializedName("host")
    private String host;
    @SerializedName("operators")
    private ArrayList<NetItem> operators;
    /**
     * Any value other than 1 reads as not selected, including the 0 left by a missing key.
     */
    @SerializedName("cur")
    private int cur;
    /**
     * Has no getter or setter in this class, so only Gson fills it.
     */
    @SerializedName("rtmpGet")
    private String rtmpGet;
    @SerializedName("stream")
    private StreamBean stream;
    @SerializedName("sourceName")
    private String sourceName;

    public String getHost() {
        return this.host;
    }

    public ArrayList<NetItem> getOperators() {
        return this.operators;
    }

    public String getSourceName() {
        return this.sourceName;
    }

    public StreamBean getStream() {
        return this.stream;
    }

    public boolean isSelected() {
        return cur == 1;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setIsSelected(boolean isSelected) {
        // Writes only 1 or 0, whatever value cur was parsed with.
        this.cur = isSelected ? 1 : 0;
    }

    public void setOperators(ArrayList<NetItem> operators) {
        this.operators = operators;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }
}
