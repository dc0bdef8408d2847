// Stand-in: the host's business module over its data.
package com.yy.appbase.kvomodule;

public class BizModule<T> {
    private final T mData;

    public BizModule(T data) {
        mData = data;
    }

    public T getData() {
        return mData;
    }
}
