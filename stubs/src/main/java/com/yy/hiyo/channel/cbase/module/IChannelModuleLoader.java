// Stand-in: the host's channel module loader, as modules see it.
package com.yy.hiyo.channel.cbase.module;

import com.yy.hiyo.channel.base.service.IChannel;

public interface IChannelModuleLoader {
    IChannel getChannel();
}
