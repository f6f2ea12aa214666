package com.zalrerex.sdk.module;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Named level group. SerializedName maps the "name" and "list" keys onto these fields.
 */
public class UserLevelCategory {
    @SerializedName("name")
    private String name;
    @SerializedName("list")
    private List<UserLevelItem> list;

    public List<UserLevelItem> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public void setList(List<UserLevelItem> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }
}
