// Stand-in: the host's balance of one currency.
package com.yy.hiyo.wallet.base.pay.bean;

public class BalanceInfo {
    public int currencyType;
    public long amount;

    public BalanceInfo(int currencyType, long amount) {
        this.currencyType = currencyType;
        this.amount = amount;
    }
}
