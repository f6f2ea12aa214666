/*
 * Holds one stroke drawn on courseware, read from JSON by Gson. objectFromData prints the error
 * and returns null when the text cannot be parsed.
 */
package com.zalrerex.sdk.model.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * 课件上绘制的轨迹数据
 */
public class DrawBean {
    public int n;
    public int t;//绘制类型
    public String c;//画笔颜色
    public String x;//额外信息
    public int p;
    public double st;
    public List<String> d;

    public long receiveTime;

    public static DrawBean objectFromData(String str) {
	try {
	    return new Gson().fromJson(str, DrawBean.class);
	} catch (Exception e) {
	    e.printStackTrace();
	    return null;
	}
    }
}
