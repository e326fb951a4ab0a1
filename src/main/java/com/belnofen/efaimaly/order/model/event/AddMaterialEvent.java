/*
 * Bus event naming the material for one editor row; num is the zero-based row index that
 * AddMFragment gave the row when adding it.
 */
package com.belnofen.efaimaly.order.model.event;

import com.belnofen.common.model.event.BaseEvent;

/**
 * 选择材料后发出的事件：第 num 行的材料名
 */
public class AddMaterialEvent extends BaseEvent {

    private int num;
    private String name;

    public AddMaterialEvent(int num, String name) {
        this.num = num;
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public String getName() {
        return name;
    }
}
