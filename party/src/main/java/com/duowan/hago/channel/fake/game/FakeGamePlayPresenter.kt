/*
 * Supplies a game play presenter that never starts a game: startGame and isGaming both report
 * false, and every other command is dropped. Data requests get fresh objects rather than shared
 * ones. Each seat-location call builds a new LiveData, and each bridge call builds a new
 * FakeRoomGameBridge, so nothing posted through one is seen through another. The class keeps no
 * fields, so no call affects a later one.
 */
package com.duowan.hago.channel.fake.game

import androidx.lifecycle.MutableLiveData

import com.yy.appbase.service.cocosproxy.CocosProxyType
import com.yy.base.memoryrecycle.views.YYFrameLayout
import com.yy.hiyo.channel.plugins.voiceroom.common.game.IGamePlayPresenter
import com.yy.hiyo.game.base.GameAvatorLocationBean
import com.yy.hiyo.game.base.bean.GameInfo
import com.yy.hiyo.game.base.module.jscallappmodule.IComGameCallAppCallBack
import com.yy.hiyo.game.service.callback.ILeaveGameCallback
import com.yy.hiyo.game.service.callback.IRoomGameBridge
import com.yy.hiyo.game.service.protocol.IGameLifecycle

class FakeGamePlayPresenter : IGamePlayPresenter() {
    /**
     * A MutableLiveData built without a value notifies no observer until something sets it, so
     * watchers get no seat list.
     */
    override fun getSeatLocationBeanList(): MutableLiveData<MutableList<GameAvatorLocationBean>> {
        return MutableLiveData()
    }

    override fun getRoomGameBridge(): IRoomGameBridge {
        return FakeRoomGameBridge()
    }

    override fun startGame(
        viewContainer: YYFrameLayout?,
        info: GameInfo?,
        roomId: String?,
        gameCtx: String?,
        windowTag: String?,
    ): Boolean {
        // Returning false tells the caller the game did not start; container, info and ids are
        // ignored even when null.
        return false
    }

    /**
     * The callback is dropped, so a caller waiting to hear that the game was left gets no reply.
     */
    override fun exitGame(callback: ILeaveGameCallback?) {

    }

    override fun isGaming(): Boolean {
        return false
    }

    override fun showGameRule(gameInfo: GameInfo?) {

    }

    /**
     * The listener is not retained, so it is never notified, and the matching unregister has
     * nothing to remove.
     */
    override fun registerGameLifecycle(gameLifecycle: IGameLifecycle?) {

    }

    override fun unRegisterGameLifecycle(gameLifecycle: IGameLifecycle?) {

    }

    override fun showGameRuleViewPage(gameInfo: GameInfo?) {

    }

    override fun sendMsgtoGame(type: CocosProxyType?, jsonObject: Any?) {

    }

    /**
     * Stateless bridge that answers every game-to-room call with nothing: no method reads its
     * arguments or invokes the callback it is given. As a result, requests such as getRoomUserInfo
     * or follow never complete.
     */
    private class FakeRoomGameBridge : IRoomGameBridge {
        override fun onCommonGameReq(
            type: CocosProxyType?,
            param: String?,
            callback: IComGameCallAppCallBack?,
        ) {

        }

        override fun notifyAssistGameResult(param: String?) {

        }

        override fun getRoomViewParams(param: String?, callback: IComGameCallAppCallBack?) {

        }

        override fun changeRoomGame(param: String?) {

        }

        override fun notifyAssistMember(param: String?) {

        }

        override fun changeRoomBackground(param: String?) {

        }

        override fun showShareView(gameInfo: GameInfo?, param: String?) {

        }

        override fun getVoiceRoomData(param: String?, callback: IComGameCallAppCallBack?) {

        }

        override fun notifyGameSeat(param: String?) {

        }

        override fun openUserCard(uid: Long) {

        }

        override fun showGameRuleList(param: String?) {

        }

        override fun showGameRule(json: String?) {

        }

        override fun getRoomEntry(param: String?, callback: IComGameCallAppCallBack?) {

        }

        override fun getRoomUserInfo(param: String?, callback: IComGameCallAppCallBack?) {

        }

        override fun onConpomentLoactionChange(param: String?) {

        }

        override fun changeGameContainerViewSize(param: String?) {

        }

        override fun operateAppSeat(param: String?, callback: IComGameCallAppCallBack?) {

        }

        override fun operateRoomSelfMic(param: String?) {

        }

        override fun postGameUserAvatorView(json: String?) {

        }

        override fun showPanelWeb(param: String?) {

        }

        override fun forbidMic(param: String?, callback: IComGameCallAppCallBack?) {

        }

        override fun sendPublicScreen(param: String?) {

        }

        override fun queryChannelInfoById(param: String?, callback: IComGameCallAppCallBack?) {

        }

        override fun follow(param: String?, callback: IComGameCallAppCallBack?) {

        }

        override fun micListStatusQuery(json: String?, callback: IComGameCallAppCallBack?) {

        }

        override fun checkFollowStatus(param: String?, callback: IComGameCallAppCallBack?) {

        }

        override fun playerHasLeftGame() {

        }

        override fun showGiftPanel() {

        }

        override fun changeSeatStyle(param: String?) {

        }

        override fun notifyAssistGameStateAndMemberList(param: String?) {

        }

        override fun notifyGameStatus(param: String?) {

        }

        override fun notifyAssistGameState(param: String?) {

        }

    }
}
