/*
 * A FrameLayout that holds the host's party page and passes tab events through to it. The page
 * comes from IChannelViewService.createPartyPage, and is built in init unless isLazy; a lazy
 * holder builds it on the first onTabSelected. onTabHide and refresh only reach a page already
 * built, and refresh also needs enableRefresh. The page's refresh-complete listener reads
 * onRefreshComplete each time it fires, so a listener set before or after the page is built is
 * still told.
 */
package com.duowan.hago.party.imp.channel

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.yy.appbase.service.ServiceManagerProxy
import com.yy.hiyo.channel.module.recommend.base.IChannelViewService
import com.yy.hiyo.channel.module.recommend.base.ITabListener

/**
 * Holds the host's party page, built at once or, when lazy, on the first tab select.
 */
class ExternalPartyPage(
    activity: Activity,
    private val enableRefresh: Boolean,
    isLazy: Boolean,
) : FrameLayout(activity), ITabListener {
    /**
     * Null until page() has built the page; after that it is the single child view.
     */
    private var partyPage: View? = null
    private var onRefreshComplete: (() -> Unit)? = null

    init {
        if (!isLazy) {
            page()
        }
    }

    /**
     * Builds the page at most once: later calls return the cached partyPage, so addView and the
     * listener hookup run only once.
     */
    private fun page(): ITabListener {
        val page = partyPage ?: ServiceManagerProxy.getService(IChannelViewService::class.java)
            .createPartyPage(context).also {
                partyPage = it
                addView(it)
                (it as ITabListener).setOnRefreshCompleteListener { onRefreshComplete?.invoke() }
            }
        return page as ITabListener
    }

    /**
     * Builds the page here on first select when the holder was created lazy.
     */
    override fun onTabSelected() {
        page().onTabSelected()
    }

    override fun onTabHide() {
        (partyPage as? ITabListener)?.onTabHide()
    }

    /**
     * With enableRefresh false, refresh does nothing even when the page exists.
     */
    override fun refresh() {
        if (enableRefresh) {
            (partyPage as? ITabListener)?.refresh()
        }
    }

    override fun setOnRefreshCompleteListener(complete: (() -> Unit)?) {
        onRefreshComplete = complete
    }
}
