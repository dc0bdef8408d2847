// Stand-in: the host's voice room page context.
package com.yy.hiyo.channel.plugins.voiceroom;

import com.yy.hiyo.channel.cbase.context.IChannelPageContext;

public class RoomPageContext implements IChannelPageContext<AbsRoomPage> {
    private final AbsRoomPage mPage;

    public RoomPageContext(AbsRoomPage page) {
        mPage = page;
    }

    @Override
    public AbsRoomPage getPage() {
        return mPage;
    }
}
