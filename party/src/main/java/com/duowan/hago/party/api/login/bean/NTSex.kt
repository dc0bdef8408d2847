/*
 * The two sexes a user can have: MALE or FEMALE.
 */
package com.duowan.hago.party.api.login.bean

enum class NTSex {
    MALE,
    FEMALE
}
