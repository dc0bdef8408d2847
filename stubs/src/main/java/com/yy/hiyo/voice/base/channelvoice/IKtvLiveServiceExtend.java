// Stand-in: the host's voice engine service.
package com.yy.hiyo.voice.base.channelvoice;

import com.yy.appbase.common.CommonCallback;

public interface IKtvLiveServiceExtend {
    void resetThunderEngine(CommonCallback callback);
}
