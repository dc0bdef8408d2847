// Stand-in: the host's drawer data.
package com.yy.hiyo.home.base;

import com.yy.appbase.common.Callback;

public interface IDrawerItemDataService {
    void fetchWalletBanner(Callback<WalletBannerInfo> callback);
}
