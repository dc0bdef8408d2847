package com.duowan.hago.party.api.wallet

interface IWallet {
    /**
     * Answers through IWalletEntryCallback, with either onSuccess or onFail.
     */
    fun fetchWalletEntryInfo(callback: IWalletEntryCallback)

    /** Answers a status code (0 on success) and the diamond balance. */
    fun fetchDiamondBalance(callback: (Int, Long) -> Unit)

    fun onWalletEntryShown()
}
