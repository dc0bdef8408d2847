// Stand-in: the host's login guide callback.
package com.yy.hiyo.login.base;

public interface LoginGuideDialogCallback {
    void onSuccess();

    void onError(String code, String msg);

    void onLoginFinished();
}
