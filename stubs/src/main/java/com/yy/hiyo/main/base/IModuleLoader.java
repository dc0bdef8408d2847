// Stand-in: the host's top module loader.
package com.yy.hiyo.main.base;

public interface IModuleLoader {
    void initModuleDeforeStartup();

    void afterEnvInit();

    void initModuleAfterStartup();

    void initModuleAfterStartupOneSecond();

    void initModuleAfterStartupThreeSecond();

    void initModuleAfterStartupFiveSecond();

    void initModuleAfterStartupTenSecond();
}
