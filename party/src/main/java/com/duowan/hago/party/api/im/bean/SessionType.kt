/*
 * The kinds of IM session: one-to-one (SINGLE) or GROUP.
 */
package com.duowan.hago.party.api.im.bean

enum class SessionType {
    SINGLE,
    GROUP
}
