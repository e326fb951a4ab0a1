/*
 * Ties one subscriber object to its @Subscribe methods and to a CompositeDisposable that holds
 * every subscription made for them. EventFind adds each method and subscribes it to the bus, and
 * subscriberSticky replays the stored sticky events to the methods that accept them. Every
 * delivery is moved to the Android main thread and reaches the method by reflection, so disposing
 * the composite ends all of this subscriber's deliveries at once.
 */
package com.belnofen.common.manager.event.inner;

import com.belnofen.common.manager.event.IEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One subscriber's methods and the subscriptions made for them.
 */
public class EventComposite {

    private final Object mSubscriber;
    private final CompositeDisposable mCompositeDisposable;
    private final List<Method> mMethods = new ArrayList<>();

    EventComposite(Object subscriber, CompositeDisposable compositeDisposable) {
        mSubscriber = subscriber;
        mCompositeDisposable = compositeDisposable;
    }

    public CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }

    void add(Method method) {
        // setAccessible lets private or package-private subscriber methods be invoked by
        // reflection; without it invoke would refuse them.
        method.setAccessible(true);
        mMethods.add(method);
    }

    /**
     * Calls method with each item of source on the main thread (ThreadMode.MAIN_THREAD, the only
     * mode); disposed on unregister.
     */
    void subscribe(final Method method, Observable<?> source) {
        mCompositeDisposable.add(source.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object event) throws Exception {
                // The event becomes the method's single argument, called on the subscriber object
                // given at construction.
                method.invoke(mSubscriber, event);
            }
        }));
    }

    /**
     * 把已保存的粘性事件交给参数类型匹配的方法
     */
    public void subscriberSticky(Map<Class<?>, IEvent> stickyEventMap) {
        for (Method method : mMethods) {
            for (IEvent event : stickyEventMap.values()) {
                // Only the first parameter type is checked, which is enough because EventFind adds
                // only one-parameter methods. A method gets every stored event it can accept, so
                // one whose parameter is IEvent would receive all of them.
                if (method.getParameterTypes()[0].isInstance(event)) {
                    // Observable.just emits the event once and completes, so each replay is a
                    // one-off subscription kept in the same composite.
                    subscribe(method, Observable.just(event));
                }
            }
        }
    }
}
