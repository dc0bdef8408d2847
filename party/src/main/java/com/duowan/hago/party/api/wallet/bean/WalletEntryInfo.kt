package com.duowan.hago.party.api.wallet.bean

/**
 * What the partner's wallet entry shows: the diamond balance with its icon, or an activity banner
 * (picture or SVGA, size, countdown in ms and title).
 */
data class WalletEntryInfo(
    val balance: Long = 0,
    val iconRes: Int = 0,
    val picType: PicType = PicType.PIC,
    val picUrl: String? = null,
    val picWidth: Int = 0,
    val picHeight: Int = 0,
    val countdown: Long = 0,
    val title: String? = null,
    val entryType: Int = 0,
)
