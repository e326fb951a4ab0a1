package com.belnofen.efaimaly.main.model.item;

import com.belnofen.common.view.multitytype.adapter.BaseItem;

/**
 * Letter header row of the city list.
 */
public class PingyinItem extends BaseItem {
    /**
     * Shown as given; the class does not check its length.
     */
    private String letter;

    public PingyinItem(String letter) {
        this.letter = letter;
    }

    public String getLetter() {
        return letter;
    }
}
