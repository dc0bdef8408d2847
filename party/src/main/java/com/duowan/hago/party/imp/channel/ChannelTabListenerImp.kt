/*
 * Provides the party tab page for a host tab container and forwards the container's tab events to
 * that page. getPageView must run first: it builds the page, keeps the activity weakly, and
 * registers the click listener with IChannelViewService; until then, or after destroyView, the
 * other methods do nothing. Party clicks are turned into jumps through PartySdkJumpUtils with
 * transition loading turned off.
 */
package com.duowan.hago.party.imp.channel

import android.app.Activity
import android.os.Bundle
import android.os.Message
import android.view.View

import com.duowan.hago.party.api.channel.IChannelTabListener
import com.duowan.hago.party.imp.PartySdkJumpUtils
import com.yy.appbase.AppbaseMsgDef.ChannelOrRoomListMsgDef
import com.yy.appbase.account.AccountUtil
import com.yy.appbase.recommend.bean.TopTab
import com.yy.appbase.service.ServiceManagerProxy
import com.yy.framework.core.MsgDispatcher
import com.yy.hiyo.channel.module.recommend.base.IChannelViewService
import com.yy.hiyo.channel.module.recommend.base.ITabListener
import com.yy.hiyo.channel.module.recommend.base.OnPartyClickListener
import com.yy.yylite.commonbase.hiido.HiidoStatis

import java.lang.ref.WeakReference

class ChannelTabListenerImp:IChannelTabListener {
    /**
     * Kept weakly so the listener does not hold the activity alive; once the activity is
     * collected, clicks are ignored.
     */
    var mActivityWeak:WeakReference<Activity>? = null
    private var mPartyPageView: View? = null
    /**
     * One listener handles both click forms: a message is sent on through jumpHagoByMsg, and a
     * runnable through jumpHagoAndExecTask.
     */
    private val mOnPartyClick = object : OnPartyClickListener {
        override fun onClick(msg: Message) {
            mActivityWeak?.get()?.let { act ->
                val bundle = Bundle()
                bundle.putBoolean("need_transitions_loading", false)
                PartySdkJumpUtils.jumpHagoByMsg(
                    act,
                    msg,
                    bundle
                )
            }
        }

        override fun onClick(runnable: Runnable) {
            mActivityWeak?.get()?.let { act ->
                val bundle = Bundle()
                bundle.putBoolean("need_transitions_loading", false)
                PartySdkJumpUtils.jumpHagoAndExecTask(
                    act,
                    runnable,
                    bundle
                )
            }
        }
    }

    override fun getPageView(
        activity: Activity,
        enableRefresh: Boolean,
        isLazy: Boolean
    ): View {
        mActivityWeak = WeakReference(activity)
        var partyView = ExternalPartyPage(
            activity,
            enableRefresh,
            isLazy
        )
        mPartyPageView = partyView
        // Registers the same listener instance on every call, so the latest activity passed to
        // getPageView is used for jumps.
        ServiceManagerProxy.getInstance().getService(IChannelViewService::class.java).setOnPartyClickListener(mOnPartyClick)
        return partyView
    }

    override fun onTabSelected(activity: Activity, subType: Int) {
        HiidoStatis.onResume(AccountUtil.getUid(), activity)
        // The cast relies on the page implementing ITabListener; any other view type would throw a
        // ClassCastException.
        mPartyPageView?.let {
            (it as ITabListener).onTabSelected()
            //标记一级跳转关系
            if(subType >= 0) {
                MsgDispatcher.getInstance().sendMessage(
                    ChannelOrRoomListMsgDef.FOCUS_TOP_TAB_AND_SUB_TAB,
                    TopTab.TYPE_PARTY, subType
                )
            }
        }
    }

    override fun onTabHide(activity: Activity) {
        HiidoStatis.onPause(activity,1)
        mPartyPageView?.let {
            (it as ITabListener).onTabHide()
        }
    }

    override fun refresh() {
        mPartyPageView?.let {
            (it as ITabListener).refresh()
        }
    }

    override fun setOnRefreshCompleteListener(complete: (() -> Unit)?) {
        mPartyPageView?.let {
            (it as ITabListener).setOnRefreshCompleteListener(complete)
        }
    }

    /**
     * Clears only local references; the listener registered with IChannelViewService is not unset
     * here.
     */
    override fun destroyView() {
        mPartyPageView =  null
        mActivityWeak = null
    }

}
