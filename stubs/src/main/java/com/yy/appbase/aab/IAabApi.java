// Stand-in: the host's app-bundle access, handed in by the SDK at boot.
package com.yy.appbase.aab;

import android.content.Context;

public interface IAabApi {
    interface IBundleListener {
        void onBundleInstallSuccess(String name);

        void onBundleInstallFail(String name, int errorCode, String errorMsg);
    }

    boolean isBundleInstall(String name);

    void registerBundleListener(String name, IBundleListener listener);

    void unRegisterListener(String name, IBundleListener listener);

    void splitCompatInstallActivity(Context context);

    void splitCompatInstall(Context context);
}
