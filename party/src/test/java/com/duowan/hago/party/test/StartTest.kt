/*
 * Tests the SDK's start-up. The first test covers what init must leave behind: the partner's
 * support object and the implementations behind HagoParty, two module loaders known to the host by
 * class name, a logged-in uid, and the drawer service once the three-second stage has run. The
 * next two tests cover how a boot is shared: activityInit boots the host without a bundle API, and
 * a later init hands on both the support object and the bundle API without booting again. The last
 * test checks, with no real host, that PartySdkModuleLoader registers its loaders and forwards
 * each stage to its parent in order. The tests read shared static state through HagoParty,
 * HagoPartySdkApplication and AccountUtil, so the order of calls within each test matters.
 */
package com.duowan.hago.party.test

import com.duowan.hago.party.api.HagoParty
import com.duowan.hago.party.imp.HagoPartyBridge
import com.duowan.hago.party.imp.PartySdkImpModule
import com.duowan.hago.party.imp.base.BaseImpl
import com.duowan.hago.party.imp.channel.ChannelImp
import com.duowan.hago.party.imp.im.IMImp
import com.duowan.hago.party.imp.login.HWLoginImpl
import com.duowan.hago.party.imp.view.ViewImp
import com.duowan.hago.party.imp.wallet.WalletImp
import com.duowan.hago.party.moduleproxy.PartySdkModuleLoader
import com.duowan.hago.party.moduleproxy.sdkmodule.PartySdkImModuleLoader
import com.yy.appbase.account.AccountUtil
import com.yy.appbase.core.AbsFirstOrderModuleLoader
import com.yy.appbase.service.ServiceManagerProxy
import com.yy.framework.core.Environment
import com.yy.hiyo.HagoPartySdkApplication
import com.yy.hiyo.home.base.IDrawerItemDataService
import com.yy.hiyo.main.base.IModuleLoader
import com.yy.hiyo.main.base.InitModuleCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : SdkTest() {
    @Test
    fun initStartsTheSdkThroughTheHost() {
        startSdk()

        idle()
        // assertSame checks identity, so HagoParty must hand back the very object that was given
        // to init.
        assertSame(partner, HagoParty.getSupport())
        assertTrue(HagoParty.basicImp is BaseImpl)
        assertTrue(HagoParty.viewImp is ViewImp)
        assertTrue(HagoParty.walletImp is WalletImp)
        assertTrue(HagoParty.iIMImp is IMImp)
        assertTrue(HagoParty.iChannel is ChannelImp)
        assertTrue(HagoParty.login() is HWLoginImpl)
        val host = HagoPartySdkApplication.getHostLoader()
        // The lookups use class names written as strings, so renaming or moving either loader
        // class breaks them even though the code still compiles.
        assertTrue(host.getLoader("com.duowan.hago.party.imp.PartySdkImpModule") is PartySdkImpModule)
        assertTrue(host.getLoader("com.duowan.hago.party.moduleproxy.sdkmodule.PartySdkImModuleLoader") is PartySdkImModuleLoader)
        // No step in this test logs in, so a uid above zero can only come from start-up itself.
        assertTrue("auto guest login gave a uid", AccountUtil.getUid() > 0)
        // This check comes before the wait, so it shows that the drawer service comes from a
        // delayed stage rather than from init.
        assertNull(ServiceManagerProxy.getService(IDrawerItemDataService::class.java))
        idle(3000)
        assertNotNull("three-second stage ran", ServiceManagerProxy.getService(IDrawerItemDataService::class.java))
    }

    @Test
    fun activityInitBootsWithoutBundleApiAndInitHandsBothOn() {
        // activityInit alone must boot the host and log in, but with no init before it there is no
        // bundle API to store, so getAabApi stays null.
        HagoPartyBridge.activityInit(app)
        idle()
        assertTrue(AccountUtil.getUid() > 0)
        assertNull(HagoPartySdkApplication.getAabApi())
        // The loader is kept so the assertSame below can show that init reused this boot instead
        // of starting another.
        val host = HagoPartySdkApplication.getHostLoader()

        startSdk()

        assertSame(partner, HagoParty.getSupport())
        assertNotNull(HagoPartySdkApplication.getAabApi())
        assertSame("booted once", host, HagoPartySdkApplication.getHostLoader())
        HagoPartyBridge.activityInit(app)
        assertNotNull("activityInit after init is skipped", HagoPartySdkApplication.getAabApi())
    }

    @Test
    fun secondInitHandsOnTheNewSupportWithoutBootingAgain() {
        startSdk()
        idle()
        val host = HagoPartySdkApplication.getHostLoader()
        // The uid and host loader are taken after the first start, so the second init can be shown
        // to keep both.
        val uid = AccountUtil.getUid()
        val other = com.duowan.hago.party.example.PartnerSupport()

        // A fresh PartnerSupport is passed, and only the support object is expected to change.
        HagoPartyBridge.init(app, "partner-app", other)

        assertSame(other, HagoParty.getSupport())
        assertSame(host, HagoPartySdkApplication.getHostLoader())
        assertEquals(uid, AccountUtil.getUid())
    }

    @Test
    fun partySdkModuleLoaderRegistersItsLoadersAndForwardsEachStage() {
        // calls records each stage the parent receives, and registered records each name passed to
        // the callback, so both sides are checked without a real host.
        val calls = mutableListOf<String>()
        val registered = mutableListOf<String>()
        val parent = object : IModuleLoader {
            override fun initModuleDeforeStartup() { calls += "before" }
            override fun afterEnvInit() { calls += "env" }
            override fun initModuleAfterStartup() { calls += "startup" }
            override fun initModuleAfterStartupOneSecond() { calls += "1s" }
            override fun initModuleAfterStartupThreeSecond() { calls += "3s" }
            override fun initModuleAfterStartupFiveSecond() { calls += "5s" }
            override fun initModuleAfterStartupTenSecond() { calls += "10s" }
        }
        val callback = object : InitModuleCallback {
            // This builds a new Environment around the test app on each call.
            override fun getEnv() = Environment(app)
            override fun initModuleLoader(name: String, loader: AbsFirstOrderModuleLoader) { registered += name }
        }

        val loader = PartySdkModuleLoader(parent, callback)
        // The stages run in the host's order, from before start-up to ten seconds, and the
        // expected calls list mirrors that order, so a stage that is skipped, repeated or
        // forwarded out of order fails the check.
        loader.initModuleDeforeStartup(); loader.afterEnvInit(); loader.initModuleAfterStartup()
        loader.initModuleAfterStartupOneSecond(); loader.initModuleAfterStartupThreeSecond()
        loader.initModuleAfterStartupFiveSecond(); loader.initModuleAfterStartupTenSecond()

        // The list must match exactly, so adding a third loader or swapping the order of these two
        // fails here.
        assertEquals(listOf("com.duowan.hago.party.imp.PartySdkImpModule",
            "com.duowan.hago.party.moduleproxy.sdkmodule.PartySdkImModuleLoader"), registered)
        assertEquals(listOf("before", "env", "startup", "1s", "3s", "5s", "10s"), calls)
    }
}
