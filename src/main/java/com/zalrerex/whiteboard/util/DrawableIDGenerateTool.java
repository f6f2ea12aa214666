package com.zalrerex.whiteboard.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地绘制图形的id生成
 * <p>
 * Ids are a prefix followed by a running number. The ids handed out are kept until release(), so
 * none is given twice within a session.
 */
public class DrawableIDGenerateTool {
    private static final List<String> generatedIds = new ArrayList<>();
    private static int counter = 0;

    public static synchronized String generateId(String prefix) {
        counter++;
        String id = prefix + counter;
        generatedIds.add(id);
        return id;
    }

    public static synchronized void release() {
        generatedIds.clear();
        counter = 0;
    }
}
