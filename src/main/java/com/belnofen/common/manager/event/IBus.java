/*
 * Event bus contract: register subscriber objects, then post plain or sticky events.
 */
package com.belnofen.common.manager.event;

public interface IBus {

    void register(Object subscribe);

    void unregister(Object subscribe);

    void post(IEvent iEvent);

    void postSticky(IEvent iEvent);

}
