/*
 * Builds framework messages for the profile, chat, mine and login pages and hands each one to
 * PartySdkJumpUtils.jumpHagoByMsg, which sends it through the global MsgDispatcher. The profile,
 * chat and mine jumps keep the default login check. Both login jumps pass checkLogin false, so
 * their message is sent at once.
 */
package com.duowan.hago.party.imp

import android.content.Context
import android.os.Bundle
import android.os.Message
import com.yy.appbase.AppbaseMsgDef.ChatDef
import com.yy.appbase.AppbaseMsgDef.MineDef
import com.yy.appbase.account.AccountUtil
import com.yy.framework.core.BaseMsgDef
import com.yy.hiyo.login.LoginMsgDef
import com.yy.hiyo.user.base.profilesource.ProfileReportBean

object PageRouter {
    fun jumpToProfilePage(context: Context) {
        val bean = ProfileReportBean()
        // The profile opened is the current account's own, chosen by its uid.
        bean.uid = AccountUtil.getUid()
        val msg = Message().apply {
            what = BaseMsgDef.MSG_OPEN_PROFILE_NEW_WINDOW
            arg2 = -1
            obj = bean
        }
        PartySdkJumpUtils.jumpHagoByMsg(context, msg)
    }

    fun jumpToChatPage(context: Context) {
        val msg = Message.obtain().apply {
            what = ChatDef.OPEN_CHAT_PAGE
        }
        PartySdkJumpUtils.jumpHagoByMsg(context, msg)
    }

    fun jumpToMinePage(context: Context) {
        val msg = Message.obtain().apply {
            what = MineDef.OPEN_MINE_PAGE
        }
        PartySdkJumpUtils.jumpHagoByMsg(context, msg)
    }

    fun jumpToLogin(context: Context) {
        val msg = Message.obtain().apply {
            what = LoginMsgDef.MSG_LOGIN_OPEN_WINDOW
            data = Bundle().apply {
                putInt("key_login_source", 0)
            }
        }
        // Since checkLogin is false, the message is sent right away instead of through
        // LoginChecker.ensureLogin.
        PartySdkJumpUtils.jumpHagoByMsg(context, msg, null, false)
    }

    fun jumpToHuaweiLogin(context: Context) {
        val msg = Message.obtain()
        PartySdkJumpUtils.jumpHagoByMsg(context, msg, null, false)
    }

}
