// Stand-in: the host's main page state.
package com.yy.appbase.service.home;

import androidx.lifecycle.LiveData;

public interface IMainPageState {
    PageType getType();

    LiveData<Boolean> isGuideShowing();
}
