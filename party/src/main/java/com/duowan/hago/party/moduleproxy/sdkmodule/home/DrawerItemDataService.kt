package com.duowan.hago.party.moduleproxy.sdkmodule.home

import com.yy.appbase.common.Callback
import com.yy.hiyo.home.base.IDrawerItemDataService
import com.yy.hiyo.home.base.WalletBannerInfo
import com.yy.hiyo.home.base.WalletBannerServer

/**
 * Wallet banner fetches go straight to WalletBannerServer, with no caching or changes to the
 * result.
 */
class DrawerItemDataService : IDrawerItemDataService {
    /** The banner the server holds, or null when it holds none. */
    override fun fetchWalletBanner(callback: Callback<WalletBannerInfo>) {
        WalletBannerServer.fetchWalletBanner(callback)
    }
}
