// Stand-in: the host's home service.
package com.yy.appbase.service.home;

import androidx.lifecycle.LiveData;

public interface IHomeService {
    void resetToHome();

    void resetBottomTab(PageType pageType);

    void resetPlayTab(PlayTabType playTabType, PlayTabParam param);

    void toMain();

    void toChat();

    void toDiscover(DiscoverPageType pageType, boolean refresh, int source, String updateText, int subPageType);

    void toMine();

    void toPlay(PlayTabType type, PlayTabParam param);

    LiveData<IMainPageState> currentPageState();

    PlayTabData getPlayData();

    void scrollTopRefreshTab(PageType pageType);

    PageType getCurrentPageType();
}
