// Stand-in: the host's account helper.
package com.yy.appbase.account;

import com.yy.hiyo.login.account.AccountModel;

public class AccountUtil {
    public static long getUid() {
        return AccountModel.getInstance().getAccountInfo().uuid;
    }
}
