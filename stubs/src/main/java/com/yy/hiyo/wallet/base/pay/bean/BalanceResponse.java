// Stand-in: the host's balance answer.
package com.yy.hiyo.wallet.base.pay.bean;

import java.util.List;

public class BalanceResponse {
    public List<BalanceInfo> accountList;

    public BalanceResponse(List<BalanceInfo> accountList) {
        this.accountList = accountList;
    }
}
