package com.duowan.hago.party.api.share

/**
 * The partner app's answer to a share.
 */
interface IShareCallback {
    fun onSuccess()

    /**
     * msg may be null, so callers must not rely on getting a message.
     */
    fun onError(code: Int, msg: String?)

    fun onCancel()
}
