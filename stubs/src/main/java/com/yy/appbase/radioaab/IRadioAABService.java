// Stand-in: the host's radio bundle service.
package com.yy.appbase.radioaab;

public interface IRadioAABService {
    interface IRadioAABLifeCycleCallback {
        void onRadioAABDownloadComplete();
    }

    boolean isRadioAABComplete();

    int getRadioAABStatus();

    void registerRadioAABLifecycle(IRadioAABLifeCycleCallback callback);

    void unRegisterRadioAABLifecycle(IRadioAABLifeCycleCallback callback);
}
