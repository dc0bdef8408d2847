// Stand-in: the host's way for a loader to add module loaders.
package com.yy.hiyo.main.base;

import com.yy.appbase.core.AbsFirstOrderModuleLoader;
import com.yy.framework.core.Environment;

public interface InitModuleCallback {
    Environment getEnv();

    void initModuleLoader(String name, AbsFirstOrderModuleLoader loader);
}
