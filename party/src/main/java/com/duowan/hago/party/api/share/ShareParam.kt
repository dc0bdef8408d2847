/*
 * A mutable share request the SDK fills in before passing it to the partner's share. It starts as
 * a TEXT share on platform 0 with every text field null and isHagoShare false.
 */
package com.duowan.hago.party.api.share

import com.duowan.hago.party.api.share.bean.ShareType

/**
 * A share the SDK asks the partner app to make.
 */
class ShareParam {
    var type: ShareType = ShareType.TEXT
    var imagePath: String? = null
    var platform: Int = 0
    var text: String? = null
    var title: String? = null
    var gotoUrl: String? = null
    var isHagoShare: Boolean = false

    /**
     * Lists all seven fields, so a logged request shows everything the partner was asked to share.
     */
    override fun toString(): String =
        "ShareParam(type=$type, platform=$platform, title=$title, text=$text, gotoUrl=$gotoUrl, imagePath=$imagePath, isHagoShare=$isHagoShare)"
}
