// Stand-in: the host framework's notification ids.
package com.yy.framework.core;

public class NotificationDef {
    public static final int N_LOGIN_SUCCESS = 1001;
    public static final int N_NETWORK_STATE_CHANGE = 1002;
    public static final int N_PARTY_SDK_ACTIVITY_FOREGROUND = 1003;
    public static final int N_PARTY_SDK_ACTIVITY_BACKGROUND = 1004;
    public static final int N_PARTY_SDK_BACK_ROOT_WINDOW = 1005;
}
