/*
 * The SDK's IM side. On construction it installs itself as ISessionBridge.instance. openSession
 * puts the session id and the enum name of the type into a Message whose what is
 * OPEN_SESSION_PAGE, then hands that Message to PartySdkJumpUtils.jumpHagoByMsg.
 */
package com.duowan.hago.party.imp.im

import android.app.Activity
import android.os.Bundle
import android.os.Message
import com.duowan.hago.party.api.im.bean.SessionType
import com.duowan.hago.party.imp.PartySdkJumpUtils
import com.duowan.hago.party.imp.im.session.ISessionBridge
import com.yy.appbase.AppbaseMsgDef

/**
 * The SDK's IM side: the session bridge, handing session pages to the host.
 */
class IMImp : ISessionBridge {
    /**
     * instance is lateinit, so reading it before an IMImp is built throws.
     */
    init {
        ISessionBridge.instance = this
    }

    override fun openSession(context: Activity, sessionId: String, sessionType: SessionType) {
        val msg = Message.obtain()
        msg.what = AppbaseMsgDef.ChatDef.OPEN_SESSION_PAGE
        msg.data = Bundle().apply {
            putString("sessionId", sessionId)
            // The type is sent by name, for example "GROUP" for SessionType.GROUP.
            putString("sessionType", sessionType.name)
        }
        PartySdkJumpUtils.jumpHagoByMsg(context, msg)
    }
}
