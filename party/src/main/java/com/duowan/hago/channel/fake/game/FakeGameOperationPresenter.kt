/*
 * Supplies a game operation presenter whose family-party toggle ignores both its arguments.
 */
package com.duowan.hago.channel.fake.game

import com.yy.hiyo.channel.plugins.voiceroom.common.game.IGameOperationPresenter

class FakeGameOperationPresenter : IGameOperationPresenter() {
    override fun setFamilyParty(visible: Boolean, avatar: String?) {

    }

}
