/*
 * Runs third-party login for login type 15. It first asks the host's login support for a user id
 * and an authorization code, then sends the code to the backend through loginWithThirdParty with
 * platform 17 and its key. On success the caller hears back on the UI thread and
 * handleLoginSuccess stores the result. Failures go through handleLoginError. If getSupport() or
 * loginSupport is null, nothing runs and the callback is never called.
 */
package com.duowan.hago.party.imp.login

import com.duowan.hago.party.api.HagoParty
import com.duowan.hago.party.api.login.ILogin
import com.duowan.hago.party.api.login.callback.FetchLoginCallback
import com.duowan.hago.party.api.login.callback.ILoginCallback
import com.yy.appbase.extensions.onUi
import com.yy.base.logger.MLog
import com.yy.base.utils.StringUtils
import com.yy.base.utils.SystemUtils
import com.yy.framework.core.Environment
import com.yy.hiyo.login.account.LoginData
import com.yy.hiyo.loginrequest.ILoginRequestCallBack

class NtLoginImpl (
        env: Environment?
    ) : BaseLoginImpl(env), ILogin{

    override fun loginWithThird(userId: String, callback: ILoginCallback) {
        HagoParty.getSupport()?.loginSupport?.fetchAuthorizationCode(object: FetchLoginCallback {
            override fun onSuccess(newUserId: String, authorizationCode: String) {
                // This check only runs when the env setting is shown. It throws if a non-empty
                // requested userId differs from the returned one. An empty userId skips the check.
                if (SystemUtils.isShowEnvSetting() && StringUtils.isNotEmpty(userId) && !StringUtils.equal(newUserId, userId)) {
                    throw RuntimeException("userId:${userId} not equal fetchAuthorizationCode callback userId:${newUserId}")
                }
                // The full code is logged only when the env setting is shown. Otherwise only its
                // length is logged.
                if (SystemUtils.isShowEnvSetting()) {
                    MLog.info("HagoParty_Login", "fetchAuthorizationCode success:%s", authorizationCode)
                } else {
                    MLog.info("HagoParty_Login", "fetchAuthorizationCode success:%d", authorizationCode.length)
                }
                // An empty code sends no request. The failure is reported twice: through
                // handleLoginError with "-2", and then as onFail(200, ...) on the UI thread.
                if (StringUtils.isEmpty(authorizationCode)) {
                    handleLoginError("-2", "authorizationCode is empty!", "", callback)
                    onUi {callback.onFail(200, "code is empty")}
                    return
                }
                // The returned newUserId is used, not the requested userId.
                loginWith(newUserId, authorizationCode, callback)
            }

            override fun onFail(errCode: Int, msg: String?) {
                handleLoginError(errCode.toString(), msg, "", callback)
            }
        })
    }

    fun loginWith(userId: String, authorizationCode: String, callback: ILoginCallback) {
        // The authorization code is passed in both the third and fourth argument positions.
        loginRequestManager.loginWithThirdParty(getLoginPlatform(), getLoginPlatformKey(), authorizationCode,
            authorizationCode, "", object:  ILoginRequestCallBack{
            override fun onSuccess(data: LoginData?) {
                // The callback is posted before handleLoginSuccess runs.
                onUi { callback.onSuccess(userId) }
                handleLoginSuccess(userId, data!!, false)
            }

            override fun onError(errorCode: String?, errorDescription: String?, exceptionDue: String?) {
                handleLoginError(errorCode, errorDescription, exceptionDue, callback)
            }
        })
    }

    override fun getLoginType() = 15

    /**
     * Platform 17 and its key are what getLoginPlatform and getLoginPlatformKey return for this
     * login type.
     */
    val PLATFORM_MAN_HUA_TANG = 17
    val PLATFORM_ID_MAN_HUA_TANG = "YOUR_PLATFORM_KEY"

    private fun getLoginPlatform() : Int {
        return PLATFORM_MAN_HUA_TANG
    }

    private fun getLoginPlatformKey() : String {
        return PLATFORM_ID_MAN_HUA_TANG
    }
}
