// Stand-in: the host's user profile.
package com.yy.appbase.data;

public class UserInfoBean {
    public long uid;
    public String nick;
    /** Account type; 2 marks a profile the host uploads again after a login. */
    public long atype;

    public UserInfoBean() {
    }

    public UserInfoBean(long uid, long atype) {
        this.uid = uid;
        this.atype = atype;
    }

    public long getUid() {
        return uid;
    }

    public long getAtype() {
        return atype;
    }
}
