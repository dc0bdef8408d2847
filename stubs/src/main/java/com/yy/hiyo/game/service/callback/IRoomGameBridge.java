// Stand-in: the host's room-to-game bridge.
package com.yy.hiyo.game.service.callback;

import com.yy.appbase.service.cocosproxy.CocosProxyType;
import com.yy.hiyo.game.base.bean.GameInfo;
import com.yy.hiyo.game.base.module.jscallappmodule.IComGameCallAppCallBack;

public interface IRoomGameBridge {
    void onCommonGameReq(CocosProxyType type, String param, IComGameCallAppCallBack callback);

    void notifyAssistGameResult(String param);

    void getRoomViewParams(String param, IComGameCallAppCallBack callback);

    void changeRoomGame(String param);

    void notifyAssistMember(String param);

    void changeRoomBackground(String param);

    void showShareView(GameInfo gameInfo, String param);

    void getVoiceRoomData(String param, IComGameCallAppCallBack callback);

    void notifyGameSeat(String param);

    void openUserCard(long uid);

    void showGameRuleList(String param);

    void showGameRule(String json);

    void getRoomEntry(String param, IComGameCallAppCallBack callback);

    void getRoomUserInfo(String param, IComGameCallAppCallBack callback);

    void onConpomentLoactionChange(String param);

    void changeGameContainerViewSize(String param);

    void operateAppSeat(String param, IComGameCallAppCallBack callback);

    void operateRoomSelfMic(String param);

    void postGameUserAvatorView(String json);

    void showPanelWeb(String param);

    void forbidMic(String param, IComGameCallAppCallBack callback);

    void sendPublicScreen(String param);

    void queryChannelInfoById(String param, IComGameCallAppCallBack callback);

    void follow(String param, IComGameCallAppCallBack callback);

    void micListStatusQuery(String json, IComGameCallAppCallBack callback);

    void checkFollowStatus(String param, IComGameCallAppCallBack callback);

    void playerHasLeftGame();

    void showGiftPanel();

    void changeSeatStyle(String param);

    void notifyAssistGameStateAndMemberList(String param);

    void notifyGameStatus(String param);

    void notifyAssistGameState(String param);
}
