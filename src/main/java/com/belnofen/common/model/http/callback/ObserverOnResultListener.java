/*
 * Request callback that receives only the successful result; it has no error method.
 */
package com.belnofen.common.model.http.callback;

public interface ObserverOnResultListener<T> {

    void onResult(T t);
}
