/*
 * An IM session: its id and whether it is single or group.
 */
package com.duowan.hago.party.api.im.bean

class Session(val id: String, val type: SessionType)
