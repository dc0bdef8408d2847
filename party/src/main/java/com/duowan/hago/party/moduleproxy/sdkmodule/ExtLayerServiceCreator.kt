/*
 * Creates the host's ExtViewService for the IExtViewService slot, using only the environment and
 * ignoring the manager.
 */
package com.duowan.hago.party.moduleproxy.sdkmodule

import com.yy.appbase.extlayer.IExtViewService
import com.yy.appbase.service.IServiceManager
import com.yy.framework.core.Environment
import com.yy.hiyo.mixmodule.extlayer.ExtViewService

object ExtLayerServiceCreator : IServiceManager.IServiceCreator<IExtViewService> {
    override fun createService(env: Environment, manager: IServiceManager?): IExtViewService = ExtViewService(env)
}
