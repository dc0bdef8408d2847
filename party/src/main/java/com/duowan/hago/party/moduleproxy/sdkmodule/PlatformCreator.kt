/*
 * Creates host share platforms for the social-platform framework. Each platform it creates hands
 * share data and the host callback to the loader's platformShare, together with its own platform
 * id.
 */
package com.duowan.hago.party.moduleproxy.sdkmodule

import android.app.Activity
import com.yy.socialplatformbase.callback.IShareCallBack
import com.yy.socialplatformbase.data.ShareData
import com.yy.socialplatformbase.platform.AbsPlatform
import com.yy.socialplatformbase.platform.IPlatformCreator

/**
 * Builds the host's share platforms: each shares through the loader's platformShare.
 */
class PlatformCreator(
    private val loader: HPSocialPlatformModuleLoader,
    activity: Activity?,
) : IPlatformCreator {
    /**
     * Each call builds a new platform that keeps the platformId it was created with.
     */
    override fun createPlatform(platformId: Int): AbsPlatform = object : AbsPlatform(platformId) {
        override fun share(data: ShareData, callBack: IShareCallBack?) {
            loader.platformShare(platformId, callBack, data)
        }
    }
}
