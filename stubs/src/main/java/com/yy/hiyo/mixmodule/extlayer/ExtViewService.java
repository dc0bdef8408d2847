// Stand-in: the host's extra view layer (nothing the SDK calls on it).
package com.yy.hiyo.mixmodule.extlayer;

import com.yy.appbase.extlayer.IExtViewService;
import com.yy.framework.core.Environment;

public class ExtViewService implements IExtViewService {
    private final Environment mEnv;

    public ExtViewService(Environment env) {
        mEnv = env;
    }

    public Environment getEnvironment() {
        return mEnv;
    }
}
