// Stand-in: the host's channel enter parameters.
package com.yy.hiyo.channel.base;

public class EnterParam {
    public String roomId;
    public String token;
    public int entry;
}
