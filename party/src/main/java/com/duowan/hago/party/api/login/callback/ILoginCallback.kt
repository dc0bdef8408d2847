/*
 * Result of a login: the user id, or an error code and message.
 */
package com.duowan.hago.party.api.login.callback

interface ILoginCallback {
    fun onSuccess(userId: String)

    fun onFail(errCode: Int, msg: String?)
}
