/*
 * Supplies the data for a wallet entry and the diamond balance, and refreshes a recharge URL once
 * the user is logged in. fetchWalletEntryInfo first asks IDrawerItemDataService for a banner. Only
 * when no banner is usable does it fall back to fetchDiamondBalance, which queries IPayService.
 * Both public fetches trigger updateRechargeUrl on their first logged-in call, tracked by the
 * shared hadRequestUrl flag, while onWalletEntryShown refreshes the URL on every call.
 */
package com.duowan.hago.party.imp.wallet

import android.text.TextUtils

import com.duowan.hago.party.api.wallet.IWallet
import com.duowan.hago.party.api.wallet.IWalletEntryCallback
import com.duowan.hago.party.api.wallet.bean.PicType
import com.duowan.hago.party.api.wallet.bean.WalletEntryInfo
import com.duowan.hago.party.imp.R
import com.yy.appbase.account.AccountUtil
import com.yy.appbase.service.ServiceManagerProxy
import com.yy.base.logger.MLog
import com.yy.hiyo.home.base.IDrawerItemDataService
import com.yy.hiyo.home.base.WalletBannerInfo
import com.yy.hiyo.wallet.base.IPayLevelService
import com.yy.hiyo.wallet.base.IPayService
import com.yy.hiyo.wallet.base.pay.bean.BalanceResponse
import com.yy.hiyo.wallet.base.pay.callback.IPayCallback

import net.ihago.money.api.paylevel.RechargeScene

class WalletImp : IWallet {
    /**
     * Set once a logged-in call has requested the recharge URL, so fetches after that skip the
     * request; it is never reset to false.
     */
    private var hadRequestUrl: Boolean = false

    override fun fetchWalletEntryInfo(callback: IWalletEntryCallback) {
        // A uid of zero or below is treated as logged out and fails with code -1 before any
        // service is called.
        if (AccountUtil.getUid() <= 0) {
            MLog.info("WalletImp", "fetchWalletEntryInfo  not login")
            callback.onFail(-1, "not login")
            return
        }

        if (!hadRequestUrl) {
            updateRechargeUrl()
        }

        fetchWalletBanner(callback)
    }

    /**
     * 查询钻石余额
     * @param callback: Int 状态码, LONG 钻石余额
     */
    override fun fetchDiamondBalance(callback: (Int, Long) -> Unit) {
        if (AccountUtil.getUid() <= 0) {
            MLog.info("WalletImp", "fetchDiamondBalance  not login")
            callback.invoke(-1, -1)
            return
        }
        if (!hadRequestUrl) {
            updateRechargeUrl()
        }

        // Results arrive through IPayCallback; the code -1 for logged out and -2 for a null
        // response let callers tell these local failures apart from service codes.
        ServiceManagerProxy.getService(IPayService::class.java)!!.queryBalance(
                10,
                object : IPayCallback<BalanceResponse> {
                    override fun onSucceed(value: BalanceResponse?) {
                        if (value == null) {
                            callback.invoke(-2, 0)
                            return
                        }
                        // The amount comes from the first account whose currencyType is 1805;
                        // later matching accounts are ignored.
                        val amount =
                                (value.accountList?.firstOrNull {
                                    it.currencyType == 1805
                                })
                                        ?.amount
                        // A missing account list or no matching account still reports success,
                        // with a balance of 0.
                        callback.invoke(0, amount ?: 0)
                    }

                    override fun onFailed(code: Int, msg: String?) {
                        // Service failure codes are passed through unchanged, with a balance of 0.
                        callback.invoke(code, 0)
                    }
                }
        )
    }

    private fun fetchWalletBanner(callback: IWalletEntryCallback) {
        ServiceManagerProxy.getService(IDrawerItemDataService::class.java)
                .fetchWalletBanner { info: WalletBannerInfo? ->
                    if (hadBanner(info)) {
                        // pictureType 1 selects SVGA, and any other value falls back to a static
                        // picture.
                        val picType =
                                if (info!!.pictureType == 1) PicType.SVGA else PicType.PIC
                        // The countdown is multiplied by 1000 as a Long, so 5 becomes 5000 without
                        // Int overflow.
                        val walletEntryInfo =
                                WalletEntryInfo(
                                        0,
                                        0,
                                        picType,
                                        info.activityIconUrl,
                                        info.picWidth,
                                        info.picHeight,
                                        info.countdown * 1000L,
                                        info.title,
                                        3
                                )
                        MLog.info("WalletImp", "fetchWalletBanner had banner")
                        callback.onSuccess(walletEntryInfo)
                    } else {
                        MLog.info("WalletImp", "fetchWalletBanner had not banner, request balance")
                        // With no usable banner, the entry shows the balance instead.
                        fetchBalance(callback)
                    }
                }
    }

    private fun fetchBalance(callback: IWalletEntryCallback) {
        fetchDiamondBalance(
                object : (Int, Long) -> Unit {
                    override fun invoke(code: Int, balance: Long) {
                        // Only code 0 builds an entry; any other code, such as -2, is forwarded to
                        // onFail with the message "error".
                        if (code == 0) {
                            val walletEntryInfo =
                                    WalletEntryInfo(
                                            balance,
                                            R.drawable.icon_mine_page_diamond,
                                    )
                            MLog.info("WalletImp", "fetchBalance balance: %d", balance)
                            callback.onSuccess(walletEntryInfo)
                        } else {
                            MLog.info("WalletImp", "fetchBalance error code: %d", code)
                            callback.onFail(code, "error")
                        }
                    }
                }
        )
    }

    private fun hadBanner(info: WalletBannerInfo?): Boolean {
        if (info == null) {
            return false
        }
        // Any one field is enough; for example, countdown 0 with an empty icon URL but a title
        // "Sale" counts as a banner.
        return (info.countdown > 0 ||
                !TextUtils.isEmpty(info.activityIconUrl) ||
                !TextUtils.isEmpty(info.title))
    }

    override fun onWalletEntryShown() {
        MLog.info("WalletImp", "onWalletEntryShown")
        // Unlike the fetch methods, this ignores hadRequestUrl and requests again each time the
        // entry is shown.
        updateRechargeUrl()
    }

    fun updateRechargeUrl() {
        if (AccountUtil.getUid() <= 0) {
            return
        }
        // The flag is set before the request is made, whatever its outcome, and is never set while
        // logged out.
        hadRequestUrl = true
        ServiceManagerProxy.getService(IPayLevelService::class.java)?.updateRechargeUrl(RechargeScene.RechargeSceneSideBar)
    }
}
