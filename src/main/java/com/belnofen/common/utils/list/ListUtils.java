/*
 * Null-tolerant emptiness checks and a copy from an array to a list.
 */
package com.belnofen.common.utils.list;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 列表工具类
 */
public class ListUtils {

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(List<?> list) {
        return !isEmpty(list);
    }

    public static <T> List<T> arrayToList(T[] array) {
        // The copy is an ArrayList, so it can grow, unlike the fixed-size view returned by
        // Arrays.asList.
        return new ArrayList<>(Arrays.asList(array));
    }
}
