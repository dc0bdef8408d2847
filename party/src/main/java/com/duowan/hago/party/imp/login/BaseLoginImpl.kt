/*
 * Login shared by the SDK's logins. Subclasses supply loginWithThird, which onLoginIn calls. Guest
 * login goes through BaseLoginRequestManager. Every login that succeeds ends in saveAccount, which
 * sets the global AccountModel account and then posts N_LOGIN_SUCCESS. Logout only clears that
 * account. handleLoginSuccess and handleLoginError are for subclasses: the first saves the
 * account, the second reports failure on the UI thread.
 */
package com.duowan.hago.party.imp.login

import com.duowan.hago.party.api.login.ILogin
import com.duowan.hago.party.api.login.callback.ILoginCallback
import com.yy.appbase.extensions.onUi
import com.yy.base.logger.MLog
import com.yy.framework.core.Environment
import com.yy.framework.core.Notification
import com.yy.framework.core.NotificationCenter
import com.yy.framework.core.NotificationDef
import com.yy.hiyo.login.account.AccountInfo
import com.yy.hiyo.login.account.AccountModel
import com.yy.hiyo.login.account.LoginData
import com.yy.hiyo.loginrequest.BaseLoginRequestManager
import com.yy.hiyo.loginrequest.IGuestLoginRequestCallBack

/**
 * Login common to the SDK's logins: guest login, and the account kept after a login.
 */
abstract class BaseLoginImpl(env: Environment) : ILogin {
    /**
     * Created on the first guest login and reused after that.
     */
    private val requestManager by lazy { BaseLoginRequestManager() }

    abstract fun loginWithThird(userId: String, callback: ILoginCallback)

    override fun onLoginIn(userId: String, callback: ILoginCallback) {
        loginWithThird(userId, callback)
    }

    /**
     * Sets the account to null and posts no notification.
     */
    override fun onLoginOut() {
        AccountModel.getInstance().accountInfo = null
    }

    fun loginGuest(callback: IGuestLoginRequestCallBack) {
        requestManager.loginGuest(object : IGuestLoginRequestCallBack {
            override fun onSuccess(data: AccountInfo) {
                // The account is saved and N_LOGIN_SUCCESS posted before the caller's onSuccess,
                // so the caller already sees the account as logged in.
                saveAccount(data)
                callback.onSuccess(data)
            }

            override fun onError(errorCode: String?, errorDescription: String?, exceptionDue: String?) {
                callback.onError(errorCode, errorDescription, exceptionDue)
            }
        })
    }

    /**
     * Saves the uid and token with the guest flag; it calls no callback.
     */
    fun handleLoginSuccess(userId: String, data: LoginData, guest: Boolean) {
        MLog.info(TAG, "login success userId: %s, uid: %d", userId, data.uid)
        saveAccount(AccountInfo(data.uid, guest, data.token))
    }

    fun handleLoginError(errorCode: String?, errorDescription: String?, exceptionDue: String?, callback: ILoginCallback) {
        MLog.error(TAG, "login error code: %s, desc: %s, due: %s", errorCode, errorDescription, exceptionDue)
        onUi {
            // The string code becomes an Int: "401" gives 401, while a null or non-numeric code
            // such as "timeout" gives -1.
            callback.onFail(errorCode?.toIntOrNull() ?: -1, errorDescription)
        }
    }

    /**
     * The account is set before the notification, so receivers of N_LOGIN_SUCCESS can read it.
     */
    private fun saveAccount(info: AccountInfo) {
        AccountModel.getInstance().accountInfo = info
        NotificationCenter.getGlobalInstance().notify(Notification.obtain(NotificationDef.N_LOGIN_SUCCESS))
    }

    private companion object {
        const val TAG = "BaseLoginImpl"
    }
}
