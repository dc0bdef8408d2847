/*
 * Implements IHomeService with no behavior. Every navigation call returns without doing anything.
 * Every query reports absence: false for the has and people checks, PageType.NONE for the page
 * type, and null for play data. currentPageState wraps a fixed state object whose type is NONE and
 * whose guide flag is false, so callers observing it never see a change.
 */
package com.duowan.hago.party.moduleproxy.sdkmodule

import androidx.lifecycle.LiveData

import com.yy.appbase.deeplink.data.DeepLinkChannelParam
import com.yy.appbase.safelivedata.SafeLiveData
import com.yy.appbase.service.home.DiscoverPageType
import com.yy.appbase.service.home.IHomeService
import com.yy.appbase.service.home.IMainPageState
import com.yy.appbase.service.home.PageType
import com.yy.appbase.service.home.PlayTabData
import com.yy.appbase.service.home.PlayTabType

class FakeHomeService : IHomeService {
    /**
     * Holds fixed state: the type is always NONE and the guide LiveData always holds false.
     */
    private class FakeMainPageState : IMainPageState {

        override val type: PageType
            get() = PageType.NONE

        override fun isGuideShowing(): LiveData<Boolean> {
            return SafeLiveData.of(false)
        }

    }

    override fun toMain() {
    }

    override fun toPlay(tabType: PlayTabType) {
    }

    override fun toChannel(focusTab: Int, homePageFrom: Int) {
    }

    override fun toChannel(focusTab: Int, params: DeepLinkChannelParam?, homePageFrom: Int) {
    }

    override fun toChannelTopTab(topTabType: Int) {
    }

    override fun toBbs(disableWindowAnim: Boolean, topicId: String?) {
    }

    override fun hasBottomChannelTab(): Boolean {
        return false
    }

    override fun toDiscover(pageType: DiscoverPageType, refresh: Boolean, source: Int, updateText: String){

    }

    override fun toChat() {
    }

    override fun hasDiscovery(): Boolean {
        return false
    }

    override fun peopleInParty(): Boolean {
        return false
    }

    override fun toMine() {
    }

    /**
     * Each call builds a new LiveData around a new FakeMainPageState. Observers of separate calls
     * therefore get distinct objects, and nothing here ever updates the value.
     */
    override fun currentPageState(): LiveData<IMainPageState> {
        return SafeLiveData.of(FakeMainPageState())
    }

    /**
     * Callers have to handle null here, since no play-tab data is ever returned.
     */
    override fun getPlayData(): PlayTabData? {
        return null
    }

    override fun toChannelByTag(value: Int, params: DeepLinkChannelParam?, homePageFrom: Int) {
    }

    /**
     * Matches the NONE type reported by the state from currentPageState, so both queries agree.
     */
    override fun getCurrentPageType(): PageType {
        return PageType.NONE
    }

    override fun scrollTopRefreshTab(pageType: PageType) {
    }
}
