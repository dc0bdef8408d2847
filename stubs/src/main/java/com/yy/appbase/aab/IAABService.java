// Stand-in: the host's bundle service.
package com.yy.appbase.aab;

import android.content.Context;

public interface IAABService {
    boolean isBundleComplete(HPAABDefine aab);

    void registerBundleLifecycle(HPAABDefine aab, HagoAABundle.IBundleLifeCycleCallback callback);

    void splitCompatInstallActivity(Context context);

    void splitCompatInstall(Context context);
}
