// Stand-in: the HMS sign-in parameter builder.
package com.huawei.hms.support.account.request;

public class AccountAuthParamsHelper {
    private boolean mIdToken;

    public AccountAuthParamsHelper(AccountAuthParams params) {
        mIdToken = params.idToken;
    }

    public AccountAuthParamsHelper setIdToken() {
        mIdToken = true;
        return this;
    }

    public AccountAuthParams createParams() {
        return new AccountAuthParams(mIdToken);
    }
}
