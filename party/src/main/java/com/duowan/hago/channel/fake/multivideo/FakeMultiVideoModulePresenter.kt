/*
 * Gives the room page a multi-video module presenter that does nothing: switches, panels and light
 * requests are empty, both boolean queries answer false, and the only callback it ever answers is
 * the one passed to setVideo, which it fails.
 */
package com.duowan.hago.channel.fake.multivideo

import com.yy.hiyo.channel.base.service.IOperationCallback
import com.yy.hiyo.channel.cbase.module.multivideo.IMultiVideoModulePresenter
import com.yy.hiyo.channel.plugins.voiceroom.AbsRoomPage
import com.yy.hiyo.channel.plugins.voiceroom.RoomPageContext

/**
 * 房间页:{@link com.yy.hiyo.channel.plugins.voiceroom.AbsRoomPage}
 * Description Fake
 */
class FakeMultiVideoModulePresenter : IMultiVideoModulePresenter<AbsRoomPage, RoomPageContext>() {
    override fun switchKtv(isOpen: Boolean) {
    }

    override fun switchCamera(): Boolean {
        return false
    }

    override fun lockSeat(isLock: Boolean) {

    }

    override fun setVideo(
        index: Int,
        uid: Long,
        turnOn: Boolean,
        myself: Boolean,
        callback: IOperationCallback?
    ) {
        // Fails every request with code 3 whatever the index, uid or flags are; when the callback
        // is null, nothing is reported.
        callback?.onFail(3L)

    }

    override fun showLightPanel() {
    }

    override fun enableLightEffect(): Boolean {
        return false
    }

    override fun requestLightList() {
    }

    override fun getKtvConfig(callback: () -> Unit) {
    }

    override fun showMaskPanel() {
    }
}
