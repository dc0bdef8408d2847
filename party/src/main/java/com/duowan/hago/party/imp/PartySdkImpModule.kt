/*
 * Installs the party SDK into the host app as a first-order module. Construction assigns the
 * implementation objects to HagoParty, and the login implementation is built from the
 * constructor's environment. Later, afterEnvInit subscribes to the party activity's foreground and
 * background notifications, registers a login-guide dialog controller, and starts the guest
 * auto-login check.
 */
package com.duowan.hago.party.imp

import com.duowan.hago.party.api.HagoParty
import com.duowan.hago.party.imp.base.BaseImpl
import com.duowan.hago.party.imp.channel.ChannelImp
import com.duowan.hago.party.imp.im.IMImp
import com.duowan.hago.party.imp.login.AutoGuestLoginer
import com.duowan.hago.party.imp.login.HWLoginImpl
import com.duowan.hago.party.imp.login.PartyLoginGuideDialogController
import com.duowan.hago.party.imp.view.ViewImp
import com.duowan.hago.party.imp.wallet.WalletImp
import com.yy.appbase.core.AbsFirstOrderModuleLoader
import com.yy.appbase.service.IControllerRegistryService
import com.yy.appbase.service.ServiceManagerProxy
import com.yy.framework.core.BaseMsgDef
import com.yy.framework.core.Environment

class PartySdkImpModule(env: Environment) : AbsFirstOrderModuleLoader()  {
    init {
        HagoParty.apply {
            basicImp = BaseImpl()
            viewImp = ViewImp()
            walletImp = WalletImp()
            iIMImp = IMImp()
            iChannel = ChannelImp()
            iLogin = HWLoginImpl(env)
        }
    }

    override fun afterEnvInit() {
        super.afterEnvInit()
        PartySdkJumpUtils.registerActivityNotify()
        // The factory lambda builds the controller from the environment the registry passes in. It
        // is registered for MSG_SHOW_LOGIN_GUIDE_DIALOG alone.
        ServiceManagerProxy.getService(IControllerRegistryService::class.java).registerController(
            intArrayOf(BaseMsgDef.MSG_SHOW_LOGIN_GUIDE_DIALOG), null, PartyLoginGuideDialogController::class.java
        ) { env -> PartyLoginGuideDialogController(env) }
        AutoGuestLoginer.startAutoLoginIfNeed()
    }

}
