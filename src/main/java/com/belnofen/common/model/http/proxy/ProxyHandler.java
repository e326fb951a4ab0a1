/*
 * Sends every call made on a dynamic proxy on to the wrapped service object.
 */
package com.belnofen.common.model.http.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 代理 Retrofit 生成的接口，调用转交给它
 */
public class ProxyHandler implements InvocationHandler {

    private Object service;

    public ProxyHandler(Object service) {
        this.service = service;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(service, args);
        } catch (InvocationTargetException e) {
            // Throws the service method's own exception rather than the reflection wrapper, so
            // callers see what the service threw.
            throw e.getCause();
        }
    }
}
