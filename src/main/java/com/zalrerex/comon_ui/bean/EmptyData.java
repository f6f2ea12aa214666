package com.zalrerex.comon_ui.bean;

/**
 * 无数据的一个类
 * 用来占位
 *
 */
public class EmptyData {
}
