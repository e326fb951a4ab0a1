/*
 * One bus instance, created when the class loads; every getBus call returns it.
 */
package com.belnofen.common.manager.event;

/**
 * 事件总线入口
 */
public class BusManager {

    private static final IBus BUS = new RxBusImpl();

    public static IBus getBus() {
        return BUS;
    }
}
