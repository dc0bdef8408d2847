// Stand-in: the host's login server answer.
package com.yy.hiyo.login.account;

public class LoginData {
    public long uid;
    public String token;
    /** 1 for a new account, 0 for an existing one. */
    public int resultType;

    public LoginData(long uid, String token, int resultType) {
        this.uid = uid;
        this.token = token;
        this.resultType = resultType;
    }
}
