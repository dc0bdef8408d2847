// Stand-in: the host's mix module loader: registers its services after env init.
package com.yy.hiyo.mixmodule;

import com.yy.appbase.core.AbsFirstOrderModuleLoader;

public class MixModuleModuleLoader extends AbsFirstOrderModuleLoader {
    @Override
    public void afterEnvInit() {
        registerExtLayerService();
        registerMiniListService();
        registerAABService();
        registerRadioAABService();
    }

    public void registerExtLayerService() {
    }

    public void registerMiniListService() {
    }

    public void registerAABService() {
    }

    public void registerRadioAABService() {
    }
}
