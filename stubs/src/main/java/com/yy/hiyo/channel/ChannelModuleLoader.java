// Stand-in: the host's channel module loader.
package com.yy.hiyo.channel;

import com.yy.appbase.core.AbsFirstOrderModuleLoader;

public class ChannelModuleLoader extends AbsFirstOrderModuleLoader {
}
