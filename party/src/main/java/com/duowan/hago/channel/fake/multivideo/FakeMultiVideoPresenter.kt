/*
 * Supplies the room page with a radio module presenter that performs no work. Every status query
 * answers false and getCurrentLinkMicType gives -1, so callers see no link mic, PK link, front
 * camera or video state. Camera, video, PK, mask and panel requests return at once without effect.
 * getRadioConfigCache is the one method that reports back, always through onFail.
 */
package com.duowan.hago.channel.fake.multivideo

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
class FakeMultiVideoPresenter : IRadioModulePresenter<AbsRoomPage, RoomPageContext>() {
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
        // Answers with code -1 and a fixed message instead of a RadioConfigBean, so callers take
        // their failure path.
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
        // Returns -1 on every call, which matches the false answers of isLinkMic and
        // isAudienceLinkMic.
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
