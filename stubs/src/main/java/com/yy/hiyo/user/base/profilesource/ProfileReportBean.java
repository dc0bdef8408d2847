// Stand-in: the host's profile window argument.
package com.yy.hiyo.user.base.profilesource;

public class ProfileReportBean {
    public Long uid;
}
