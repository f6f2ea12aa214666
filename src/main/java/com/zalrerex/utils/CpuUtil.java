package com.zalrerex.utils;

import android.os.Build;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * CPU facts sent with the live init request: the processor name and the maximum and minimum
 * frequency of CPU 0 in kHz, as the kernel reports them. A value that cannot be read is "N/A".
 */
public class CpuUtil {
    private static final String UNKNOWN = "N/A";
    private static final String CPU_INFO = "/proc/cpuinfo";
    private static final String MAX_FREQ = "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq";
    private static final String MIN_FREQ = "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq";

    private CpuUtil() {
    }

    /**
     * The "Hardware" (or else "model name" / "Processor") line of /proc/cpuinfo; Build.HARDWARE
     * when the file gives none.
     */
    public static String getCpuName() {
        String name = null;
        try (BufferedReader reader = new BufferedReader(new FileReader(CPU_INFO))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int colon = line.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String key = line.substring(0, colon).trim();
                String value = line.substring(colon + 1).trim();
                if (value.isEmpty()) {
                    continue;
                }
                if ("Hardware".equals(key)) {
                    name = value;
                    break;
                }
                if (name == null && ("model name".equals(key) || "Processor".equals(key))) {
                    name = value;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (name == null || name.isEmpty()) {
            name = Build.HARDWARE;
        }
        return name == null || name.isEmpty() ? UNKNOWN : name;
    }

    public static String getMaxCpuFreq() {
        return readFirstLine(MAX_FREQ);
    }

    public static String getMinCpuFreq() {
        return readFirstLine(MIN_FREQ);
    }

    private static String readFirstLine(String path) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line = reader.readLine();
            if (line != null && !line.trim().isEmpty()) {
                return line.trim();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return UNKNOWN;
    }
}
