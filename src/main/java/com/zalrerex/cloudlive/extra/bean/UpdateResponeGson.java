/*
 * Holds an app update description (change notes, version name and code, download URL and MD5
 * checksum) parsed from a JSON string by objectFromData, with a getter and setter for each value.
 */
package com.zalrerex.cloudlive.extra.bean;

import com.google.gson.Gson;

public class UpdateResponeGson {
    /**
     * content : 1.修复连接断挂问题
     * 2.修复登录显示服务器错误问题
     * 3.优化部分内容分离问题
     * verName : 1.0
     * verCode : 10
     * url : http://xx/xx.apk
     */

    private String content;   //升级内容
    private String verName;   //版本名字
    private int verCode;      //版本号
    private String url;       //下载地址
    private String md5;

    /**
     * Gson fills fields by matching JSON keys to field names, so absent keys leave null or 0. A
     * null string returns null, and malformed JSON throws.
     */
    public static UpdateResponeGson objectFromData(String str) {

        return new Gson().fromJson(str, UpdateResponeGson.class);
    }

    public String getContent() { return content;}

    public void setContent(String content) {this.content = content;}

    public String getVerName() {return verName;}

    public void setVerName(String verName) {this.verName = verName;}

    public int getVerCode() {return verCode;}

    public void setVerCode(int verCode) {this.verCode = verCode;}

    public String getUrl() {return url;}

    public void setUrl(String url) {this.url = url;}

    public void setMD5(String md5) {
        this.md5 = md5;
    }

    public String getMD5() {
        return md5;
    }
}
