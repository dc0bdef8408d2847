/*
 * Callback told when a named bundle downloads or fails, with an error code.
 */
package com.duowan.hago.party.api.aab

interface IBundleDownloadListener {
    fun onBundleDownloadSuccess(name: String)

    fun onBundleDownloadFail(name: String, errorCode: Int, errorMsg: String)
}
