// Stand-in: the host's room page context.
package com.yy.hiyo.channel.cbase.context;

import com.yy.hiyo.channel.cbase.AbsPage;

public interface IChannelPageContext<PAGE extends AbsPage> {
}
