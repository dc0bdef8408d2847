/*
 * The partner app's sharing: it lists the platforms it supports and makes a share, answering
 * through the callback.
 */
package com.duowan.hago.party.api.share

import com.duowan.hago.party.api.share.bean.SharePlatform

/**
 * The partner app's sharing.
 */
interface IShareSupport {
    fun getShareSupportList(): List<SharePlatform>

    fun share(param: ShareParam, callback: IShareCallback)
}
