// Stand-in: the host's social platform module.
package com.yy.socialplatformbase.callback;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.yy.socialplatformbase.platform.IPlatformInterceptor;

public interface ISocialPlatformModule {
    void preInitSdk();

    void init(Activity activity, ISocialPlatformModuleCallback callback);

    void onAppDestroy();

    void onActivityCreate();

    void setInterceptor(IPlatformInterceptor interceptor);

    void initAudienceNetwork();

    void isInAdsProcess(Application application);

    void fbSdkInitialize(Application application);

    IThirdTrackHandler getThirdTrackHandler();

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
