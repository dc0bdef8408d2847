/*
 * Tests the wallet entry. It checks what fetchWalletEntryInfo and fetchDiamondBalance report when
 * logged out, when a banner is set, and when there is no banner, in which case the diamond balance
 * is used. It also checks how often a recharge URL is requested from the pay service. The tests
 * feed inputs through WalletBannerServer and the PayService setters, and read the requests back
 * from pay.rechargeUrlRequests. The entry helper turns the callback into one value, a
 * WalletEntryInfo on success or the int code on failure, so a single assertEquals covers both
 * paths.
 */
package com.duowan.hago.party.test

import com.duowan.hago.party.api.HagoParty
import com.duowan.hago.party.api.wallet.IWalletEntryCallback
import com.duowan.hago.party.api.wallet.bean.PicType
import com.duowan.hago.party.api.wallet.bean.WalletEntryInfo
import com.duowan.hago.party.imp.R
import com.yy.appbase.service.ServiceManagerProxy
import com.yy.hiyo.home.base.WalletBannerInfo
import com.yy.hiyo.home.base.WalletBannerServer
import com.yy.hiyo.wallet.base.IPayService
import com.yy.hiyo.wallet.base.PayService
import com.yy.hiyo.wallet.base.pay.bean.BalanceInfo
import com.yy.hiyo.wallet.base.pay.bean.BalanceResponse
import net.ihago.money.api.paylevel.RechargeScene
import org.junit.Assert.assertEquals
import org.junit.Test

class WalletTest : SdkTest() {
    /**
     * As a getter, this looks the service up on each use; the cast needs the registered
     * IPayService to be a PayService, which is the class that has the setters and request list
     * used below.
     */
    private val pay get() = ServiceManagerProxy.getService(IPayService::class.java) as PayService

    private fun entry(): Any {
        // answer is read as soon as the call returns, so the callback must run before
        // fetchWalletEntryInfo returns, or the !! below throws a NullPointerException.
        var answer: Any? = null
        HagoParty.walletImp!!.fetchWalletEntryInfo(object : IWalletEntryCallback {
            override fun onSuccess(info: WalletEntryInfo) { answer = info }
            override fun onFail(code: Int, msg: String) { answer = code }
        })
        return answer!!
    }

    private fun startedAndLoggedIn() {
        startSdk()
        // This waits the same three seconds that StartTest needs before the drawer service is
        // registered.
        idle(3000)
    }

    @Test
    fun notLoggedInFetchesNothing() {
        // With the network off, the logged-out case is reached, and both fetches are then expected
        // to report code -1.
        setNetwork(false)
        startSdk()
        idle(3000)
        var balance: Pair<Int, Long>? = null

        assertEquals(-1, entry())
        HagoParty.walletImp!!.fetchDiamondBalance { code, amount -> balance = code to amount }
        // While logged out, this must not ask for a recharge URL, which the empty request list
        // below confirms.
        HagoParty.walletImp!!.onWalletEntryShown()

        // Code -1 and an amount of -1 from fetchDiamondBalance.
        assertEquals(-1 to -1L, balance)
        assertEquals(emptyList<RechargeScene>(), pay.rechargeUrlRequests)
    }

    @Test
    fun bannerIsShownInsteadOfTheBalance() {
        startedAndLoggedIn()
        WalletBannerServer.setBanner(WalletBannerInfo().apply {
            pictureType = 1; activityIconUrl = "https://cdn/banner.svga"; picWidth = 60; picHeight = 40; countdown = 5; title = "Gift week"
        })
        // The banner maps into the entry as follows: pictureType 1 becomes PicType.SVGA, the
        // countdown of 5 becomes 5000, and both the balance and the icon are 0.
        assertEquals(WalletEntryInfo(0, 0, PicType.SVGA, "https://cdn/banner.svga", 60, 40, 5000, "Gift week", 3), entry())

        WalletBannerServer.setBanner(WalletBannerInfo().apply { pictureType = 0; title = "Gift week" })
        // pictureType 0 maps to PicType.PIC.
        assertEquals(PicType.PIC, (entry() as WalletEntryInfo).picType)
    }

    @Test
    fun withoutBannerTheDiamondBalanceIsShown() {
        startedAndLoggedIn()
        // An empty WalletBannerInfo counts as no banner, so the entry falls back to the diamond
        // balance.
        WalletBannerServer.setBanner(WalletBannerInfo())
        // Only the BalanceInfo whose first value is 1805 counts: with (1, 7) and (1805, 42) the
        // balance is 42, and with only (1, 7), below, it is 0.
        pay.setBalance(BalanceResponse(listOf(BalanceInfo(1, 7), BalanceInfo(1805, 42))))
        assertEquals(WalletEntryInfo(42, R.drawable.icon_mine_page_diamond), entry())

        pay.setBalance(BalanceResponse(listOf(BalanceInfo(1, 7))))
        assertEquals(0L, (entry() as WalletEntryInfo).balance)

        pay.setBalance(null)
        // A null balance response gives code -2, while a failing pay call passes its own code
        // through, here 500.
        assertEquals(-2, entry())

        pay.setFailCode(500)
        assertEquals(500, entry())
    }

    @Test
    fun rechargeUrlIsAskedOnceByFetchesAndOnEveryEntryShown() {
        startedAndLoggedIn()
        entry()
        HagoParty.walletImp!!.fetchDiamondBalance { _, _ -> }
        // entry and fetchDiamondBalance together produce a single sidebar recharge request, not
        // two.
        assertEquals(listOf(RechargeScene.RechargeSceneSideBar), pay.rechargeUrlRequests)

        HagoParty.walletImp!!.onWalletEntryShown()
        HagoParty.walletImp!!.onWalletEntryShown()
        // Each onWalletEntryShown then adds one request, so one plus two gives three.
        assertEquals(3, pay.rechargeUrlRequests.size)
    }
}
