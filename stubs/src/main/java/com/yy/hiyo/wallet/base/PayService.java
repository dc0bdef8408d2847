// Stand-in: the pay server (billing, not rebuilt): unpaid, with no accounts, unless a test sets an answer or a failure.
package com.yy.hiyo.wallet.base;

import com.yy.hiyo.wallet.base.pay.bean.BalanceResponse;
import com.yy.hiyo.wallet.base.pay.callback.IPayCallback;

import net.ihago.money.api.paylevel.RechargeScene;

import java.util.ArrayList;
import java.util.List;

public class PayService implements IPayService, IPayLevelService {
    private BalanceResponse mBalance = new BalanceResponse(new ArrayList<>());
    private int mFailCode;
    private final List<RechargeScene> mRechargeUrlRequests = new ArrayList<>();

    public void setBalance(BalanceResponse balance) {
        mBalance = balance;
    }

    public void setFailCode(int code) {
        mFailCode = code;
    }

    @Override
    public void queryBalance(int type, IPayCallback<BalanceResponse> callback) {
        if (mFailCode != 0) {
            callback.onFailed(mFailCode, "pay failed");
        } else {
            callback.onSucceed(mBalance);
        }
    }

    @Override
    public void updateRechargeUrl(RechargeScene scene) {
        mRechargeUrlRequests.add(scene);
    }

    public List<RechargeScene> getRechargeUrlRequests() {
        return mRechargeUrlRequests;
    }
}
