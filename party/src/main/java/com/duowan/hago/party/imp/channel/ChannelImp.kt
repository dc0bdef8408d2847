/*
 * The party channel feature; each tab request returns a new ChannelTabListenerImp.
 */
package com.duowan.hago.party.imp.channel

import com.duowan.hago.party.api.channel.IChannel
import com.duowan.hago.party.api.channel.IChannelTabListener

class ChannelImp : IChannel {
    override fun getChannelTabListener(): IChannelTabListener = ChannelTabListenerImp()
}
