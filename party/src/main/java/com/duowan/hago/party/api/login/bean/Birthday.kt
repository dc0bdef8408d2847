/*
 * Mutable birth date: year defaults to 2000, while the nullable month and day default to zero.
 */
package com.duowan.hago.party.api.login.bean

class Birthday {
    var year: Long = 2000
    var month: Int? = 0
    var day: Int? = 0
}
