// Stand-in: the host app's message ids.
package com.yy.appbase;

public class AppbaseMsgDef {
    public static final int SHOW_WINDOW_RECHARGE = 3201;

    public static class ChannelOrRoomListMsgDef {
        public static final int FOCUS_TOP_TAB_AND_SUB_TAB = 3211;
        public static final int FOCUS_TAB_WITH_DP_PARAM = 3212;
    }

    public static class ChatDef {
        public static final int OPEN_CHAT_PAGE = 3221;
        /** data: "sessionId" (String) and "sessionType" (the SDK's session type name). */
        public static final int OPEN_SESSION_PAGE = 3222;
    }

    public static class MineDef {
        public static final int OPEN_MINE_PAGE = 3231;
    }

    public static class ChannelMsgDef {
        public static final int OPEN_MY_CREATED_CHANNEL_PAGE = 3241;
    }
}
