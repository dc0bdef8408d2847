// Stand-in: the HMS account kit entry: the sign-in activity's result Intent carries the account (EXTRA_ACCOUNT) or a status code (EXTRA_STATUS).
package com.huawei.hms.support.account;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;

public class AccountAuthManager {
    public static final String ACTION_SIGN_IN = "com.huawei.hms.account.SIGN_IN";
    public static final String EXTRA_ACCOUNT = "auth_account";
    public static final String EXTRA_STATUS = "status_code";
    /** Status when the user cancelled, or the result carried nothing. */
    public static final int STATUS_CANCELED = 2012;

    public static AccountAuthService getService(Activity activity, AccountAuthParams params) {
        return new AccountAuthService(params);
    }

    public static Task<AuthAccount> parseAuthResultFromIntent(Intent data) {
        Object account = data == null ? null : data.getSerializableExtra(EXTRA_ACCOUNT);
        if (account instanceof AuthAccount) {
            return Task.success((AuthAccount) account);
        }
        int status = data == null ? STATUS_CANCELED : data.getIntExtra(EXTRA_STATUS, STATUS_CANCELED);
        return Task.failure(new ApiException(status, "sign in failed: " + status));
    }
}
