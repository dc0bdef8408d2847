package com.duowan.hago.party.api.share.bean

/**
 * value is the number for each type; getEnumType maps 0, 1 and 2 back.
 */
enum class ShareType(val value: Int) {
    TEXT(0),
    IMAGE(1),
    LINK(2);

    companion object {
        /** The type of that value, or null for an unknown one. */
        @JvmStatic
        fun getEnumType(value: Int): ShareType? = values().firstOrNull { it.value == value }
    }
}
