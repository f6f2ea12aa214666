/*
 * Wraps a network-check response: a CDNItem list from the JSON key data, a NetworkInfo from the
 * key network, and public code and msg. The constructor sets only the list and network info and
 * leaves code 0 and msg null.
 */
package com.zalrerex.sdk.module;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class NetWorkEntity implements Serializable {
    private static final long serialVersionUID = 2037215570695093993L;
    @SerializedName("data")
    private ArrayList<CDNItem> cdnItem;
    @SerializedName("network")
    private NetworkInfo network;

    public int code;
    public String msg;

    public NetWorkEntity(ArrayList<CDNItem> cdnItems, NetworkInfo networkInfo) {
        this.cdnItem = cdnItems;
        this.network = networkInfo;
    }

    public ArrayList<CDNItem> getCdnItems() {
        return cdnItem;
    }

    public NetworkInfo getNetwork() {
        return network;
    }
}
