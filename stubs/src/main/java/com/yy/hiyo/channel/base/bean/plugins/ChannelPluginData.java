// Stand-in: the host's room plugin data.
package com.yy.hiyo.channel.base.bean.plugins;

public class ChannelPluginData {
    public int mode;

    public ChannelPluginData(int mode) {
        this.mode = mode;
    }
}
