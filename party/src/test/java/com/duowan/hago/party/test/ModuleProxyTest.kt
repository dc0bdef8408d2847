/*
 * Checks the service and module proxies that the party SDK registers with ServiceManagerProxy
 * after startSdk: which home, mix-module, AAB, radio and game services are present, when the
 * delayed ones appear, and how they pass requests on to the partner or to the host. Effects on the
 * partner are read from partner.openedTabs, and effects on the host from MsgDispatcher messages
 * that no controller handled, through hostMessages. Notifications go through the global
 * NotificationCenter. Each test relies on SdkTest resetting static state, so registrations from
 * one test do not carry into the next.
 */
package com.duowan.hago.party.test

import com.duowan.hago.party.api.view.bean.NTHomeTab
import com.duowan.hago.party.imp.game.channelgame.model.GameListModel
import com.duowan.hago.party.moduleproxy.sdkmodule.channel.ChannelBackOptController
import com.duowan.hago.party.moduleproxy.sdkmodule.game.HPGameService
import com.duowan.hago.party.serviceproxy.service.HPMiniListServiceImp
import com.duowan.hago.party.serviceproxy.service.aab.HPAABService
import com.duowan.hago.party.serviceproxy.service.radio.RadioAABService
import com.yy.appbase.AppbaseMsgDef.ChannelOrRoomListMsgDef
import com.yy.appbase.aab.IAABService
import com.yy.appbase.callback.ICommonCallback
import com.yy.appbase.extlayer.IExtViewService
import com.yy.appbase.notify.NotificationIdDef
import com.yy.appbase.radioaab.IRadioAABService
import com.yy.appbase.service.ServiceManagerProxy
import com.yy.appbase.service.home.IHomeService
import com.yy.appbase.service.home.PlayTabParam
import com.yy.appbase.service.home.PlayTabType
import com.yy.framework.core.Notification
import com.yy.framework.core.NotificationCenter
import com.yy.framework.core.NotificationDef
import com.yy.hiyo.HagoPartySdkApplication
import com.yy.hiyo.game.base.bean.GameInfo
import com.yy.hiyo.game.service.IGameService
import com.yy.hiyo.home.base.IDrawerItemDataService
import com.yy.hiyo.home.base.IHomeGameService
import com.yy.hiyo.mixmodule.base.IUserRemainActiveService
import com.yy.hiyo.mixmodule.base.minilist.IMiniListService
import com.yy.hiyo.mixmodule.extlayer.ExtViewService
import com.yy.hiyo.mixmodule.minilist.MiniListServiceImp
import net.ihago.activity.srv.mpl.IsMplValidRes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ModuleProxyTest : SdkTest() {
    /**
     * Returns null when no service is registered for cls; the early null checks depend on this.
     */
    private fun <T> service(cls: Class<T>): T? = ServiceManagerProxy.getService(cls)

    @Test
    fun homeServicesAndPlayingThePartyTab() {
        startSdk()
        assertEquals("FakeHomeService", service(IHomeService::class.java)!!.javaClass.simpleName)
        assertNotNull(service(IHomeGameService::class.java))
        // Both services are missing right after start and present after idling 3000 ms, so they
        // are registered by delayed work on the main looper.
        assertNull(service(IUserRemainActiveService::class.java))
        assertNull(service(IDrawerItemDataService::class.java))
        idle(3000)
        assertNotNull(service(IUserRemainActiveService::class.java))
        assertNotNull(service(IDrawerItemDataService::class.java))
        val backToRoot = mutableListOf<Any?>()
        // Collects the body of each back-to-root notification so the value sent with it can be
        // checked.
        NotificationCenter.getGlobalInstance().register(NotificationDef.N_PARTY_SDK_BACK_ROOT_WINDOW) { backToRoot += it.body }
        val param = PlayTabParam("hago://party/tab")

        // A GAME play request opens nothing on the partner side; only PARTY is passed on.
        service(IHomeService::class.java)!!.toPlay(PlayTabType.GAME, param)
        assertTrue(partner.openedTabs.isEmpty())
        service(IHomeService::class.java)!!.toPlay(PlayTabType.PARTY, param)

        // PARTY opens NT_HOME_PARTY with a null second value, hands the same PlayTabParam instance
        // to the host as FOCUS_TAB_WITH_DP_PARAM, and sends back-to-root with body 500.
        assertEquals(listOf(NTHomeTab.NT_HOME_PARTY to null), partner.openedTabs)
        assertSame(param, hostMessages(ChannelOrRoomListMsgDef.FOCUS_TAB_WITH_DP_PARAM).single().obj)
        assertEquals(listOf<Any?>(500), backToRoot)
    }

    @Test
    fun backFromAChannelOpensThePartyHomeTab() {
        startSdk()
        // N_CHANNEL_BACK opens the party home tab with the value 140.
        NotificationCenter.getGlobalInstance().notify(Notification.obtain(NotificationIdDef.N_CHANNEL_BACK))
        assertEquals(listOf(NTHomeTab.NT_HOME_PARTY to 140), partner.openedTabs)

        // A new ChannelBackOptController that receives CHANNEL_EXITED opens no further tab, so the
        // count stays at 1.
        ChannelBackOptController(HagoPartySdkApplication.getEnvironment()).notify(Notification.obtain(NotificationIdDef.CHANNEL_EXITED))
        assertEquals(1, partner.openedTabs.size)
    }

    @Test
    fun mixModuleServices() {
        startSdk()
        val ext = service(IExtViewService::class.java) as ExtViewService
        assertSame(HagoPartySdkApplication.getEnvironment(), ext.environment)
        val miniList = service(IMiniListService::class.java) as HPMiniListServiceImp
        val inner = miniList.miniList as MiniListServiceImp
        // The wrapped mini list allows Int.MAX_VALUE views, yet addView through the proxy leaves
        // it empty.
        assertEquals(Int.MAX_VALUE, inner.maxCount)
        miniList.addView(1) { }
        assertTrue("the party SDK shows no mini list views", inner.views.isEmpty())
        assertTrue(service(IAABService::class.java) is HPAABService)
        assertTrue(service(IRadioAABService::class.java) is RadioAABService)
    }

    @Test
    fun gameServiceHasOnlyLocalPlugins() {
        startSdk()
        val games = service(IGameService::class.java) as HPGameService
        // The second GameInfo argument decides the answers: true passes every validity check,
        // false fails all of them, and downloadGame then returns false.
        val local = GameInfo("local", true)
        val remote = GameInfo("remote", false)

        assertTrue(games.isGameValid(local) && games.isGameValid(local, true) && games.isGamePkgValid(local))
        assertFalse(games.isGameValid(remote) || games.isGameValid(remote, true) || games.isGamePkgValid(remote))
        assertFalse(games.downloadGame(remote))
        assertTrue(games.channelGameListModel is GameListModel)
        // Repeated getter calls must return the same model and proxy instances.
        assertSame(games.channelGameListModel, games.channelGameListModel)
        assertSame(games.appCallGameProxy, games.appCallGameProxy)
        var failure: Int? = null
        // The answer comes synchronously through onFail with code -1, so failure is already set
        // when the next line reads it.
        games.getIsMplValid(object : ICommonCallback<IsMplValidRes> {
            override fun onSuccess(data: IsMplValidRes?) {}
            override fun onFail(code: Int, msg: String?) { failure = code }
        })
        assertEquals(-1, failure)
    }
}
