// Stand-in: the voice engine (a device, not rebuilt): a reset counts and reports it finished.
package com.yy.hiyo.voice.base.channelvoice;

import com.yy.appbase.common.CommonCallback;

public class KtvLiveService implements IKtvLiveServiceExtend {
    private int mResets;

    @Override
    public void resetThunderEngine(CommonCallback callback) {
        mResets++;
        if (callback != null) {
            callback.onFinish();
        }
    }

    public int getResetCount() {
        return mResets;
    }
}
