/*
 * The channel to open: its cid, plus an optional token that defaults to null.
 */
package com.duowan.hago.party.api.view.bean

class ChannelEntryBean(val cid: String, val token: String? = null)
