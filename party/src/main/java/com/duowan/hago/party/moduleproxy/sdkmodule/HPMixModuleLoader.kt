/*
 * Replaces four service registrations of MixModuleModuleLoader with party-side implementations,
 * binding each interface to a creator in the global service manager. The ext-layer and mini-list
 * services use shared creator objects. Both AAB services use anonymous creators that build a new
 * instance from the environment.
 */
package com.duowan.hago.party.moduleproxy.sdkmodule

import com.duowan.hago.party.serviceproxy.service.aab.HPAABService
import com.duowan.hago.party.serviceproxy.service.radio.RadioAABService
import com.yy.appbase.aab.IAABService
import com.yy.appbase.extlayer.IExtViewService
import com.yy.appbase.radioaab.IRadioAABService
import com.yy.appbase.service.IServiceManager
import com.yy.appbase.service.ServiceManagerProxy
import com.yy.framework.core.Environment
import com.yy.hiyo.mixmodule.MixModuleModuleLoader
import com.yy.hiyo.mixmodule.base.minilist.IMiniListService

class HPMixModuleLoader : MixModuleModuleLoader() {
    override fun registerExtLayerService() {
        // Because of the safe call, the registration is skipped without error when no service
        // manager exists yet; the same holds for the other three methods.
        ServiceManagerProxy.getServiceManager()?.setService(
            IExtViewService::class.java,
           ExtLayerServiceCreator
        )
    }

    override fun registerMiniListService() {
        ServiceManagerProxy.getServiceManager()?.setService(
            IMiniListService::class.java,
            MiniListServiceCreator
        )
    }

    override fun registerAABService() {
        ServiceManagerProxy.getServiceManager()?.setService(
            IAABService::class.java,
            object : IServiceManager.IServiceCreator<IAABService> {
                // The manager argument is ignored; only env is needed to build the service.
                override fun createService(env: Environment, manager: IServiceManager?): HPAABService {
                    return HPAABService(env)
                }
            })
    }

    override fun registerRadioAABService() {
        ServiceManagerProxy.getServiceManager()?.setService(
            IRadioAABService::class.java,
            object : IServiceManager.IServiceCreator<IRadioAABService> {
                override fun createService(
                    env: Environment,
                    manager: IServiceManager?
                ): RadioAABService {
                    // Mirrors the AAB creator: a new RadioAABService from env alone.
                    return RadioAABService(env)
                }
            })
    }
}
