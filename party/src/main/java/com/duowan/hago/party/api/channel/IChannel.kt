package com.duowan.hago.party.api.channel

/**
 * The SDK's party channel features for the partner app.
 */
interface IChannel {
    /** A new party tab for the partner's home page. */
    fun getChannelTabListener(): IChannelTabListener
}
