// Stand-in: the host's success-or-failure callback.
package com.yy.appbase.callback;

public interface ICommonCallback<T> {
    void onSuccess(T data);

    void onFail(int code, String msg);
}
