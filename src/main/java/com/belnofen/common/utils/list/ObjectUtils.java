/*
 * Null-safe equality, and boxing of primitive arrays.
 */
package com.belnofen.common.utils.list;

/**
 * 对象工具类
 */
public class ObjectUtils {

    public static boolean isEquals(Object actual, Object expected) {
        // Two nulls count as equal. A null and a non-null do not, and equals is called only when
        // actual is non-null.
        return actual == expected || (actual != null && actual.equals(expected));
    }

    public static Long[] transformLongArray(long[] source) {
        // Each element is autoboxed into a new array of the same length; an empty source gives an
        // empty array.
        Long[] target = new Long[source.length];
        for (int i = 0; i < source.length; i++) {
            target[i] = source[i];
        }
        return target;
    }

    public static Integer[] transformIntArray(int[] source) {
        Integer[] target = new Integer[source.length];
        for (int i = 0; i < source.length; i++) {
            target[i] = source[i];
        }
        return target;
    }
}
