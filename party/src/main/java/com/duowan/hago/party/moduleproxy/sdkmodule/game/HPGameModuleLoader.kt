/*
 * Installs HPGameService as the IGameService implementation by handing the service manager a
 * creator, in place of the inherited loader's game service setup. When getServiceManager() returns
 * null, nothing is registered.
 */
package com.duowan.hago.party.moduleproxy.sdkmodule.game

import com.yy.appbase.service.IServiceManager
import com.yy.appbase.service.ServiceManagerProxy
import com.yy.framework.core.Environment
import com.yy.hiyo.game.service.IGameService
import com.yy.hiyo.mixmodule.fakeModules.game.GameFakeModuleLoader

class HPGameModuleLoader : GameFakeModuleLoader() {
    override fun initGameService() {
        ServiceManagerProxy.getServiceManager()?.setService(
            IGameService::class.java,
            object : IServiceManager.IServiceCreator<IGameService> {
                override fun createService(env: Environment?, manager: IServiceManager?): IGameService {
                    // Each creator call builds a fresh instance.
                    return HPGameService()
                }

            })
    }
}
