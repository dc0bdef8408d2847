// Stand-in: the host's account holder: the logged-in account, or an empty one.
package com.yy.hiyo.login.account;

public class AccountModel {
    private static final AccountModel sInstance = new AccountModel();
    private volatile AccountInfo mAccount = new AccountInfo();

    public static AccountModel getInstance() {
        return sInstance;
    }

    public AccountInfo getAccountInfo() {
        return mAccount;
    }

    public void setAccountInfo(AccountInfo info) {
        mAccount = info == null ? new AccountInfo() : info;
    }
}
