// Stand-in: the HMS signed-in account.
package com.huawei.hms.support.account.result;

import java.io.Serializable;

public class AuthAccount implements Serializable {
    private final String mIdToken;
    private final String mOpenId;
    private final String mEmail;

    public AuthAccount(String idToken, String openId, String email) {
        mIdToken = idToken;
        mOpenId = openId;
        mEmail = email;
    }

    public String getIdToken() {
        return mIdToken;
    }

    public String getOpenId() {
        return mOpenId;
    }

    public String getEmail() {
        return mEmail;
    }
}
