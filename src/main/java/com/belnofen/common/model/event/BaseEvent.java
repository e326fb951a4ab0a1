/*
 * Abstract base for IEvent types that carries one string tag, null until setTAG is called.
 */
package com.belnofen.common.model.event;

import com.belnofen.common.manager.event.IEvent;

/**
 * 事件基类
 */

public abstract class BaseEvent implements IEvent {


    /**
     * 事件标识
     */
    private String TAG;

    public String getTAG() {
        return TAG;
    }

    public void setTAG(String TAG) {
        this.TAG = TAG;
    }
}
