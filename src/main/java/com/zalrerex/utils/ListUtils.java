package com.zalrerex.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * List helpers.
 */
public class ListUtils {
    private ListUtils() {
    }

    /**
     * Consecutive slices of at most size items, in order; e.g. 250 items with size 100 give
     * slices of 100, 100 and 50. A null or empty list gives no slices.
     */
    public static <T> List<List<T>> splitList(List<T> list, int size) {
        List<List<T>> result = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return result;
        }
        if (size <= 0) {
            result.add(new ArrayList<>(list));
            return result;
        }
        for (int start = 0; start < list.size(); start += size) {
            result.add(new ArrayList<>(list.subList(start, Math.min(start + size, list.size()))));
        }
        return result;
    }
}
