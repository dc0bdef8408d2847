/*
 * Implements the radio module presenter for the room page with no behaviour behind it. The checks
 * for link mic, audience link mic, PK link mic, front camera and link mic audience all return
 * false, and the current link mic type is -1. Camera, video, KTV, PK, mask, debug and panel calls
 * have empty bodies. Only getRadioConfigCache calls its callback, and always with a failure.
 */
package com.duowan.hago.channel.fake.radio

import com.yy.appbase.callback.ICommonCallback
import com.yy.appbase.common.Callback
import com.yy.hiyo.channel.cbase.module.radio.IRadioModulePresenter
import com.yy.hiyo.channel.cbase.module.radio.RadioConfigBean
import com.yy.hiyo.channel.cbase.module.radio.mask.IMaskCallback
import com.yy.hiyo.channel.plugins.voiceroom.AbsRoomPage
import com.yy.hiyo.channel.plugins.voiceroom.RoomPageContext

/**
 * 房间页:{@link com.yy.hiyo.channel.plugins.voiceroom.AbsRoomPage}
 */
class FakeRadioModulePresenter : IRadioModulePresenter<AbsRoomPage, RoomPageContext>() {
    override fun isLinkMic(): Boolean {
        return false
    }

    override fun isAudienceLinkMic(): Boolean {
        return false
    }

    override fun isPkLinkMic(): Boolean {
        return false
    }

    override fun checkLiveConfig(callback: Callback<Int>) {
    }

    override fun switchCamera() {
    }

    override fun switchKtv(isOpen: Boolean) {
    }

    override fun getRadioConfigCache(callback: ICommonCallback<RadioConfigBean>) {
        // Fails every call with code -1 and a fixed message, and no RadioConfigBean is ever
        // produced.
        callback.onFail(-1, "fake presenter")
    }

    override fun isFrontCamera(): Boolean {
        return false
    }

    override fun prepareRecord() {
    }


    override fun switchVideo(isOpen: Boolean) {
    }

    override fun showCloseVideoDialog() {
    }

    override fun showPkCloseVideoDialog() {
    }

    override fun openPk() {

    }

    override fun getCurrentLinkMicType(): Int {
        // Gives -1 every time, which is consistent with isLinkMic and isPkLinkMic both answering
        // false.
        return -1
    }

    override fun isLinkMicAudience(): Boolean {
        return false
    }

    override fun openCameraMirror() {
    }

    override fun onMaskToolsClick() {
    }

    override fun initMaskPresenter(listener: IMaskCallback) {
    }

    override fun clickDebugBtn(isAnchor: Boolean) {
    }

    override fun showBeautyPanel() {
    }

    override fun changeSdStartLiveTip(isShow: Boolean) {
    }

    override fun showAudioEffectPanel() {
    }

    override fun showStickerListPanel() {
    }
}
