/*
 * Mutable user record: sex defaults to NTSex.FEMALE, and birthday stays null until assigned.
 */
package com.duowan.hago.party.api.login.bean

class UserInfo {
    var sex: NTSex = NTSex.FEMALE
    var birthday: Birthday? = null
}
