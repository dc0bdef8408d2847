// Stand-in: the host's voice room page context.
package com.yy.hiyo.channel.plugins.voiceroom;

import com.yy.hiyo.channel.cbase.context.IChannelPageContext;

public class RoomPageContext implements IChannelPageContext<AbsRoomPage> {
}
