// Stand-in: the host's game service.
package com.yy.hiyo.game.service;

import com.yy.appbase.callback.ICommonCallback;
import com.yy.base.imageloader.view.RecycleImageView;
import com.yy.framework.core.ui.dialog.frame.DialogLinkManager;
import com.yy.hiyo.game.base.GameResultBean;
import com.yy.hiyo.game.base.bean.GameDownloadInfo;
import com.yy.hiyo.game.base.bean.GameInfo;
import com.yy.hiyo.game.base.channelgame.IChannelGameListModel;
import com.yy.hiyo.game.source.IGameSourceDialoger;

import net.ihago.activity.srv.mpl.IsMplValidRes;

import java.util.List;

public interface IGameService {
    boolean downloadGame(GameInfo info);

    boolean downloadGame(GameInfo info, GameDownloadInfo.DownloadType type);

    boolean downloadGame(GameInfo info, GameDownloadInfo.DownloadType type, int priority);

    boolean isGameValid(GameInfo info);

    boolean isGameValid(GameInfo info, boolean checkByType);

    boolean isGamePkgValid(GameInfo info);

    boolean isGamePackageExist(String gid);

    int getGameDownloadType(GameInfo info);

    void queryWinInfofromDB(GameResultBean gameResultBean);

    void delResutlDB();

    boolean checkMinSupportVersion(String gameId);

    void pauseAllDownload(String business);

    void cancelDownload(GameInfo gameInfo);

    void restartAllDownload(String business);

    void init();

    void checkNet();

    void onAccountChange();

    void onLogout();

    void checkUpdatePlayGameInfo();

    void checkDeleteGame();

    void deleteAllGameDebug();

    void preLoadGamePage(String gid);

    void loadGameLoadingPage(RecycleImageView imageView, String gid);

    void parseCodeWithToast(long code);

    IAppCallGameProxy getAppCallGameProxy();

    void deleteDownloadAndRest(GameInfo gameInfo);

    void getIsMplValid(ICommonCallback<IsMplValidRes> callback);

    IGameSourceDialoger createGameSourceDialoger(DialogLinkManager dialogLinkManager);

    void loadNativeLibraries();

    List<String> getDownloadedGid();

    IChannelGameListModel getChannelGameListModel();

    int getDownloadingGameCount();

    boolean isExistGamePackage(String gid);
}
