// Stand-in: the host's radio config.
package com.yy.hiyo.channel.cbase.module.radio;

public class RadioConfigBean {
}
