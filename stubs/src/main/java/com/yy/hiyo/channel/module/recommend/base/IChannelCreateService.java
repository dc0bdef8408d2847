// Stand-in: the host's room entering.
package com.yy.hiyo.channel.module.recommend.base;

import com.yy.appbase.recommend.bean.ChannelRoom;

public interface IChannelCreateService {
    void enterRoom(ChannelRoom room);
}
