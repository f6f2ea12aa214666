package com.zalrerex.utils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Memory facts sent with the live init request.
 */
public class MemoryUtil {
    private MemoryUtil() {
    }

    /**
     * Total RAM in kB from the "MemTotal" line of /proc/meminfo, or 0 when it cannot be read.
     */
    public static long getRAMMemory() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("MemTotal:")) {
                    String digits = line.substring("MemTotal:".length()).replaceAll("[^0-9]", "");
                    return digits.isEmpty() ? 0 : Long.parseLong(digits);
                }
            }
        } catch (IOException | NumberFormatException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
