// Stand-in: the host's value callback.
package com.yy.appbase.common;

public interface Callback<T> {
    void onResponse(T data);
}
