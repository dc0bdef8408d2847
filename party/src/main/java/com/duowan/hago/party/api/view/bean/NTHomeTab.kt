/*
 * The partner home tabs the SDK can return to; only the party tab exists.
 */
package com.duowan.hago.party.api.view.bean

enum class NTHomeTab {
    NT_HOME_PARTY
}
