// Stand-in: the host's third-party tracking.
package com.yy.socialplatformbase.callback;

import android.app.Application;
import android.content.Context;

import java.util.Map;

public interface IThirdTrackHandler {
    interface IInitCallback {
    }

    void init(Application application, String userId, String mediaSource, IInitCallback callback);

    void trackEvent(int type, String event, Map<String, Object> parameter);

    void trackAfPurchase(String event, String orderId, double amount, String currency);

    void bindFirebaseToken(String token);

    void startTracking(Context context);
}
