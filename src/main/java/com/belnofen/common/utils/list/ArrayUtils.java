/*
 * Finds the neighbour of a target in an array: the element before it (getLast) or after it
 * (getNext), with a flag that wraps the search around the ends. The generic methods do the search,
 * and every overload delegates to them, the long and int versions after boxing the array through
 * ObjectUtils.
 */
package com.belnofen.common.utils.list;

/**
 * 数组工具类
 */
public class ArrayUtils {
    /**
     * Throws even when reached through reflection, so no instance can exist.
     */
    private ArrayUtils() {
        throw new AssertionError();
    }

    /**
     * True for a null array as well as a zero-length one.
     */
    public static <V> boolean isEmpty(V[] source) {
        return source == null || source.length == 0;
    }

    /**
     * 获取指定目标对象的上一个对象
     * @param defaultValue  找不到目标对象时的返回值
     * @param removeBefore  是否取最后一个对象
     */
    public static <V> V getLast(V[] source, V target, V defaultValue, boolean removeBefore) {
        // Only the first element equal to target counts. Example: {a, b, c} with target a returns
        // c when removeBefore is true and defaultValue otherwise. A one-element {a} with
        // wrap-around returns a itself.
        if (isEmpty(source))
            return defaultValue;

        int index = -1;
        for (int i = 0; i < source.length; i++) {
            if (ObjectUtils.isEquals(target, source[i])) {
                index = i;
                break;
            }
        }

        if (index == -1)
            return defaultValue;

        if (index == 0) {
            return removeBefore ? source[source.length - 1] : defaultValue;
        }
        return source[index - 1];
    }


    /**
     * 获取指定目标对象的下一个对象
     * @param defaultValue  找不到目标对象时的返回值
     * @param removeNext    是否取第一个对象
     */
    public static <V> V getNext(V[] source, V target, V defaultValue, boolean removeNext) {
        // Mirror of getLast: {a, b, c} with target b gives c, and target c gives a only when
        // removeNext is true.
        if (isEmpty(source))
            return defaultValue;

        int index = -1;
        for (int i = 0; i < source.length; i++) {
            if (ObjectUtils.isEquals(target, source[i])) {
                index = i;
                break;
            }
        }


        if (index == -1)
            return defaultValue;


        if (index == source.length - 1) {
            return removeNext ? source[0] : defaultValue;
        }

        return source[index + 1];
    }

    /**
     * Returns null when the target is missing, or when it sits at the edge without wrap-around.
     */
    public static <V> V getLast(V[] source, V target, boolean removeBefore) {
        return getLast(source, target, null, removeBefore);
    }

    public static <V> V getNext(V[] source, V target, boolean removeNext) {
        return getNext(source, target, null, removeNext);
    }


    /**
     * Unlike the generic form, an empty array throws instead of returning defaultValue, and a null
     * array throws a NullPointerException at source.length. target and defaultValue are boxed for
     * the generic call, and the result is unboxed.
     */
    public static long getLast(long[] source, long target, long defaultValue, boolean removeBefore){
        if(source.length == 0){
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        }
        return getLast(ObjectUtils.transformLongArray(source), target, defaultValue, removeBefore);
    }

    public static long getNext(long[] source, long target, long defaultValue, boolean removeNext){
        if(source.length == 0){
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        }
        return getNext(ObjectUtils.transformLongArray(source), target, defaultValue, removeNext);
    }

    /**
     * Same as the long overload, with Integer boxing.
     */
    public static int getLast(int[] source, int target, int defaultValue, boolean removeBefore){
        if(source.length == 0){
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        }
        return getLast(ObjectUtils.transformIntArray(source), target, defaultValue, removeBefore);
    }

    public static int getNext(int[] source, int target, int defaultValue, boolean removeNext){
        if(source.length == 0){
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        }
        return getNext(ObjectUtils.transformIntArray(source), target, defaultValue, removeNext);
    }
}
