// Stand-in for the TakePhoto library's record of one proxied TakePhoto call.
package com.jph.takephoto.model;

import java.lang.reflect.Method;

/**
 * The call a TakePhotoInvocationHandler is about to make, so a listener can check it or run it later.
 */
public class InvokeParam {
    private final Object proxy;
    private final Method method;
    private final Object[] args;

    public InvokeParam(Object proxy, Method method, Object[] args) {
        this.proxy = proxy;
        this.method = method;
        this.args = args;
    }

    public Object getProxy() {
        return proxy;
    }

    public Method getMethod() {
        return method;
    }

    public Object[] getArgs() {
        return args;
    }
}
