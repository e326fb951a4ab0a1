/*
 * Provides a transformer for compose that runs the upstream work on the io scheduler and delivers
 * results on the Android main thread.
 */
package com.belnofen.common.model.http;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxHelper {

    /**
     * io线程执行，主线程回调
     */
    public static <T> ObservableTransformer<T, T> rxSchedulerHelper() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> observable) {
                // The order matters: subscribeOn picks where the work runs, and observeOn moves
                // the callbacks, such as view updates, back to the main thread.
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
