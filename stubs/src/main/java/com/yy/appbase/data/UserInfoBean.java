// Stand-in: the host's user profile.
package com.yy.appbase.data;

public class UserInfoBean {
    public long uid;
    /** Account type; 2 marks a profile the host uploads again after a login. */
    public long atype;

    public UserInfoBean() {
    }

    public UserInfoBean(long uid, long atype) {
        this.uid = uid;
        this.atype = atype;
    }
}
