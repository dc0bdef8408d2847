// Stand-in: the host app's notification ids.
package com.yy.appbase.notify;

public class NotificationIdDef {
    public static final int MAIN_ACTIVITY_RESULT = 2001;
    public static final int CHANNEL_EXITED = 2002;
    public static final int N_CHANNEL_BACK = 2003;
}
