// Stand-in: the host's own module loader: runs each stage on every module loader it was given, in order.
package com.yy.hiyo.main.base;

import com.yy.appbase.core.AbsFirstOrderModuleLoader;
import com.yy.framework.core.Environment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HostModuleLoader implements IModuleLoader, InitModuleCallback {
    private final Environment mEnv;
    private final Map<String, AbsFirstOrderModuleLoader> mLoaders = new LinkedHashMap<>();

    public HostModuleLoader(Environment env) {
        mEnv = env;
    }

    @Override
    public Environment getEnv() {
        return mEnv;
    }

    @Override
    public void initModuleLoader(String name, AbsFirstOrderModuleLoader loader) {
        mLoaders.put(name, loader);
    }

    public AbsFirstOrderModuleLoader getLoader(String name) {
        return mLoaders.get(name);
    }

    private List<AbsFirstOrderModuleLoader> loaders() {
        return new ArrayList<>(mLoaders.values());
    }

    @Override
    public void initModuleDeforeStartup() {
    }

    @Override
    public void afterEnvInit() {
        for (AbsFirstOrderModuleLoader l : loaders()) l.afterEnvInit();
    }

    @Override
    public void initModuleAfterStartup() {
        for (AbsFirstOrderModuleLoader l : loaders()) l.afterStartup();
    }

    @Override
    public void initModuleAfterStartupOneSecond() {
        for (AbsFirstOrderModuleLoader l : loaders()) l.afterStartupOneSecond();
    }

    @Override
    public void initModuleAfterStartupThreeSecond() {
        for (AbsFirstOrderModuleLoader l : loaders()) l.afterStartupThreeSecond();
    }

    @Override
    public void initModuleAfterStartupFiveSecond() {
        for (AbsFirstOrderModuleLoader l : loaders()) l.afterStartupFiveSecond();
    }

    @Override
    public void initModuleAfterStartupTenSecond() {
        for (AbsFirstOrderModuleLoader l : loaders()) l.afterStartupTenSecond();
    }
}
