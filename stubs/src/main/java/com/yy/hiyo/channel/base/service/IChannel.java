// Stand-in: the host's channel.
package com.yy.hiyo.channel.base.service;

public interface IChannel {
    String getChannelId();
}
