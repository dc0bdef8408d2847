/*
 * Extends MixModuleModuleLoader with two public methods that register service creators with the
 * global service manager. One registers the ext-view service wrapped in HPExtLayerService; the
 * other registers a mini-list service. Nothing in this class calls them.
 */
package com.duowan.hago.party.moduleproxy.sdkmodule

import com.duowan.hago.party.serviceproxy.service.HPExtLayerService
import com.yy.appbase.extlayer.IExtViewService
import com.yy.appbase.service.IServiceManager
import com.yy.appbase.service.ServiceManagerProxy
import com.yy.hiyo.mixmodule.MixModuleModuleLoader
import com.yy.hiyo.mixmodule.base.minilist.IMiniListService
import com.yy.hiyo.mixmodule.extlayer.ExtViewService
import com.yy.hiyo.mixmodule.minilist.MiniListServiceImp

class HPMixModuleLoader: MixModuleModuleLoader() {

    fun registerExtLayerService() {
        with(ServiceManagerProxy.getServiceManager()) {
            // Leaves the with block when no service manager exists, so nothing is registered.
            this ?: return@with
            // The ExtViewService is built with the creator's env and wrapped, so callers of
            // IExtViewService reach HPExtLayerService first.
            setService(IExtViewService::class.java, IServiceManager.IServiceCreator{ env, _ ->
                HPExtLayerService(ExtViewService(env))
            })
        }
    }

    fun registerMiniListService() {
        with(ServiceManagerProxy.getServiceManager()) {
            this ?: return@with
            setService(IMiniListService::class.java, IServiceManager.IServiceCreator{ env, _ ->
                MiniListServiceImp(env, Int.MAX_VALUE)
            })
        }
    }

}
