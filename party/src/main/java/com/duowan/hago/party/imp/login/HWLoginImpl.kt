/*
 * Wires a login flow into the app's global notification center and a HuaweiLoginHandler that does
 * the actual sign-in. Activity results posted as MAIN_ACTIVITY_RESULT are unpacked and handed to
 * that handler, so it can finish a sign-in started by loginWithThird. On success the caller is
 * notified on the UI thread and the shared base handling runs. A profile fetch for the current uid
 * then follows, and when its first entry has atype 2 that entry is uploaded again, with the
 * outcome only logged.
 */
package com.duowan.hago.party.imp.login

import android.content.Intent
import com.duowan.hago.party.api.login.ILogin
import com.duowan.hago.party.api.login.callback.ILoginCallback
import com.yy.appbase.account.AccountUtil
import com.yy.appbase.data.UserInfoBean
import com.yy.appbase.extensions.onUi
import com.yy.appbase.notify.NotificationIdDef
import com.yy.appbase.service.IUserInfoService
import com.yy.appbase.service.ServiceManagerProxy
import com.yy.appbase.service.callback.OnProfileListCallback
import com.yy.appbase.service.callback.OnProfileSingleCallback
import com.yy.base.logger.MLog
import com.yy.framework.core.Environment
import com.yy.framework.core.INotify
import com.yy.framework.core.Notification
import com.yy.framework.core.NotificationCenter
import com.yy.hiyo.login.account.LoginData
import com.yy.hiyo.loginrequest.ILoginRequestCallBack
import okhttp3.Call

private const val TAG = "HWLoginImpl"

class HWLoginImpl(private val env: Environment) : BaseLoginImpl(env), ILogin {
    /**
     * Keeping one listener instance in a lazy property gives registration a stable object, created
     * the first time init reads it.
     */
    private val notifyImp by lazy {
        object : INotify {
            override fun notify(notification: Notification?) {
                onNotify(notification)
            }
        }
    }
    /**
     * Created on first use, whether that is an activity result, a login or a logout, so they all
     * share one handler.
     */
    private val loginHandler by lazy {
        HuaweiLoginHandler()
    }

    init {
        // Registered at construction, so results arriving before any login are still passed to the
        // handler.
        NotificationCenter.getGlobalInstance().register(NotificationIdDef.MAIN_ACTIVITY_RESULT, notifyImp)
    }

    // extObj carries [requestCode, resultCode, data] of the forwarded activity result
    private fun onNotify(notification: Notification?) {
        val values = notification?.extObj as? Array<*>
        // Payloads of any other shape are ignored; the first two elements must be Int, while a
        // missing or non-Intent third element becomes null.
        if (values?.size == 3) {
            val requestCode = values[0] as Int
            val resultCode = values[1] as Int
            val data = values[2] as? Intent
            onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        loginHandler.onActivityResult(requestCode, resultCode, data)
    }

    override fun loginWithThird(userId: String, callback: ILoginCallback) {
        loginHandler.login(env.activity, object : ILoginRequestCallBack {
            override fun onError(errorCode: String?, errorDescription: String?, exceptionDue: String?) {
                // Failures go through the base class's shared error handling together with the
                // caller's callback.
                handleLoginError(errorCode, errorDescription, exceptionDue, callback)
            }

            override fun onSuccess(data: LoginData?) {
                onUi {
                    // Reports the userId given to loginWithThird, not an id read from the login
                    // data.
                    callback.onSuccess(userId)
                }
                handleLoginSuccess(userId, data!!, false)
                // Fetch and lookup errors are ignored, so they never affect the login result
                // already reported.
                ServiceManagerProxy.getService(IUserInfoService::class.java).getUserInfo(AccountUtil.getUid(), object : OnProfileListCallback {
                    override fun onError(call: Call?, e: Exception?, id: Int) {
                    }

                    override fun onResponseError(id: Int, message: String?, response: String?) {
                    }

                    override fun onUISuccess(userInfoList: MutableList<UserInfoBean>?) {
                        // A null or empty list ends the follow-up quietly.
                        val userInfo = userInfoList?.firstOrNull() ?: return
                        MLog.info(TAG, "loginServer success resultType:%s, atype:%s", data.resultType, userInfo.atype)
                        // Only atype 2 triggers the re-upload of the unchanged bean.
                        if (userInfo.atype == 2L) {
                            ServiceManagerProxy.getService(IUserInfoService::class.java).uploadUserInfo(userInfo, object : OnProfileSingleCallback {
                                override fun onError(call: Call?, e: Exception?, id: Int) {
                                    MLog.error(TAG, "on error!!! e:$e")
                                }

                                override fun onResponseError(id: Int, message: String?, response: String?) {
                                    MLog.error(TAG, "on update err!!! mes:$message, res:$response")
                                }

                                override fun onUISuccess(userInfo: UserInfoBean?) {
                                    MLog.error(TAG, "on update success!!!")
                                }

                            })
                        }
                    }
                })
            }
        })
    }

    override fun getLoginType(): Int {
        return 16
    }

    override fun onLoginOut() {
        // Base logout runs first, then the handler signs out using the current activity.
        super.onLoginOut()
        loginHandler.logout(env.activity)
    }
}
