/*
 * Holds one public static, mutable value that any class can read or set.
 */
package com.zalrerex.cloudlive.classiclive.common.configs;

public class Confings {

    /**
     * Starts as null until some caller assigns it.
     */
    public static String PlayBackID;// 回放视频ID
}
