/*
 * Parses a pipe-separated page command into image fields: the constructor runs parseContent once,
 * and the getters expose what it set. Fields that parseContent never reaches keep Java defaults,
 * so input with fewer than five fields leaves url null and scaleRatio 0.
 */
package com.zalrerex.sdk.model.bean;

import android.text.TextUtils;

import com.zalrerex.utils.CommonUtil;
import com.zalrerex.utils.StringUtil;

/**
 * 用来交互图片
 *
 */
public class PageCmd {
	private String url;
	private int pid;//上墙图片id
	private int dealNum;
	private String hd;
	private float scaleRatio;
	
	private int colorValue;
	private float scrollY = 0;
	
	private int subPid;//同pid转码后图片编号


	public PageCmd(String command) {
		parseContent(command);
	}

	public int getColorValue() {
		return colorValue;
	}
	
	public int getDealNum() {
		return dealNum;
	}

	public String getHd() {
		return hd;
	}

	public int getPid() {
		return pid;
	}

	public float getScaleRatio() {
		return scaleRatio;
	}
	
	public float getScrollY() {
		return scrollY;
	}
	
	public int getSubPid() {
		return subPid;
	}

	public String getUrl() {
		return url;
	}

	public void parseContent(String content){
		if (TextUtils.isEmpty(content)) return;
		
		String[] commands = content.split("\\|");//URL|PID|DEALNUM|SRC|COLOR|上墙图片序号(从1开始，与PID不同)
		if(commands == null || commands.length < 5) return;
		String[] imgSizes = commands[3].split(",");// w : h : sw : sh : offsetX ：offsetY
		pid = StringUtil.getInt(commands[1], -1);
		dealNum = StringUtil.getInt(commands[2], 0);
		colorValue = CommonUtil.getAndroidColorValue(StringUtil.getInt(commands[4],0));
		// String.split drops trailing empty fields, so "u|7|0|2|0|" has five parts and subPid
		// becomes 1. An unparseable sixth field also gives 1.
		subPid = commands.length == 5 ? 1 : StringUtil.getInt(commands[5], 1);//上墙图片序号
		
		if (imgSizes != null){
			scaleRatio = imgSizes.length > 0 ? StringUtil.getFloat(imgSizes[0], 1.0f) : 1.0f; // w/h
			// Example: the size field "1.5,0,0,0,0,30" gives scaleRatio 1.5 and scrollY -30 / 1.5
			// = -20. Fewer than six size values give 0.
			scrollY = (imgSizes.length >= 6 ? StringUtil.getFloat(imgSizes[5], 0) : 0) / scaleRatio * -1.0f ;
		}
		
		if ((!TextUtils.isEmpty(commands[0])) && pid < 10000)// 判断URL 是否被截取 、pid 是否本地白板id
			url = (commands[0].endsWith("/") ? commands[0] : commands[0] + "/") + pid + "_" + subPid + ".jpg";
		else
			url = commands[0];
	}

	public void setHd(String hd) {
		this.hd = hd;
	}
}
