/*
 * A PartnerSupport object acts as the partner app for the tests and records every call in public
 * fields. Bundle state lives in installedBundles and downloadListeners. The test helpers
 * downloadSucceeded and downloadFailed stand in for the partner's downloader and notify the
 * listeners registered under that name. Shares, split installs and opened tabs are only recorded,
 * never answered, so a test reads them or invokes a stored callback itself.
 */
package com.duowan.hago.party.example

import android.content.Context
import com.duowan.hago.party.api.ISdkSupport
import com.duowan.hago.party.api.aab.IAabSupport
import com.duowan.hago.party.api.aab.IBundleDownloadListener
import com.duowan.hago.party.api.share.IShareCallback
import com.duowan.hago.party.api.share.IShareSupport
import com.duowan.hago.party.api.share.ShareParam
import com.duowan.hago.party.api.share.bean.SharePlatform
import com.duowan.hago.party.api.view.IViewSupport
import com.duowan.hago.party.api.view.bean.NTHomeTab

/**
 * The partner app's support for the SDK, answering from its own fields: the bundles it has
 * installed, the download listeners it was given, the share platforms it supports, and the home
 * tabs it was asked to open.
 */
class PartnerSupport : ISdkSupport, IAabSupport, IShareSupport, IViewSupport {
    val installedBundles = mutableSetOf<String>()
    /**
     * The list for a bundle name keeps its entry even after it empties, so tests check isEmpty
     * instead of null. Registering the same listener twice stores it twice.
     */
    val downloadListeners = mutableMapOf<String, MutableList<IBundleDownloadListener>>()
    val splitInstalls = mutableListOf<Context>()
    val sharePlatforms = mutableListOf<SharePlatform>()
    /**
     * Each share is stored with its callback and never answered here, so it stays pending until a
     * test calls that callback.
     */
    val shares = mutableListOf<Pair<ShareParam, IShareCallback>>()
    /**
     * The second value is null when the overload without from was called.
     */
    val openedTabs = mutableListOf<Pair<NTHomeTab, Int?>>()

    /**
     * A single object implements all four support interfaces, so each getter returns itself.
     */
    override fun getAABSupport(): IAabSupport = this
    override fun getShareSupport(): IShareSupport = this
    override fun getViewSupport(): IViewSupport = this

    override fun isBundleDownload(name: String) = name in installedBundles

    override fun registerBundleDownloadListener(name: String, listener: IBundleDownloadListener) {
        downloadListeners.getOrPut(name) { mutableListOf() }.add(listener)
    }

    override fun unRegisterBundleDownloadListener(name: String, listener: IBundleDownloadListener) {
        // Removes only one occurrence and keeps the list even when it becomes empty.
        downloadListeners[name]?.remove(listener)
    }

    /** The partner's bundle download finished: installed, and its listeners told. */
    fun downloadSucceeded(name: String) {
        // The bundle is marked installed before listeners run, so a listener that checks
        // isBundleDownload sees true.
        installedBundles += name
        // Iterates over a copy, so a listener can unregister during its callback without breaking
        // the loop.
        downloadListeners[name]?.toList()?.forEach { it.onBundleDownloadSuccess(name) }
    }

    fun downloadFailed(name: String, code: Int) {
        // Marks nothing and always sends the message "download failed" with the given code.
        downloadListeners[name]?.toList()?.forEach { it.onBundleDownloadFail(name, code, "download failed") }
    }

    override fun splitCompatInstallActivity(context: Context) {
        // Both split-install methods add to the same list, so a test cannot tell which one ran.
        splitInstalls += context
    }

    override fun splitCompatInstall(context: Context) {
        splitInstalls += context
    }

    override fun getShareSupportList(): List<SharePlatform> = sharePlatforms

    override fun share(param: ShareParam, callback: IShareCallback) {
        shares += param to callback
    }

    override fun openHomeTab(tab: NTHomeTab) {
        openedTabs += tab to null
    }

    override fun openHomeTab(tab: NTHomeTab, from: Int) {
        openedTabs += tab to from
    }
}
