// Stand-in: the host's pay service.
package com.yy.hiyo.wallet.base;

import com.yy.hiyo.wallet.base.pay.bean.BalanceResponse;
import com.yy.hiyo.wallet.base.pay.callback.IPayCallback;

public interface IPayService {
    void queryBalance(int type, IPayCallback<BalanceResponse> callback);
}
