/*
 * Base class for the SDK tests: it runs each test under Robolectric and uses reflection to reset
 * the static fields that the SDK keeps between calls. It also offers helpers to start the SDK as a
 * partner app would, start the host activity, set the network, read host messages and advance the
 * main looper.
 */
package com.duowan.hago.party.test

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import com.duowan.hago.party.example.PartnerSupport
import com.duowan.hago.party.imp.HagoPartyBridge
import com.duowan.hago.party.imp.PartySdkJumpUtils
import com.duowan.hago.party.imp.login.AutoGuestLoginer
import com.duowan.hago.party.imp.login.HuaweiLoginHandler
import com.duowan.hago.party.imp.login.LoginChecker
import com.yy.base.env.RuntimeContext
import com.yy.framework.core.MsgDispatcher
import com.yy.hiyo.PartyActivity
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import java.time.Duration

/**
 * Each test is a fresh process for the SDK: its static state as a new process has it. Tests start
 * the SDK the way a partner app does.
 */
@RunWith(RobolectricTestRunner::class)
abstract class SdkTest {
    protected val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test, so recorded tabs and shares start empty every
     * time.
     */
    protected val partner = PartnerSupport()

    @Before
    fun freshProcess() {
        // Every name here must match a declared field; if a field is renamed, getDeclaredField
        // throws NoSuchFieldException and every test fails during setup.
        setStatic(HagoPartyBridge::class.java, "hadInit", false)
        // LoginChecker's flags and command lists get null, false or new empty lists, so no pending
        // command or check state passes from one test to the next.
        for ((name, value) in listOf("dialogLinkManager" to null, "sLoginNotify" to null, "sIsLoginChecking" to false,
            "sCanceledByUser" to false, "sCallbackCommands" to ArrayList<Runnable>(), "sFailCallbackCommands" to ArrayList<Runnable>())) {
            setStatic(LoginChecker::class.java, name, value)
        }
        setStatic(AutoGuestLoginer::class.java, "sIsAutoLogining", false)
        setStatic(AutoGuestLoginer::class.java, "sLoginNotify", null)
        setStatic(AutoGuestLoginer::class.java, "sRetryTimes", 0)
        setStatic(PartySdkJumpUtils::class.java, "notify", null)
        setStatic(PartySdkJumpUtils::class.java, "isPartyActivityResume", false)
        setStatic(HuaweiLoginHandler::class.java, "loginRequesting", false)
        // Cleared before each test, while startSdk runs only inside the tests.
        RuntimeContext.sIsHagoPartySdk = false
    }

    private fun setStatic(cls: Class<*>, name: String, value: Any?) {
        // Passing null as the receiver writes the static field, and isAccessible lets the write
        // reach private fields.
        cls.getDeclaredField(name).apply { isAccessible = true }.set(null, value)
    }

    /** The partner app's start. */
    protected fun startSdk() {
        HagoPartyBridge.init(app, "partner-app", partner)
    }

    protected fun startHostActivity(): PartyActivity =
        Robolectric.buildActivity(PartyActivity::class.java).setup().get()

    protected fun setNetwork(up: Boolean) {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network means offline; otherwise a connected Wi-Fi network is reported.
        // Only the state changes and no broadcast is sent, so tests send CONNECTIVITY_ACTION
        // themselves when they need one.
        shadowOf(cm).setActiveNetworkInfo(if (!up) null else ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
    }

    /** The messages the host's windows got (no controller took them). */
    protected fun hostMessages(what: Int) = MsgDispatcher.getInstance().unhandledMessages.filter { it.what == what }

    protected fun idle(millis: Long = 0) {
        // With 0 this runs only tasks that are already due; a larger value moves the looper clock
        // forward and runs delayed tasks up to that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }
}
