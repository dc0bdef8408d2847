// Stand-in: the host's game module loader: registers the game service after env init.
package com.yy.hiyo.mixmodule.fakeModules.game;

import com.yy.appbase.core.AbsFirstOrderModuleLoader;

public class GameFakeModuleLoader extends AbsFirstOrderModuleLoader {
    @Override
    public void afterEnvInit() {
        initGameService();
    }

    public void initGameService() {
    }
}
