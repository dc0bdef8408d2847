/*
 * An IHomeGameService that declares no members of its own.
 */
package com.duowan.hago.party.moduleproxy.sdkmodule

import com.yy.hiyo.home.base.IHomeGameService

internal class FakeHomeGameService : IHomeGameService
