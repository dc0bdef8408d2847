/*
 * An IUserRemainActiveService that declares no members of its own.
 */
package com.duowan.hago.party.moduleproxy.sdkmodule

import com.yy.hiyo.mixmodule.base.IUserRemainActiveService

internal class FakeUserRemainActiveService : IUserRemainActiveService
