/*
 * Exposes the whiteboard module's version label as one mutable static string.
 */
package com.zalrerex.whiteboard.version;

/**
 * 白板模块版本号
 */
public class VersionInfo {
    public static String version = "1.1.8.20240827";
}
