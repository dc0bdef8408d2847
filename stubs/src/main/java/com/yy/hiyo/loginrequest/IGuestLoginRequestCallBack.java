// Stand-in: the host's guest login callback.
package com.yy.hiyo.loginrequest;

import com.yy.hiyo.login.account.AccountInfo;

public interface IGuestLoginRequestCallBack {
    void onSuccess(AccountInfo data);

    void onError(String errorCode, String errorDescription, String exceptionDue);
}
