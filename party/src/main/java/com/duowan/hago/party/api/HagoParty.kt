package com.duowan.hago.party.api

import com.duowan.hago.party.api.channel.IChannel
import com.duowan.hago.party.api.login.ILogin
import com.duowan.hago.party.api.view.IView
import com.duowan.hago.party.api.wallet.IWallet
import com.duowan.hago.party.imp.base.BaseImpl
import com.duowan.hago.party.imp.im.IMImp

/**
 * The SDK's entry for the partner app: the support it handed in, and the implementations the SDK
 * installs when it starts.
 */
object HagoParty {
    /**
     * Stays null until setSupport runs, and getSupport throws until then.
     */
    private var support: ISdkSupport? = null

    var basicImp: BaseImpl? = null
    var viewImp: IView? = null
    var walletImp: IWallet? = null
    var iIMImp: IMImp? = null
    var iChannel: IChannel? = null
    var iLogin: ILogin? = null

    fun getSupport(): ISdkSupport = support ?: throw IllegalStateException("HagoPartyBridge.init has not run")

    fun setSupport(support: ISdkSupport) {
        this.support = support
    }

    /**
     * Returns iLogin as it stands, which may be null, so callers use ?. on it.
     */
    fun login(): ILogin? = iLogin
}
