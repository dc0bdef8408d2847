// Stand-in: the host's data callback.
package com.yy.appbase.common;

public interface DataCallback<T> {
    void onResult(T data);
}
