/*
 * Holds the radio bundle state as an observable field; its setter publishes each new value through
 * setValue under the radio_state key, so bound observers receive both old and new values.
 */
package com.duowan.hago.party.serviceproxy.service.radio

import com.yy.base.event.kvo.KvoFieldAnnotation
import com.yy.base.event.kvo.KvoSource

class RadioAABModuleData : KvoSource() {
    companion object {
        const val KVO_RADIO_STATE = "radio_state"
    }

    /**
     * 0 : 正常
     * 1 : downloading
     * 2 : 下载完毕 但ijk视频SDK还没有重设so
     * 4：两个AAB都已经下载完毕，且ijk视频SDK依然是ok的。
     */
    @KvoFieldAnnotation(name = RadioAABModuleData.KVO_RADIO_STATE)
    var mState = 0
        set(value) = setValue(KVO_RADIO_STATE, value)

}
