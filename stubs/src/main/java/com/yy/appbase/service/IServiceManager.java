// Stand-in: the host's service manager.
package com.yy.appbase.service;

import com.yy.framework.core.Environment;

public interface IServiceManager {
    interface IServiceCreator<T> {
        T createService(Environment env, IServiceManager manager);
    }

    <T> void setService(Class<T> cls, IServiceCreator<T> creator);

    <T> T getService(Class<T> cls);
}
