// Stand-in: the host's tab page callbacks.
package com.yy.hiyo.channel.module.recommend.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ITabListener {
    void onTabSelected();

    void onTabHide();

    void refresh();

    void setOnRefreshCompleteListener(Function0<Unit> complete);
}
