package com.belnofen.common.manager.event.inner;

import com.belnofen.common.manager.event.IEvent;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * One subscriber's methods and the subscriptions made for them.
 */
public class EventComposite {

    private final Object mSubscriber;
    private final CompositeDisposable mCompositeDisposable;
    private final Map<Method, ThreadMode> mMethods = new HashMap<>();

    EventComposite(Object subscriber, CompositeDisposable compositeDisposable) {
        mSubscriber = subscriber;
        mCompositeDisposable = compositeDisposable;
    }

    public CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }

    void add(Method method, ThreadMode threadMode) {
        method.setAccessible(true);
        mMethods.put(method, threadMode);
    }

    /**
     * Calls method with each item of source on the method's thread; disposed on unregister.
     */
    void subscribe(final Method method, Observable<?> source) {
        mCompositeDisposable.add(source.observeOn(scheduler(mMethods.get(method))).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object event) throws Exception {
                method.invoke(mSubscriber, event);
            }
        }));
    }

    /**
     * 把已保存的粘性事件交给参数类型匹配的方法
     */
    public void subscriberSticky(Map<Class<?>, IEvent> stickyEventMap) {
        for (Method method : mMethods.keySet()) {
            for (IEvent event : stickyEventMap.values()) {
                if (method.getParameterTypes()[0].isInstance(event)) {
                    subscribe(method, Observable.just(event));
                }
            }
        }
    }

    private static Scheduler scheduler(ThreadMode threadMode) {
        // MAIN_THREAD is the only mode
        return AndroidSchedulers.mainThread();
    }
}
