/*
 * Parses a JSON object with the string keys admin, spadmin and user into a serializable holder
 * through objectFromData. Each key maps to the field of the same name, and a missing key leaves
 * that field null.
 */
package com.zalrerex.sdk.module;

import com.google.gson.Gson;

import java.io.Serializable;

public class DefaultAvatarBean implements Serializable {
    private static final long serialVersionUID = 8542573808312188525L;
    private String admin;
    private String spadmin;
    private String user;

    public static DefaultAvatarBean objectFromData(String str) {
        return new Gson().fromJson(str, DefaultAvatarBean.class);
    }

    public String getAdmin() {
        return this.admin;
    }

    public String getSpadmin() {
        return this.spadmin;
    }

    public String getUser() {
        return this.user;
    }

    public void setAdmin(String admin) {
        this.admin = admin;
    }

    public void setSpadmin(String spadmin) {
        this.spadmin = spadmin;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
