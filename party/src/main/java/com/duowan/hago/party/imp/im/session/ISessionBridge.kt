package com.duowan.hago.party.imp.im.session

import android.app.Activity
import com.duowan.hago.party.api.im.bean.SessionType

/**
 * Opens an IM session page in the host; the IM implementation installs itself here.
 */
interface ISessionBridge {
    fun openSession(context: Activity, sessionId: String, sessionType: SessionType)

    companion object {
        // Reading it before any IMImp is created throws UninitializedPropertyAccessException.
        lateinit var instance: ISessionBridge
    }
}
