// Stand-in: the host's room to enter.
package com.yy.appbase.recommend.bean;

public class ChannelRoom {
    public final String id;
    public String token;
    public int entry;

    public ChannelRoom(String id) {
        this.id = id;
    }
}
