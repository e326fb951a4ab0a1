/*
 * Sorts cities by the string order of first_pingyin, placing "#" after every other key.
 */
package com.belnofen.common.utils.pinyin;

import com.belnofen.common.model.bean.CityBean;

import java.util.Comparator;

/**
 * Orders cities by first_pingyin, "#" after the letters.
 */
public class PinyinComparator implements Comparator<CityBean> {

    @Override
    public int compare(CityBean o1, CityBean o2) {
        String a = o1.getFirst_pingyin(), b = o2.getFirst_pingyin();
        // Equal keys, including two "#" keys, compare as 0 first; a null key throws
        // NullPointerException here.
        if (a.equals(b)) {
            return 0;
        }
        if (a.equals("#")) {
            return 1;
        }
        if (b.equals("#")) {
            return -1;
        }
        return a.compareTo(b);
    }
}
