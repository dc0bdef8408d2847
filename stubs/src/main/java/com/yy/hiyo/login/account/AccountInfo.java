// Stand-in: the host's account.
package com.yy.hiyo.login.account;

public class AccountInfo {
    public long uuid;
    public boolean isGuest;
    public String token;

    public AccountInfo() {
    }

    public AccountInfo(long uuid, boolean isGuest, String token) {
        this.uuid = uuid;
        this.isGuest = isGuest;
        this.token = token;
    }
}
