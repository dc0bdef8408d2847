// Stand-in: the host's module loader: the stages the host runs, in order.
package com.yy.appbase.core;

public class AbsFirstOrderModuleLoader {
    public void afterEnvInit() {
    }

    public void afterStartup() {
    }

    public void afterStartupOneSecond() {
    }

    public void afterStartupThreeSecond() {
    }

    public void afterStartupFiveSecond() {
    }

    public void afterStartupTenSecond() {
    }
}
