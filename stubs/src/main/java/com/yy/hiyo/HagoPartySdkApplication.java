// Stand-in: the host program's boot (a whole host program, not rebuilt). It sets up the host framework pieces and server stand-ins, keeps the IAabApi, and creates by class name and runs the party SDK's loaders and modules, as the host's build configuration would.
package com.yy.hiyo;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.yy.appbase.aab.IAabApi;
import com.yy.appbase.core.AbsFirstOrderModuleLoader;
import com.yy.appbase.kvo.moduledata.PlatformPermissionModuleData;
import com.yy.appbase.kvomodule.module.PlatformPermissionModule;
import com.yy.appbase.service.ControllerRegistry;
import com.yy.appbase.service.IControllerRegistryService;
import com.yy.appbase.service.IServiceManager;
import com.yy.appbase.service.IUserInfoService;
import com.yy.appbase.service.IYYUriService;
import com.yy.appbase.service.ServiceManager;
import com.yy.appbase.service.ServiceManagerProxy;
import com.yy.appbase.service.UserInfoService;
import com.yy.appbase.service.YYUriService;
import com.yy.base.env.RuntimeContext;
import com.yy.base.taskexecutor.YYTaskExecutor;
import com.yy.base.utils.ResourceUtils;
import com.yy.framework.core.Environment;
import com.yy.framework.core.MsgDispatcher;
import com.yy.framework.core.Notification;
import com.yy.framework.core.NotificationCenter;
import com.yy.framework.core.NotificationDef;
import com.yy.hiyo.channel.ChannelService;
import com.yy.hiyo.channel.base.IChannelCenterService;
import com.yy.hiyo.channel.cbase.module.IChannelModule;
import com.yy.hiyo.channel.module.recommend.ChannelViewService;
import com.yy.hiyo.channel.module.recommend.base.IChannelCreateService;
import com.yy.hiyo.channel.module.recommend.base.IChannelViewService;
import com.yy.hiyo.home.base.WalletBannerServer;
import com.yy.hiyo.login.account.AccountModel;
import com.yy.hiyo.loginrequest.LoginServer;
import com.yy.hiyo.main.base.HostModuleLoader;
import com.yy.hiyo.main.base.IModuleLoader;
import com.yy.hiyo.main.base.InitModuleCallback;
import com.yy.hiyo.voice.base.channelvoice.IKtvLiveServiceExtend;
import com.yy.hiyo.voice.base.channelvoice.KtvLiveService;
import com.yy.hiyo.wallet.base.IPayLevelService;
import com.yy.hiyo.wallet.base.IPayService;
import com.yy.hiyo.wallet.base.PayService;
import com.yy.socialplatformbase.callback.ISocialPlatformModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HagoPartySdkApplication {
    /** The party SDK's classes, as the host's build configuration names them. */
    static final String PARTY_LOADER = "com.duowan.hago.party.moduleproxy.PartySdkModuleLoader";
    static final String[] MODULE_LOADERS = {
            "com.duowan.hago.party.moduleproxy.sdkmodule.PartySdkHomeModuleLoader",
            "com.duowan.hago.party.moduleproxy.sdkmodule.HPMixModuleLoader",
            "com.duowan.hago.party.moduleproxy.sdkmodule.game.HPGameModuleLoader",
            "com.duowan.hago.party.moduleproxy.sdkmodule.HPChannelModuleLoader",
    };
    static final String SOCIAL_MODULE = "com.duowan.hago.party.moduleproxy.sdkmodule.HPSocialPlatformModuleLoader";
    static final String PERMISSION_MODULE = "com.duowan.hago.party.moduleproxy.sdkmodule.login.FakePlatformPermissionModule";
    static final String CHANNEL_MODULE = "com.duowan.hago.channel.fake.FakeChannelModule";

    private static Application sApp;
    private static IAabApi sAabApi;
    private static Environment sEnv;
    private static HostModuleLoader sHostLoader;
    private static ISocialPlatformModule sSocial;
    private static boolean sSocialInited;
    private static PlatformPermissionModule sPermissionModule;
    /** The app's activities not yet destroyed, the last created or resumed at the end. */
    private static final List<Activity> sActivities = new ArrayList<>();

    /** Boots once per application; a later call only hands on a new IAabApi. */
    public static void onCreate(Application app, IAabApi aabApi) {
        if (aabApi != null || app != sApp) {
            sAabApi = aabApi;
        }
        if (app == sApp) {
            return;
        }
        sApp = app;
        RuntimeContext.sApplicationContext = app;
        RuntimeContext.sIsHagoPartySdk = true;
        ResourceUtils.setContext(app);
        NotificationCenter.initGlobal();
        AccountModel.getInstance().setAccountInfo(null);
        LoginServer.reset();
        WalletBannerServer.setBanner(null);
        sSocialInited = false;
        sEnv = new Environment(app);
        sActivities.clear();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                setCurrent(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                setCurrent(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                sActivities.remove(activity);
                sEnv.setActivity(sActivities.isEmpty() ? null : sActivities.get(sActivities.size() - 1));
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
        setupServices();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                NotificationCenter.getGlobalInstance().notify(Notification.obtain(NotificationDef.N_NETWORK_STATE_CHANGE));
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        final IModuleLoader party;
        try {
            sHostLoader = new HostModuleLoader(sEnv);
            party = (IModuleLoader) Class.forName(PARTY_LOADER)
                    .getConstructor(IModuleLoader.class, InitModuleCallback.class)
                    .newInstance(sHostLoader, sHostLoader);
            for (String name : MODULE_LOADERS) {
                sHostLoader.initModuleLoader(name, (AbsFirstOrderModuleLoader) Class.forName(name).getConstructor().newInstance());
            }
            sSocial = (ISocialPlatformModule) Class.forName(SOCIAL_MODULE).getConstructor().newInstance();
            sPermissionModule = (PlatformPermissionModule) Class.forName(PERMISSION_MODULE)
                    .getConstructor(PlatformPermissionModuleData.class).newInstance(new PlatformPermissionModuleData());
            ChannelService.setModules(Collections.singletonList(
                    (IChannelModule) Class.forName(CHANNEL_MODULE).getConstructor().newInstance()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("party SDK classes missing", e);
        }
        party.initModuleDeforeStartup();
        party.afterEnvInit();
        party.initModuleAfterStartup();
        YYTaskExecutor.postToMainThread(party::initModuleAfterStartupOneSecond, 1000);
        YYTaskExecutor.postToMainThread(party::initModuleAfterStartupThreeSecond, 3000);
        YYTaskExecutor.postToMainThread(party::initModuleAfterStartupFiveSecond, 5000);
        YYTaskExecutor.postToMainThread(party::initModuleAfterStartupTenSecond, 10000);
    }

    /** The environment's activity is the app's activity last created or resumed. */
    private static void setCurrent(Activity activity) {
        sActivities.remove(activity);
        sActivities.add(activity);
        sEnv.setActivity(activity);
    }

    private static void setupServices() {
        ServiceManager sm = new ServiceManager(sEnv);
        ServiceManagerProxy.setup(sm);
        ControllerRegistry registry = new ControllerRegistry(sEnv);
        MsgDispatcher.getInstance().setRouter(registry);
        sm.setService(IControllerRegistryService.class, (env, m) -> registry);
        sm.setService(IUserInfoService.class, (env, m) -> new UserInfoService());
        sm.setService(IYYUriService.class, (env, m) -> new YYUriService());
        ChannelService channel = new ChannelService();
        sm.setService(IChannelCenterService.class, (env, m) -> channel);
        sm.setService(IChannelCreateService.class, (env, m) -> channel);
        sm.setService(IChannelViewService.class, (env, m) -> new ChannelViewService());
        PayService pay = new PayService();
        sm.setService(IPayService.class, (env, m) -> pay);
        sm.setService(IPayLevelService.class, (env, m) -> pay);
        sm.setService(IKtvLiveServiceExtend.class, (env, m) -> new KtvLiveService());
    }

    /** The host party activity was created: the social module starts once. */
    public static void onHostActivityCreated(Activity activity) {
        if (!sSocialInited) {
            sSocialInited = true;
            sSocial.init(activity, null);
        }
    }

    public static IAabApi getAabApi() {
        return sAabApi;
    }

    public static Environment getEnvironment() {
        return sEnv;
    }

    public static HostModuleLoader getHostLoader() {
        return sHostLoader;
    }

    public static PlatformPermissionModule getPlatformPermissionModule() {
        return sPermissionModule;
    }
}
