/*
 * Shows the party SDK's login prompt when a show-login-guide message arrives, then reports the
 * outcome to the caller's LoginGuideDialogCallback. handleMessage copies the message's callback
 * and bundle values into fields, and showLoginGuide asks the SDK support layer to request login.
 * The SDK's callbacks either finish the attempt directly or, when the app account is still missing
 * or a guest, go through handleHadLogin to log the user in with the returned id. Every terminal
 * path ends in onLoginFinally, which clears the shared fields so the next message starts clean.
 * isLogining keeps a second request from starting while one is in flight.
 */
package com.duowan.hago.party.imp.login

import android.os.Message
import android.text.TextUtils

import com.duowan.hago.party.api.HagoParty
import com.duowan.hago.party.api.login.PartySdkLoginType
import com.duowan.hago.party.api.login.callback.ILoginCallback
import com.duowan.hago.party.api.login.callback.IRequestLoginCallback
import com.duowan.hago.party.imp.DR
import com.duowan.hago.party.imp.R
import com.yy.appbase.account.AccountUtil
import com.yy.appbase.core.DefaultController
import com.yy.appbase.ui.dialog.ProgressDialog
import com.yy.base.logger.MLog
import com.yy.base.utils.ResourceUtils
import com.yy.framework.core.BaseMsgDef
import com.yy.framework.core.Environment
import com.yy.hiyo.login.base.LoginGuideDialogCallback
import com.yy.yylite.commonbase.hiido.HiidoEvent
import com.yy.yylite.commonbase.hiido.HiidoStatis

/**
 * 处理拉起登录框时机的操作
 * 如果没有登录去拉起登录等等
 */
class PartyLoginGuideDialogController(env: Environment?) : DefaultController(env) {
    /**
     * Holds the callback for the current attempt only; onLoginFinally sets it to null, so SDK
     * callbacks that arrive after that reach no one.
     */
    private var loginGuideDialogCallback: LoginGuideDialogCallback? = null
    private var mGid: String? = null
    private var isLogining = false
    /**
     * -1 means no source was given; hiidoSource turns it into "999".
     */
    private var fromType = -1
    //h5 传入的来源，用于统计
    private var fromSource = ""
    private var loginMsg = ""
    private var loginImageUrl = ""

    /**
     * Each guard returns before any field is written, so a message dropped here does not replace
     * the callback of the attempt already running.
     */
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if(msg.what == BaseMsgDef.MSG_SHOW_LOGIN_GUIDE_DIALOG){
            if (!HagoParty.isInit()) {
                MLog.error("PartyLoginGuide", "party sdk had not init")
                return
            }

            if (isLogining) {
                MLog.info("PartyLoginGuide", "is logining ")
                return
            }

            // If obj is not a callback, the field keeps its earlier value, which is null after any
            // finished attempt.
            if (msg.obj is LoginGuideDialogCallback) {
                loginGuideDialogCallback = msg.obj as LoginGuideDialogCallback
            }

            // The default-image fallback is inside this block, so a message with no bundle
            // requests login with an empty image url.
            msg.data?.let {
                if(it.containsKey("gid")){
                    mGid = it.getString("gid")
                }

                if(it.containsKey("type_from_key")){
                    fromType = it.getInt("type_from_key")
                }

                if(it.containsKey("h5_type_from_key")){
                    fromSource = it.getString("h5_type_from_key","")
                }

                if (it.containsKey("login_tips")) {
                    loginMsg = it.getString("login_tips","")
                }
                if (it.containsKey("login_icon_url")) {
                    loginImageUrl = it.getString("login_icon_url","")
                }

                if (TextUtils.isEmpty(loginImageUrl)) {
                    loginImageUrl = getLoginImageUrl()
                }
            }

            showLoginGuide()
        }
    }

    private fun getLoginImageUrl(): String {
        return DR.nt_login__default_bg_in.resUrl
    }

    private fun showLoginGuide() {
        MLog.info(
            "PartyLoginGuide",
            "showLoginGuide fromType: %d, fromSource: %s",
            fromType,
            fromSource
        )
        // Set before the request so that messages arriving while the SDK dialog is open are
        // dropped by the guard in handleMessage.
        isLogining = true
        HagoParty.getSupport().getLoginSupport().requestLogin(
            loginMsg,
            loginImageUrl,
            object : IRequestLoginCallback {
                override fun onLoginDialogShow() {
                    MLog.info("PartyLoginGuide", "onLoginDialogShow")
                    HiidoStatis.reportEvent(
                        HiidoEvent.obtain().eventId("60129239")
                            .put("function_id", "nt_login_show").put("source", hiidoSource())
                    )
                }

                // A real uid above 0 that is not a guest means the app account is already usable;
                // otherwise the SDK user id is still passed through onLoginIn.
                override fun onLoginSuccess(userId: String, loginType: PartySdkLoginType) {
                    // Read before onLoginFinally resets fromType, so the report keeps this
                    // attempt's source.
                    val source = hiidoSource()
                    MLog.info("PartyLoginGuide", "onLoginSuccess userId: %s, loginType: %s, uid: %d, guest: %b", userId, loginType, AccountUtil.getUid(), AccountUtil.isLoginByGuest())
                    if (AccountUtil.getUid() > 0 && !AccountUtil.isLoginByGuest()) {
                        loginGuideDialogCallback?.onSuccess()
                        loginGuideDialogCallback?.onLoginFinished()
                        onLoginFinally()
                    } else {
                        handleHadLogin(userId)
                    }
                    HiidoStatis.reportEvent(
                        HiidoEvent.obtain().eventId("60129239")
                            .put("function_id", "nt_login_suss_show").put("source", source)
                    )
                }

                // Takes the same path as onLoginSuccess but sends no report.
                override fun onHadLogin(userId: String, loginType: PartySdkLoginType) {
                    MLog.info("PartyLoginGuide", "onHadLogin userId: %s, loginType: %s, uid: %d, guest: %b", userId, loginType, AccountUtil.getUid(), AccountUtil.isLoginByGuest())
                    if (AccountUtil.getUid() > 0 && !AccountUtil.isLoginByGuest()) {
                        loginGuideDialogCallback?.onSuccess()
                        loginGuideDialogCallback?.onLoginFinished()
                        onLoginFinally()
                    } else {
                        handleHadLogin(userId)
                    }
                }

                // Calls onCancel but not onLoginFinished, unlike the other terminal paths; the
                // cancel report has no source field.
                override fun onUserCancel() {
                    MLog.info("PartyLoginGuide", "onUserCancel")
                    loginGuideDialogCallback?.onCancel()
                    onLoginFinally()
                    HiidoStatis.reportEvent(
                        HiidoEvent.obtain().eventId("60129239")
                            .put("function_id", "nt_cancel_login_show")
                    )
                }

                override fun onFinalLoginFail(errCode: Int, msg: String?, loginType: PartySdkLoginType) {
                    MLog.error("PartyLoginGuide", "onFinalLoginFail loginType: %s, errCode: %d, msg: %s", loginType, errCode, msg)
                    loginGuideDialogCallback?.onError(errCode.toString(), msg)
                    loginGuideDialogCallback?.onLoginFinished()
                    onLoginFinally()
                }

                // Only logs; the attempt stays open until onFinalLoginFail or another terminal
                // callback arrives.
                override fun onEachLoginFail(errCode: Int, msg: String?, loginType: PartySdkLoginType) {
                    MLog.error("PartyLoginGuide", "onEachLoginFail loginType: %s, errCode: %d, msg: %s", loginType, errCode, msg)
                }
            }
        )
    }

    /**
     * Shows a progress dialog through dialogLinkManager; both ILoginCallback branches dismiss it
     * before notifying the caller and resetting state.
     */
    private fun handleHadLogin(userId: String) {
        //已经登陆了 需要进行 loginIn 操作
        dialogLinkManager.showDialog(
            ProgressDialog(
                ResourceUtils.getString(R.string.logining),
                false,
                false,
                null
            )
        )
        HagoParty.login()?.onLoginIn(userId, object : ILoginCallback {
            override fun onSuccess(userId: String) {
                MLog.info("PartyLoginGuide", "handleHadLogin onSuccess userId: %s", userId)
                dialogLinkManager.dismissDialog()
                loginGuideDialogCallback?.onSuccess()
                loginGuideDialogCallback?.onLoginFinished()
                onLoginFinally()
            }

            override fun onFail(errCode: Int, msg: String?) {
                MLog.error("PartyLoginGuide","handleHadLogin onFail errCode: %d, msg: %s", errCode, msg)
                dialogLinkManager.dismissDialog()
                loginGuideDialogCallback?.onError(errCode.toString(), msg)
                loginGuideDialogCallback?.onLoginFinished()
                onLoginFinally()
            }
        })
    }

    /**
     * Returns every field to its empty value; mGid becomes "" rather than its starting null.
     */
    private fun onLoginFinally() {
        isLogining = false
        loginGuideDialogCallback = null
        loginImageUrl = ""
        fromType = -1
        mGid = ""
        fromSource = ""
        loginMsg = ""

    }

    /**
     * Listed fromType values map to fixed codes, and any other value becomes 1000 plus the type;
     * for example, 5 gives "1005" and the reset value -1 gives "999".
     */
    private fun hiidoSource(): String {
        when (fromType) {
            9 -> return "4"
            12 -> return "1"
            13 -> return "3"
            // For type 14 the H5-supplied source is used, falling back to "h5" when it is empty.
            14 -> return if (TextUtils.isEmpty(fromSource))
                "h5"
            else
                fromSource
            15, 20 ->
                return "2"

            19 ->
                return "7"

            else -> return (1000 + fromType).toString()
        }
    }
}
