/*
 * Builds a ping command line and runs it as a separate process, gathering everything the process
 * prints to standard output into one string that the caller can parse.
 */
package com.zalrerex.cloudlive.newclassiclive.utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * 执行系统 ping 命令
 */
public class PingUtil {

    private PingUtil() {
    }

    /**
     * @param count   发送包数
     * @param timeout 每个包的超时，秒
     */
    public static String createSimplePingCommand(int count, int timeout, String host) {
        return "ping -c " + count + " -w " + timeout + " " + host;
    }

    /**
     * 执行命令，返回命令的输出；执行失败时返回空字符串
     */
    public static String ping(String command) {
        Process process = null;
        StringBuilder output = new StringBuilder();
        try {
            // Runtime.exec(String) splits the command on whitespace, so each token becomes one
            // argument.
            process = Runtime.getRuntime().exec(command);
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    output.append(line).append("\n");
                }
            }
            // Runs after standard output has reached its end. On any exception, the lines read so
            // far are still returned, and that string is empty when exec itself throws.
            process.waitFor();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return output.toString();
    }
}
