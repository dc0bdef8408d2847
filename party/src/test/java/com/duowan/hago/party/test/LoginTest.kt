/*
 * Exercises the party SDK's login paths: LoginChecker.ensureLogin running, holding or dropping
 * commands around the automatic guest login, the auto-login retry and its restart on a network
 * change, the login guide dialog sent through MsgDispatcher, and the HMS account sign-in behind
 * HagoParty.login(). Each test starts the SDK with startSdk and calls idle so work posted to the
 * main looper runs before the assertions. In the HMS flows, finishSignIn answers the sign-in
 * activity that the SDK started for a result. LoginServer.getInstance().down makes login requests
 * fail, and setNetwork changes the connectivity the SDK sees. The only state the tests share is
 * the static state that SdkTest resets before each test.
 */
package com.duowan.hago.party.test

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Message
import android.view.ViewGroup
import android.widget.TextView
import com.duowan.hago.party.api.HagoParty
import com.duowan.hago.party.api.login.callback.ILoginCallback
import com.duowan.hago.party.imp.R
import com.duowan.hago.party.imp.login.LoginChecker
import com.huawei.hms.support.account.AccountAuthManager
import com.huawei.hms.support.account.result.AuthAccount
import com.huawei.hms.support.account.service.AccountAuthService
import com.yy.appbase.account.AccountUtil
import com.yy.appbase.data.UserInfoBean
import com.yy.appbase.service.IUserInfoService
import com.yy.appbase.service.ServiceManagerProxy
import com.yy.appbase.service.UserInfoService
import com.yy.appbase.service.callback.OnProfileListCallback
import com.yy.appbase.service.callback.OnProfileSingleCallback
import com.yy.base.utils.SettingFlags
import com.yy.framework.core.BaseMsgDef
import com.yy.framework.core.MsgDispatcher
import com.yy.hiyo.PartyActivity
import com.yy.hiyo.login.LoginMsgDef
import com.yy.hiyo.login.account.AccountModel
import com.yy.hiyo.login.base.LoginGuideDialogCallback
import com.yy.hiyo.loginrequest.LoginServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class LoginTest : SdkTest() {
    /**
     * Records each outcome as "ok:<userId>" or "fail:<errCode>" in call order, so a single success
     * for "u1" gives exactly ["ok:u1"] and a duplicate answer would show as a second entry.
     */
    private class Callback : ILoginCallback {
        val events = mutableListOf<String>()
        override fun onSuccess(userId: String) { events += "ok:$userId" }
        override fun onFail(errCode: Int, msg: String?) { events += "fail:$errCode" }
    }

    /** The HMS sign-in activity finishing with that result. */
    private fun finishSignIn(activity: PartyActivity, result: Intent) {
        // Takes the oldest activity started for a result from the host activity; an HMS sign-in
        // must already have been started, otherwise request is null and the next line throws.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(AccountAuthManager.ACTION_SIGN_IN, request.intent.action)
        // Checking both the action and request code 8888 ensures that the result goes back to the
        // HMS sign-in and not to some other started activity.
        assertEquals(8888, request.requestCode)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result)
        // Runs the work the SDK posts after the result, so the callers see the finished login.
        idle()
    }

    /**
     * The id token and mail come from openId, so "open-1" gives "id-token-open-1" and
     * "open-1@mail"; passing the same openId twice yields the same account.
     */
    private fun account(openId: String) =
        Intent().putExtra(AccountAuthManager.EXTRA_ACCOUNT, AuthAccount("id-token-$openId", openId, "$openId@mail"))

    @Test
    fun ensureLoginRunsAtOnceWhenLoggedIn() {
        // With the network up, idling after start lets the auto guest login finish, so ensureLogin
        // then runs the command synchronously and ran is 1 without another idle.
        startSdk()
        idle()
        var ran = 0
        LoginChecker.ensureLogin(app, { ran++ })
        assertEquals(1, ran)
    }

    @Test
    fun ensureLoginLogsInAsGuestAndDropsRequestsDuringTheCheck() {
        // Starting offline keeps the auto login from running, so the uid stays 0; turning the
        // network back on sends no broadcast, so ensureLogin has to start the login itself.
        setNetwork(false)
        startSdk()
        idle()
        assertEquals("no network: no auto login", 0L, AccountUtil.getUid())
        setNetwork(true)
        val ran = mutableListOf<String>()

        LoginChecker.ensureLogin(app, { ran += "first" })
        // Sent while the first check is still pending, with no idle in between; this command is
        // expected to be dropped, not queued, so only "first" runs.
        LoginChecker.ensureLogin(app, { ran += "during" })
        idle()

        assertEquals(listOf("first"), ran)
        assertTrue(AccountModel.getInstance().accountInfo.isGuest)
        // Once a guest account exists, the command runs at once without an idle.
        LoginChecker.ensureLogin(app, { ran += "after" })
        assertEquals(listOf("first", "after"), ran)
    }

    @Test
    fun failedGuestLoginRunsTheFailCommandOrToasts() {
        startSdk()
        // Set before idle so that the auto guest login started by startSdk fails.
        LoginServer.getInstance().down = true
        idle()
        var failed = 0
        // With a fail command given, a failed login runs it once and shows no toast.
        LoginChecker.ensureLogin(app, { }, { failed++ })
        idle()
        assertEquals(1, failed)
        assertNull(ShadowToast.getLatestToast())

        // Without a fail command, the same failure falls back to a tips_unknown_error toast.
        LoginChecker.ensureLogin(app, { })
        idle()
        assertEquals(app.getString(R.string.tips_unknown_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun autoLoginRetriesWhileTheNetworkIsUp() {
        startSdk()
        LoginServer.getInstance().down = true
        idle()
        assertEquals(0L, AccountUtil.getUid())
        // Only the server recovers and the network never changes, so a uid above 0 after idling
        // 1000 ms shows that the auto login retried by itself within that time.
        LoginServer.getInstance().down = false
        idle(1000)
        assertTrue("retried", AccountUtil.getUid() > 0)
    }

    @Test
    fun autoLoginWaitsForTheNetworkAndRestartsOnItsChange() {
        setNetwork(false)
        startSdk()
        // Five seconds offline bring no login, so nothing retries while there is no network.
        idle(5000)
        assertEquals(0L, AccountUtil.getUid())

        setNetwork(true)
        // The CONNECTIVITY_ACTION broadcast restarts the auto login; setNetwork alone sends no
        // broadcast.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        idle()
        assertTrue("restarted", AccountUtil.getUid() > 0)
    }

    /**
     * Sends MSG_SHOW_LOGIN_GUIDE_DIALOG with the callback as obj and a bundle of gid "g1",
     * type_from_key 11 and an empty h5_type_from_key; tests read the dialog and the sign-in
     * request right after this call, without idling.
     */
    private fun showLoginGuide(callback: LoginGuideDialogCallback) {
        MsgDispatcher.getInstance().sendMessage(Message.obtain().apply {
            what = BaseMsgDef.MSG_SHOW_LOGIN_GUIDE_DIALOG
            obj = callback
            data = Bundle().apply { putString("gid", "g1"); putInt("type_from_key", 11); putString("h5_type_from_key", "") }
        })
    }

    /**
     * Records the guide callbacks in call order; the tests expect "finished" after either "ok" or
     * "error:<code>".
     */
    private class GuideCallback : LoginGuideDialogCallback {
        val events = mutableListOf<String>()
        override fun onSuccess() { events += "ok" }
        override fun onError(code: String?, msg: String?) { events += "error:$code" }
        override fun onLoginFinished() { events += "finished" }
    }

    @Test
    fun loginGuideLogsInWithTheHmsAccountBehindAProgressDialog() {
        startSdk()
        val activity = startHostActivity()
        idle()
        val callback = GuideCallback()

        showLoginGuide(callback)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The progress dialog's content holds a TextView as its first child, and it must show
        // R.string.logining while the sign-in is pending.
        val text = (dialog.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as TextView).text
        assertEquals(app.getString(R.string.logining), text.toString())
        finishSignIn(activity, account("open-1"))

        assertEquals(listOf("ok", "finished"), callback.events)
        assertFalse(dialog.isShowing)
        // The uid must be the one LoginServer gives account type 18 with the same openId, and the
        // account must no longer be a guest.
        assertEquals(LoginServer.getInstance().uidOf(18, "open-1"), AccountUtil.getUid())
        assertFalse(AccountModel.getInstance().accountInfo.isGuest)
    }

    @Test
    fun loginGuideDropsARepeatWhileItsLoginRuns() {
        startSdk()
        val activity = startHostActivity()
        idle()
        val callback = GuideCallback()

        showLoginGuide(callback)
        // The repeat arrives while the first sign-in is pending; a single ok/finished pair after
        // one finishSignIn shows that the repeat was dropped rather than answered twice.
        showLoginGuide(callback)
        finishSignIn(activity, account("open-5"))

        assertEquals(listOf("ok", "finished"), callback.events)
    }

    @Test
    fun loginGuideReportsTheSignInError() {
        startSdk()
        val activity = startHostActivity()
        val callback = GuideCallback()

        showLoginGuide(callback)
        // A result with no account but with status 2005 reaches onError with that code as a
        // string, then onLoginFinished, and the progress dialog closes.
        finishSignIn(activity, Intent().putExtra(AccountAuthManager.EXTRA_STATUS, 2005))

        assertEquals(listOf("error:2005", "finished"), callback.events)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun loginGuideOpensTheLoginWindowWhenTheEnvSettingShows() {
        startSdk()
        startHostActivity()
        // With key_show_env_setting on, the guide starts no HMS sign-in and sends
        // MSG_LOGIN_OPEN_WINDOW instead; no controller handles it, and it carries key_login_source
        // 0.
        SettingFlags.setBoolean("key_show_env_setting", true)

        showLoginGuide(GuideCallback())

        val window = MsgDispatcher.getInstance().unhandledMessages.single { it.what == LoginMsgDef.MSG_LOGIN_OPEN_WINDOW }
        assertEquals(0, window.data.getInt("key_login_source"))
    }

    @Test
    fun concurrentHmsLoginsShareOneSignIn() {
        startSdk()
        val activity = startHostActivity()
        idle()
        val first = Callback()
        val second = Callback()

        // Both logins are issued before any result; one sign-in answers both callbacks, each with
        // its own userId, and no second sign-in request is left pending.
        HagoParty.login()!!.onLoginIn("u1", first)
        HagoParty.login()!!.onLoginIn("u2", second)
        finishSignIn(activity, account("open-2"))

        assertNull("one sign-in started", shadowOf(activity).nextStartedActivityForResult)
        assertEquals(listOf("ok:u1"), first.events)
        assertEquals(listOf("ok:u2"), second.events)
    }

    @Test
    fun hmsLoginUploadsAnAtypeTwoProfileAgainAndLogoutSignsOut() {
        startSdk()
        val activity = startHostActivity()
        val profiles = ServiceManagerProxy.getService(IUserInfoService::class.java) as UserInfoService
        HagoParty.login()!!.onLoginIn("u1", Callback())
        finishSignIn(activity, account("open-3"))
        val uid = AccountUtil.getUid()
        // On the first login of a new account no profile exists, so nothing is uploaded; the test
        // then uploads a profile for the uid built with 2 and clears the log, so only the next
        // login's upload is counted.
        assertTrue("no profile yet: nothing uploaded", profiles.uploads.isEmpty())
        profiles.uploadUserInfo(UserInfoBean(uid, 2), null)
        profiles.uploads.clear()

        HagoParty.login()!!.onLoginIn("u1", Callback())
        finishSignIn(activity, account("open-3"))
        // The same openId logs in to the same uid, and that uid's profile is uploaded once more.
        assertEquals(listOf(uid), profiles.uploads)

        // onLoginOut must set the uid to 0 and raise the HMS sign-out count by exactly one.
        val signOuts = AccountAuthService.getSignOutCount()
        HagoParty.login()!!.onLoginOut()
        assertEquals(0L, AccountUtil.getUid())
        assertEquals(signOuts + 1, AccountAuthService.getSignOutCount())
    }

    @Test
    fun hmsLoginEndsQuietlyOnAnEmptyProfileList() {
        startSdk()
        val activity = startHostActivity()
        // Replaces the user info service: getUserInfo answers at once with an empty list and
        // uploads do nothing, yet the login must still report a plain success.
        ServiceManagerProxy.getServiceManager().setService(IUserInfoService::class.java) { _, _ ->
            object : IUserInfoService {
                override fun getUserInfo(uid: Long, callback: OnProfileListCallback) = callback.onUISuccess(mutableListOf())
                override fun uploadUserInfo(userInfo: UserInfoBean, callback: OnProfileSingleCallback?) {}
            }
        }
        val callback = Callback()

        HagoParty.login()!!.onLoginIn("u1", callback)
        finishSignIn(activity, account("open-4"))

        assertEquals(listOf("ok:u1"), callback.events)
    }

    @Test
    fun logoutFromThePartnersOwnScreenSignsOut() {
        startSdk()
        idle()
        // A plain Activity serves as the partner's own screen and no PartyActivity is started;
        // logout must still clear the uid and sign out once.
        Robolectric.buildActivity(Activity::class.java).setup()
        assertTrue(AccountUtil.getUid() > 0)
        val signOuts = AccountAuthService.getSignOutCount()

        HagoParty.login()!!.onLoginOut()

        assertEquals(0L, AccountUtil.getUid())
        assertEquals(signOuts + 1, AccountAuthService.getSignOutCount())
    }
}
