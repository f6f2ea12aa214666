/*
 * Stores strings as files in one directory and evicts the least recently used ones. get hands out
 * one instance per absolute path, so every user of a directory shares its lock. put writes the
 * file, stamps its modification time and trims the directory; getAsString stamps the time again on
 * each read, which makes the modification time the measure of recency. Limits passed to later get
 * calls for a path already cached are ignored.
 */
package com.zalrerex.comon_ui.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * 简单的文件缓存：一个 key 一个文件，放在给定目录里。
 * 总大小超过 maxSize 或个数超过 maxCount 时，先删最久没用过的。
 */
public class ACache {
    /**
     * Keyed by absolute path and guarded by its own monitor in get.
     */
    private static final Map<String, ACache> INSTANCES = new HashMap<>();

    private final File cacheDir;
    private final long maxSize;
    private final int maxCount;

    private ACache(File cacheDir, long maxSize, int maxCount) {
        this.cacheDir = cacheDir;
        this.maxSize = maxSize;
        this.maxCount = maxCount;
        // Creation fails when the directory neither exists nor can be made.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            throw new RuntimeException("can't make dirs in " + cacheDir.getAbsolutePath());
        }
    }

    /**
     * 同一目录返回同一个实例
     */
    public static ACache get(File cacheDir, long maxSize, int maxCount) {
        synchronized (INSTANCES) {
            String key = cacheDir.getAbsolutePath();
            ACache cache = INSTANCES.get(key);
            if (cache == null) {
                cache = new ACache(cacheDir, maxSize, maxCount);
                INSTANCES.put(key, cache);
            }
            return cache;
        }
    }

    private File fileOf(String key) {
        // The file name is the key's String.hashCode in decimal; a key "a" maps to the file "97".
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    public synchronized void put(String key, String value) {
        File file = fileOf(key);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
            // On a write error the method returns without stamping the time or trimming.
            return;
        }
        // The fresh time marks this entry as the newest for trim.
        file.setLastModified(System.currentTimeMillis());
        trim(file);
    }

    /**
     * 没有缓存时返回 null
     */
    public synchronized String getAsString(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            // Loops because a single read may return fewer bytes than asked; it stops early if the
            // stream ends first.
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // Reading refreshes the time, so entries that are still read outlive entries that were
        // only written.
        file.setLastModified(System.currentTimeMillis());
        return new String(data, StandardCharsets.UTF_8);
    }

    public synchronized boolean remove(String key) {
        // Returns false when no file exists for the key.
        return fileOf(key).delete();
    }

    public synchronized void clear() {
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /**
     * Each pass sums all file sizes, picks the oldest file other than keep and deletes it, until
     * both limits hold. keep is never chosen, so one value larger than maxSize stays: with maxSize
     * 100, another file of 30 and a new one of 120, the 30 is deleted, then oldest is null and the
     * loop ends.
     */
    private void trim(File keep) {
        while (true) {
            File[] files = cacheDir.listFiles();
            if (files == null) {
                return;
            }
            long size = 0;
            File oldest = null;
            for (File file : files) {
                size += file.length();
                if (!file.equals(keep) && (oldest == null || file.lastModified() < oldest.lastModified())) {
                    oldest = file;
                }
            }
            if ((size <= maxSize && files.length <= maxCount) || oldest == null) {
                return;
            }
            oldest.delete();
        }
    }
}
