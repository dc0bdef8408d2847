/*
 * Turns party SDK view requests into host app navigation and keeps no state of its own. Channel
 * entry and profile requests build host data objects first. Channel entry runs enterRoom through
 * jumpHagoAndExecTask. The profile, created-channel and wallet requests send a Message through
 * jumpHagoByMsg. Both session overloads go to ISessionBridge.
 */
package com.duowan.hago.party.imp.view

import android.app.Activity
import android.os.Bundle
import android.os.Message

import com.duowan.hago.party.api.im.bean.Session
import com.duowan.hago.party.api.im.bean.SessionType
import com.duowan.hago.party.api.view.IView
import com.duowan.hago.party.api.view.bean.ChannelEntry
import com.duowan.hago.party.api.view.bean.ChannelEntryBean
import com.duowan.hago.party.imp.PartySdkJumpUtils
import com.duowan.hago.party.imp.PartySdkUserUtils
import com.duowan.hago.party.imp.im.session.ISessionBridge
import com.yy.appbase.AppbaseMsgDef
import com.yy.appbase.recommend.bean.ChannelRoom
import com.yy.appbase.service.ServiceManagerProxy
import com.yy.appbase.extensions.getTAG
import com.yy.base.logger.MLog
import com.yy.framework.core.BaseMsgDef
import com.yy.hiyo.channel.module.recommend.base.IChannelCreateService
import com.yy.hiyo.user.base.profilesource.ProfileReportBean

class ViewImp : IView {

    override fun openChannel(context: Activity, outChannelData: ChannelEntryBean, entry: ChannelEntry) {
        // The room is built from the entry bean's cid and token, plus the numeric value of the
        // ChannelEntry.
        val channelData = ChannelRoom(outChannelData.cid)
        channelData.token = outChannelData.token
        channelData.entry = entry.value

        val params = Bundle()
        params.putBoolean("need_transitions_loading", false)
        // enterRoom runs inside the Runnable passed to the jump, so the channel service is looked
        // up only when the task executes.
        PartySdkJumpUtils.jumpHagoAndExecTask(context, Runnable {
            ServiceManagerProxy.getInstance().getService(IChannelCreateService::class.java).enterRoom(channelData)
        }, params)
    }

    /**
     * The open id must first be turned into a numeric uid; a failed lookup or an unknown open id
     * only logs and opens nothing.
     */
    override fun openProfile(context: Activity, openId: String, ext: Map<String, Any>?) {
        PartySdkUserUtils.transFormOpenIdToUid(openId, object : PartySdkUserUtils.TransFormUidCallback {
            override fun onSuccess(result: Map<String, Long>) {
                // The result map is keyed by open id, and only the entry for the requested open id
                // is used.
                val uid = result[openId]
                // A missing uid is logged and no profile window is requested.
                if (uid == null) {
                    MLog.error(getTAG(), "openProfile error uid is null")
                    return
                }
                val bean = ProfileReportBean()
                bean.uid = uid
                val msg = Message()
                msg.what = BaseMsgDef.MSG_OPEN_PROFILE_NEW_WINDOW
                msg.arg2 = -1
                // The profile window message carries the resolved uid inside a ProfileReportBean
                // in obj.
                msg.obj = bean
                PartySdkJumpUtils.jumpHagoByMsg(context, msg)
            }

            override fun onFail(code: Int, msg: String?) {
                MLog.error(getTAG(), "openProfile error code=$code, msg=$msg")
            }
        })
    }

    override fun openCreateChannel(context: Activity, ext: Map<String, Any>?) {
        val msg = Message.obtain()
        msg.what = AppbaseMsgDef.ChannelMsgDef.OPEN_MY_CREATED_CHANNEL_PAGE
        PartySdkJumpUtils.jumpHagoByMsg(context, msg)
    }

    override fun openSessionPage(context: Activity, session: Session, ext: Map<String, Any>?) {
        // This unpacks the session into the same id-and-type call that the other overload makes.
        ISessionBridge.instance.openSession(context, session.id, session.type)
    }

    override fun openSessionPage(context: Activity, sessionId: String, sessionType: SessionType) {
        ISessionBridge.instance.openSession(context, sessionId, sessionType)
    }
    override fun openWalletPage(context: Activity, extend: Map<String, Any>?) {
        val msg = Message.obtain()
        val data = Bundle()
        // The recharge window message carries its source as the "fromType" int in the data bundle.
        data.putInt("fromType",1)
        msg.data = data
        msg.what = AppbaseMsgDef.SHOW_WINDOW_RECHARGE
        PartySdkJumpUtils.jumpHagoByMsg(context, msg)
    }
}
