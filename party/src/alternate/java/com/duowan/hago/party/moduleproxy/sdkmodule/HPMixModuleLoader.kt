/*
 * Overrides the mix-module loader's ext-layer registration so the service manager, when one
 * exists, creates the IExtViewService as an ExtViewService built from the supplied Environment.
 */
package com.duowan.hago.party.moduleproxy.sdkmodule

import com.yy.appbase.extlayer.IExtViewService
import com.yy.appbase.service.IServiceManager
import com.yy.appbase.service.ServiceManagerProxy
import com.yy.framework.core.Environment
import com.yy.hiyo.mixmodule.MixModuleModuleLoader
import com.yy.hiyo.mixmodule.extlayer.ExtViewService

class HPMixModuleLoader:MixModuleModuleLoader() {
    override fun registerExtLayerService() {
        // Registration is skipped without error when getServiceManager returns null.
        ServiceManagerProxy.getServiceManager()?.setService(IExtViewService::class.java, object:
                IServiceManager.IServiceCreator<IExtViewService> {
            override fun createService(env: Environment?, manager: IServiceManager?): IExtViewService {
                // The manager argument is not used; only env is passed on.
                return ExtViewService(env)
            }
        })
    }
}
