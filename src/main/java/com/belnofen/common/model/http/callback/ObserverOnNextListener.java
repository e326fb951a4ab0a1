/*
 * Request callback: the result on success, or an error code and message on failure.
 */
package com.belnofen.common.model.http.callback;

public interface ObserverOnNextListener<T> {

    void onNext(T t);

    void onError(String code, String msg);
}
