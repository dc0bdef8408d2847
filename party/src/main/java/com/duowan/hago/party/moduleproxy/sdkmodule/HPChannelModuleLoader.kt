package com.duowan.hago.party.moduleproxy.sdkmodule

import com.duowan.hago.party.moduleproxy.sdkmodule.channel.ChannelBackOptController
import com.yy.appbase.notify.NotificationIdDef
import com.yy.appbase.service.IControllerRegistryService
import com.yy.appbase.service.ServiceManagerProxy
import com.yy.hiyo.channel.ChannelModuleLoader

class HPChannelModuleLoader : ChannelModuleLoader() {
    override fun afterEnvInit() {
        super.afterEnvInit()
        registerChannelExitOptController()
    }

    /**
     * Runs at the loader's env-init stage; the controller is created only through the registry
     * callback, not here.
     */
    fun registerChannelExitOptController() {
        // 返回操作
        ServiceManagerProxy.getService(IControllerRegistryService::class.java).registerController(
            null, intArrayOf(NotificationIdDef.N_CHANNEL_BACK), ChannelBackOptController::class.java
        ) { env -> ChannelBackOptController(env) }

    }
}
