/*
 * Satisfies the mini list service interface, but each of its three methods returns at once and
 * does nothing with its arguments.
 */
package com.duowan.hago.party.serviceproxy.service

import com.yy.hiyo.mixmodule.base.minilist.IMiniListCallBack
import com.yy.hiyo.mixmodule.base.minilist.IMiniListService

class HPMiniListServiceImp(val miniList: IMiniListService) : IMiniListService {
    override fun addView(id: Int, listener: IMiniListCallBack) {
    }

    override fun removeView(id: Int) {
    }

    override fun onChangeModel(isMini: Boolean) {
    }
}
