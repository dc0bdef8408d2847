package com.duowan.hago.party.moduleproxy.sdkmodule

import com.duowan.hago.party.serviceproxy.service.HPMiniListServiceImp
import com.yy.appbase.service.IServiceManager
import com.yy.framework.core.Environment
import com.yy.hiyo.mixmodule.base.minilist.IMiniListService
import com.yy.hiyo.mixmodule.minilist.MiniListServiceImp

/**
 * The mini list in the party SDK: the host's list, behind a wrapper that shows no views.
 */
object MiniListServiceCreator : IServiceManager.IServiceCreator<IMiniListService> {
    /**
     * Each call builds a new wrapped MiniListServiceImp with Int.MAX_VALUE as its second argument.
     */
    override fun createService(env: Environment, manager: IServiceManager?): IMiniListService =
        HPMiniListServiceImp(MiniListServiceImp(env, Int.MAX_VALUE))
}
