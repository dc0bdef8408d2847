// Stand-in: the host's room game play presenter.
package com.yy.hiyo.channel.plugins.voiceroom.common.game;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.yy.appbase.service.cocosproxy.CocosProxyType;
import com.yy.base.memoryrecycle.views.YYFrameLayout;
import com.yy.hiyo.game.base.GameAvatorLocationBean;
import com.yy.hiyo.game.base.bean.GameInfo;
import com.yy.hiyo.game.service.callback.ILeaveGameCallback;
import com.yy.hiyo.game.service.callback.IRoomGameBridge;
import com.yy.hiyo.game.service.protocol.IGameLifecycle;

import java.util.List;

public abstract class IGamePlayPresenter extends ViewModel {
    public abstract MutableLiveData<List<GameAvatorLocationBean>> getSeatLocationBeanList();

    public abstract IRoomGameBridge getRoomGameBridge();

    public abstract boolean startGame(YYFrameLayout viewContainer, GameInfo info, String roomId, String gameCtx, String windowTag);

    public abstract void exitGame(ILeaveGameCallback callback);

    public abstract boolean isGaming();

    public abstract void showGameRule(GameInfo gameInfo);

    public abstract void registerGameLifecycle(IGameLifecycle gameLifecycle);

    public abstract void unRegisterGameLifecycle(IGameLifecycle gameLifecycle);

    public abstract void showGameRuleViewPage(GameInfo gameInfo);

    public abstract void sendMsgtoGame(CocosProxyType type, Object jsonObject);
}
