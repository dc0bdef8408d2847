/*
 * Stands in for the home service with fixed answers: page queries report PageType.NONE, no play
 * data and no guide, and navigation calls do nothing. toPlay is the one method with an effect, and
 * only for the party tab. There it opens the party home tab, dispatches a focus message carrying
 * the caller's parameter and posts a global notification.
 */
package com.duowan.hago.party.moduleproxy.sdkmodule

import android.os.Message

import androidx.lifecycle.LiveData

import com.duowan.hago.party.api.HagoParty
import com.duowan.hago.party.api.view.bean.NTHomeTab
import com.yy.appbase.AppbaseMsgDef.ChannelOrRoomListMsgDef
import com.yy.appbase.safelivedata.SafeLiveData
import com.yy.appbase.service.home.DiscoverPageType
import com.yy.appbase.service.home.IHomeService
import com.yy.appbase.service.home.IMainPageState
import com.yy.appbase.service.home.PageType
import com.yy.appbase.service.home.PlayTabData
import com.yy.appbase.service.home.PlayTabParam
import com.yy.appbase.service.home.PlayTabType
import com.yy.base.logger.MLog
import com.yy.framework.core.MsgDispatcher
import com.yy.framework.core.Notification
import com.yy.framework.core.NotificationCenter
import com.yy.framework.core.NotificationDef

internal class FakeHomeService : IHomeService {
    /**
     * Fixed page state returned by currentPageState; it never changes, so observers only ever see
     * NONE and false.
     */
    private class FakeMainPageState : IMainPageState {
        override fun getType(): PageType {
            return PageType.NONE
        }

        override fun isGuideShowing(): LiveData<Boolean> {
            return SafeLiveData.of(false)
        }
    }

    override fun resetToHome() {
    }

    override fun resetBottomTab(pageType: PageType) {

    }

    override fun resetPlayTab(playTabType: PlayTabType, param: PlayTabParam?) {

    }

    override fun toMain() {
    }

    override fun toChat() {
    }

    override fun toDiscover(
        pageType: DiscoverPageType,
        refresh: Boolean,
        source: Int,
        updateText: String,
        subPageType: Int
    ) {
    }

    override fun toMine() {
    }

    override fun toPlay(type: PlayTabType, param: PlayTabParam?) {
        MLog.info("PartySdkHomeModuleLoader", "toPlay type: %s, param: %s", type, param)
        // Types other than PARTY are only logged; no tab opens and no message or notification is
        // sent.
        if (type == PlayTabType.PARTY) {
            HagoParty.getSupport()
                .getViewSupport().openHomeTab(NTHomeTab.NT_HOME_PARTY)
            // The tab is opened before the message goes out. message.obj carries param as given,
            // which may be null, to whatever handles FOCUS_TAB_WITH_DP_PARAM.
            val message = Message()
            message.what = ChannelOrRoomListMsgDef.FOCUS_TAB_WITH_DP_PARAM
            message.obj = param
            MsgDispatcher.getInstance().sendMessage(message)
            NotificationCenter.getGlobalInstance().notify(
                Notification.obtain(
                    NotificationDef.N_PARTY_SDK_BACK_ROOT_WINDOW,
                    500
                )
            )
        }
    }

    override fun currentPageState(): LiveData<IMainPageState> {
        // Builds a new FakeMainPageState on every call rather than sharing one instance.
        return SafeLiveData.of(FakeMainPageState())
    }

    override fun getPlayData(): PlayTabData? {

        // Callers always get null here, so they must handle the no-play-data case.
        return null
    }

    override fun scrollTopRefreshTab(pageType: PageType) {
    }

    override fun getCurrentPageType(): PageType {
        return PageType.NONE
    }
}
