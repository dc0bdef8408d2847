// Stand-in: the host's mask panel callback.
package com.yy.hiyo.channel.cbase.module.radio.mask;

public interface IMaskCallback {
}
