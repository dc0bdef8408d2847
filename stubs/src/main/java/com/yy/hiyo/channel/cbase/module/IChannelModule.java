// Stand-in: the host's channel module.
package com.yy.hiyo.channel.cbase.module;

import com.yy.hiyo.channel.base.EnterParam;
import com.yy.hiyo.channel.base.bean.ChannelDetailInfo;
import com.yy.hiyo.channel.base.bean.EnterChannelData;
import com.yy.hiyo.channel.base.bean.plugins.ChannelPluginData;
import com.yy.hiyo.channel.base.service.IChannel;
import com.yy.hiyo.channel.cbase.AbsPage;
import com.yy.hiyo.channel.cbase.AbsPlugin;
import com.yy.hiyo.channel.cbase.context.IChannelPageContext;

public interface IChannelModule {
    /** Whether this module takes part in that channel. */
    boolean isMath(IChannel channel);

    default void onModuleInit(IChannelModuleLoader loader, IChannel channel) {
    }

    default void onChannelPreJoin(EnterParam enterParam) {
    }

    default void onChannelJoin(boolean rejoin, ChannelDetailInfo info, EnterChannelData data, EnterParam enterParam) {
    }

    default void onChannelLeaved(String channelId) {
    }

    default void onPluginCreated(AbsPlugin<AbsPage, IChannelPageContext<AbsPage>> plugin,
                                 ChannelPluginData pluginData, ChannelPluginData beforePlugin) {
    }

    default void onDestroy(AbsPlugin<?, ?> plugin) {
    }
}
