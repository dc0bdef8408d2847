// Stand-in: the host's service manager: one instance per service, built by its creator on first request.
package com.yy.appbase.service;

import com.yy.framework.core.Environment;

import java.util.HashMap;
import java.util.Map;

public class ServiceManager implements IServiceManager {
    private final Environment mEnv;
    private final Map<Class<?>, IServiceCreator<?>> mCreators = new HashMap<>();
    private final Map<Class<?>, Object> mServices = new HashMap<>();

    public ServiceManager(Environment env) {
        mEnv = env;
    }

    @Override
    public synchronized <T> void setService(Class<T> cls, IServiceCreator<T> creator) {
        mCreators.put(cls, creator);
        mServices.remove(cls);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getService(Class<T> cls) {
        IServiceCreator<?> creator;
        synchronized (this) {
            Object service = mServices.get(cls);
            if (service != null) {
                return (T) service;
            }
            creator = mCreators.get(cls);
        }
        if (creator == null) {
            return null;
        }
        // Built outside the lock: a service's constructor may ask for other services.
        T service = (T) creator.createService(mEnv, this);
        synchronized (this) {
            Object existing = mServices.get(cls);
            if (existing != null) {
                return (T) existing;
            }
            mServices.put(cls, service);
        }
        return service;
    }
}
