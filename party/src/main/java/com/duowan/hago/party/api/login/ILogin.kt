/*
 * Login the partner drives: log in a user id, log out, report the login type.
 */
package com.duowan.hago.party.api.login

import com.duowan.hago.party.api.login.callback.ILoginCallback

interface ILogin {
    fun onLoginIn(userId: String, callback: ILoginCallback)

    fun onLoginOut()

    fun getLoginType(): Int
}
