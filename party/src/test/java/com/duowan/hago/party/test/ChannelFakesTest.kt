/*
 * Checks the fake channel parts the party SDK uses. After startSdk and entering a room, the
 * channel plugin's only lifecycle is a FakeChannelModule. Six presenter interfaces resolve to
 * their fakes, and any other ViewModel type is built as its own class. The fakes fail, or report
 * nothing in progress, with fixed values the test pins down. A second test, run without startSdk,
 * expects FakeChannelModule.isMath to match no channel.
 */
package com.duowan.hago.party.test

import androidx.lifecycle.ViewModel
import com.duowan.hago.channel.fake.FakeChannelModule
import com.duowan.hago.channel.fake.game.FakeGameOperationPresenter
import com.duowan.hago.channel.fake.game.FakeGamePlayPresenter
import com.duowan.hago.channel.fake.lunmic.FakeLoopMicModulePresenter
import com.duowan.hago.channel.fake.multivideo.FakeMultiVideoModulePresenter
import com.duowan.hago.channel.fake.multivideo.FakeMultiVideoPresenter
import com.duowan.hago.channel.fake.radio.FakeRadioModulePresenter
import com.yy.appbase.callback.ICommonCallback
import com.yy.appbase.recommend.bean.ChannelRoom
import com.yy.appbase.service.ServiceManagerProxy
import com.yy.hiyo.channel.ChannelService
import com.yy.hiyo.channel.base.service.IChannel
import com.yy.hiyo.channel.cbase.module.lunmic.ILunMicPresenter
import com.yy.hiyo.channel.cbase.module.multivideo.IMultiVideoModulePresenter
import com.yy.hiyo.channel.cbase.module.radio.IRadioModulePresenter
import com.yy.hiyo.channel.cbase.module.radio.RadioConfigBean
import com.yy.hiyo.channel.module.recommend.base.IChannelCreateService
import com.yy.hiyo.channel.plugins.voiceroom.common.game.IGameOperationPresenter
import com.yy.hiyo.channel.plugins.voiceroom.common.game.IGamePlayPresenter
import com.yy.hiyo.channel.plugins.voiceroom.plugin.multivideo.IMultiVideoPresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ChannelFakesTest : SdkTest() {
    /**
     * A ViewModel outside the faked set, used to show that unmapped types are built as asked.
     */
    class OtherPresenter : ViewModel()

    @Test
    fun joiningAChannelBuildsTheFakePresenters() {
        startSdk()
        /**
         * Entering room r1 is what makes the plugin build its module and presenters.
         */
        ServiceManagerProxy.getService(IChannelCreateService::class.java).enterRoom(ChannelRoom("r1"))
        val plugin = (ServiceManagerProxy.getService(IChannelCreateService::class.java) as ChannelService).plugin

        assertTrue(plugin.pluginLifecycles.single() is FakeChannelModule)
        /**
         * The two lists are compared pairwise, so each interface must map to the fake in the same
         * position: radio, multi-video, multi-video module, loop mic, game play, game operation.
         */
        assertEquals(
            listOf(FakeRadioModulePresenter::class.java, FakeMultiVideoPresenter::class.java, FakeMultiVideoModulePresenter::class.java,
                FakeLoopMicModulePresenter::class.java, FakeGamePlayPresenter::class.java, FakeGameOperationPresenter::class.java),
            listOf(IRadioModulePresenter::class.java, IMultiVideoPresenter::class.java, IMultiVideoModulePresenter::class.java,
                ILunMicPresenter::class.java, IGamePlayPresenter::class.java, IGameOperationPresenter::class.java)
                .map { plugin.getPresenter(it).javaClass })
        assertTrue("not in the map: built as asked", plugin.getPresenter(OtherPresenter::class.java) is OtherPresenter)

        /**
         * Set inside the callback and checked on the next line, so the fake must answer
         * synchronously.
         */
        var radioFailure: Pair<Int, String?>? = null
        (plugin.getPresenter(IRadioModulePresenter::class.java) as FakeRadioModulePresenter)
            .getRadioConfigCache(object : ICommonCallback<RadioConfigBean> {
                override fun onSuccess(data: RadioConfigBean?) {}
                override fun onFail(code: Int, msg: String?) { radioFailure = code to msg }
            })
        /**
         * The radio fake fails with code -1 and message "fake presenter", and never calls
         * onSuccess.
         */
        assertEquals(-1 to "fake presenter", radioFailure)
        var videoFailure: Long? = null
        (plugin.getPresenter(IMultiVideoModulePresenter::class.java) as FakeMultiVideoModulePresenter)
            .setVideo(0, 1L, true, true) { code -> videoFailure = code }
        /**
         * The video fake hands 3L to its result lambda.
         */
        assertEquals(3L, videoFailure)
        val game = plugin.getPresenter(IGamePlayPresenter::class.java) as FakeGamePlayPresenter
        /**
         * startGame returns false and isGaming stays false, so any true fails the assertion.
         */
        assertFalse(game.startGame(null, null, "r1", null, null) || game.isGaming)
        /**
         * Each read of seatLocationBeanList returns a different object, and its value is null.
         */
        assertNotSame(game.seatLocationBeanList, game.seatLocationBeanList)
        assertNull(game.seatLocationBeanList.value)
    }

    @Test
    fun outsideThePartySdkRuntimeNoChannelMatches() {
        // No startSdk here, so this checks the module with no SDK runtime running; the channel's
        // lambda answers "r1".
        assertFalse(FakeChannelModule().isMath(IChannel { "r1" }))
    }
}
