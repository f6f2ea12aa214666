package com.zalrerex.sdk.module;

import json.JsonKey;

import java.util.List;

/**
 * Named level group. JsonKey maps the "name" and "list" keys onto these fields.
 */
public class UserLevelCategory {
    @JsonKey("name")
    private String name;
    @JsonKey("list")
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
