/*
 * Stands in for the game service: download requests return false, package and version checks
 * return false, and lifecycle and download-control calls only write a debug log. The only game it
 * treats as valid is a local game plugin, as decided by GameInfo.isLocalGamePlugin. It keeps two
 * pieces of state: a channel game list model built on first request and then reused, and a proxy
 * object whose callbacks do nothing. No call order is required, since no method depends on another
 * having run first.
 */
package com.duowan.hago.party.moduleproxy.sdkmodule.game

import com.duowan.hago.party.imp.game.channelgame.model.GameListModel
import com.yy.appbase.callback.ICommonCallback
import com.yy.base.imageloader.view.RecycleImageView
import com.yy.base.logger.MLog
import com.yy.framework.core.ui.dialog.frame.DialogLinkManager
import com.yy.hiyo.game.base.GameResultBean
import com.yy.hiyo.game.base.bean.GameDownloadInfo
import com.yy.hiyo.game.base.bean.GameInfo
import com.yy.hiyo.game.base.channelgame.IChannelGameListModel
import com.yy.hiyo.game.service.IAppCallGameProxy
import com.yy.hiyo.game.service.IGameService
import com.yy.hiyo.game.source.IGameSourceDialoger
import net.ihago.activity.srv.mpl.IsMplValidRes

class HPGameService : IGameService {

    private val TAG = "HPGameService"

    /**
     * Created on the first getChannelGameListModel call and reused afterwards, so every caller of
     * this service shares one list model.
     */
    private var mChannelGameListModel: GameListModel? = null

    override fun downloadGame(info: GameInfo): Boolean {
        return false
    }

    override fun downloadGame(info: GameInfo, type: GameDownloadInfo.DownloadType?): Boolean {
        return false
    }

    /**
     * Every overload returns false whatever download type or priority is given, so callers see no
     * download as started.
     */
    override fun downloadGame(
        info: GameInfo,
        type: GameDownloadInfo.DownloadType?,
        priority: Int
    ): Boolean {
        return false
    }

    override fun isGameValid(info: GameInfo): Boolean {
        // Delegates with checkByType false; the flag changes nothing below, because only the local
        // plugin test decides.
        return isGameValid(info, false)
    }

    override fun isGameValid(info: GameInfo, checkByType: Boolean): Boolean {
        // Example: a GameInfo that is a local game plugin gives true; any other gives false, with
        // checkByType ignored.
        if (GameInfo.isLocalGamePlugin(info)) {
            return true
        }
        return false
    }

    override fun isGamePkgValid(info: GameInfo): Boolean {
        return GameInfo.isLocalGamePlugin(info)
    }

    override fun isGamePackageExist(gid: String?): Boolean {
        return false
    }

    override fun getGameDownloadType(info: GameInfo): Int {
        return 0
    }

    override fun queryWinInfofromDB(gameResultBean: GameResultBean?) {
        MLog.debug(TAG, "queryWinInfofromDB")
    }

    override fun delResutlDB() {
        MLog.debug(TAG, "delResutlDB")
    }

    override fun checkMinSupportVersion(gameId: String?): Boolean {
        return false
    }

    override fun pauseAllDownload(business: String?) {
        MLog.debug(TAG, "pauseAllDownload")
    }

    override fun cancelDownload(gameInfo: GameInfo?) {
        MLog.debug(TAG, "cancelDownload")
    }

    override fun restartAllDownload(business: String?) {
        MLog.debug(TAG, "restartAllDownload")
    }

    override fun init() {
        MLog.debug(TAG, "init")
    }

    override fun checkNet() {
        MLog.debug(TAG, "checkNet")
    }

    override fun onAccountChange() {
        MLog.debug(TAG, "onAccountChange")
    }

    override fun onLogout() {
        MLog.debug(TAG, "onLogout")
    }

    override fun checkUpdatePlayGameInfo() {
        MLog.debug(TAG, "checkUpdatePlayGameInfo")
    }

    override fun checkDeleteGame() {
        MLog.debug(TAG, "checkDeleteGame")
    }

    override fun deleteAllGameDebug() {
        MLog.debug(TAG, "deleteAllGameDebug")
    }

    override fun preLoadGamePage(gid: String?) {
        MLog.debug(TAG, "preLoadGamePage")
    }

    override fun loadGameLoadingPage(imageView: RecycleImageView?, gid: String?) {
        MLog.debug(TAG, "loadGameLoadingPage")
    }

    override fun parseCodeWithToast(code: Long) {
        MLog.debug(TAG, "parseCodeWithToast")
    }

    override fun getAppCallGameProxy(): IAppCallGameProxy? {
        return mFakeProxy
    }

    override fun deleteDownloadAndRest(gameInfo: GameInfo?) {
        MLog.debug(TAG, "deleteDownloadAndRest")
    }

    override fun getIsMplValid(callback: ICommonCallback<IsMplValidRes>?) {
        // Fails at once with code -1, so a caller waiting on the callback still gets a reply; a
        // null callback means nothing happens.
        callback?.onFail(-1, "no mpl")
    }

    override fun createGameSourceDialoger(dialogLinkManager: DialogLinkManager?): IGameSourceDialoger? {
        // Returns null, so there is no source dialog object to show.
        return null
    }

    override fun loadNativeLibraries() {
        MLog.debug(TAG, "loadNativeLibraries")
    }

    override fun getDownloadedGid(): MutableList<String>? {
        // A new empty list on each call, never null, so a caller that changes it touches nothing
        // shared.
        return mutableListOf()
    }

    override fun getChannelGameListModel(): IChannelGameListModel? {
        if (mChannelGameListModel == null) {
            mChannelGameListModel = GameListModel()
        }
        return mChannelGameListModel
    }

    override fun getDownloadingGameCount(): Int {
        return 0
    }

    override fun isExistGamePackage(gid: String?): Boolean {
        return false
    }

    /**
     * Created together with the service, so getAppCallGameProxy returns this same object on every
     * call.
     */
    val mFakeProxy: IAppCallGameProxy = object : IAppCallGameProxy {
        // Incoming data is dropped, as are the channel state changes below.
        override fun appReceiveData(context: String?, header: ByteArray?, body: ByteArray?) {
        }

        override fun appChannelStateChanged(context: String?, seqId: Long, state: Int) {
        }

        // Returns 0 on every call, so all callers get the same sequence number.
        override fun uniqueSeq(): Long {
            return 0
        }

    }
}
