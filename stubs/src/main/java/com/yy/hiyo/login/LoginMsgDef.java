// Stand-in: the host login module's message ids.
package com.yy.hiyo.login;

public class LoginMsgDef {
    public static final int MSG_LOGIN_OPEN_WINDOW = 3101;
}
