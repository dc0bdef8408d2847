// Stand-in: the host's channel enter answer.
package com.yy.hiyo.channel.base.bean;

public class EnterChannelData {
    public String channelId;
}
