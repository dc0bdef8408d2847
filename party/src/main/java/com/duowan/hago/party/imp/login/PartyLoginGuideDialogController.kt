/*
 * Handles the show-login-guide message by starting a login flow. handleMessage ignores the message
 * while a login is running, then copies the caller's callback and bundle values into fields.
 * showLoginGuide either routes to the login page or starts the party login behind a progress
 * dialog. Either login result clears the in-progress flag, dismisses the dialog and reports to the
 * stored callback.
 */
package com.duowan.hago.party.imp.login

import android.os.Message

import com.duowan.hago.party.api.HagoParty
import com.duowan.hago.party.api.login.callback.ILoginCallback
import com.duowan.hago.party.imp.PageRouter
import com.duowan.hago.party.imp.R
import com.yy.appbase.core.DefaultController
import com.yy.appbase.ui.dialog.ProgressDialog
import com.yy.base.logger.MLog
import com.yy.base.utils.ResourceUtils
import com.yy.base.utils.SettingFlags
import com.yy.base.utils.SystemUtils
import com.yy.framework.core.BaseMsgDef
import com.yy.framework.core.Environment
import com.yy.hiyo.login.base.LoginGuideDialogCallback

class PartyLoginGuideDialogController(env: Environment?) : DefaultController(env) {

  private var mGid: String? = null

  /**
   * 是否正在登录
   */
  private var isLogining: Boolean = false

  /**
   * 来源id
   */
  private var fromType = -1
  private var fromSource: String = ""
  /**
   * This is replaced only when a message carries a LoginGuideDialogCallback in obj; otherwise the
   * callback from an earlier message is reused.
   */
  private var loginGuideDialogCallback: LoginGuideDialogCallback? = null
  override fun handleMessage(msg: Message) {
    super.handleMessage(msg)
    if (msg.what == BaseMsgDef.MSG_SHOW_LOGIN_GUIDE_DIALOG) {
      // Repeat requests are dropped until the running login reports success or failure, so no
      // second progress dialog or login call starts.
      if (isLogining) {
        MLog.info("PartyLoginGuide", "is logining ")
        return
      }

      if (msg.obj is LoginGuideDialogCallback) {
        loginGuideDialogCallback = msg.obj as LoginGuideDialogCallback
      }

      // Keys are read only when present, so a message without type_from_key leaves fromType at its
      // earlier value, or -1.
      if (msg.data != null) {
        val bundle = msg.data
        if (bundle.containsKey("gid")) {
          mGid = bundle.getString("gid")
        }
        if (bundle.containsKey("type_from_key")) {
          fromType = bundle.getInt("type_from_key")
        }
        if (bundle.containsKey("h5_type_from_key")) {
          fromSource = bundle.getString("h5_type_from_key", "")
        }
      }
      showLoginGuide()
    }
  }

  private fun showLoginGuide() {
    MLog.info("PartyLoginGuide", "showLoginGuide fromType: %d, fromSource: %s", fromType, fromSource)
    val hadLogin = SettingFlags.getBoolean("key_login_with_huawei", false)
    val isShowEnvSetting = SystemUtils.isShowEnvSetting()
    // The login page opens only when the flag is false (its default) and the environment setting
    // is shown; otherwise the login starts directly.
    if (!hadLogin && isShowEnvSetting) {
      PageRouter.jumpToLogin(environment.context)
    } else {
      handleHadLogin("")
    }
  }



  private fun handleHadLogin(userId: String) {
    // This is set before the dialog and the login call, and both callbacks reset it.
    isLogining = true
    dialogLinkManager.showDialog(
        ProgressDialog(ResourceUtils.getString(R.string.logining),
            false,
            false,
            null))
    HagoParty.login()?.onLoginIn(userId, object : ILoginCallback {
      override fun onSuccess(userId: String) {
        MLog.info("PartyLoginGuide", "handleHadLogin onSuccess userId: %s", userId)
        isLogining = false
        dialogLinkManager.dismissDialog()
        loginGuideDialogCallback?.onSuccess()
        loginGuideDialogCallback?.onLoginFinished()
      }

      override fun onFail(errCode: Int, msg: String?) {
        MLog.error("PartyLoginGuide", "handleHadLogin onFail errCode: %d, msg: %s", errCode, msg)
        isLogining = false
        dialogLinkManager.dismissDialog()
        // On failure the numeric code is passed on as a string, so 401 becomes "401";
        // onLoginFinished follows in both outcomes.
        loginGuideDialogCallback?.onError(errCode.toString(), msg)
        loginGuideDialogCallback?.onLoginFinished()
      }
    })
  }

  private fun hiidoSource(): String {
      // Codes 11 and 15 share "2", and 14 uses fromSource or "h5" when it is empty. Any unlisted
      // code is offset by 1000, so -1 gives "999" and 20 gives "1020".
      return when (fromType) {
        15, 11 -> {
          "2"
        }
        12 -> {
          "1"
        }
        13 -> {
          "3"
        }
        14 -> {
          if (fromSource.isEmpty()) "h5" else fromSource
        }
        9 -> {
          "4"
        }
        else -> {
          (1000 + fromType).toString()
        }
      }
    }
}
