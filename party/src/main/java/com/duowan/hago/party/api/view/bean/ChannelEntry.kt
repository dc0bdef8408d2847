package com.duowan.hago.party.api.view.bean

/**
 * Where a channel was entered from, as the host counts it.
 */
enum class ChannelEntry(val value: Int) {
    /**
     * Values start at 1; no entry here has the value 0.
     */
    HOME(1),
    SHARE(2),
    PUSH(3)
}
