// Stand-in: the host's voice room page.
package com.yy.hiyo.channel.plugins.voiceroom;

import com.yy.hiyo.channel.cbase.AbsPage;

public class AbsRoomPage extends AbsPage {
}
