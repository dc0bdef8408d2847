// Stand-in: the host's bundle state: its lifecycle callbacks hear when the state becomes complete (4).
package com.yy.appbase.aab;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HagoAABundle {
    public static final int STATE_COMPLETE = 4;

    public interface IBundleLifeCycleCallback {
        default void onBundleDownloadComplete(HagoAABundle bundle) {
        }
    }

    public final HPAABDefine define;
    public volatile int mState;
    private final List<IBundleLifeCycleCallback> mCallbacks = new CopyOnWriteArrayList<>();

    public HagoAABundle(HPAABDefine define) {
        this.define = define;
    }

    public void setState(int state) {
        int old = mState;
        mState = state;
        if (state == STATE_COMPLETE && old != STATE_COMPLETE) {
            for (IBundleLifeCycleCallback callback : mCallbacks) {
                callback.onBundleDownloadComplete(this);
            }
        }
    }

    public void registerBundleLifecycle(IBundleLifeCycleCallback callback) {
        if (!mCallbacks.contains(callback)) {
            mCallbacks.add(callback);
        }
    }

    public void unRegisterBundleLifecycle(IBundleLifeCycleCallback callback) {
        mCallbacks.remove(callback);
    }
}
