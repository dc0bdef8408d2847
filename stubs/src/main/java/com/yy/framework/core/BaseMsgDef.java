// Stand-in: the host framework's message ids.
package com.yy.framework.core;

public class BaseMsgDef {
    public static final int MSG_OPEN_PROFILE_NEW_WINDOW = 3001;
    public static final int MSG_SHOW_LOGIN_GUIDE_DIALOG = 3002;
}
