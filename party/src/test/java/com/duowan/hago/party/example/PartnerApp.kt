/*
 * An example test with no assertions. It sets up a PartnerSupport that offers share platform 1,
 * starts the SDK with HagoPartyBridge, creates PartyActivity and idles the main looper for 10
 * seconds. It then prints the guest uid and calls the wallet, channel tab and openChannel APIs
 * through the implementations in HagoParty.
 */
package com.duowan.hago.party.example

import com.duowan.hago.party.api.HagoParty
import com.duowan.hago.party.api.share.bean.SharePlatform
import com.duowan.hago.party.api.view.bean.ChannelEntry
import com.duowan.hago.party.api.view.bean.ChannelEntryBean
import com.duowan.hago.party.api.wallet.IWalletEntryCallback
import com.duowan.hago.party.api.wallet.bean.WalletEntryInfo
import com.duowan.hago.party.imp.HagoPartyBridge
import com.yy.appbase.account.AccountUtil
import com.yy.hiyo.PartyActivity
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The example: a partner app that embeds the party SDK, run under Robolectric as its Android host.
 */
@RunWith(RobolectricTestRunner::class)
class PartnerApp {
    @Test
    fun main() {
        val app = RuntimeEnvironment.getApplication()
        val support = PartnerSupport().apply { sharePlatforms += SharePlatform(1) }
        // activityInit runs on the application before init hands over the support.
        HagoPartyBridge.activityInit(app)
        // Until support is set, HagoParty.getSupport throws; its message names this init call.
        HagoPartyBridge.init(app, "partner-app", support)
        val activity = Robolectric.buildActivity(PartyActivity::class.java).setup().get()
        // Idling the main looper for 10 seconds runs the work the SDK posted during startup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)) // the app runs past the host's startup stages
        println("party SDK started; guest uid after auto login: ${AccountUtil.getUid()}")

        // The !! throws if the SDK has not installed walletImp by this point.
        HagoParty.walletImp!!.fetchDiamondBalance { code, balance -> println("diamond balance: code=$code, balance=$balance") }
        HagoParty.walletImp!!.fetchWalletEntryInfo(object : IWalletEntryCallback {
            override fun onSuccess(info: WalletEntryInfo) = println("wallet entry: $info")
            override fun onFail(code: Int, msg: String) = println("wallet entry failed: $code $msg")
        })
        // Builds the tab page eagerly (isLazy false) with refresh enabled.
        val page = HagoParty.iChannel!!.getChannelTabListener().getPageView(activity, true, false)
        println("party tab page: ${page.javaClass.simpleName}")
        // Opens channel 10086 with a token, entered from HOME.
        HagoParty.viewImp!!.openChannel(activity, ChannelEntryBean("10086", "token"), ChannelEntry.HOME)
        println("channel 10086 opened")
    }
}
