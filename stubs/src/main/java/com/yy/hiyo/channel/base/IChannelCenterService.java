// Stand-in: the host's channel center.
package com.yy.hiyo.channel.base;

import com.yy.hiyo.channel.base.service.IChannel;

public interface IChannelCenterService {
    /** The channel the user is in, or null. */
    IChannel getCurrentChannel();
}
