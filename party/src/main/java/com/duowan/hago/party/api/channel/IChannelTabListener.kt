package com.duowan.hago.party.api.channel

import android.app.Activity
import android.view.View

/**
 * The party tab, as the partner app embeds it.
 */
interface IChannelTabListener {
    fun getPageView(activity: Activity, enableRefresh: Boolean, isLazy: Boolean): View

    fun onTabSelected(activity: Activity, subType: Int)

    fun onTabHide(activity: Activity)

    fun refresh()

    /**
     * The parameter is nullable, so callers may pass null.
     */
    fun setOnRefreshCompleteListener(complete: (() -> Unit)?)

    fun destroyView()
}
