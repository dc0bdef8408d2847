package com.duowan.hago.party.imp

import com.yy.hiyo.loginrequest.BaseLoginRequestManager

/**
 * Turns the partner's open ids into host uids, through the host's login server.
 */
object PartySdkUserUtils {
    interface TransFormUidCallback {
        /** Open id to uid; an open id the server does not know has no entry. */
        fun onSuccess(result: Map<String, Long>)

        fun onFail(code: Int, msg: String?)
    }

    /**
     * Queries one open id; if the server does not know it, onSuccess gets a map without it.
     */
    fun transFormOpenIdToUid(openId: String, callback: TransFormUidCallback) {
        // A new request manager for each call; nothing is cached here.
        BaseLoginRequestManager().queryUidsByOpenIds(listOf(openId), object : BaseLoginRequestManager.IUidCallback {
            override fun onSuccess(uids: Map<String, Long>) {
                callback.onSuccess(uids)
            }

            override fun onError(code: Int, msg: String?) {
                callback.onFail(code, msg)
            }
        })
    }
}
