package com.duowan.hago.party.moduleproxy.sdkmodule

import com.duowan.hago.party.moduleproxy.sdkmodule.home.DrawerItemDataService
import com.yy.appbase.core.AbsFirstOrderModuleLoader
import com.yy.appbase.service.IServiceManager
import com.yy.appbase.service.ServiceManagerProxy
import com.yy.appbase.service.home.IHomeService
import com.yy.hiyo.home.base.IDrawerItemDataService
import com.yy.hiyo.home.base.IHomeGameService
import com.yy.hiyo.mixmodule.base.IUserRemainActiveService

open class PartySdkHomeModuleLoader : AbsFirstOrderModuleLoader() {

    /**
     * The home and home-game services are registered at the earliest stage this loader overrides,
     * ahead of the three-second ones.
     */
    override fun afterStartup() {
        registerFakeHomeService()
        registerFakeHomeGameService()
    }

    override fun afterStartupThreeSecond() {
        registerFakeUserRemainActiveService()
        registerDrawerService()
    }

    /**
     * The empty body means this class registers nothing at the five-second stage; subclasses of
     * this open class may override it.
     */
    override fun afterStartupFiveSecond() {
    }

    private fun registerFakeHomeGameService() {
        ServiceManagerProxy.getServiceManager()?.setService(
            IHomeGameService::class.java,
            IServiceManager.IServiceCreator {
                    _, _ ->
                    FakeHomeGameService()
            })
    }

    private fun registerFakeHomeService() {
        ServiceManagerProxy.getServiceManager()?.setService(
            IHomeService::class.java,
            IServiceManager.IServiceCreator { env, _ -> FakeHomeService() })
    }

    private fun registerFakeUserRemainActiveService() {
        ServiceManagerProxy.getServiceManager()?.setService(
            IUserRemainActiveService::class.java,
            IServiceManager.IServiceCreator {
                    _, _ ->
                    FakeUserRemainActiveService()
            })
    }

    private fun registerDrawerService() {
        ServiceManagerProxy.getServiceManager()?.setService(
            IDrawerItemDataService::class.java,
            IServiceManager.IServiceCreator {
                    _, _ ->
                DrawerItemDataService()
            })
    }
}
