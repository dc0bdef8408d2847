/*
 * Connects a host app to the party SDK. init stores the host's support object in HagoParty, wraps
 * its bundle support in an IAabApi adapter, and reflectively calls a static onCreate(Application,
 * IAabApi) on a class looked up by name. activityInit makes the same call with a null adapter
 * unless full init has already succeeded, which the volatile hadInit flag records. The nested
 * adapter keeps listener lists per bundle name, registers one shared download listener with the
 * host per name, and fans download results out to those lists.
 */
package com.duowan.hago.party.imp;

import android.app.Application;
import android.content.Context;

import com.duowan.hago.party.api.HagoParty;
import com.duowan.hago.party.api.ISdkSupport;
import com.duowan.hago.party.api.aab.IAabSupport;
import com.duowan.hago.party.api.aab.IBundleDownloadListener;
import com.yy.appbase.aab.IAabApi;
import com.yy.base.logger.MLog;
import com.yy.base.taskexecutor.YYTaskExecutor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;

public class HagoPartyBridge {
    private static final String TAG = "HagoPartyBridge";
    /**
     * Set only after initHago's reflective call returns without throwing; activityInit never sets
     * it.
     */
    private static volatile boolean hadInit = false;

    public static void init(Application context, String appId, ISdkSupport sdkSupport) {
        initHago(context, appId, sdkSupport);
    }

    public static void activityInit(Application context) {
        // While init has not succeeded, each call repeats onCreate, and failures are only printed,
        // unlike initHago.
        if (hadInit) return;
        try {
            reflectInit(context, null);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    private static void initHago(Application context, String hagoAppId, ISdkSupport sdkSupport) {
        try {
            HagoParty.INSTANCE.setSupport(sdkSupport);
            // sdkSupport must be non-null here, since it is dereferenced before any reflection.
            IAabApi aabApi = new HagoPartyBridge.IAabApiImp(sdkSupport.getAABSupport());
            reflectInit(context, aabApi);
            hadInit = true;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
            // Reflection failure is rethrown unchecked so init fails loudly, leaving hadInit
            // false.
            throw new RuntimeException(e);
        }
    }

    private static void reflectInit(Application context, IAabApi aabApi) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        Class<?> clazz = Class.forName("com.yy.hiyo.HagoPartySdkApplication");
        // The method must be declared on that class itself with exactly these parameter types, and
        // invoking with a null receiver works only for a static method.
        Method method = clazz.getDeclaredMethod("onCreate", Application.class, IAabApi.class);
        method.invoke(null, context, aabApi);
    }

    private static class IAabApiImp implements IAabApi {
        public IAabApiImp(@NotNull IAabSupport aabSupport) {
            this.aabSupport = aabSupport;
        }
        /**
         * While a name's list is non-empty, ntListener stays registered with the host for that
         * name.
         */
        private Map<String, List<IBundleListener>> listeners = new ConcurrentHashMap<>();

        private IAabSupport aabSupport;

        @Override
        public boolean isBundleInstall(@NotNull String name) {
            return aabSupport.isBundleDownload(name);
        }

        private IBundleDownloadListener ntListener = new IBundleDownloadListener() {
            @Override
            public void onBundleDownloadSuccess(@NotNull String name) {
                MLog.info(TAG, "onBundleDownloadSuccess name: %s", name);
                // Removing the list before notifying means each listener hears success once, and a
                // later registration starts a fresh list and registration.
                List<IBundleListener> list = listeners.remove(name);
                if (list != null && !list.isEmpty()) {
                    for (IBundleListener listener : list) {
                        listener.onBundleInstallSuccess(name);
                    }
                }

                // Unregistration is posted to the main thread instead of running inside the
                // callback.
                YYTaskExecutor.postToMainThread(() -> aabSupport.unRegisterBundleDownloadListener(name, ntListener));
            }

            @Override
            public void onBundleDownloadFail(@NotNull String name, int errorCode, @NotNull String errorMsg) {
                MLog.info(TAG, "onBundleDownloadFail name: %s, errorCode: %d, errorMsg: %s", name, errorCode, errorMsg);
                // Unlike success, the list is kept and ntListener stays registered, so a later
                // successful download still reaches these listeners.
                List<IBundleListener> list = listeners.get(name);
                if (list != null && !list.isEmpty()) {
                    for (IBundleListener listener : list) {
                        listener.onBundleInstallFail(name, errorCode, errorMsg);
                    }
                }
            }
        };

        @Override
        public void registerBundleListener(@NotNull String name, @NotNull IBundleListener listener) {
            // A bundle already present is answered at once, and the listener is not stored.
            if (isBundleInstall(name)) {
                listener.onBundleInstallSuccess(name);
                return;
            }

            List<IBundleListener> list = listeners.get(name);
            // Only the first listener for a name registers with the host; two listeners for one
            // name give one host registration and a list of two.
            if (list == null || list.isEmpty()) {
                aabSupport.registerBundleDownloadListener(name, ntListener);
                list = new CopyOnWriteArrayList<>();
                list.add(listener);
                listeners.put(name, list);
            } else {
                // contains relies on equals, so an equal listener is logged and not added twice.
                if (!list.contains(listener)) {
                    list.add(listener);
                } else {
                    MLog.info(TAG, "重复register listener");
                }
            }
        }

        @Override
        public void unRegisterListener(@NotNull String name, @NotNull IBundleListener listener) {
            List<IBundleListener> list = listeners.get(name);
            if (list == null || list.isEmpty()) {
                aabSupport.unRegisterBundleDownloadListener(name, ntListener);
                list = new CopyOnWriteArrayList<>();
            } else {
                list.remove(listener);
                // Dropping the last listener removes both the host registration and the map entry,
                // so the next register starts over.
                if (list.isEmpty()) {
                    aabSupport.unRegisterBundleDownloadListener(name, ntListener);
                    listeners.remove(name);
                }
            }
        }

        @Override
        public void splitCompatInstallActivity(@NotNull Context context) {
            // Both splitCompat methods pass straight through to the host's bundle support.
            aabSupport.splitCompatInstallActivity(context);
        }

        @Override
        public void splitCompatInstall(@NotNull Context context) {
            aabSupport.splitCompatInstall(context);
        }
    }
}
