/*
 * Signs a user in with an HMS account that returns an ID token, then sends that token to the
 * backend through BaseLoginRequestManager.loginWithThirdParty. login queues the caller's callback
 * and launches the sign-in activity. The host activity must forward its onActivityResult here. A
 * successful result goes on to loginServer, and a failure is reported at once. Both outcomes end
 * in notifyLoginSuccess or notifyLoginError, which post every queued callback to the main thread
 * and then empty the queue. The in-progress flag lives in the companion object, so all instances
 * share it, while each instance keeps its own callback queue.
 */
package com.duowan.hago.party.imp.login

import android.app.Activity
import android.content.Intent
import com.huawei.agconnect.AGConnectOptionsBuilder
import com.huawei.hmf.tasks.OnCompleteListener
import com.huawei.hmf.tasks.Task
import com.huawei.hms.common.ApiException
import com.huawei.hms.support.account.AccountAuthManager
import com.huawei.hms.support.account.request.AccountAuthParams
import com.huawei.hms.support.account.request.AccountAuthParamsHelper
import com.huawei.hms.support.account.result.AuthAccount
import com.yy.base.env.RuntimeContext
import com.yy.base.logger.MLog
import com.yy.base.taskexecutor.YYTaskExecutor
import com.yy.hiyo.login.account.LoginData
import com.yy.hiyo.loginrequest.BaseLoginRequestManager
import com.yy.hiyo.loginrequest.ILoginRequestCallBack

/**
 * 可以使用华为id直接登录hago
 */
class HuaweiLoginHandler {

    /**
     * Created lazily, so the manager is only built the first time loginServer runs.
     */
    private val loginRequestManager: BaseLoginRequestManager by lazy {
        BaseLoginRequestManager()
    }

    /**
     * Holds callbacks waiting for the current sign-in. It is created on the first login and
     * emptied after each notification. Duplicates are kept, so a callback added twice is called
     * twice.
     */
    private var cacheCallbacks: ArrayList<ILoginRequestCallBack>? = null

    fun login(activity: Activity, callBack: ILoginRequestCallBack) {
        if (cacheCallbacks == null) {
            cacheCallbacks = ArrayList(5)
        }
        cacheCallbacks?.add(callBack)
        // While a sign-in is outstanding, later callers are only queued and receive that sign-in's
        // result.
        if (loginRequesting) {
            MLog.warn(TAG, "loginRequesting == true, return")
            return
        }
        // setIdToken asks the account service to return the ID token that loginServer later sends
        // to the backend.
        val authParams = AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM).setIdToken().createParams()
        val service = AccountAuthManager.getService(activity, authParams)
        activity.startActivityForResult(service.signInIntent, LOGIN_REQUEST_CODE)
        // The flag is cleared only when onActivityResult sees LOGIN_REQUEST_CODE. If the result is
        // never forwarded, every later login only queues its callback.
        loginRequesting = true
    }

    fun logout(activity: Activity) {
        val authParams = AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM).setIdToken().createParams()
        val service = AccountAuthManager.getService(activity, authParams)
        // The sign-out result is only logged. No queued callback is notified and cacheCallbacks is
        // left unchanged.
        val signOutTask = service.signOut()
        signOutTask.addOnCompleteListener(object : OnCompleteListener<Void>{
            override fun onComplete(task: Task<Void>?) {
                MLog.info(TAG, "Signed out")
            }
        })
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == LOGIN_REQUEST_CODE) {
            // The flag is cleared before parsing, so a new login can start while this account is
            // still being sent to the server.
            loginRequesting = false
            val authAccountTask = AccountAuthManager.parseAuthResultFromIntent(data);
            if (authAccountTask.isSuccessful) {
                val authAccount = authAccountTask.result
                // Only the token length is logged, never the token itself.
                MLog.info(TAG, "idToken length:${authAccount.idToken?.length}")
                loginServer(authAccount)
            } else {
                val statusCode = (authAccountTask.exception as ApiException).statusCode
                val msg = (authAccountTask.exception as ApiException).message
                MLog.error(TAG, "sign in failed : $statusCode")
                notifyLoginError(statusCode.toString(), msg)
            }
        }
    }

    private fun loginServer(info: AuthAccount) {
        // The app id is read from the AGConnect configuration under the "client/app_id" key.
        val agconnectOptions = AGConnectOptionsBuilder().build(RuntimeContext.sApplicationContext)
        val appId = agconnectOptions.getString("client/app_id");
        // 直接用华为登录返回的idToken去后台登录
        loginRequestManager.loginWithThirdParty(HUAWEI_PLATFORM_ID, appId, "", info.idToken, info.openId, info.email, object : ILoginRequestCallBack{
            override fun onSuccess(data: LoginData) {
                notifyLoginSuccess(data)
            }

            // Server errors are forwarded with their code and description. exceptionDue is not
            // passed on.
            override fun onError(errorCode: String?, errorDescription: String?, exceptionDue: String?) {
                MLog.info(TAG, "loginServer error: code = ${errorCode}, desc = ${errorDescription}")
                notifyLoginError(errorCode, errorDescription)
            }
        })
    }

    /**
     * Each callback gets its own main-thread post. The queue is cleared straight after posting, so
     * callbacks added later wait for the next sign-in. exceptionDue is always sent as "".
     */
    private fun notifyLoginError(code: String?, desc: String?) {
        cacheCallbacks?.forEach {
            YYTaskExecutor.postToMainThread { it?.onError(code, desc, "") }
        }
        cacheCallbacks?.clear()
    }

    private fun notifyLoginSuccess(data: LoginData) {
        cacheCallbacks?.forEach {
            YYTaskExecutor.postToMainThread { it?.onSuccess(data) }
        }
        cacheCallbacks?.clear()
    }

    companion object {
        private const val TAG = "HuaweiPlatformAdapter"
        /**
         * onActivityResult ignores any result whose request code differs from this one.
         */
        private const val LOGIN_REQUEST_CODE = 8888
        private var loginRequesting: Boolean = false

        /**
         * Platform id passed as the first argument to loginWithThirdParty.
         */
        private const val HUAWEI_PLATFORM_ID = 18
    }
}
