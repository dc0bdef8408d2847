/*
 * Keeps retrying a background guest login until a uid exists. startAutoLoginIfNeed hands the work
 * to LoginChecker.ensureLogin with a null context, and the sIsAutoLogining flag allows one attempt
 * at a time. The success callback clears the flag. The failure callback clears it too and, if the
 * network is up, schedules another attempt with a growing delay. With no network, retries stop
 * until a network-state notification reports connectivity, which restarts the attempt and resets
 * the retry count.
 */
package com.duowan.hago.party.imp.login;

import com.yy.appbase.account.AccountUtil;
import com.yy.base.env.RuntimeContext;
import com.yy.base.logger.MLog;
import com.yy.base.taskexecutor.YYTaskExecutor;
import com.yy.base.utils.network.NetworkUtils;
import com.yy.framework.core.INotify;
import com.yy.framework.core.Notification;
import com.yy.framework.core.NotificationCenter;
import com.yy.framework.core.NotificationDef;

public class AutoGuestLoginer {
    /**
     * Set when an attempt starts and cleared by either callback; while it is set, further calls do
     * nothing.
     */
    private static volatile boolean sIsAutoLogining = false;
    private static INotify sLoginNotify;
    private static int sRetryTimes = 0;

    private static void initNotify() {
        if (sLoginNotify == null && NotificationCenter.getGlobalInstance().isInited()) {
            sLoginNotify = new INotify() {
                @Override
                public void notify(Notification notification) {
                    if (notification.id == NotificationDef.N_NETWORK_STATE_CHANGE) {
                        if (NetworkUtils.isNetworkAvailable(RuntimeContext.sApplicationContext)) {
                            MLog.info("AutoGuestLoginer", "net is ok now!");
                            startAutoLoginIfNeed();
                            // Resets the backoff, so the next failure waits 1000 ms again.
                            sRetryTimes = 0;
                        }
                    }
                }
            };
            NotificationCenter.getGlobalInstance().register(NotificationDef.N_NETWORK_STATE_CHANGE, sLoginNotify);
        }
    }

    public static synchronized void startAutoLoginIfNeed() {
        initNotify();
        if (AccountUtil.getUid() <= 0 && !sIsAutoLogining) {
            sIsAutoLogining = true;
            MLog.info("AutoGuestLoginer", "startAutoLogin!");
            LoginChecker.ensureLogin(null, new Runnable() {
                @Override
                public void run() {
                    sIsAutoLogining = false;
                }
            }, new Runnable() {
                @Override
                public void run() {
                    sIsAutoLogining = false;
                    if (NetworkUtils.isNetworkAvailable(RuntimeContext.sApplicationContext)) {
                        MLog.info("AutoGuestLoginer", "error!");
                        YYTaskExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                // Another path may have logged the user in while this retry
                                // waited; in that case the retry is skipped.
                                if (AccountUtil.getUid() > 0) {
                                    return;
                                }
                                startAutoLoginIfNeed();
                            }
                        }, 1000 + sRetryTimes++ * 100);
                    } else {
                        MLog.info("AutoGuestLoginer", "error by no net!");
                    }
                }
            });
        }
    }
}
