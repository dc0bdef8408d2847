/*
 * Plugs a channel module into the Hago party SDK runtime that swaps six channel presenter types
 * for do-nothing implementations. The framework first asks isMath whether the module applies to a
 * channel. When a plugin is created, the module registers itself on that plugin, so the
 * IPluginLifecycle callbacks below reach it for that plugin. Apart from that match test and that
 * registration, the presenter map is the only behaviour added, and every other callback defers to
 * the interface defaults.
 */
package com.duowan.hago.channel.fake

import androidx.annotation.UiThread
import androidx.lifecycle.ViewModel

import com.duowan.hago.channel.fake.game.FakeGameOperationPresenter
import com.duowan.hago.channel.fake.game.FakeGamePlayPresenter
import com.duowan.hago.channel.fake.lunmic.FakeLoopMicModulePresenter
import com.duowan.hago.channel.fake.multivideo.FakeMultiVideoModulePresenter
import com.duowan.hago.channel.fake.multivideo.FakeMultiVideoPresenter
import com.duowan.hago.channel.fake.radio.FakeRadioModulePresenter
import com.yy.base.env.RuntimeContext
import com.yy.hiyo.channel.base.EnterParam
import com.yy.hiyo.channel.base.bean.ChannelDetailInfo
import com.yy.hiyo.channel.base.bean.EnterChannelData
import com.yy.hiyo.channel.base.bean.plugins.ChannelPluginData
import com.yy.hiyo.channel.base.service.IChannel
import com.yy.hiyo.channel.cbase.AbsPage
import com.yy.hiyo.channel.cbase.AbsPlugin
import com.yy.hiyo.channel.cbase.context.IChannelPageContext
import com.yy.hiyo.channel.cbase.module.ChannelModuleEntry
import com.yy.hiyo.channel.cbase.module.IChannelModule
import com.yy.hiyo.channel.cbase.module.IChannelModuleLoader
import com.yy.hiyo.channel.cbase.module.IPluginLifecycle
import com.yy.hiyo.channel.cbase.module.lunmic.ILunMicPresenter
import com.yy.hiyo.channel.cbase.module.multivideo.IMultiVideoModulePresenter
import com.yy.hiyo.channel.cbase.module.radio.IRadioModulePresenter
import com.yy.hiyo.channel.plugins.voiceroom.common.game.IGameOperationPresenter
import com.yy.hiyo.channel.plugins.voiceroom.common.game.IGamePlayPresenter
import com.yy.hiyo.channel.plugins.voiceroom.plugin.multivideo.IMultiVideoPresenter

@ChannelModuleEntry
class FakeChannelModule : IChannelModule, IPluginLifecycle {
    /**
     * The channel argument is never read: the answer comes only from the runtime flag, so at any
     * moment every channel gets the same result.
     */
    override fun isMath(channel: IChannel): Boolean {
        return RuntimeContext.isHagoPartySdk()
    }

    override fun onPluginCreated(
        plugin: AbsPlugin<AbsPage, IChannelPageContext<AbsPage>>,
        pluginData: ChannelPluginData,
        beforePlugin: ChannelPluginData,
    ) {
        // The default setup runs before self-registration, so base work is done before this module
        // starts receiving plugin lifecycle calls.
        super.onPluginCreated(plugin, pluginData, beforePlugin)
        // Without this call, onDestroy, onInitPresenter and onPluginInit would not be delivered to
        // this module through the plugin's lifecycle list.
        plugin.addPluginLifecycle(this)
    }

    override fun onDestroy(plugin: AbsPlugin<*, *>) {
        // The qualified super selects the IPluginLifecycle default; this override and the next two
        // add nothing beyond it.
        super<IPluginLifecycle>.onDestroy(plugin)
    }

    override fun <PAGE : AbsPage, CONTEXT : IChannelPageContext<PAGE>> onInitPresenter(
        plugin: AbsPlugin<*, *>,
        page: PAGE,
        mvpContext: CONTEXT,
    ) {
        super<IPluginLifecycle>.onInitPresenter(plugin, page, mvpContext)
    }

    override fun onPluginInit(plugin: AbsPlugin<*, *>) {
        super<IPluginLifecycle>.onPluginInit(plugin)
    }

    /**
     * Builds a new map on each call, with six distinct keys each paired with the fake class of the
     * same role. For example, ILunMicPresenter maps to FakeLoopMicModulePresenter.
     */
    override fun createPresenterClassInterceptor(plugin: AbsPlugin<*, *>): Map<Class<out ViewModel>, Class<out ViewModel>> {
        return mapOf(
            IRadioModulePresenter::class.java to FakeRadioModulePresenter::class.java,
            IMultiVideoPresenter::class.java to FakeMultiVideoPresenter::class.java,
            IMultiVideoModulePresenter::class.java to FakeMultiVideoModulePresenter::class.java,
            ILunMicPresenter::class.java to FakeLoopMicModulePresenter::class.java,
            IGamePlayPresenter::class.java to FakeGamePlayPresenter::class.java,
            IGameOperationPresenter::class.java to FakeGameOperationPresenter::class.java,
        )
    }

    @UiThread
    override fun onChannelJoin(
        rejoin: Boolean,
        info: ChannelDetailInfo,
        data: EnterChannelData,
        enterParam: EnterParam,
    ) {
        super.onChannelJoin(rejoin, info, data, enterParam)
    }

    @UiThread
    override fun onChannelLeaved(channelId: String) {
        super.onChannelLeaved(channelId)
    }

    override fun onChannelPreJoin(enterParam: EnterParam) {
        super.onChannelPreJoin(enterParam)
    }

    @UiThread
    override fun onModuleInit(loader: IChannelModuleLoader, channel: IChannel) {
        super.onModuleInit(loader, channel)
    }
}
