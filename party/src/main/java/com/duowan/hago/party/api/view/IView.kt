/*
 * The SDK pages the partner app can open from one of its activities: a channel, a profile, channel
 * creation, an IM session and the wallet. Each ext or extend map is nullable and carries extra
 * parameters.
 */
package com.duowan.hago.party.api.view

import android.app.Activity
import com.duowan.hago.party.api.im.bean.Session
import com.duowan.hago.party.api.im.bean.SessionType
import com.duowan.hago.party.api.view.bean.ChannelEntry
import com.duowan.hago.party.api.view.bean.ChannelEntryBean

/**
 * The SDK's pages the partner app opens.
 */
interface IView {
    fun openChannel(context: Activity, outChannelData: ChannelEntryBean, entry: ChannelEntry)

    fun openProfile(context: Activity, openId: String, ext: Map<String, Any>?)

    fun openCreateChannel(context: Activity, ext: Map<String, Any>?)

    /**
     * This overload takes a Session; the next takes its id and type separately.
     */
    fun openSessionPage(context: Activity, session: Session, ext: Map<String, Any>?)

    fun openSessionPage(context: Activity, sessionId: String, sessionType: SessionType)

    fun openWalletPage(context: Activity, extend: Map<String, Any>?)
}
