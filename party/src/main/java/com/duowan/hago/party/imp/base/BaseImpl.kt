package com.duowan.hago.party.imp.base

/**
 * The SDK's basic implementation, installed in HagoParty at start.
 */
class BaseImpl
