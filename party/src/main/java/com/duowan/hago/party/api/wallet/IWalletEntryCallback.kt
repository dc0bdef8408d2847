/*
 * Wallet entry result: the entry info, or an error code and message.
 */
package com.duowan.hago.party.api.wallet

import com.duowan.hago.party.api.wallet.bean.WalletEntryInfo

interface IWalletEntryCallback {
    fun onSuccess(info: WalletEntryInfo)

    fun onFail(code: Int, msg: String)
}
