// Stand-in: the host's channel game list.
package com.yy.hiyo.game.base.channelgame;

public interface IChannelGameListModel {
}
