/*
 * Turns the SDK's view requests into navigation inside the host app. Channel, profile,
 * created-channel and wallet requests go to PartySdkJumpUtils, either as a Runnable to run with
 * the jump or as a Message to dispatch. Session pages go straight to ISessionBridge. openProfile
 * is the only asynchronous path: it converts the openId to a uid first and only then builds and
 * sends its message.
 */
package com.duowan.hago.party.imp.view

import android.app.Activity
import android.os.Bundle
import android.os.Message
import android.widget.Toast
import com.duowan.hago.party.api.im.bean.Session
import com.duowan.hago.party.api.im.bean.SessionType
import com.duowan.hago.party.api.view.IView
import com.duowan.hago.party.api.view.bean.ChannelEntryBean
import com.duowan.hago.party.imp.PartySdkJumpUtils
import com.duowan.hago.party.imp.PartySdkUserUtils
import com.duowan.hago.party.imp.R
import com.duowan.hago.party.imp.im.session.ISessionBridge
import com.yy.appbase.AppbaseMsgDef
import com.yy.appbase.extensions.getTAG
import com.yy.appbase.recommend.bean.ChannelRoom
import com.yy.appbase.service.ServiceManagerProxy
import com.yy.base.env.RuntimeContext
import com.yy.base.logger.MLog
import com.yy.base.utils.ResourceUtils
import com.yy.base.utils.ToastUtils
import com.yy.framework.core.BaseMsgDef
import com.yy.hiyo.channel.module.recommend.base.IChannelCreateService
import com.duowan.hago.party.api.view.bean.ChannelEntry
import com.yy.hiyo.user.base.profilesource.ProfileReportBean

class ViewImp : IView {
    override fun openChannel(context: Activity, outChannelData: ChannelEntryBean, entry: Int) {
        // Only the cid and token from the SDK bean are carried into the ChannelRoom used to enter
        // the room.
        val channelData = ChannelRoom(outChannelData.cid).apply {
            token = outChannelData.token
        }
        val bundle = Bundle().apply {
            // Passed with the jump to turn off the transition loading flag.
            putBoolean("need_transitions_loading", false)
        }
        PartySdkJumpUtils.jumpHagoAndExecTask(context, Runnable {
            // The back-list flag is set only for banner and home-page entries; any other entry
            // value enters with false.
            val isBackList = entry == ChannelEntry.NT_BANNER.value || entry == ChannelEntry.NT_HOME_PAGE.value
            ServiceManagerProxy.getInstance().getService(IChannelCreateService::class.java).enterRoom(channelData, entry, isBackList)
        }, bundle)
    }

    /**
     * 打开用户信息
     */
    override fun openProfile(context: Activity, openId: String, ext: Map<String, Any>?) {
        PartySdkUserUtils.transFormOpenIdToUid(openId, object : PartySdkUserUtils.TransFormUidCallback {
            override fun onSuccess(result: Map<String, Long>) {
                val uid = result.get(openId)
                // A uid of zero or below is treated like a missing one, so it shows the data_error
                // toast instead of opening a profile.
                if (null != uid && uid > 0) {
                    ProfileReportBean().apply {
                        this.uid = uid
                    }.let {
                        Message().apply {
                            what = BaseMsgDef.MSG_OPEN_PROFILE_NEW_WINDOW
                            arg2 = -1
                            obj = it
                        }.let { msg ->
                            PartySdkJumpUtils.jumpHagoByMsg(context, msg)
                        }
                    }
                } else {
                    MLog.error(getTAG(this), "openProfile error uid is null")
                    ToastUtils.showToast(RuntimeContext.sApplicationContext, ResourceUtils.getString(R.string.data_error), Toast.LENGTH_SHORT)
                }
            }

            override fun onFail(code: Int, msg: String?) {
                // A conversion failure is only logged, unlike the null-uid case, so the user sees
                // no toast.
                MLog.error(getTAG(this), "openProfile error code=$code, msg=$msg")
            }
        })
    }

    override fun openCreateChannel(context: Activity, ext: Map<String, Any>?) {
        PartySdkJumpUtils.jumpHagoByMsg(context, Message.obtain().apply {
            what = AppbaseMsgDef.ChannelMsgDef.OPEN_MY_CREATED_CHANNEL_PAGE
        })
    }

    override fun openSessionPage(context: Activity, session: Session, ext: Map<String, Any>?) {
        ISessionBridge.getInstance().openSession(context, session.id, session.type)
    }

    /**
     * Both overloads forward to the same bridge call; this one takes the id and type directly
     * instead of a Session.
     */
    override fun openSessionPage(context: Activity, sessionId: String, sessionType: SessionType) {
        ISessionBridge.getInstance().openSession(context, sessionId, sessionType)
    }

    override fun openWalletPage(context: Activity, extend: Map<String, Any>?) {
        PartySdkJumpUtils.jumpHagoByMsg(context, Message.obtain().apply {
            data = Bundle().apply {
                // fromType is put in the message's data bundle, not in its arg fields, for the
                // recharge window.
                putInt("fromType", 1)
            }
            what = AppbaseMsgDef.SHOW_WINDOW_RECHARGE
        })
    }
}
