// Stand-in: the host's pay callback.
package com.yy.hiyo.wallet.base.pay.callback;

public interface IPayCallback<T> {
    void onSucceed(T value);

    void onFailed(int code, String msg);
}
