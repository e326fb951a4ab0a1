/*
 * Event bus built on the shared SUBJECT and STICKY_EVENT_MAP from EventBase; register scans a
 * subscriber's annotated methods into an EventComposite holding its subscriptions, and unregister
 * disposes them.
 */
package com.belnofen.common.manager.event;

import com.belnofen.common.manager.event.inner.EventBase;
import com.belnofen.common.manager.event.inner.EventComposite;
import com.belnofen.common.manager.event.inner.EventFind;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class RxBusImpl extends EventBase implements IBus {

    /**
     * Keyed by the subscriber object itself, so one entry per registered instance.
     */
    private ConcurrentMap<Object, EventComposite> mEventCompositeMap = new ConcurrentHashMap<>();

    @Override
    public void register(Object subscriber) {
        if (subscriber == null) {
            throw new NullPointerException("Object to register must not be null.");
        }
        EventComposite eventComposite = EventFind.findAnnotatedSubscriberMethods(subscriber, new CompositeDisposable());
        // A second register replaces the first, whose subscriptions are disposed.
        EventComposite previous = mEventCompositeMap.put(subscriber, eventComposite);
        if (previous != null) {
            previous.getCompositeDisposable().dispose();
        }
        // Replays the stored sticky events to a new subscriber, so it gets the latest of each
        // class even though they were posted earlier.
        if (!STICKY_EVENT_MAP.isEmpty()) {
            eventComposite.subscriberSticky(STICKY_EVENT_MAP);
        }
    }

    @Override
    public void unregister(Object subscriber) {
        if (subscriber == null) {
            throw new NullPointerException("Object to register must not be null.");
        }
        EventComposite eventComposite = mEventCompositeMap.get(subscriber);
        if (eventComposite != null) {
            eventComposite.getCompositeDisposable().dispose();
        }
        // Removing an absent key is harmless, so unregistering twice does nothing more.
        mEventCompositeMap.remove(subscriber);
    }

    @Override
    public void post(IEvent event) {
        SUBJECT.onNext(event);
    }

    @Override
    public void postSticky(IEvent event) {
        // Keyed by class, so a newer sticky event replaces the stored one of the same class; it is
        // stored before posting so later registrants see it too.
        STICKY_EVENT_MAP.put(event.getClass(), event);
        post(event);
    }

}
