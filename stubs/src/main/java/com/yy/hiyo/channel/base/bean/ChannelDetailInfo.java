// Stand-in: the host's channel details.
package com.yy.hiyo.channel.base.bean;

public class ChannelDetailInfo {
    public String channelId;
}
