/*
 * Runs a system ping through PingUtil and turns its text output into a PingResult. exec times the
 * blocking command and checks the output for a first-reply line. It then calls parsePingResult,
 * which reads min/avg/max/mdev from the summary line, the loss percentage and the replying IP.
 * When there is no reply line or parsing fails, the result is an empty PingResult with code 1 for
 * empty output and 2 otherwise. The total elapsed time is set on every result.
 */
package com.zalrerex.cloudlive.newclassiclive.utils;

import android.os.SystemClock;
import android.text.TextUtils;

import com.zalrerex.cloudlive.newclassiclive.live.bean.PingResult;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PingTask {
    private int mSendCount;
    private int mTimeout;

    public PingTask(int sendCount, int timeout) {
        this.mSendCount = sendCount;
        this.mTimeout = timeout;
    }

    /**
     * Lookbehind and lookahead capture the text between "from " and ": icmp_seq=1 ttl=", so only a
     * reply to sequence 1 counts; output where only later sequences replied finds no match.
     */
    private static final String MATCH_PING_IP = "(?<=from ).*(?=: icmp_seq=1 ttl=)";

    /**
     * ping命令执行
     */
    public PingResult exec(String host) {
        // Uptime brackets the whole blocking command, timeouts included.
        long time = SystemClock.uptimeMillis();
        String ping_item = PingUtil.ping(PingUtil.createSimplePingCommand(mSendCount, mTimeout, host));
        time = SystemClock.uptimeMillis() - time;
        Pattern pat = Pattern.compile(MATCH_PING_IP);
        //得到匹配器
        Matcher mat = pat.matcher(ping_item);
        boolean hasResult = mat.find();
        PingResult result = null;
        if (hasResult) {
            result = parsePingResult(ping_item);
        }
        if (null == result) {
            result = new PingResult();
            // Code 1 means the command produced no output; code 2 means there was output but no
            // usable result.
            int code = ping_item.length() == 0 ? 1 : 2;
            result.setCode(code);
        }
        result.setTotalTime((int) time);
        return result;
    }


    private PingResult parsePingResult(String result) {
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        int index;
        try {
            // Skips the 16-character label plus " = ". From "min/avg/max/mdev = 10.1/20.4/30.9/5.2
            // ms", stripping " ms" and newlines leaves "10.1/20.4/30.9/5.2".
            index = result.indexOf("min/avg/max/mdev") + 19;
            String s = result.substring(index);
            s = s.replace(" ms", "").replace("\n", "");
            // Anything after a comma is dropped before splitting on "/".
            String r = s.contains(",") ? s.substring(0, s.indexOf(",")) : s;
            String[] values = r.split("/");
            // Each value is rounded to the nearest whole millisecond: 20.4 becomes 20.
            int min = Math.round(Float.valueOf(values[0]));
            int avg = Math.round(Float.valueOf(values[1]));
            int max = Math.round(Float.valueOf(values[2]));
            int mdev = Math.round(Float.valueOf(values[3]));
            float loss = getPacketLossFloat(result);
            String ip = getIP(result);
            PingResult pingResult = new PingResult();
            pingResult.setResult(ip, loss, min, avg, max, mdev);
            return pingResult;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getIP(String input) {
        if (input != null) {
            try {
                String s = input.substring(input.indexOf("from") + 5);
                int end = s.indexOf("icmp_seq");
                return s.substring(0, end - 2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private String getPacketLoss(String input) {
        if (input != null) {
            try {
                // From "received, 25% packet loss", offset 9 skips "received," and the cut at
                // "packet" leaves " 25% ".
                String s = input.substring(input.indexOf("received,"));
                int end = s.indexOf("packet");
                return s.substring(9, end);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public float getPacketLossFloat(String input) {
        String s = getPacketLoss(input);
        if (s != null) {
            try {
                // Float.valueOf trims the surrounding spaces, so " 25 " parses as 25.0.
                return Float.valueOf(s.replace("%", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // -1 means the loss text was missing or could not be parsed.
        return -1;
    }

}
