package com.duowan.hago.party.imp.game.channelgame.model

import com.yy.hiyo.game.base.channelgame.IChannelGameListModel

/**
 * The party SDK's channel game list.
 */
class GameListModel : IChannelGameListModel
