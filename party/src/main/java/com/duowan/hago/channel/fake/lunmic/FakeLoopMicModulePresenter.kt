/*
 * Reports a room with no loop-mic rotation: every query answers false, so the current user is
 * never the next anchor and the anchor is never counted as off seat.
 */
package com.duowan.hago.channel.fake.lunmic

import com.yy.hiyo.channel.cbase.module.lunmic.ILunMicPresenter
import com.yy.hiyo.channel.plugins.voiceroom.AbsRoomPage
import com.yy.hiyo.channel.plugins.voiceroom.RoomPageContext

class FakeLoopMicModulePresenter : ILunMicPresenter<AbsRoomPage, RoomPageContext>() {
    override fun isCurrentUserNextAnchor(): Boolean {
        return false
    }

    override fun isLoopMicRoom(): Boolean {
        return false
    }

    override fun isAnchorNotInSeat(): Boolean {
        return false
    }
}
