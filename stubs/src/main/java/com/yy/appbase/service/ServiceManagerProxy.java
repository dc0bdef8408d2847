// Stand-in: the host's access to the service manager.
package com.yy.appbase.service;

public class ServiceManagerProxy {
    private static IServiceManager sManager;

    public static void setup(IServiceManager manager) {
        sManager = manager;
    }

    public static IServiceManager getServiceManager() {
        return sManager;
    }

    public static IServiceManager getInstance() {
        return sManager;
    }

    public static <T> T getService(Class<T> cls) {
        return sManager == null ? null : sManager.getService(cls);
    }
}
