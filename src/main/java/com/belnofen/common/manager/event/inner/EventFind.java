/*
 * Walks the subscriber's class and then its superclasses, stopping at the first class whose name
 * starts with android or java. Each method annotated with Subscribe that has exactly one parameter
 * is recorded and subscribed to bus events of that parameter type. All these subscriptions go into
 * the given CompositeDisposable, wrapped by the returned EventComposite.
 */
package com.belnofen.common.manager.event.inner;

import com.belnofen.common.manager.event.Subscribe;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.Method;

/**
 * Finds the @Subscribe methods of a subscriber and subscribes each to its event type.
 */
public class EventFind {

    public static EventComposite findAnnotatedSubscriberMethods(Object subscriber, CompositeDisposable compositeDisposable) {
        EventComposite eventComposite = new EventComposite(subscriber, compositeDisposable);
        // 向上查找父类，到系统类为止
        for (Class<?> c = subscriber.getClass(); c != null && !c.getName().startsWith("android")
                && !c.getName().startsWith("java"); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                // Annotated methods with zero or several parameters are skipped without any error.
                if (subscribe != null && method.getParameterTypes().length == 1) {
                    eventComposite.add(method);
                    // ofType filters the shared subject, so the method gets only events that are
                    // instances of its parameter type, subclasses included.
                    eventComposite.subscribe(method, EventBase.SUBJECT.ofType(method.getParameterTypes()[0]));
                }
            }
        }
        return eventComposite;
    }
}
