/*
 * Banner picture formats: a plain picture (PIC) or an SVGA animation.
 */
package com.duowan.hago.party.api.wallet.bean

enum class PicType {
    PIC,
    SVGA
}
