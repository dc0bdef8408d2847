// Stand-in: the host's channel module loader, as modules see it.
package com.yy.hiyo.channel.cbase.module;

public interface IChannelModuleLoader {
}
