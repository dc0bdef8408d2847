// Stand-in: the host's banner server: the wallet banner it holds, or none.
package com.yy.hiyo.home.base;

import com.yy.appbase.common.Callback;

public class WalletBannerServer {
    private static WalletBannerInfo sBanner;

    public static void setBanner(WalletBannerInfo banner) {
        sBanner = banner;
    }

    public static void fetchWalletBanner(Callback<WalletBannerInfo> callback) {
        callback.onResponse(sBanner);
    }
}
