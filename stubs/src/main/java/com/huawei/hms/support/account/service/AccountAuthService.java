// Stand-in: the HMS sign-in service: its sign-in activity's intent, and sign-out.
package com.huawei.hms.support.account.service;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;

public class AccountAuthService {
    private static int sSignOuts;
    private final AccountAuthParams mParams;

    public AccountAuthService(AccountAuthParams params) {
        mParams = params;
    }

    public Intent getSignInIntent() {
        return new Intent(AccountAuthManager.ACTION_SIGN_IN).putExtra("idToken", mParams.idToken);
    }

    public static int getSignOutCount() {
        return sSignOuts;
    }

    /**
     * This only counts the call and returns a task that has already succeeded, unlike the
     * asynchronous HMS sign-out.
     */
    public Task<Void> signOut() {
        sSignOuts++;
        return Task.success(null);
    }
}
