package com.belnofen.common.manager.event.inner;

import com.belnofen.common.manager.event.IEvent;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Shared state of the bus: every posted event goes through SUBJECT; the last sticky event of each
 * class is kept for later subscribers.
 */
public class EventBase {

    /**
     * toSerialized lets events be posted from any thread. A plain PublishSubject would need its
     * calls made one at a time.
     */
    protected static final Subject<IEvent> SUBJECT = PublishSubject.<IEvent>create().toSerialized();

    /**
     * Keyed by event class, so a new sticky event replaces the stored one of the same class.
     */
    protected static final Map<Class<?>, IEvent> STICKY_EVENT_MAP = new ConcurrentHashMap<>();
}
