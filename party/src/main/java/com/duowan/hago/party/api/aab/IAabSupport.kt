/*
 * The partner app's app-bundle support: it reports whether a named bundle is downloaded, registers
 * and unregisters download listeners per bundle name, and runs split-compat install for a context
 * or an activity.
 */
package com.duowan.hago.party.api.aab

import android.content.Context

/**
 * The partner app's app-bundle downloads.
 */
interface IAabSupport {
    fun isBundleDownload(name: String): Boolean

    fun registerBundleDownloadListener(name: String, listener: IBundleDownloadListener)

    fun unRegisterBundleDownloadListener(name: String, listener: IBundleDownloadListener)

    fun splitCompatInstallActivity(context: Context)

    fun splitCompatInstall(context: Context)
}
