// Stand-in: the host's login request callback.
package com.yy.hiyo.loginrequest;

import com.yy.hiyo.login.account.LoginData;

public interface ILoginRequestCallBack {
    void onSuccess(LoginData data);

    void onError(String errorCode, String errorDescription, String exceptionDue);
}
