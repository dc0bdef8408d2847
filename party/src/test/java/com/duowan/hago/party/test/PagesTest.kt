/*
 * Covers navigation from a partner screen into the host: PageRouter and PartySdkJumpUtils jumps,
 * the page openers of HagoParty.viewImp, and the party tab from HagoParty.iChannel. Host pages
 * show up as MsgDispatcher messages that no controller handled, read with hostMessages; entering a
 * channel shows up on ChannelService, and uri jumps show up on YYUriService. Jumps that need a
 * login wait for the guest login, so tests call idle before checking that they arrived. Starting
 * PartyActivity by intent is read from the partner activity's started intents.
 */
package com.duowan.hago.party.test

import android.app.Activity
import android.content.Intent
import android.os.Message
import com.duowan.hago.party.api.HagoParty
import com.duowan.hago.party.api.im.bean.Session
import com.duowan.hago.party.api.im.bean.SessionType
import com.duowan.hago.party.api.view.bean.ChannelEntry
import com.duowan.hago.party.api.view.bean.ChannelEntryBean
import com.duowan.hago.party.imp.PageRouter
import com.duowan.hago.party.imp.PartySdkJumpUtils
import com.yy.appbase.AppbaseMsgDef
import com.yy.appbase.AppbaseMsgDef.ChannelOrRoomListMsgDef
import com.yy.appbase.account.AccountUtil
import com.yy.appbase.recommend.bean.TopTab
import com.yy.appbase.service.IYYUriService
import com.yy.appbase.service.ServiceManagerProxy
import com.yy.appbase.service.YYUriService
import com.yy.framework.core.BaseMsgDef
import com.yy.hiyo.PartyActivity
import com.yy.hiyo.channel.ChannelService
import com.yy.hiyo.channel.base.IChannelCenterService
import com.yy.hiyo.channel.module.recommend.ChannelViewService
import com.yy.hiyo.channel.module.recommend.PartyPageView
import com.yy.hiyo.channel.module.recommend.base.IChannelViewService
import com.yy.hiyo.login.LoginMsgDef
import com.yy.hiyo.loginrequest.LoginServer
import com.yy.hiyo.user.base.profilesource.ProfileReportBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class PagesTest : SdkTest() {
    /**
     * Builds a plain Activity through create, start and resume to serve as the partner's screen.
     */
    private fun partnerActivity(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun jumpsWaitForLoginUnlessTheyNeedNone() {
        // Starting offline leaves the user logged out, so jumps that need a login must wait.
        setNetwork(false)
        startSdk()
        idle()
        setNetwork(true)
        val activity = partnerActivity()

        // The chat jump is held until login, while the login window jump needs none and is sent at
        // once; after idle the guest login completes and the held chat jump is sent exactly once.
        PageRouter.jumpToChatPage(activity)
        assertTrue(hostMessages(AppbaseMsgDef.ChatDef.OPEN_CHAT_PAGE).isEmpty())
        PageRouter.jumpToLogin(activity)
        assertEquals("sent at once", 1, hostMessages(LoginMsgDef.MSG_LOGIN_OPEN_WINDOW).size)
        idle()
        assertTrue(AccountUtil.getUid() > 0)
        assertEquals(1, hostMessages(AppbaseMsgDef.ChatDef.OPEN_CHAT_PAGE).size)

        // Already logged in, the uri jump reaches YYUriService, which records the uri, and
        // jumpHagoAndExecTask runs the task before the assertions.
        PartySdkJumpUtils.jumpHagoByUri(activity, "hago://party/home")
        var ran = 0
        PartySdkJumpUtils.jumpHagoAndExecTask(activity, Runnable { ran++ })
        assertEquals(listOf("hago://party/home"), (ServiceManagerProxy.getService(IYYUriService::class.java) as YYUriService).handledUris)
        assertEquals(1, ran)
    }

    @Test
    fun jumpByIntentReordersAShowingPartyActivity() {
        startSdk()
        idle()
        val activity = partnerActivity()
        val intent = Intent("party.open").putExtra("room", "r1")

        // With no PartyActivity running, the jump starts PartyActivity with the intent's extras
        // and without FLAG_ACTIVITY_REORDER_TO_FRONT.
        PartySdkJumpUtils.jumpHagoByIntent(activity, intent)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PartyActivity::class.java.name, started.component!!.className)
        assertEquals("r1", started.getStringExtra("room"))
        assertEquals(0, started.flags and Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)

        // The flag is added while a PartyActivity is resumed and left off again once it is paused,
        // so it follows the resumed state, not merely whether the activity exists.
        val host = Robolectric.buildActivity(PartyActivity::class.java).setup()
        PartySdkJumpUtils.jumpHagoByIntent(activity, intent)
        assertTrue(shadowOf(activity).nextStartedActivity.flags and Intent.FLAG_ACTIVITY_REORDER_TO_FRONT != 0)

        host.pause()
        PartySdkJumpUtils.jumpHagoByIntent(activity, intent)
        assertEquals(0, shadowOf(activity).nextStartedActivity.flags and Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
    }

    @Test
    fun viewImplementationOpensTheHostPages() {
        startSdk()
        idle()
        val activity = partnerActivity()
        val view = HagoParty.viewImp!!
        // Registers openId "open-7" under account type 18 so that openProfile can turn it into
        // this uid.
        val uid = LoginServer.getInstance().loginThirdParty(18, "open-7")

        // Every opener is called before one shared idle; the results are then read from
        // ChannelService and the host messages.
        view.openChannel(activity, ChannelEntryBean("c1", "tok"), ChannelEntry.SHARE)
        view.openProfile(activity, "open-7", null)
        view.openCreateChannel(activity, null)
        view.openSessionPage(activity, Session("s1", SessionType.GROUP), null)
        view.openSessionPage(activity, "s2", SessionType.SINGLE)
        view.openWalletPage(activity, null)
        idle()

        val channels = ServiceManagerProxy.getService(IChannelCenterService::class.java) as ChannelService
        assertEquals("c1", channels.currentChannel.channelId)
        assertEquals("tok", channels.enterParam.token)
        assertEquals(ChannelEntry.SHARE.value, channels.enterParam.entry)
        val profile = hostMessages(BaseMsgDef.MSG_OPEN_PROFILE_NEW_WINDOW).single()
        assertEquals(uid, (profile.obj as ProfileReportBean).uid)
        // The profile message carries arg2 -1, and the recharge window gets fromType 1.
        assertEquals(-1, profile.arg2)
        assertEquals(1, hostMessages(AppbaseMsgDef.ChannelMsgDef.OPEN_MY_CREATED_CHANNEL_PAGE).size)
        // Session pages keep call order, and both the Session overload and the id-and-type
        // overload pass the type by its name.
        assertEquals(listOf("s1:GROUP", "s2:SINGLE"), hostMessages(AppbaseMsgDef.ChatDef.OPEN_SESSION_PAGE)
            .map { it.data.getString("sessionId") + ":" + it.data.getString("sessionType") })
        assertEquals(1, hostMessages(AppbaseMsgDef.SHOW_WINDOW_RECHARGE).single().data.getInt("fromType"))
    }

    @Test
    fun profileOfAnUnknownOpenIdOpensNothing() {
        startSdk()
        idle()
        // LoginServer knows no uid for this openId, so no profile window message is sent.
        HagoParty.viewImp!!.openProfile(partnerActivity(), "nobody", null)
        idle()
        assertTrue(hostMessages(BaseMsgDef.MSG_OPEN_PROFILE_NEW_WINDOW).isEmpty())
    }

    @Test
    fun partyTabShowsTheHostPartyPage() {
        startSdk()
        idle()
        val activity = partnerActivity()
        val tab = HagoParty.iChannel!!.getChannelTabListener()
        var completed = 0

        // Built with true as the second argument, the returned container already holds the
        // PartyPageView as its first child.
        val page = (tab.getPageView(activity, true, false) as android.view.ViewGroup).getChildAt(0) as PartyPageView
        tab.setOnRefreshCompleteListener { completed++ }
        // Sub-tab 3 sends FOCUS_TOP_TAB_AND_SUB_TAB with TYPE_PARTY and 3; a later selection with
        // -1 sends no second focus message.
        tab.onTabSelected(activity, 3)
        assertTrue(page.isTabSelected)
        val focus = hostMessages(ChannelOrRoomListMsgDef.FOCUS_TOP_TAB_AND_SUB_TAB).single()
        assertEquals(TopTab.TYPE_PARTY to 3, focus.arg1 to focus.arg2)
        tab.onTabSelected(activity, -1)
        assertEquals(1, hostMessages(ChannelOrRoomListMsgDef.FOCUS_TOP_TAB_AND_SUB_TAB).size)
        // Refreshing this page calls the refresh-complete listener once, synchronously.
        tab.refresh()
        assertEquals(1, completed)
        tab.onTabHide(activity)
        assertTrue(!page.isTabSelected)

        // Before destroyView a Message click reaches the host with its what; after it, Message and
        // Runnable clicks are both dropped.
        val clicks = (ServiceManagerProxy.getService(IChannelViewService::class.java) as ChannelViewService).onPartyClickListener
        clicks.onClick(Message.obtain().apply { what = 77 })
        assertEquals(1, hostMessages(77).size)
        tab.destroyView()
        clicks.onClick(Message.obtain().apply { what = 77 })
        var ran = false
        clicks.onClick(Runnable { ran = true })
        assertEquals("clicks after destroyView dropped", 1, hostMessages(77).size)
        assertTrue(!ran)
    }

    @Test
    fun lazyPartyTabBuildsItsPageOnSelectAndRefreshesOnlyWhenEnabled() {
        startSdk()
        idle()
        val activity = partnerActivity()
        val tab = HagoParty.iChannel!!.getChannelTabListener()

        // Built with false and then true, the container stays empty until the first onTabSelected
        // builds the page, and refresh then leaves that page's refreshCount at 0.
        val view = tab.getPageView(activity, false, true) as android.view.ViewGroup
        assertEquals(0, view.childCount)
        tab.onTabSelected(activity, -1)
        val page = view.getChildAt(0) as PartyPageView
        tab.refresh()
        assertEquals(0, page.refreshCount)
    }
}
