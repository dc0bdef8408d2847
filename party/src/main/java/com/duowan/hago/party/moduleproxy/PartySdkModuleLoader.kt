/*
 * Wraps a parent IModuleLoader. Constructing it registers two module objects with the
 * InitModuleCallback, each keyed by a class-name string. Every lifecycle stage after that is
 * passed to the parent unchanged, so this loader adds no stage behavior of its own.
 */
package com.duowan.hago.party.moduleproxy

import com.duowan.hago.party.imp.PartySdkImpModule
import com.duowan.hago.party.moduleproxy.sdkmodule.PartySdkImModuleLoader
import com.yy.hiyo.main.base.IModuleLoader
import com.yy.hiyo.main.base.InitModuleCallback

class PartySdkModuleLoader(
    private val parent: IModuleLoader,
    private val callback: InitModuleCallback,
) : IModuleLoader {
    /**
     * Registration runs once per instance, during construction, so both modules reach the callback
     * before the parent sees any lifecycle call.
     */
    init {
        callback.initModuleLoader(
            "com.duowan.hago.party.imp.PartySdkImpModule",
            PartySdkImpModule(callback.env)
        )
        callback.initModuleLoader("com.duowan.hago.party.moduleproxy.sdkmodule.PartySdkImModuleLoader", PartySdkImModuleLoader())
    }
    override fun afterEnvInit() {
        parent.afterEnvInit()
    }

    override fun initModuleAfterStartup() {
        parent.initModuleAfterStartup()
    }

    override fun initModuleAfterStartupFiveSecond() {
        parent.initModuleAfterStartupFiveSecond()
    }

    override fun initModuleAfterStartupOneSecond() {
        parent.initModuleAfterStartupOneSecond()
    }

    override fun initModuleAfterStartupTenSecond() {
        parent.initModuleAfterStartupTenSecond()
    }

    override fun initModuleAfterStartupThreeSecond() {
        parent.initModuleAfterStartupThreeSecond()
    }

    override fun initModuleDeforeStartup() {
        parent.initModuleDeforeStartup()
    }


}
