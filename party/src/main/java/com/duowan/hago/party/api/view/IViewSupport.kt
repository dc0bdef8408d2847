package com.duowan.hago.party.api.view

import com.duowan.hago.party.api.view.bean.NTHomeTab

/**
 * The partner app's own pages the SDK returns to.
 */
interface IViewSupport {
    fun openHomeTab(tab: NTHomeTab)

    /**
     * from is a source value chosen by the caller; the other overload leaves it out.
     */
    fun openHomeTab(tab: NTHomeTab, from: Int)
}
