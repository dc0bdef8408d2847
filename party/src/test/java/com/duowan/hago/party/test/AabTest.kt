/*
 * Checks how the SDK's bundle services sit on the partner's IAabSupport. It covers the host bundle
 * API, which keeps one partner listener per bundle; the live bundle state as partner downloads
 * succeed or fail inside and outside a channel; and the radio status, which waits for both the
 * live and the hago show bundle. Tests put bundles into partner.installedBundles before startSdk
 * when startup must see them. They then drive downloads with partner.downloadSucceeded and
 * downloadFailed and read results through ServiceManagerProxy.
 */
package com.duowan.hago.party.test

import android.app.Activity
import com.duowan.hago.party.serviceproxy.service.aab.HPAABService
import com.yy.appbase.aab.HPAABDefine
import com.yy.appbase.aab.HagoAABundle
import com.yy.appbase.aab.IAABService
import com.yy.appbase.aab.IAabApi
import com.yy.appbase.radioaab.IRadioAABService
import com.yy.appbase.recommend.bean.ChannelRoom
import com.yy.appbase.service.ServiceManagerProxy
import com.yy.base.utils.ResourceUtils
import com.yy.hiyo.HagoPartySdkApplication
import com.yy.hiyo.channel.ChannelService
import com.yy.hiyo.channel.module.recommend.base.IChannelCreateService
import com.yy.hiyo.voice.base.channelvoice.IKtvLiveServiceExtend
import com.yy.hiyo.voice.base.channelvoice.KtvLiveService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class AabTest : SdkTest() {
    private val live = HPAABDefine.LIVE.aabName

    /**
     * Records events as "ok:name" or "fail:name:code", so their order and count can be compared
     * with a list.
     */
    private class Listener : IAabApi.IBundleListener {
        val events = mutableListOf<String>()
        override fun onBundleInstallSuccess(name: String) { events += "ok:$name" }
        override fun onBundleInstallFail(name: String, errorCode: Int, errorMsg: String) { events += "fail:$name:$errorCode" }
    }

    private fun aabService() = ServiceManagerProxy.getService(IAABService::class.java) as HPAABService
    private fun radioService() = ServiceManagerProxy.getService(IRadioAABService::class.java)
    /**
     * Counts engine resets by casting the service to KtvLiveService and reading resetCount.
     */
    private fun engineResets() = (ServiceManagerProxy.getService(IKtvLiveServiceExtend::class.java) as KtvLiveService).resetCount

    /** The host finishing a bundle the SDK does not download itself. */
    private fun completeBundle(define: HPAABDefine) {
        // getBundle is not public, so isAccessible must be set before invoke. setState(4) then
        // sets the bundle directly, without going through any partner download.
        val getBundle = HPAABService::class.java.getDeclaredMethod("getBundle", HPAABDefine::class.java)
        (getBundle.apply { isAccessible = true }.invoke(aabService(), define) as HagoAABundle).setState(4)
    }

    @Test
    fun hostBundleApiRunsOverThePartnersDownloads() {
        startSdk()
        val api = HagoPartySdkApplication.getAabApi()
        val first = Listener()
        val second = Listener()

        api.registerBundleListener("game", first)
        api.registerBundleListener("game", second)
        api.registerBundleListener("game", first)
        // Three host registrations, including a duplicate, produce one partner listener for
        // "game".
        assertEquals("one host listener per bundle", 1, partner.downloadListeners["game"]!!.size)

        partner.downloadFailed("game", 7)
        partner.downloadSucceeded("game")
        // The second success must not reach the listeners again, and first, though registered
        // twice, is told only once.
        partner.downloadSucceeded("game")
        assertEquals(listOf("fail:game:7", "ok:game"), first.events)
        assertEquals(listOf("fail:game:7", "ok:game"), second.events)
        assertEquals(1, partner.downloadListeners["game"]!!.size)
        // After success the partner listener remains until the main looper runs, so its removal is
        // posted rather than done inside the callback.
        idle()
        assertTrue("host listener dropped on the main thread", partner.downloadListeners["game"]!!.isEmpty())

        val installed = Listener()
        api.registerBundleListener("game", installed)
        // A bundle already installed tells a new listener at once and registers nothing with the
        // partner.
        assertEquals(listOf("ok:game"), installed.events)
        assertTrue(partner.downloadListeners["game"]!!.isEmpty())

        // The host's splitCompatInstall reaches the partner with the same context.
        api.splitCompatInstall(app)
        assertEquals(listOf(app), partner.splitInstalls)
    }

    @Test
    fun unregisteringTheLastListenerDropsTheHostListener() {
        startSdk()
        val api = HagoPartySdkApplication.getAabApi()
        val first = Listener()
        val second = Listener()
        api.registerBundleListener("game", first)
        api.registerBundleListener("game", second)

        // The partner listener stays while one host listener remains, and goes with the last.
        api.unRegisterListener("game", first)
        assertEquals(1, partner.downloadListeners["game"]!!.size)
        api.unRegisterListener("game", second)
        assertTrue(partner.downloadListeners["game"]!!.isEmpty())
        // Once both are unregistered, a later success reaches neither listener.
        partner.downloadSucceeded("game")
        assertTrue(first.events.isEmpty() && second.events.isEmpty())
    }

    @Test
    fun liveBundleInstalledAtStartIsComplete() {
        // Marked installed before startSdk, so startup finds the live bundle already present.
        partner.installedBundles += live
        startSdk()

        assertTrue(aabService().isBundleComplete(HPAABDefine.LIVE))
        // A bundle installed at start needs no partner listener at all.
        assertTrue(partner.downloadListeners.isEmpty())
    }

    @Test
    fun liveDownloadOutsideAChannelResetsTheEngineThenCompletes() {
        startSdk()
        val activity = startHostActivity()
        val service = aabService()
        val completed = mutableListOf<HagoAABundle>()
        service.registerBundleLifecycle(HPAABDefine.LIVE, object : HagoAABundle.IBundleLifeCycleCallback {
            override fun onBundleDownloadComplete(bundle: HagoAABundle) { completed += bundle }
        })
        // Before the download the live state reads 1.
        assertEquals(1, service.getBundleState(HPAABDefine.LIVE))

        partner.downloadSucceeded(live)

        // Expected after success outside a channel: state 4, one lifecycle callback, one engine
        // reset, a split install on the host activity, and a ResourceUtils context that is no
        // longer the application.
        assertEquals(4, service.getBundleState(HPAABDefine.LIVE))
        assertEquals(1, completed.size)
        assertEquals(1, engineResets())
        assertTrue(partner.splitInstalls.contains(activity))
        assertNotSame(app, ResourceUtils.getContext())
    }

    @Test
    fun liveDownloadCompletesIntoThePartnersOwnScreen() {
        startSdk()
        val service = aabService()
        // A plain Activity with no host activity started; the split install is expected to target
        // this screen.
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertEquals(1, service.getBundleState(HPAABDefine.LIVE))

        partner.downloadSucceeded(live)

        assertEquals(4, service.getBundleState(HPAABDefine.LIVE))
        assertTrue(partner.splitInstalls.contains(screen))
    }

    @Test
    fun liveDownloadInsideAChannelStaysDownloadingAndFailureClearsIt() {
        startSdk()
        startHostActivity()
        val service = aabService()
        // Entering room r1 puts the download inside a channel.
        ServiceManagerProxy.getService(IChannelCreateService::class.java).enterRoom(ChannelRoom("r1"))

        partner.downloadSucceeded(live)
        // Inside a channel, success leaves the state at 1 and no engine reset happens.
        assertEquals(1, service.getBundleState(HPAABDefine.LIVE))
        assertEquals(0, engineResets())

        partner.downloadFailed(live, 3)
        // A failed download then moves the state to 0.
        assertEquals(0, service.getBundleState(HPAABDefine.LIVE))
    }

    @Test
    fun radioBundleCompletesWhenTheSecondBundleDoes() {
        partner.installedBundles += live
        startSdk()
        startHostActivity()
        val radio = radioService()
        var told = 0
        val listener = IRadioAABService.IRadioAABLifeCycleCallback { told++ }
        radio.registerRadioAABLifecycle(listener)
        // With live installed but hago show not yet done, the radio status is 1 and not complete.
        assertEquals(1, radio.radioAABStatus)
        assertFalse(radio.isRadioAABComplete)

        // Finishing the hago show bundle, the second one, completes radio and tells the listener
        // exactly once.
        completeBundle(HPAABDefine.HAGO_SHOW)

        assertTrue(radio.isRadioAABComplete)
        assertEquals(1, told)
        radio.unRegisterRadioAABLifecycle(listener)
    }

    @Test
    fun radioBundleWaitsForEachMissingBundle() {
        startSdk()
        startHostActivity()
        val radio = radioService()
        var told = 0
        val listener = IRadioAABService.IRadioAABLifeCycleCallback { told++ }
        radio.registerRadioAABLifecycle(listener)
        // The listener is removed before any bundle finishes, so its count must stay 0.
        radio.unRegisterRadioAABLifecycle(listener)

        partner.downloadSucceeded(live)
        // Live alone is not enough: the status stays 1 until hago show also finishes.
        assertEquals("hago show still missing", 1, radio.radioAABStatus)
        completeBundle(HPAABDefine.HAGO_SHOW)
        assertEquals(4, radio.radioAABStatus)
        assertEquals("unregistered listener not told", 0, told)
    }

    @Test
    fun radioBundleCompletedInsideAChannelResetsOnLeavingIt() {
        partner.installedBundles += live
        startSdk()
        startHostActivity()
        val radio = radioService()
        val channels = ServiceManagerProxy.getService(IChannelCreateService::class.java) as ChannelService
        channels.enterRoom(ChannelRoom("r1"))
        completeBundle(HPAABDefine.HAGO_SHOW)
        // Both bundles finish inside a channel, and the status is 2 rather than 4.
        assertEquals(2, radio.radioAABStatus)

        // Leaving the room moves the status to 4 and resets the engine once.
        channels.leaveRoom()

        assertEquals(4, radio.radioAABStatus)
        assertEquals(1, engineResets())
    }

    @Test
    fun radioBundleCompleteWhenBothAreAtStart() {
        partner.installedBundles += live
        startSdk()
        startHostActivity()
        completeBundle(HPAABDefine.HAGO_SHOW)

        // With live installed at start and hago show finished, the status reads 4.
        assertEquals(4, radioService().radioAABStatus)
    }
}
